/*
 * Renders the same parent-scoped PlanInfoViewModel state as a commission-rate list plus two GST
 * percentages, one for the first year and one for subsequent years. onCreateView inflates the
 * binding, setupView attaches the adapter and a divider, and bindView re-renders on each state
 * emission while the view lifecycle is active. Each render submits the list and sets both texts
 * inside a coroutine on the fragment's lifecycleScope.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPlanInfoCommissionBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoCommissionAdapter
import com.solnobex.insuranceplan.extension.format
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlanInfoCommissionFragment : Fragment() {
    private var _binding: FragmentPlanInfoCommissionBinding? = null
    private val binding get() = _binding!!
    /**
     * Uses the same lazy parent-scoped lookup as the bonus tab, so both fragments read one shared
     * state.
     */
    private val vm by lazy { requireParentFragment().getViewModel<PlanInfoViewModel>() }
    private val commissionAdapter = PlanInfoCommissionAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanInfoCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }

    private fun setupView() {
        with(binding.rvCommission) {
            adapter = commissionAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                ).apply {
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!
                    setDrawable(drawable)
                })
        }
    }

    private fun bindView() {
        // Tied to viewLifecycleOwner, so render fires only while the view exists.
        observe(viewLifecycleOwner, vm.stateLiveData) { render(it) }
    }

    private fun render(state: PlanInfoState.ViewState) {
        lifecycleScope.launch {
            commissionAdapter.submitList(state.commissionRates)
            // Rates are fractions scaled to percent: 0.18 becomes 18 before format, and a trailing
            // " %" is appended.
            binding.tvFirstYear.text = "${(state.gstRate1Year * 100).format(false, true)} %"
            binding.tvSubsequestYear.text = "${(state.gstRate2Year * 100).format(false, true)} %"
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Safe calls, since the binding may already be cleared.
        _binding?.rvCommission?.adapter = null
        _binding = null
    }
}
