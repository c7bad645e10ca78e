/*
 * Bottom sheet for editing one rider's amount. onViewCreated first turns the navigation argument
 * into the rider item, and only then calls setupView and bindView, because both read that item.
 * setupView fills and focuses the amount field and sends text changes to the ViewModel shared on
 * presentation_nav_graph. bindView observes that ViewModel's state and shows any error for this
 * rider. The binding exists only between onCreateView and onDestroyView.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.databinding.FragmentPlanEditRiderEditBinding
import com.solnobex.bima.features.presentation.ui.PlanEditViewState.Event
import com.solnobex.bima.features.presentation.ui.PlanEditViewState.ViewState
import com.solnobex.bima.features.presentation.ui.adapter.PlanEditRiderItemImpl

class PlanEditRiderEditFragment : BottomSheetDialogFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentPlanEditRiderEditBinding? = null

    /**
     * Obtained through sharedGraphViewModel with the presentation_nav_graph id; input goes in
     * through handleEvent and state comes back through stateLiveData.
     */
    private val vm by sharedGraphViewModel<PlanEditViewModel>(R.id.presentation_nav_graph)
    private lateinit var planEditRiderItemImpl: PlanEditRiderItemImpl

    /**
     * Throws if read outside the view's lifetime, when _binding is null.
     */
    private val binding
        get() = _binding!!
    private val args by navArgs<PlanEditRiderEditFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanEditRiderEditBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Converts the parcelable argument with to(); this must run before setupView and bindView,
        // which both read planEditRiderItemImpl.
        args.planEditRiderParcelable?.let {
            planEditRiderItemImpl = it.to()
        }

        setupView()
        bindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep a destroyed view hierarchy.
        _binding = null
    }

    private fun setupView() {
        binding.tilAmount.hint = planEditRiderItemImpl.rider.name
        binding.etAmount.setText(planEditRiderItemImpl.amount.toString())
        binding.etAmount.requestFocus()

        // Each text change goes through debounce with a 500 ms window on the view's lifecycle
        // scope, then RiderAmountChanged carries this rider and the text to the ViewModel.
        val onTextChanged = debounce<String>(500L, viewLifecycleOwner.lifecycleScope) {
            vm.handleEvent(
                Event.RiderAmountChanged(
                    planEditRiderItemImpl,
                    it
                )
            )
        }

        binding.etAmount.onTextChanged(onTextChanged)
    }

    private fun bindView() {
        viewLifecycleOwner.observe(vm.stateLiveData, ::renderState)
    }

    private fun renderState(state: ViewState) {
        renderFields(state)
        renderErrors(state)
    }

    private fun renderErrors(state: ViewState) {
        // Cleared first so an earlier error goes away once the state holds none for this rider. If
        // riders contains id 3 with error "Too low" and this sheet edits id 3, the field shows
        // "Too low". A null or blank error leaves the field cleared.
        binding.tilAmount.error = ""
        state.riders.forEach { rider ->
            if (rider.rider.id == planEditRiderItemImpl.rider.id && !rider.error.isNullOrBlank())
                binding.tilAmount.error = rider.error
        }
    }

    private fun renderFields(state: ViewState) {

    }

}
