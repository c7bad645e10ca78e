/*
 * Shows the plans selected in the presentation flow as a bottom-sheet list where each row can be
 * deleted or opened for editing. The view model is shared across the presentation navigation
 * graph, so the list mirrors state that other destinations built. A delete goes back through
 * handleEvent, the observer resubmits the new list, and the sheet closes once nothing is left. A
 * row tap navigates to the plan edit screen, passing the row's policy detail as an argument.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solnobex.bima.R
import com.solnobex.bima.databinding.FragmentPresentationSelectedPlanBinding
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanAdapter
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItem
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItemImpl
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable

class SelectedPlanFragment : BottomSheetDialogFragment() {
    private val vm: PresentationViewModel by sharedGraphViewModel(R.id.presentation_nav_graph)
    private val recyclerViewAdapter = SelectedPlanAdapter()
    private var _binding: FragmentPresentationSelectedPlanBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding: FragmentPresentationSelectedPlanBinding get() = _binding!!

    /**
     * Expects each item to be a SelectedPlanItemImpl, which holds for the rows this fragment
     * builds; any other implementation would make the cast throw.
     */
    var onSelectedPlanClickListener: (SelectedPlanItem) -> Unit =  {
        val selectedPlan= it as SelectedPlanItemImpl
        val action = SelectedPlanFragmentDirections.actionBottomSheetSelectedPlanFragmentToPlanEditFragment(
            policyDetailParcelable = PolicyDetailParcelable.from(selectedPlan.policyDetail)
        )
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPresentationSelectedPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped so it no longer holds on to the destroyed RecyclerView.
        binding.recyclerviewSelectedPlan.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and listeners are attached first so that the observer's submitList always
        // lands on a configured list.
        setupView()
        bindView()
    }

    private fun bindView() {
        vm.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            recyclerViewAdapter.submitList(state.selectedItems.map { SelectedPlanItemImpl(it) })
            // For example, deleting the last remaining plan produces an empty selection and closes
            // the sheet.
            if (state.selectedItems.size == 0) {
                dismiss()
            }
        })
    }

    private fun setupView() {
        val recyclerView = binding.recyclerviewSelectedPlan
        recyclerView.adapter = recyclerViewAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerViewAdapter.onDeleteClickListener = {
            vm.handleEvent(PresentationViewState.Event.DeleteSelectedPlan(it))
        }
        // Copied once at setup, so reassigning onSelectedPlanClickListener later reaches the
        // adapter only after the view is recreated.
        recyclerViewAdapter.onClickListener = onSelectedPlanClickListener

        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        decoration.setDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.line_divider)!!)
        recyclerView.addItemDecoration(decoration)
        // Fills the list from the current state straight away instead of waiting for the observer;
        // nothing happens while the LiveData has no value yet.
        vm.stateLiveData.value?.let { state ->
            recyclerViewAdapter.submitList(state.selectedItems.map { SelectedPlanItemImpl(it) })
        }
    }
}
