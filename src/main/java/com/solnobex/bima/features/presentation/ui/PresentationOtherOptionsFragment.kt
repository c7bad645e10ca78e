/*
 * Shows a bottom sheet of extra presentation inputs: commencement date, proposer age or date of
 * birth, loyalty rate, riders and plan option. Edits and picker results go to the shared
 * PresentationViewModel as events and never change the fields directly. The view model's
 * stateLiveData then drives renderState, which redraws errors, visibility and field text.
 * setupView must run before bindView, so adapters and listeners exist before the first state is
 * rendered.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.materialDatePicker
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.databinding.FragmentPresentationOtherOptionBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationRiderItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.RiderSelectionAdapter
import com.solnobex.insuranceplan.core.AnnuityOptionRecord
import com.solnobex.insuranceplan.core.plan.OptionApplicable
import com.solnobex.insuranceplan.core.plan.PlanOptionRecord
import com.solnobex.insuranceplan.core.plan.PolicyFields
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class PresentationOtherOptionsFragment : BottomSheetDialogFragment() {
    /**
     * Holds the binding only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView, so reading binding outside that window throws.
     */
    private var _binding: FragmentPresentationOtherOptionBinding? = null
    private val binding
        get() = _binding!!

    val DOC_PICKER_TAG = "DOC"
    private lateinit var planOptionAdapter: ArrayAdapter<PlanOptionRecord>
    private lateinit var annuityOptionAdapter: ArrayAdapter<AnnuityOptionRecord>
    private val riderSelectionAdapter: RiderSelectionAdapter = RiderSelectionAdapter()

    // View model shared across the presentation navigation graph
    internal val vm by lazy {
        getKoin().getViewModel(
            findNavController().getViewModelStoreOwner(R.id.presentation_nav_graph),
            PresentationViewModel::class,
            null,
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPresentationOtherOptionBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the binding is dropped.
        binding.rvRiders.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }

    private fun setupView() {
        // Prefills the date and age from the last state before the observer is attached, so the
        // fields are not blank when the sheet opens.
        val prevState = vm.stateLiveData.value
        prevState?.let {
            binding.etDoc.setText(it.doc.indianFormat())
            prevState.proposerAge?.let {
                binding.etProposerAge.setText(
                    it.toString()
                )
            }

        }
        binding.rvRiders.adapter = riderSelectionAdapter
        riderSelectionAdapter.onClickListener = {
            vm.handleEvent(PresentationViewState.Event.RiderSelected(it))
        }
        val openDocPickerClickListener = {
            val currentState = vm.stateLiveData.value
            val picker = materialDatePicker(currentState?.doc).build().apply {
                addOnPositiveButtonClickListener {
                    // The picker reports epoch millis at UTC midnight. They are turned into a date
                    // in UTC before formatting, so the picked day is kept in every device zone.
                    val localeDate = Instant.ofEpochMilli(it)
                        .atZone(ZoneOffset.UTC).toLocalDate()
                    vm.handleEvent(
                        PresentationViewState.Event.DocChanged(
                            doc =
                            localeDate.indianFormat()
                        )
                    )
                }
            }
            picker.show(this.activity?.supportFragmentManager!!, DOC_PICKER_TAG)
        }
        binding.etDoc.setOnClickListener { openDocPickerClickListener.invoke() }
        binding.tilDoc.setEndIconOnClickListener { openDocPickerClickListener.invoke() }
        val openProposerDobPickerClickListener = {
            val currentState = vm.stateLiveData.value
            val picker = materialDatePicker(
                currentState?.proposerDob
            ).build().apply {
                addOnPositiveButtonClickListener {
                    // Same UTC conversion as the commencement picker; the chosen day is sent as
                    // ProposerDobChanged.
                    val localeDate = Instant.ofEpochMilli(it)
                        .atZone(ZoneOffset.UTC).toLocalDate()
                    vm.handleEvent(
                        PresentationViewState.Event.ProposerDobChanged(
                            proposerDob
                            = localeDate.indianFormat()
                        )
                    )
                }
            }
            picker.show(this.activity?.supportFragmentManager!!, DOC_PICKER_TAG)
        }
        binding.tilProposerAge.setEndIconOnClickListener { openProposerDobPickerClickListener.invoke() }
        // Typing is wrapped in debounce with a 500 ms delay on the view lifecycle scope, so
        // pending calls are bound to the view's lifetime rather than the fragment's.
        val proposerAgeChangeListener = debounce<String>(
            500L,
            viewLifecycleOwner.lifecycleScope
        ) { proposerAge ->
            vm.handleEvent(PresentationViewState.Event.ProposerAgeChanged(proposerAge))
        }
        binding.etProposerAge.onTextChanged(proposerAgeChangeListener)
        val proposerDobChangeListener = debounce<String>(
            500L,
            viewLifecycleOwner.lifecycleScope
        ) { laRate ->
            vm.handleEvent(PresentationViewState.Event.LaRateChanged(laRate))
        }
        binding.etLaRate.onTextChanged(proposerDobChangeListener)
        val ctx = requireActivity()
        // The backing list must be mutable, because ArrayAdapter.clear and addAll in renderFields
        // modify it. A fixed-size list would throw UnsupportedOperationException.
        planOptionAdapter = ArrayAdapter(
            ctx,
            android.R.layout.select_dialog_item,
            mutableListOf()
        )
        val planOptionListener = debounce<String>(
            500L,
            viewLifecycleOwner.lifecycleScope
        ) { planOption ->
            vm.handleEvent(PresentationViewState.Event.PlanOptionChanged(planOption))
        }
        binding.menuPlanOption.onTextChanged(planOptionListener)
        binding.menuPlanOption.setAdapter(planOptionAdapter)
        annuityOptionAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.select_dialog_item,
            mutableListOf()
        )

        binding.menuAnnuityOption.setAdapter(annuityOptionAdapter)
    }

    private fun bindView() {
        viewLifecycleOwner.observe(vm.stateLiveData) {
            renderState(it)
        }

    }

    private fun renderState(state: PresentationViewState.ViewState) {
        renderErrors(state)
        renderFields(state)
    }

    private fun renderErrors(state: PresentationViewState.ViewState) {
        // All three errors are reset on each render, so an error missing from the new state
        // disappears. When several errors share a property, the last one in the list is shown.
        binding.tilDoc.error = ""
        binding.tilProposerAge.error = ""
        binding.tilLaRate.error = ""
        state.errors.forEach { error ->
            if (error.property == PolicyFields.Doc && binding.tilDoc.error != error.message) {
                binding.tilDoc.error = error.message
            }
            if (error.property == PolicyFields.Proposer && binding.tilProposerAge.error != error.message) {
                binding.tilProposerAge.error = error.message
            }
            if (error.property == PolicyFields.Loyalty && binding.tilLaRate.error != error.message) {
                binding.tilLaRate.error = error.message
            }
        }
    }

    private fun renderFields(state: PresentationViewState.ViewState) {
        with(binding) {
            // The text is rewritten only when it differs from the formatted state date, so
            // repeated emissions leave the field untouched.
            if (state.doc.indianFormat() != etDoc.text.toString()) {
                etDoc.setText(state.doc.indianFormat())
            }
        }
        // The rider list is rebuilt from state on every render, each entry carrying its rider and
        // selected flag.
        riderSelectionAdapter.submitList(
            state.riders.map {
                PresentationRiderItemImpl(
                    it.rider,
                    it.selected
                )
            }
        )
        state.plan?.let {
            // Visibility is only decided once a plan exists. With no plan the age field keeps
            // whatever visibility it last had. The check is by identity against
            // PolicyFields.Proposer.
            if (vm.requiredFields().any { it === PolicyFields.Proposer })
                binding.tilProposerAge.makeVisible()
            else
                binding.tilProposerAge.makeGone()

        }
        // A null value clears the age field, and any other value is written as its string form.
        state.updateProposerAge?.consume {
            if (it == null)
                binding.etProposerAge.setText("")
            else
                binding.etProposerAge.setText(it.toString())
        }
        state.plan?.let {
            if (vm.requiredFields().any { it === PolicyFields.Loyalty })
                binding.tilLaRate.makeVisible()
            else
                binding.tilLaRate.makeGone()
        }

        // The dropdown options are fully replaced on each render with the state's planOptions.
        with(planOptionAdapter) {
            clear()
            addAll(state.planOptions)
        }
        state.plan?.let { plan ->
            if (plan is OptionApplicable) {
                binding.tilPlanOption.makeVisible()
                state.selectedPlanOption?.let {
                    // Skipping an equal write keeps the text listener from firing again and
                    // sending another PlanOptionChanged for the same value.
                    if (plan.optionName(it) != binding.menuPlanOption.text.toString()) {
                        binding.menuPlanOption.setText(plan.optionName(it), false)
                    }
                } ?: binding.menuPlanOption.setText("")


            } else {
                binding.tilPlanOption.makeGone()
            }
        }
    }
}
