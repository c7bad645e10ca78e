/*
 * Shows the plans selected for a presentation report as a divided list, inside the parent
 * PresentationReportFragment and using that parent's view model. Tapping a plan wraps its policy
 * detail in a PolicyDetailParcelable and navigates to plan editing. Tapping delete only sends a
 * PolicyDetailDeleted event to the view model. The list changes only when the view model's state
 * LiveData emits a new selectedPlanItems list.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPresentationReportPlanDetailBinding
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanAdapter
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItemImpl
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable

class PresentationReportPlanDetailFragment : Fragment() {

    // Shares the view model of the parent report fragment
    private val vm by lazy {
        (requireParentFragment() as PresentationReportFragment).vm
    }
    private var binding by AutoClearedValue<FragmentPresentationReportPlanDetailBinding>()
    private var planDetailsAdapter by AutoClearedValue<SelectedPlanAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPresentationReportPlanDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView must run before bindView, because render writes to planDetailsAdapter, and the
        // observer may deliver the current state right away.
        setupView()
        bindView()
    }

    private fun setupView() {
        planDetailsAdapter = SelectedPlanAdapter().apply {
            // Casts the clicked item to SelectedPlanItemImpl, so any other item type throws
            // ClassCastException; the edit screen receives a parcelable copy built from its policy
            // detail.
            onClickListener = {
                val currentSelectedPlan = (it as SelectedPlanItemImpl).policyDetail
                val currentPolicyDetailParcelable = PolicyDetailParcelable.from(currentSelectedPlan)
                val direction =
                    PresentationReportFragmentDirections.actionPresentationReportToPlanEdit(
                        currentPolicyDetailParcelable
                    )
                findNavController().navigate(direction)
            }
            // The adapter is not edited here; the removed row disappears only when the view model
            // emits a state without it.
            onDeleteClickListener = {
                vm.handleEvent(
                    PresentationReportViewState.Event.PolicyDetailDeleted(it)
                )
            }
        }
        binding.rvPlanDetails.adapter = planDetailsAdapter
        val decoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be resolved.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
        }
        binding.rvPlanDetails.addItemDecoration(decoration)
    }

    private fun bindView() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, the same span in
        // which binding and the adapter are set.
        observe(viewLifecycleOwner, vm.stateLiveData) {
            render(it)
        }
    }

    private fun render(state: PresentationReportViewState.ViewState) {
        // Each state emission submits the full selectedPlanItems list again, even when only other
        // parts of the state changed.
        planDetailsAdapter.submitList(state.selectedPlanItems)
    }
}
