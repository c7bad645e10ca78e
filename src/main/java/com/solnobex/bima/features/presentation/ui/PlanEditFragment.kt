/*
 * Shows an editable form for an insurance policy detail, backed by a view model shared across the
 * presentation navigation graph. On first creation it seeds the view model from a policy detail in
 * the navigation arguments and fills the form straight away. Each editable field sends debounced
 * change events to the view model, and each observed view state redraws the field errors and, when
 * a policy detail is present, the fields themselves. Most form writes compare the view's current
 * text with the new value first, so an unchanged value does not fire the field's text listener
 * again. setupView must run before bindView, because rendering fills the adapters and riders list
 * that setupView attaches to the views.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeStatusBarTransparent
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.FragmentPlanEditBinding
import com.solnobex.bima.features.presentation.ui.adapter.PlanEditRiderAdapter
import com.solnobex.bima.features.presentation.ui.adapter.PlanEditRiderItemImpl
import com.solnobex.bima.features.presentation.ui.model.PlanEditRiderParcelable
import com.solnobex.insuranceplan.core.plan.AnnuityPlan
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.UnitLinkPlan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.format
import kotlinx.coroutines.launch

class PlanEditFragment : Fragment() {

    companion object {
        val PLAN_EDIT_FRAGMENT_RESULT = "PLAN_EDIT_FRAGMENT_RESULT"
        val PLAN_EDIT_FRAGMENT = "PLAN_EDIT_FRAGMENT"
    }

    /**
     * Tags for the three date pickers; they are internal so that helpers built with this fragment,
     * such as the click listener classes below, can read them.
     */
    internal val DOC_PICKER_TAG = "DOC"
    internal val PROPOSER_DOB_PICKER_TAG = "PROPOSER_DOB"
    internal val JOINT_HOLDER_DOB_PICKER_TAG = "JOINT_HOLDER_DOB"


    /**
     * Assigned in onCreateView, so it must not be read before then; the delegate holds the value.
     */
    internal var binding: FragmentPlanEditBinding by AutoClearedValue()
        private set


    // View model shared across the presentation navigation graph
    internal val vm: PlanEditViewModel by sharedGraphViewModel(
        R.id.presentation_nav_graph
    )

    private val args: PlanEditFragmentArgs by navArgs()

    /**
     * Kept on the fragment instance rather than the view, so it stays true when only the view is
     * recreated, such as on returning from another screen.
     */
    private var policyDetailSeeded = false


    /**
     * These adapters start empty; rendering a view state fills the term, ppt and mode choices.
     */
    internal var termAdapter: ArrayAdapter<Int> by AutoClearedValue()
        private set
    internal var pptAdapter: ArrayAdapter<Int> by AutoClearedValue()
        private set
    internal var modeAdapter: ArrayAdapter<Mode> by AutoClearedValue()
        private set
    internal var planEditRiderAdapter: PlanEditRiderAdapter by AutoClearedValue()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = FragmentPlanEditBinding.inflate(inflater, container, false)
        makeStatusBarTransparent()
        // Runs after makeStatusBarTransparent so the primary colour is the one left on the status
        // bar.
        requireActivity().window.apply { statusBarColor = ContextCompat.getColor(binding.root.context, R.color.color_primary) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // Lets the toolbar's navigation button follow the nav controller's back stack.
        binding.animToolbar.setupWithNavController(navController)

        // Created before setupView, which attaches them to the drop-down menus, and before
        // bindView, whose rendering fills them.
        termAdapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, mutableListOf())
        pptAdapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, mutableListOf())
        modeAdapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, mutableListOf())

        lifecycleScope.launch {
            // When the navigation arguments carry a policy detail, the view model is seeded with
            // it and the form is filled right away instead of waiting for an observed state.
            // This happens once per fragment instance: on returning to this screen the form is
            // filled from the view model instead, so the edits made so far survive.
            if (policyDetailSeeded) {
                // If the view model has no state or no policy detail yet, nothing is filled here
                // and the observer fills the form later.
                vm.stateLiveData.value?.policyDetail?.let { updateForm(it) }
                return@launch
            }
            policyDetailSeeded = true
            // With no policy detail in the arguments, nothing is seeded and the form waits for the
            // observed state.
            args.policyDetailParcelable?.let {
                val policyDetail = it.to()
                // The event goes to the view model before the form is filled, so the debounced
                // events that come back from the field writes act on the seeded detail.
                vm.handleEvent(
                    PlanEditViewState.Event.PolicyDetailChanged(
                        policyDetail
                    )
                )
                updateForm(policyDetail)

            }
        }
        // setupView runs before bindView so the adapters and listeners exist before the first
        // observed state is rendered.
        setupView()
        bindView()


    }

    /**
     * Writes each value as its string form and only where it differs from the view's text; for
     * example a term of 20 becomes "20", and if the term menu already shows "20" it is left alone
     * and its change listener does not fire.
     */
    private fun updateForm(policyDetail: PolicyDetail) {
        lifecycleScope.launch {
            // The plan name is written only together with a change of plan number, so a name
            // change under the same number is not shown.
            if (policyDetail.plan.no != binding.tvPlanNo.text) {
                binding.tvPlanNo.text = policyDetail.plan.no
                binding.tvPlanName.text = policyDetail.plan.name
            }

            // The age shown is the holder's age on the date of commencement, not on today's date.
            if ("${
                    policyDetail.ageOnDate(
                        policyDetail.doc
                    )
                }" != binding.tvAge.text
            ) binding.tvAge.text = "${
                policyDetail.ageOnDate(
                    policyDetail.doc
                )
            }"
            if (policyDetail.holder?.dob?.indianFormat() != binding.tvDob.text) binding.tvDob.text =
                policyDetail.holder?.dob?.indianFormat()
            if ("${policyDetail.holder?.gender}" != binding.tvGender.text) binding.tvGender.text =
                "${policyDetail.holder?.gender}"
            if (policyDetail.doc.indianFormat() != "${binding.etDoc.text}") binding.etDoc.setText(
                policyDetail.doc.indianFormat()
            )
            // The proposer age field is written only when a proposer exists; unlike the other
            // fields it is not compared with the current text first.
            if(policyDetail.proposer != null) binding.etProposerAge.setText("${policyDetail.proposerAge}")
            if ("${policyDetail.term}" != binding.menuTerm.text.toString()) binding.menuTerm.setText(
                "${policyDetail.term}"
            )
            if ("${policyDetail.ppt}" != binding.menuPpt.text.toString()) binding.menuPpt.setText("${policyDetail.ppt}")
            if (policyDetail.mode.toString() != binding.menuMode.text.toString()) binding.menuMode.setText(
                policyDetail.mode.toString()
            )
            if ("${policyDetail.sa}" != "${binding.etSa.text}") binding.etSa.setText("${policyDetail.sa}")
            // A bonus rate of exactly 0.0 counts as unset: it is replaced by the plan's bonus rate
            // at the DOC, and the value is stored back into this policy detail object, not just
            // shown.
            if (policyDetail.bonusRate == 0.0)
                policyDetail.bonusRate = policyDetail.plan.bonusRate(policyDetail, policyDetail.doc)
            if ("${policyDetail.bonusRate}" != "${binding.etBonusRate.text}") binding.etBonusRate.setText(
                "${policyDetail.bonusRate}"
            )
            if ("${policyDetail.bonusStepRate}" != "${binding.etBonusStepRate.text}") binding.etBonusStepRate.setText(
                "${policyDetail.bonusStepRate}"
            )
            if ("${policyDetail.bonusRateAfterPPT}" != "${binding.etBonusAfterPpt.text}") binding.etBonusAfterPpt.setText(
                "${policyDetail.bonusRateAfterPPT}"
            )
            if ("${policyDetail.laRate}" != "${binding.etLoyatlyRate.text}") binding.etLoyatlyRate.setText(
                "${policyDetail.laRate}"
            )
            if (policyDetail.premium.format() != binding.tvBasicPremium.text.toString()) binding.tvBasicPremium.text =
                policyDetail.premium.format()
            // GST is worked out on the basic premium, with the DOC passed as both date arguments.
            val gst = policyDetail.plan.gstAmount(
                policyDetail.premium,
                policyDetail,
                policyDetail.doc,
                policyDetail.doc
            )
            if (gst.format() != "${binding.tvGst.text}") binding.tvGst.text = gst.format()
            // The total premium shown is the basic premium with service tax added at the DOC.
            if (policyDetail.premiumWithServiceTax(policyDetail.doc)
                    .format() != binding.tvPremium.text.toString()
            ) binding.tvPremium.text =
                policyDetail.premiumWithServiceTax(policyDetail.doc).format()

            // The maturity amount is the plan's survival benefit amount on the policy's maturity
            // date.
            val maturityAmount =
                policyDetail.plan.sbAmount(policyDetail, policyDetail.maturityDate())
            if (maturityAmount.format() != binding.tvMaturity.text.toString()) binding.tvMaturity.text =
                maturityAmount.format()
            // Installment fields are written only for plans that allow maturity in installments;
            // otherwise they keep whatever text they had.
            if (policyDetail.plan.isMaturityInInstallmentAllowed()) {
                if ("${policyDetail.installments}" != binding.menuInstallment.text.toString()) binding.menuInstallment.setText(
                    "${policyDetail.installments}"
                )
                if ("${policyDetail.installmentsMode}" != binding.menuInstallmentMode.text.toString()) binding.menuInstallmentMode.setText(
                    "${policyDetail.installmentsMode}"
                )
            }
        }
    }

    /**
     * Wires every input to a view model event or a navigation; no field here changes the policy
     * detail directly.
     */
    private fun setupView() {
        planEditRiderAdapter = PlanEditRiderAdapter()
        binding.rvRiders.adapter = planEditRiderAdapter
        // Tapping a rider row sends RiderSelected, while its edit button opens the rider edit
        // screen instead.
        planEditRiderAdapter.onClickListener = {
            vm.handleEvent(PlanEditViewState.Event.RiderSelected(it))
        }
        planEditRiderAdapter.onEditButtonClickListender = {
            showRiderEditBottomSheet(it)
        }

        binding.tvPlanNo.setOnDebouncedClickListener {
            // The plan id comes from the navigation arguments, not the view model, so without
            // arguments the tap does nothing.
            args.policyDetailParcelable?.let {
                findNavController().navigate(PlanEditFragmentDirections.actionPlanEditFragmentToPlanInfoFragment(it.planId))
            }


        }
        // The text field and its end icon open the same picker, preset to the DOC; a picked date
        // is sent as DocChanged.
        val docClickListener = DocClickListener(this)
        binding.etDoc.setOnClickListener { docClickListener() }
        binding.tilDoc.setEndIconOnClickListener { docClickListener() }

        val jointHolderDobClickListener = JointHolderDobClickListener(this)
        binding.tilJointHolderAge.setEndIconOnClickListener { jointHolderDobClickListener() }
        // Typing is debounced for 500 ms, so a burst of keystrokes yields one event carrying the
        // latest text.
        binding.etJointHolderAge.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) { value: String ->
                vm.handleEvent(PlanEditViewState.Event.JointHolderAgeChanged(value))
            }
        )

        val proposerDobClickListener = ProposerDobClickListener(this)
        binding.tilProposerAge.setEndIconOnClickListener { proposerDobClickListener() }
        binding.etProposerAge.onTextChanged(
            debounce(
                500L, viewLifecycleOwner.lifecycleScope
            ) { value: String ->
                vm.handleEvent(PlanEditViewState.Event.ProposerAgeChanged(value))
            }
        )


        // threshold 1 makes each menu offer its filtered choices after one typed character.
        termAdapter.notifyDataSetChanged()
        binding.menuTerm.threshold = 1
        binding.menuTerm.setAdapter(termAdapter)  // set filterable list
        binding.menuTerm.onTextChanged(
            debounce(
                500L, viewLifecycleOwner.lifecycleScope
            ) { value: String ->
                vm.handleEvent(PlanEditViewState.Event.TermChanged(value))

            }
        )

        pptAdapter.notifyDataSetChanged()
        binding.menuPpt.threshold = 1
        binding.menuPpt.setAdapter(pptAdapter)  // set filterable list
        binding.menuPpt.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) { value: String ->
                vm.handleEvent(PlanEditViewState.Event.PptChanged(value))

            }
        )

        modeAdapter.notifyDataSetChanged()
        binding.menuMode.threshold = 1
        binding.menuMode.setAdapter(modeAdapter)  // set filterable list

        // The mode travels as the menu's text; turning it into a Mode is left to the view model.
        binding.menuMode.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) { value: String ->
                vm.handleEvent(PlanEditViewState.Event.ModeChanged(value))
            }
        )



        // Sum assured, bonus rate, bonus step rate and loyalty rate are sent as raw strings, so
        // parsing and validation happen in the view model.
        binding.etSa.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) {
                vm.handleEvent(PlanEditViewState.Event.SaChanged(it))
            }
        )
        binding.etBonusRate.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) {
                vm.handleEvent(PlanEditViewState.Event.BonusRateChanged(it))
            }
        )
        binding.etBonusStepRate.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) {
                vm.handleEvent(PlanEditViewState.Event.BonusStepRateChanged(it))
            }
        )
        binding.etLoyatlyRate.onTextChanged(
            debounce(500L, viewLifecycleOwner.lifecycleScope) {
                vm.handleEvent(PlanEditViewState.Event.LaRateChanged(it))
            }
        )
        // Save validates, hands the edited detail back as a fragment result and leaves the screen.
        binding.btnSave.setOnDebouncedClickListener { SaveClickListener(this)() }

    }


    /**
     * Passes the plan id, rider id and current amount to the rider edit screen; if the state has
     * no policy detail or plan, the edit button does nothing.
     */
    private fun showRiderEditBottomSheet(planEditRiderItemImpl: PlanEditRiderItemImpl) {
        (vm.stateLiveData.value)?.policyDetail?.plan?.let { plan ->
            findNavController().navigate(
                PlanEditFragmentDirections.actionPlanEditFragmentToPlanEditRiderEditFragment(
                    PlanEditRiderParcelable(plan.id, planEditRiderItemImpl.rider.id, planEditRiderItemImpl.amount)
                )
            )
        }
    }

    private fun bindView() {
        // Observing with the view lifecycle owner stops rendering once the view is gone, while the
        // view model keeps the state.
        viewLifecycleOwner.observe(vm.stateLiveData) { viewState ->
            renderState(viewState)
        }
    }


    /**
     * Errors are redrawn on every state; fields only when a policy detail exists, in a coroutine
     * on the fragment's lifecycle scope.
     */
    private fun renderState(viewState: PlanEditViewState.ViewState) {
        renderErrors(viewState)
        // PlanEditFragmentRenderFields.kt: fills the term, ppt and mode lists and the riders too.
        if (viewState.policyDetail != null) lifecycleScope.launch { renderFields(viewState) }
    }

    private fun renderErrors(viewState: PlanEditViewState.ViewState) {
        val errorTextList = listOf(
            binding.tilDoc,
            binding.tilTerm,
            binding.tilPpt,
            binding.tilMode,
            binding.tilSa,
            binding.tilProposerAge,
            binding.tilJointHolderAge
        )
        // All seven field errors are cleared first so a field fixed since the last state loses its
        // message; for example, if the term error is gone from the new state, tilTerm is left with
        // an empty error.
        errorTextList.forEach { t ->
            t.error = ""
        }
        // Each error is sent to the field matching its property; any other property, for example
        // one with no text input layout here, is shown as a long toast instead.
        viewState.errors.forEach { error ->
            when (error.property) {
                // The error is assigned only when it differs from the message already shown.
                PolicyFields.Doc -> if (binding.tilDoc.error != error.message) binding.tilDoc.error =
                    error.message

                PolicyFields.Term -> if (binding.tilTerm.error != error.message) binding.tilTerm.error =
                    error.message

                PolicyFields.Ppt -> if (binding.tilPpt.error != error.message) binding.tilPpt.error =
                    error.message

                PolicyFields.Mode -> if (binding.tilMode.error != error.message) binding.tilMode.error =
                    error.message

                PolicyFields.Sa -> if (binding.tilSa.error != error.message) binding.tilSa.error =
                    error.message

                PolicyFields.Proposer -> if (binding.tilProposerAge.error != error.message) binding.tilProposerAge.error =
                    error.message

                PolicyFields.JointHolder -> if (binding.tilJointHolderAge.error != error.message) binding.tilJointHolderAge.error =
                    error.message

                else -> Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            }
        }

        // The one-time message, when present, is read through consume and shown as a short toast.
        viewState.oneTimeMessage?.consume { message ->
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }


    }

    /**
     * Decides which sections show from the plan's required fields for the holder's age and the
     * riders chosen so far. Every optional container is hidden first, then shown only if the list
     * or the plan type calls for it.
     */
    internal fun enableDisableFields(policyDetail: PolicyDetail) {

        val topPolicy = policyDetail.plan
        val list = topPolicy.requiredFields(policyDetail.holderAge,policyDetail.riderDetails.map { it.rider })
        binding.apply {
            tilPlanOption.makeGone()
            clAnnuity.makeGone()
            clJointHolder.makeGone()
            clProposer.makeGone()
            tilAccumulationTerm.makeGone()
            tilMsa.makeGone()
            clFundDetail.makeGone()
            clBonusLoyalty.makeGone()
            clRider.makeGone()
            clInstallment.makeGone()



            // indexOf greater than -1 means the field is in the required list; here the DOC text
            // field is toggled, not its input layout.
            if (list.indexOf(PolicyFields.Doc) > -1) etDoc.makeVisible() else etDoc.makeGone()
            if (list.indexOf(PolicyFields.PolicyOption) > -1) tilPlanOption.makeVisible() else tilPlanOption.makeGone()
            // The annuity section depends only on the plan being an AnnuityPlan, and stays hidden
            // otherwise from the reset above.
            if (topPolicy is AnnuityPlan) clAnnuity.makeVisible()
            if (list.indexOf(PolicyFields.JointHolder) > -1) clJointHolder.makeVisible() else clJointHolder.makeGone()
            if (list.indexOf(PolicyFields.Proposer) > -1) clProposer.makeVisible() else clProposer.makeGone()

            if (list.indexOf(PolicyFields.AccumulationTerm) > -1) tilAccumulationTerm.makeVisible() else tilAccumulationTerm.makeGone()
            if (list.indexOf(PolicyFields.Term) > -1) tilTerm.makeVisible() else tilTerm.makeGone()
            if (list.indexOf(PolicyFields.Ppt) > -1) tilPpt.makeVisible() else tilPpt.makeGone()
            if (list.indexOf(PolicyFields.Mode) > -1) tilMode.makeVisible() else tilMode.makeGone()
            if (list.indexOf(PolicyFields.Msa) > -1) tilMsa.makeVisible() else tilMsa.makeGone()
            if (list.indexOf(PolicyFields.Sa) > -1) tilSa.makeVisible() else tilSa.makeGone()
            // The fund detail section shows only for a UnitLinkPlan.
            if (topPolicy is UnitLinkPlan) {
                clFundDetail.makeVisible()
            }
            // The shared bonus and loyalty container shows when either applies; the fields inside
            // are toggled on their own below.
            if (topPolicy.isBonusApplicable() || topPolicy.isLaApplicable()) clBonusLoyalty.makeVisible() else clBonusLoyalty.makeGone()
            if (topPolicy.isBonusApplicable()) {
                tilBonusRate.makeVisible()
                tilBonusStepRate.makeVisible()
                // This check asks for the required fields by holder age alone, without the chosen
                // riders, unlike the list used above.
                if (topPolicy.requiredFields(policyDetail.holderAge)
                        .indexOf(PolicyFields.BonusAftrePpt) > -1
                ) tilBonusAfterPpt.makeVisible() else tilBonusAfterPpt.makeGone()
            } else {
                tilBonusRate.makeGone()
                tilBonusStepRate.makeGone()
                tilBonusAfterPpt.makeGone()
            }
            if (topPolicy.isLaApplicable()) tilLoyatlyRate.makeVisible() else tilLoyatlyRate.makeGone()
            // The rider section shows when the plan offers any rider at the holder's age, whether
            // or not one is chosen.
            if (topPolicy.riders(policyDetail.holderAge).isNotEmpty()) clRider.makeVisible() else clRider.makeGone()
            if (topPolicy.isMaturityInInstallmentAllowed()) {
                clInstallment.makeVisible()
            } else {
                clInstallment.makeGone()
            }
        }
    }
}
