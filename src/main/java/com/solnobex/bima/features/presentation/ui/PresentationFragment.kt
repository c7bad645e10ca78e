/*
 * A screen where the user picks an insurance plan, enters age or date of birth, gender, sum
 * assured and an amount basis, then sees a ready reckoner of premiums and totals for the plans
 * chosen so far. Each user input becomes a PresentationViewState event sent to a view model shared
 * by the whole presentation navigation graph. bindView observes that model's state, and every
 * emission is redrawn by render, errors first and then fields. Bottom sheets and navigation
 * actions lead to plan selection, plan info, the selected plan list, other options and the report.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.afterTextChangedDebounce
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.hideKeyboard
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeStatusBarTransparent
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.materialDatePicker
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.FragmentPresentationBinding
import com.solnobex.bima.features.planlist.ui.PlanSelectorFragment
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReckonerAdapter
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.OptionApplicable
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.ReverseCalculationType
import com.solnobex.insuranceplan.extension.format
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import timber.log.Timber
import kotlinx.coroutines.launch

class PresentationFragment : Fragment() {

    /**
     * Tag used when showing the plan selector sheet in the child fragment manager.
     */
    private val PRESENTATION_FRAGMENT = "PRESENTATION_FRAGMENT"
    private val SELECTED_PLAN_FRAGMENT = "SELECT_PLAN_FRAGMENT"
    /**
     * Tag used when showing the other options sheet.
     */
    private val PRESENTATION_OTHER_OPTION_FRAGMENT = "PRESENTATION_OTHER_OPTION_FRAGMENT"
    /**
     * Tag passed when showing the date of birth picker.
     */
    internal val DOB_PICKER_TAG = "DOB"

    private var binding: FragmentPresentationBinding by AutoClearedValue()

    private val args: PresentationFragmentArgs by navArgs()

    // view model shared across the presentation navigation graph
    private val vm: PresentationViewModel by lazy {
        // The lazy block postpones the nav controller lookup until first use, which comes in
        // bindView after the view exists. Scoping to the graph's store owner gives this screen and
        // the other screens in presentation_nav_graph the same instance.
        val owner = findNavController().getViewModelStoreOwner(R.id.presentation_nav_graph)
        getKoin().getViewModel(owner, PresentationViewModel::class, null, null)
    }

    private var reckonerAdapter: PresentationReckonerAdapter by AutoClearedValue()
    private var genderAdapter: ArrayAdapter<Gender> by AutoClearedValue()
    private var amountBasedOnAdapter: ArrayAdapter<ReverseCalculationType> by AutoClearedValue()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentPresentationBinding.inflate(inflater, container, false)
        // Created here so setupView can attach it to the recycler view and set its column click
        // listeners.
        reckonerAdapter = PresentationReckonerAdapter()
        makeStatusBarTransparent()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(binding.root.context, R.color.color_primary)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters start empty and are refilled from the state on every render.
        genderAdapter = ArrayAdapter<Gender>(requireContext(), android.R.layout.select_dialog_item, ArrayList<Gender>())
        amountBasedOnAdapter =
            ArrayAdapter<ReverseCalculationType>(requireContext(), android.R.layout.select_dialog_item, ArrayList<ReverseCalculationType>())

        val navController = findNavController()


        binding.animToolbar.setupWithNavController(navController)

        // Receives the result of PlanEditFragment on the parent fragment manager. A bundle without
        // the parcelable is ignored; otherwise it is converted with to() and sent as
        // PlanEditSaved.
        parentFragmentManager.setFragmentResultListener(PlanEditFragment.PLAN_EDIT_FRAGMENT,
            this) { _, bundle ->
            val planDetailsResult =
                bundle.getParcelable<PolicyDetailParcelable>(PlanEditFragment.PLAN_EDIT_FRAGMENT_RESULT)

            planDetailsResult?.let {
                lifecycleScope.launch {
                    vm.handleEvent(PresentationViewState.Event.PlanEditSaved(it.to()))
                }
            }
        }

        // Shares the "plan_no_<id>" form used in the navigation extras, so a plan id of 42 gives
        // "plan_no_42" on both sides of the shared element transition.
        ViewCompat.setTransitionName(binding.tvPlanNo, "plan_no_${args.planId}")
        Timber.v(args.planId.toString())
        setupView()
        bindView()
        // Loads a plan only when the shared model has none yet, so coming back from another screen
        // in the graph keeps the current plan. A positive planId is loaded directly, and zero or a
        // negative id opens the plan selector instead.
        if (vm.stateLiveData.value?.plan == null) {
            if (args.planId > 0) {
                vm.handleEvent(PresentationViewState.Event.PlanNoChanged(args.planId))
            } else {
                showBottomSheet()
            }
        }

        // Both values are captured and updated by the offset listener below.
        var isShow = true
        var scrollRange = -1

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                // totalScrollRange is read on the first callback, after layout, and then kept.
                scrollRange = appBarLayout.totalScrollRange
            }

            // Fully collapsed when the offset equals minus the range, e.g. range 300 and offset
            // -300, which shows the title. isShow makes the blank title get set only once per
            // expand, not on every offset change.
            if (scrollRange + verticalOffset == 0) {
                binding.collapsingToolbar.title = "Presentation"
                isShow = true
            } else if (isShow) {
                binding.collapsingToolbar.title = " "
                isShow = false
            }
        })
    }


    private fun setupView() {
        // Tapping the plan number reopens the plan selector.
        binding.tvPlanNo.setOnDebouncedClickListener {
            lifecycleScope.launch {
                showBottomSheet()
            }
        }

        binding.ivPlanDetail.setOnDebouncedClickListener {
            // The plan now shown: the plan selector may have replaced args.planId.
            val planId = vm.stateLiveData.value?.plan?.id ?: args.planId
            val action = PresentationFragmentDirections.actionPresentationToPlanInfo(planId)
            val extras = FragmentNavigatorExtras(
                binding.tvPlanNo to "plan_no_$planId"
            )
            findNavController().navigate(action, extras)
        }

        binding.tilAge.setEndIconOnClickListener {
            val vs = vm.stateLiveData.value
            // The picker opens preselected on the date of birth held in the current state, if any.
            materialDatePicker(vs?.dob).build().apply {
                addOnPositiveButtonClickListener {
                    // The picker's selection in epoch millis at UTC midnight becomes a date in
                    // UTC, then is sent as formatted text.
                    val selectedDate =
                        Instant.ofEpochMilli(it)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                    vm.handleEvent(PresentationViewState.Event.DobChanged(selectedDate.indianFormat()))
                }
            }.show(activity?.supportFragmentManager!!, DOB_PICKER_TAG)
        }
        binding.menuGender.setAdapter(genderAdapter)
        // Gender text is wrapped in a 500 ms debounce on the view's lifecycle scope before
        // becoming a GenderChanged event.
        val genderChanged: (String) -> Unit =
            debounce(500L, viewLifecycleOwner.lifecycleScope) { newText ->
                vm.handleEvent(PresentationViewState.Event.GenderChanged(newText))
            }
        binding.menuGender.onTextChanged(genderChanged)

        amountBasedOnAdapter.notifyDataSetChanged()
        binding.menuAmountBasedOn.setAdapter(amountBasedOnAdapter)
        val amountBasedOnChanged: (String) -> Unit =
            debounce(500L, viewLifecycleOwner.lifecycleScope) { newText ->
                vm.handleEvent(PresentationViewState.Event.AmountBasedOnChanged(newText))
            }
        binding.menuAmountBasedOn.onTextChanged(amountBasedOnChanged)

        // The reckoner list is vertical and uses the adapter created in onCreateView.
        binding.rvReckoner.apply {
            adapter = reckonerAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        // Each reckoner column sends its own payment mode. The monthly column sends MlyECS, which
        // the view model turns into the plan's own monthly mode.
        reckonerAdapter.onYlyClickListener = {
            vm.handleEvent(
                PresentationViewState.Event.PremiumClicked(
                    it,
                    Mode.Yly
                )
            )
        }
        reckonerAdapter.onHlyClickListener = {
            vm.handleEvent(
                PresentationViewState.Event.PremiumClicked(
                    it,
                    Mode.Hly
                )
            )
        }
        reckonerAdapter.onQlyClickListener = {
            vm.handleEvent(
                PresentationViewState.Event.PremiumClicked(
                    it,
                    Mode.Qly
                )
            )
        }
        reckonerAdapter.onMlyClickListener = {
            vm.handleEvent(
                PresentationViewState.Event.PremiumClicked(
                    it,
                    Mode.MlyECS
                )
            )
        }
        // The divider uses the app's line_divider drawable, and the !! requires that resource to
        // resolve.
        binding.rvReckoner.apply {
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.line_divider
                )!!
            )
            addItemDecoration(dividerItemDecoration)
        }

        // Age and sum assured text reach the model as AgeChanged and SaChanged through a 500 ms
        // after-text debounce.
        binding.etAge.afterTextChangedDebounce(500) {
            vm.handleEvent(
                PresentationViewState.Event.AgeChanged(
                    it
                )
            )
        }

        binding.etSa.afterTextChangedDebounce(500) {
            vm.handleEvent(
                PresentationViewState.Event.SaChanged(
                    it
                )
            )
        }


        // Hides the keyboard and sends Calculate, then collapses the app bar with animation.
        binding.btnCalculate.setOnDebouncedClickListener {
            binding.etSa.hideKeyboard(context)
            vm.handleEvent(PresentationViewState.Event.Calculate)
            binding.appbar.setExpanded(false, true)
        }

        binding.llSelectionSummary.setOnDebouncedClickListener {
            showSelectedPlanBottomSheet()
        }
        binding.ivPlanSetting.setOnDebouncedClickListener {
            showPresentationOtherOptions()
        }


        binding.fabReport.setOnDebouncedClickListener {
            showPresentationReport()
        }
    }

    private fun bindView() {
        viewLifecycleOwner.observe(vm.stateLiveData) {
            render(it)
        }
    }

    private fun render(vs: PresentationViewState.ViewState) {
        // Errors are drawn before fields on every state emission.
        renderErrors(vs)
        renderFields(vs)
    }

    private fun renderFields(vs: PresentationViewState.ViewState) {
        binding.apply {
            tvPlanNo.text = vs.plan?.no
            tvPlanName.text = vs.plan?.name
            etAge.isEnabled = vs.allowAgeChange
            menuGender.isEnabled = vs.allowAgeChange
            // Hints are reassigned only when they differ, so repeated states with the same hint
            // leave the field alone.
            if (tilAge.hint != vs.ageHint)
                tilAge.hint = vs.ageHint
            // A null age clears the field, and any other value is written as its string form.
            vs.updateAge?.consume {
                if (it == null)
                    etAge.setText("")
                else
                    etAge.setText(it.toString())
            }

            // The list is replaced and filter(null) drops any typed filter so the dropdown offers
            // every item.
            genderAdapter.clear()
            genderAdapter.addAll(vs.genderItems)
            genderAdapter.filter.filter(null)
            // When the state's gender is not in the list, the first item is shown, which needs
            // genderItems to be non-empty. That new text passes through the debounced listener and
            // reaches the model as GenderChanged. The text is rewritten only when it differs, so
            // an unchanged value sends no new event.
            if (vs.genderItems.indexOf(vs.gender) == -1) {
                menuGender.setText(vs.genderItems[0].toString(), false)
            } else {
                if (vs.gender.toString() != menuGender.text.toString())
                    menuGender.setText(vs.gender.toString(), false)
            }

            // Same rules as gender: a missing value falls back to the first item, and matching
            // text is left untouched.
            amountBasedOnAdapter.clear()
            amountBasedOnAdapter.addAll(vs.amountBasedOnItems)
            amountBasedOnAdapter.filter.filter(null)
            if (vs.amountBasedOnItems.indexOf(vs.amountBasedOn) == -1) {
                menuAmountBasedOn.setText(vs.amountBasedOnItems[0].toString(), false)
            } else {
                if (vs.amountBasedOn.toString() != menuAmountBasedOn.text.toString())
                    menuAmountBasedOn.setText(vs.amountBasedOn.toString(), false)
            }

            if (tilSa.hint != vs.saHint)
                tilSa.hint = vs.saHint

            reckonerAdapter.submitList(vs.readyReckonerItems)

            // The summary is built from the model's latest state, not from vs.
            binding.tvPlanOtherOptions.setText(otherOptionsToString())

            val reckonerVisibility = if (vs.readyReckonerItems?.isEmpty() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Totals over the selected plans, e.g. sums assured of 500000 and 250000 give a count
            // of 2 and a total of 750000.0 before format().
            binding.tvTotalPlans.text = vs.selectedItems.count().toString()
            binding.tvTotalSa.text = vs.selectedItems.sumOf { it.sa.toDouble() }.format()
            // The premium total, including service tax at each plan's doc, is computed in a
            // coroutine on the fragment's lifecycle scope, and the text is set when it finishes.
            lifecycleScope.launch {
                binding.tvTotalPremium.text = vs.selectedItems.sumOf {
                    it.premiumWithServiceTax(it.doc)
                }.format()
            }

            vs.showSelectedPlans?.consume {
                showSelectedPlanBottomSheet()
            }

            vs.showPlanOptions?.consume {
                showPresentationOtherOptions()
            }

            // The report button shows only while at least one plan is selected.
            if (vs.selectedItems.count() == 0) {
                binding.fabReport.makeGone()
            } else {
                binding.fabReport.makeVisible()
            }
        }
    }

    private fun renderErrors(vs: PresentationViewState.ViewState) {
        binding.apply {
            // Field errors are cleared first, so a field whose error is gone from the state loses
            // its message.
            tilAge.error = ""
            tilSa.error = ""
            // Plan errors show as a toast, Holder errors on the age field and Sa errors on the sum
            // assured field; other properties are not shown. With several errors for one field,
            // the last one stays.
            vs.errors.forEach {
                if (it.property == PolicyFields.Plan) {
                    Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                }

                if (it.property == PolicyFields.Holder) {
                    if (it.message != tilAge.error)
                        tilAge.error = it.message
                }

                if (it.property == PolicyFields.Sa) {
                    if (it.message != tilSa.error)
                        tilSa.error = it.message
                }
            }

            // A general error message, if present, is shown as a toast.
            vs.error?.consume {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showBottomSheet() {
        val planSelectFragment = PlanSelectorFragment()
        // Picking a plan dismisses the sheet and sends PlanNoChanged only when no plan is loaded
        // or the id differs, so picking the current plan again sends nothing. Nothing is sent
        // while the state is still null.
        planSelectFragment.onClickListener = { binding, planHeader ->
            planSelectFragment.dismiss()
            vm.stateLiveData.value?.let {
                if (it.plan == null || it.plan!!.id != planHeader.id) {
                    vm.handleEvent(PresentationViewState.Event.PlanNoChanged(planHeader.id))
                }
            }

        }
        // The info button inside the sheet opens plan info, using the sheet's own plan number view
        // as the shared element.
        planSelectFragment.onPlanInfoClickListener = { binding, planHeader ->
            val action = PresentationFragmentDirections.actionPresentationToPlanInfo(planHeader.id)
            val extras = FragmentNavigatorExtras(
                binding.tvPlanNo to "plan_no_${planHeader.id}"
            )
            findNavController().navigate(action, extras)
        }
        planSelectFragment.show(this.childFragmentManager, this.PRESENTATION_FRAGMENT)

    }

    private fun showSelectedPlanBottomSheet() {
        // Opens the selected plan list through the navigation graph.
        val action = PresentationFragmentDirections.actionPresentationToSelectedPlanList()
        findNavController().navigate(action)
    }

    private fun showPresentationOtherOptions() {
        // Each call shows a new options sheet under the same tag.
        PresentationOtherOptionsFragment().show(
            this.childFragmentManager,
            this.PRESENTATION_OTHER_OPTION_FRAGMENT
        )
    }

    private fun showPresentationReport() {
        vm.stateLiveData.value?.let {
            // Each selected policy is turned into a parcelable and passed as an array to the
            // report screen. Nothing happens while the state is null.
            val params = it.selectedItems.map { polDetail -> PolicyDetailParcelable.from(polDetail) }.toTypedArray()
            val action =
                PresentationFragmentDirections.actionPresentationToPresentationReport(params)
            findNavController().navigate(action)
        }
    }


    /**
     * Builds the options line from up to three parts joined by ", ". For riders ADB and WP, a doc
     * other than today and a chosen option, it gives "Riders Applied : ADB, WP, DOC: <doc>, Option
     * : <name>". It returns an empty string when there is no state or no part applies.
     */
    private fun otherOptionsToString(): String {
        return vm.stateLiveData.value?.let { vs ->
            var optionText = ""

            //riders
            val appliedRiders = vs.riders.filter { it.selected }.map { it.rider.shortName }
            optionText = appliedRiders.joinToString()
            if (optionText.isNotEmpty()) {
                optionText = "Riders Applied : ${optionText}"
            }

            //doc
            if (vs.doc != LocalDate.now()) {
                if (optionText.isNotBlank()) {
                    optionText = "$optionText, "
                }
                optionText = "${optionText}DOC: ${vs.doc.indianFormat()}"
            }

            //option
            vs.selectedPlanOption?.let {
                if (optionText.isNotBlank()) {
                    optionText = "$optionText, "
                }
                // The option name comes from the plan only when the plan implements
                // OptionApplicable.
                vs.plan.let { it2 ->
                    if (it2 is OptionApplicable) {
                        optionText = "${optionText}Option : ${it2.optionName(it)}"
                    }
                }
            }

            optionText

        } ?: ""
    }
}
