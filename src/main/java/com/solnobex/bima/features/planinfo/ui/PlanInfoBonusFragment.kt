/*
 * Shows the parent fragment's PlanInfoViewModel state as a list of bonus rates, plus a group
 * dropdown that appears only when there is more than one group. setupView connects the dropdown's
 * text changes back to the view model as BonusGroupChanged events. bindView then re-renders on
 * every state emission while the view exists.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.databinding.FragmentPlanInfoBonusBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoBonusAdapter
import com.solnobex.bima.features.planinfo.data.PlanInfoBonusGroupModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlanInfoBonusFragment : Fragment() {
    private var _binding: FragmentPlanInfoBonusBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved lazily from the parent fragment, so it must not be touched before this fragment is
     * attached to that parent.
     */
    private val vm by lazy { requireParentFragment().getViewModel<PlanInfoViewModel>() }
    private val planinfoBonusAdapter = PlanInfoBonusAdapter()
    /**
     * Assigned in setupView and read in render, so setupView has to run before bindView, which is
     * the order onViewCreated uses.
     */
    private lateinit var bonusGroupAdapter: ArrayAdapter<PlanInfoBonusGroupModel>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanInfoBonusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }

    private fun setupView() {
        val context = requireContext()
        bonusGroupAdapter =
            ArrayAdapter(
                context,
                android.R.layout.select_dialog_item,
                mutableListOf<PlanInfoBonusGroupModel>()
            )
        with(binding.menuBonusGroup) {
            setAdapter(bonusGroupAdapter)
            // Forwards dropdown text changes to the shared view model.
            onTextChanged {
                vm.handleEvent(PlanInfoState.Event.BonusGroupChanged(it))
            }
        }
        with(binding.rvBonus) {
            adapter = planinfoBonusAdapter
            addItemDecoration(
                DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!
                    setDrawable(drawable)
                })
        }
    }

    private fun bindView() {
        // Scoped to viewLifecycleOwner, so emissions stop reaching render once the view is
        // destroyed.
        observe(viewLifecycleOwner, vm.stateLiveData) { render(it) }
    }

    private fun render(state: PlanInfoState.ViewState) {
        // Replaces all items on each state, so the dropdown mirrors state.bonusGroups exactly;
        // ArrayAdapter shows each item's toString, which is its description.
        bonusGroupAdapter.clear()
        bonusGroupAdapter.addAll(state.bonusGroups)
        // Example: with 3 groups the field is shown and, if it is empty, filled with groups[0];
        // with 0 or 1 group it is hidden.
        if (state.bonusGroups.size > 1) {
            binding.tilBonusGroup.makeVisible()
            // Preselects only when empty, so an earlier choice survives later renders; false skips
            // filtering, so the suggestion list is not opened.
            if (binding.menuBonusGroup.text.toString().isEmpty()) {
                binding.menuBonusGroup.setText(state.bonusGroups[0].description, false)
            }
        } else {
            binding.tilBonusGroup.makeGone()
        }
        planinfoBonusAdapter.submitList(state.bonusRates)

    }

    override fun onDestroy() {
        // Uses safe calls because the binding may already be null here.
        _binding?.rvBonus?.adapter = null
        _binding = null
        super.onDestroy()
    }
}
