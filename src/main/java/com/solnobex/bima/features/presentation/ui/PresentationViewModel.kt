/*
 * Turns input events from a premium quotation screen into validated state, a table of premiums per
 * term and paying term, and a list of picked plan-and-mode cells. handleEvent routes each event to
 * a handler. Most handlers launch a coroutine, build a throwaway PolicyDetail from the current
 * state with toPolicyDetail, and run the plan's validate. They then send a Success or Failure
 * action that onReduceState folds into a copy of the state. Errors live in a set keyed by
 * PolicyFields. A plan must be chosen first, and computeReckoner needs an age or birth date and an
 * amount before premiums fills the table.
 */
package com.solnobex.bima.features.presentation.ui

import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.ui.generateUniqueId
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.planlist.data.PlanListRepository
import com.solnobex.bima.features.presentation.ui.adapter.PresentationRiderItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.ReckonerItem
import com.solnobex.bima.features.presentation.ui.adapter.ReckonerItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItem
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItemImpl
import com.solnobex.insuranceplan.InsurancePlan
import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.member.MemberType
import com.solnobex.insuranceplan.core.plan.AnnuityOption
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.OptionApplicable
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.ReverseCalculationType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

/**
 * Holds one PresentationViewState.ViewState, starting from its defaults, and reduces
 * PresentationViewState.Action values into it; handlers read the current value through state.
 */
class PresentationViewModel(
    private val planListRepository: PlanListRepository
) : BaseViewModel<PresentationViewState.ViewState, PresentationViewState.Action>(
    PresentationViewState.ViewState()
) {
    /**
     * Pure reducer: each branch returns a copy of the current state and touches only the fields
     * its action carries. Success branches drop any error for their PolicyFields key, and most
     * also empty readyReckonerItems so a table priced on old inputs is not left showing. Failure
     * branches filter out the old error for the key and add one new ValidationError, so a key
     * holds only its latest message: with a Holder error 'A' present, AgeChangeFailure('B') leaves
     * just 'B' under Holder.
     */
    override fun onReduceState(viewAction: PresentationViewState.Action): PresentationViewState.ViewState {
        // Used as an expression with no else, so the when must cover every Action subtype; a new
        // action will not compile until a branch is added here.
        return when (viewAction) {
            is PresentationViewState.Action.PlanNoChangeSuccess -> {
                // Selecting a plan keeps the entered age, birth date, amount and selected items,
                // but replaces riders, gender choices, basis choices and options with the new
                // plan's. The age hint is rebuilt here from the plan through ageHint.
                state.copy(
                    plan = viewAction.plan,
                    doc = viewAction.doc,
                    ageHint = ageHint(viewAction.plan),
                    saHint = viewAction.saHint,
                    riders = viewAction.riders,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Plan }.toSet(),
                    genderItems = viewAction.genderItems,
                    amountBasedOnItems = viewAction.amountBasedOnItems,
                    planOptions = viewAction.planOptions,
                    selectedPlanOption = viewAction.selectedPlanOption,
                    planExpiryEvent = if (viewAction.plan.expiryDate != null) {
                        // An expiry event is raised only for plans that carry an expiry date;
                        // otherwise the field is null and no event is set.
                        ViewStateEvent(true)
                    } else {
                        null
                    }
                )
            }
            is PresentationViewState.Action.PlanNoChangeFailure -> {
                // The previous plan stays in state, so the table is cleared but the earlier inputs
                // remain tied to the last plan that loaded.
                val errors = state.errors.filter { it.property != PolicyFields.Plan }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Plan))
                state.copy(isLoading = false, readyReckonerItems = emptyList(), errors = errors.toSet())
            }
            is PresentationViewState.Action.DobChangeSuccess -> {
                // Besides storing the age worked out from the birth date, the age is also wrapped
                // in an updateAge event, which AgeChangeSuccess does not raise.
                state.copy(
                    dob = viewAction.dob,
                    age = viewAction.age,
                    readyReckonerItems = emptyList(),
                    riders = viewAction.riders,
                    errors = state.errors.filter { it.property != PolicyFields.Holder }.toSet(),
                    updateAge = ViewStateEvent(viewAction.age)
                )
            }
            is PresentationViewState.Action.DobChangeFailure -> {
                // Birth date and age share the Holder key, so an error from one replaces an error
                // from the other.
                val errors = state.errors.filter { it.property != PolicyFields.Holder }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Holder))
                state.copy(isLoading = false, readyReckonerItems = emptyList(), errors = errors.toSet())
            }
            is PresentationViewState.Action.AgeChangeSuccess -> {
                // Also stores the derived birth date and a new amount hint, because under SA basis
                // the hint shows the age-specific minimum and maximum SA.
                state.copy(
                    isLoading = false,
                    age = viewAction.age,
                    dob = viewAction.dob,
                    riders = viewAction.riders,
                    saHint = viewAction.saHint,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Holder }.toSet()
                )
            }
            is PresentationViewState.Action.AgeChangeFailure -> {
                val errors = state.errors.filter { it.property != PolicyFields.Holder }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Holder))
                state.copy(isLoading = false, readyReckonerItems = emptyList(), errors = errors.toSet())
            }
            is PresentationViewState.Action.DocChangeSuccess -> {
                // age is null when neither birth date nor age was entered; riders are then those
                // the plan offers with no age.
                state.copy(
                    doc = viewAction.doc,
                    readyReckonerItems = emptyList(),
                    riders = viewAction.riders,
                    errors = state.errors.filter { it.property != PolicyFields.Doc }.toSet(),
                    age = viewAction.age,
                    updateAge = ViewStateEvent(viewAction.age)
                )
            }
            is PresentationViewState.Action.DocChangeFailure -> {
                // Unlike the plan, age and amount failures, a bad commencement date leaves
                // isLoading and the current table untouched.
                val errors = state.errors.filter { it.property != PolicyFields.Doc }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Doc))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.SaChangeSuccess -> {
                // The amount is stored as typed; under Premium or Maturity basis it is converted
                // into an SA later, in premiums.
                state.copy(
                    isLoading = false,
                    sa = viewAction.sa,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Sa }.toSet()
                )
            }
            is PresentationViewState.Action.SaChangeFailure -> {
                val errors = state.errors.filter { it.property != PolicyFields.Sa }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Sa))
                state.copy(isLoading = false, readyReckonerItems = emptyList(), errors = errors.toSet())
            }
            is PresentationViewState.Action.ComputeSuccess -> {
                // A successful computation clears every field error, since all inputs passed
                // validation on the way here.
                state.copy(
                    readyReckonerItems = viewAction.items,
                    errors = emptySet()
                )
            }
            is PresentationViewState.Action.ComputeFailure -> {
                // Computation errors go to the error event, not to the per-field set, so existing
                // field errors stay as they were.
                state.copy(
                    readyReckonerItems = emptyList(),
                    error = ViewStateEvent(viewAction.message)
                )
            }
            is PresentationViewState.Action.ReckonerSelectionSuccess -> {
                // The table passed in already carries selection counts from updateSelection, so
                // both lists are replaced together and stay consistent.
                state.copy(
                    selectedItems = viewAction.items,
                    readyReckonerItems = viewAction.reckonerItems,
                    errors = emptySet()
                )
            }
            is PresentationViewState.Action.ReckonerSelectionFailure -> {
                state.copy(error = ViewStateEvent(viewAction.message))
            }
            is PresentationViewState.Action.SelectedPlanDeleteSuccess -> {
                // Same shape as a selection: the shortened list and the recounted table arrive
                // together.
                state.copy(
                    selectedItems = viewAction.items,
                    readyReckonerItems = viewAction.reckonerItems,
                    errors = emptySet()
                )
            }
            is PresentationViewState.Action.RiderAddSuccess -> {
                // Rider changes do not empty the table; riderSelected recomputes it when one is
                // shown.
                state.copy(riders = viewAction.items, errors = emptySet())
            }
            is PresentationViewState.Action.PolicyDetailChangedSuccess -> {
                // Only the selected list changes; the table's selection counts are left as they
                // were.
                state.copy(
                    selectedItems = viewAction.policyDetails,
                )
            }
            is PresentationViewState.Action.ProposerAgeChangeFailure -> {
                val errors = state.errors.filter { it.property != PolicyFields.Proposer }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Proposer))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.ProposerAgeChangeSuccess -> {
                // Proposer age and derived birth date are stored together;
                // ProposerDobChangeSuccess differs by also raising updateProposerAge.
                state.copy(
                    proposerAge = viewAction.proposerAge,
                    proposerDob = viewAction.proposerDob,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Proposer }.toSet()
                )
            }
            is PresentationViewState.Action.ProposerDobChangeFailure -> {
                val errors = state.errors.filter { it.property != PolicyFields.Proposer }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Proposer))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.ProposerDobChangeSuccess -> {
                state.copy(
                    proposerDob = viewAction.proposerDob,
                    proposerAge = viewAction.proposerAge,
                    readyReckonerItems = emptyList(),
                    updateProposerAge = ViewStateEvent(viewAction.proposerAge),
                    errors = state.errors.filter { it.property != PolicyFields.Proposer }.toSet()
                )
            }
            is PresentationViewState.Action.LaRatechangeFailure -> {
                // The loyalty rate is validated and reported under PolicyFields.Loyalty.
                val errors = state.errors.filter { it.property != PolicyFields.Loyalty }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Loyalty))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.LaRateChangeSuccess -> {
                state.copy(
                    isLoading = false,
                    laRate = viewAction.laRate,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Loyalty }.toSet()
                )
            }
            is PresentationViewState.Action.GenderChangeFailure -> {
                // Gender errors share the Holder key with age and birth date errors.
                val errors = state.errors.filter { it.property != PolicyFields.Holder }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Holder))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.GenderChangeSuccess -> {
                state.copy(
                    isLoading = false,
                    gender = viewAction.gender,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Holder }.toSet()
                )
            }
            is PresentationViewState.Action.AmountBasedOnChangeFailure -> {
                // Basis failures are shown under the Sa key, next to the amount field's own
                // errors.
                val errors = state.errors.filter { it.property != PolicyFields.Sa }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.Sa))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.AmountBasedOnChangeSuccess -> {
                // Changing the basis clears Holder, Premium and Sa errors at once and sets a new
                // hint for the amount field.
                state.copy(
                    isLoading = false,
                    amountBasedOn = viewAction.amountBasedOn,
                    saHint = viewAction.saHint,
                    readyReckonerItems = emptyList(),
                    errors = state.errors.filter { it.property != PolicyFields.Holder && it.property != PolicyFields.Premium && it.property != PolicyFields.Sa }.toSet()
                )
            }
            is PresentationViewState.Action.PlanOptionChangeFailure -> {
                val errors = state.errors.filter { it.property != PolicyFields.PolicyOption }.toMutableList()
                errors.add(ValidationError(viewAction.message, PolicyFields.PolicyOption))
                state.copy(errors = errors.toSet())
            }
            is PresentationViewState.Action.PlanOptionChangeSuccess -> {
                // Stores what planOptionChanged passes, the id of the option whose name matched;
                // the table is not cleared.
                state.copy(
                    selectedPlanOption = viewAction.planOption,
                    errors = state.errors.filter { it.property != PolicyFields.PolicyOption }.toSet()
                )
            }
        }
    }

    /**
     * Single public entry for screen events: every event is logged, then routed to its handler.
     * Event types not listed fall into the empty else branch and are ignored.
     */
    fun handleEvent(event: PresentationViewState.Event) {
        Timber.d("Handle Event : $event")
        when (event) {
            is PresentationViewState.Event.PlanNoChanged -> planNoChanged(event.id)
            is PresentationViewState.Event.DobChanged -> dobChanged(event.dob)
            is PresentationViewState.Event.AgeChanged -> ageChanged(event.age)
            is PresentationViewState.Event.DocChanged -> docChanged(event.doc)
            is PresentationViewState.Event.SaChanged -> saChanged(event.sa)
            is PresentationViewState.Event.Calculate -> computeReckoner()
            is PresentationViewState.Event.PremiumClicked -> premiumSelected(event.item, event.mode)
            is PresentationViewState.Event.DeleteSelectedPlan -> deleteSelectedPlan(event.item)
            is PresentationViewState.Event.RiderSelected -> riderSelected(event.item)
            is PresentationViewState.Event.PlanEditSaved -> policyDetailChanged(event.policyDetail)

            is PresentationViewState.Event.ProposerDobChanged -> proposerDobChange(event.proposerDob)
            is PresentationViewState.Event.ProposerAgeChanged -> proposerAgechange(event.proposerAge)

            is PresentationViewState.Event.LaRateChanged -> laRateChanged(event.laRate)
            is PresentationViewState.Event.GenderChanged -> genderChanged(event.gender)
            is PresentationViewState.Event.AmountBasedOnChanged -> amountBasedOnChanged(event.amountBasedOn)
            is PresentationViewState.Event.PlanOptionChanged -> planOptionChanged(event.planOptionName)
            else -> {}
        }
    }

    /**
     * Loads a plan by number and resets plan-dependent choices. Any exception from creating or
     * querying the plan becomes PlanNoChangeFailure with its message, or an empty message if it
     * has none.
     */
    private fun planNoChanged(id: Int) {
        // Choosing the plan already loaded is a no-op, so existing riders, options and errors are
        // kept.
        if (state.plan != null && state.plan?.id == id) return
        viewModelScope.launch {
            try {
                val plan = InsurancePlan.createInstance(id)
                val doc = LocalDate.now()
                // A bare detail with id 0 and no holder is enough to ask the plan for its options
                // and its amount hint.
                val policyDetail = PolicyDetailImpl(0, plan)
                // A plan that has already expired starts on its expiry date instead of today. With
                // no expiry date the fallback is today, the comparison is false, and today is
                // kept. Example: an expiry ten days ago gives a commencement date ten days ago.
                val expiryDate = plan.expiryDate ?: doc
                val _doc = if (expiryDate < doc) {
                    expiryDate
                } else
                    doc
                // Genders are listed Male then Female, each only if the plan allows it; the list
                // is empty if neither is allowed.
                var genderItems = mutableListOf<Gender>()
                if (plan.maleAllowed) {
                    genderItems.add(Gender.Male)
                }
                if (plan.femaleAllowed) {
                    genderItems.add(Gender.Female)
                }

                // Only plans implementing OptionApplicable have options; others get an empty list
                // and a null default.
                val policyOptions = if (plan is OptionApplicable)
                    plan.options(policyDetail)
                else
                    emptyList()

                val defaultPolicyOption =
                    if (plan is OptionApplicable) plan.defaultOption(policyDetail)
                    else null

                // The amount hint uses the basis already chosen before this plan and the bare
                // detail. Under SA basis it asks the plan for minimum and maximum SA on that
                // detail, and any exception there reduces the hint to 'SA'.
                sendAction(
                    PresentationViewState.Action.PlanNoChangeSuccess(
                        plan,
                        _doc,
                        ageHint(plan),
                        saHint(plan, state.amountBasedOn, policyDetail),
                        plan.riders(if (state.age == 0) null else state.age).map {
                            // Inbuilt and auto-added riders start selected; other riders start
                            // unselected, and selections made under the previous plan are not
                            // carried over.
                            PresentationRiderItemImpl(
                                it.rider,
                                if (it.inbuilt || it.autoAdd) {
                                    true
                                } else {
                                    false
                                }
                            )
                        },
                        genderItems.toList(),
                        plan.reverseCalculation,
                        policyOptions,
                        defaultPolicyOption,
                        emptyList(),
                        AnnuityOption.ReturnOfPurchasePrice
                    )
                )

            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.PlanNoChangeFailure(e.message ?: ""))
            }
        }
    }

    /**
     * Reparses the commencement date (dd/MM/yyyy) and checks only the Doc errors from the plan's
     * validation. It then recomputes the holder's age and the age-dependent riders for the new
     * date.
     */
    private fun docChanged(value: String) {
        viewModelScope.launch {
            try {
                val doc = LocalDate.parse(value, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                // Same date as stored: nothing to do, and no error is cleared.
                if (doc == state.doc) {
                    return@launch
                }

                // Without a plan the message is thrown and caught below, becoming
                // DocChangeFailure.
                if (state.plan == null) {
                    throw Exception("Plan No must be selected")
                }

                if (state.plan == null) return@launch

                val policyDetail = toPolicyDetail(
                    0,
                    state.plan!!,
                    doc,
                    state.dob,
                    state.age,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption
                )

                // Validation covers the whole detail, but only errors on PolicyFields.Doc block
                // this change; the first one is reported.
                val result = state.plan!!.validate(policyDetail)

                val errors = result.validationErrors.filter { it.property == PolicyFields.Doc }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.DocChangeFailure(errors.first().message))
                    return@launch
                }
                // With no birth date and no age there is no holder, so the new date is accepted
                // with a null age and riders for no age.
                if (state.dob == null && state.age == null) {
                    sendAction(
                        PresentationViewState.Action.DocChangeSuccess(
                            doc,
                            null,
                            state.plan!!.riders(null).map {
                                PresentationRiderItemImpl(
                                    it.rider,
                                    if (it.inbuilt || it.autoAdd) {
                                        true
                                    } else {
                                        false
                                    }
                                )
                            })
                    )
                    return@launch
                }
                // Age is recomputed as of the new date, so moving the date can move the holder
                // across a birthday and change both the age and the rider list.
                val age = policyDetail.ageOnDate(doc)
                sendAction(
                    PresentationViewState.Action.DocChangeSuccess(
                        doc,
                        age,
                        state.plan!!.riders(age).map {
                            PresentationRiderItemImpl(
                                it.rider,
                                if (it.inbuilt || it.autoAdd) {
                                    true
                                } else {
                                    false
                                }
                            )
                        })
                )
            } catch (e: DateTimeParseException) {
                // Parse failures are caught before the general Exception branch so the user sees
                // 'Invalid Date' instead of the parser's own message.
                sendAction(PresentationViewState.Action.DocChangeFailure("Invalid Date"))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.DocChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Accepts a typed age, derives a birth date from it, and refreshes the riders and the amount
     * hint. Non-numeric text throws 'Invalid Age', which is reported as AgeChangeFailure.
     */
    private fun ageChanged(value: String) {
        viewModelScope.launch {
            try {
                val _age = value.toIntOrNull() ?: throw Exception("Invalid Age")
                if (_age == state.age) return@launch
                val plan = state.plan ?: throw Exception("Plan No must be selected")
                // Birth date is passed as null, so the holder's date comes from the age: the
                // commencement date moved back by that many years, unless a holder already exists
                // in the selected items.
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    null,
                    _age,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption
                )

                val result = plan.validate(policyDetail)

                // Only Holder errors decide; other fields' errors from the same validation are
                // ignored here.
                val errors = result.validationErrors.filter { it.property == PolicyFields.Holder }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.AgeChangeFailure(errors.first().message))
                    return@launch
                }
                sendAction(
                    PresentationViewState.Action.AgeChangeSuccess(
                        _age,
                        addYears(state.doc, _age.toLong() * -1),
                        plan.riders(_age).map {
                            PresentationRiderItemImpl(
                                it.rider,
                                if (it.inbuilt || it.autoAdd || state.riders.any { rider -> rider.rider.id == it.rider.id && rider.selected }) {
                                    true
                                } else {
                                    false
                                }
                            )
                        },
                        saHint(plan, state.amountBasedOn, policyDetail)
                    )
                )
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.AgeChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Gender.valueOf throws for a name that is not a Gender, and that message becomes
     * GenderChangeFailure.
     */
    private fun genderChanged(value: String) {
        viewModelScope.launch {
            try {
                val _gender = Gender.valueOf(value)
                if (_gender == state.gender) return@launch
                val plan = state.plan ?: throw Exception("Plan No must be selected")
                // Without a birth date or age, toPolicyDetail builds no holder, so validation is
                // skipped and the gender is accepted as is.
                if (state.dob != null || state.age != null) {
                    val policyDetail = toPolicyDetail(
                        0,
                        plan,
                        state.doc,
                        state.dob,
                        state.age,
                        _gender,
                        state.selectedPlanOption,
                        state.selectedAnnuityOption,
                    )
                    val result = plan.validate(policyDetail)
                    val errors = result.validationErrors.filter { it.property == PolicyFields.Holder }
                    if (errors.isNotEmpty()) {
                        sendAction(PresentationViewState.Action.GenderChangeFailure(errors.first().message))
                        return@launch
                    }
                }
                sendAction(PresentationViewState.Action.GenderChangeSuccess(_gender))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.GenderChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Switches what the entered amount means (SA, Premium or Maturity) and rebuilds the amount
     * hint.
     */
    private fun amountBasedOnChanged(value: String) {
        viewModelScope.launch {
            try {
                // valueOf throws for unknown names, and the message is reported under the Sa key.
                val _amountBasedOn = ReverseCalculationType.valueOf(value)
                if (_amountBasedOn == state.amountBasedOn) return@launch
                val plan = state.plan ?: throw Exception("Plan No must be selected")
                if (state.dob != null || state.age != null) {
                    val policyDetail = toPolicyDetail(
                        0,
                        plan,
                        state.doc,
                        state.dob,
                        state.age,
                        state.gender,
                        state.selectedPlanOption,
                        state.selectedAnnuityOption,
                    )
                    val result = plan.validate(policyDetail)
                    val errors = result.validationErrors.filter { it.property == PolicyFields.Holder }
                    if (errors.isNotEmpty()) {
                        sendAction(PresentationViewState.Action.AmountBasedOnChangeFailure(errors.first().message))
                        return@launch
                    }
                }

                // The hint is built without a detail, so under SA basis it reads plain 'SA' rather
                // than a range.
                val saHint = saHint(plan, _amountBasedOn, null)
                sendAction(PresentationViewState.Action.AmountBasedOnChangeSuccess(_amountBasedOn, saHint))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.AmountBasedOnChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Builds a detail on the Default dispatcher for validation or pricing. With neither birth date
     * nor age it holds only the plan and the commencement date. Otherwise it adds a holder, an
     * optional proposer and the option choices. It also sets the plan's first term, its first
     * paying term (or 0), the maximum fup, the first mode for that paying term and the minimum SA.
     */
    private suspend fun toPolicyDetail(
        id: Long,
        plan: Plan?,
        doc: LocalDate,
        dob: LocalDate?,
        age: Int?,
        gender: Gender?,
        _planOption: PolicyOption?,
        _annuityOption: AnnuityOption?,
    ): PolicyDetail {
        return withContext(Dispatchers.Default) {
            // plan is typed nullable, but a null plan throws here and the caller's catch reports
            // it.
            if (plan == null) throw Exception("Plan no must be entered")
            val policyDetail = PolicyDetailImpl(0, plan)
            policyDetail.doc = doc
            if (dob != null || age != null) {
                // A holder already present in any selected plan wins over the dob, age and gender
                // passed in, so once one plan is picked every later detail reuses that person.
                val holder = getMemberFromSelectedPolicyDetails(MemberType.Holder)
                if (holder != null) {
                    policyDetail.holder = MemberImpl(holder.id, holder.name, holder.dob, holder.gender)
                } else {
                    // Otherwise a new holder is made: with dob null and age 30, its birth date is
                    // the commencement date moved back 30 years. A missing gender is passed
                    // through as null.
                    policyDetail.holder = MemberImpl(
                        generateUniqueId(),
                        "Age ${age.toString()}",
                        dob ?: addYears(doc, (age ?: 0).toLong() * -1),
                        gender
                    )
                }

                // A proposer is attached only when both proposer age and proposer birth date are
                // in state; a newly made proposer defaults to Male.
                if (state.proposerAge != null && state.proposerDob != null) {
                    val proposer = getMemberFromSelectedPolicyDetails(MemberType.Proposer)
                    if (proposer != null) {
                        policyDetail.proposer = MemberImpl(proposer.id, proposer.name, proposer.dob, proposer.gender)
                    } else {
                        policyDetail.proposer = MemberImpl(
                            generateUniqueId(),
                            "Proposer (Age ${state.proposerAge})",
                            state.proposerDob!!,
                            Gender.Male
                        )
                    }
                }

                policyDetail.policyOption = _planOption
                policyDetail.annuityOption = _annuityOption

                // No term for this holder means the age falls outside the plan's range; the
                // exception reaches the caller's catch.
                if (plan.terms(policyDetail).size == 0) {
                    throw Exception("Invalid Age")
                }

                // Term and mode take the first entries the plan lists; an empty mode list makes
                // first() throw, which also ends in the caller's catch.
                policyDetail.term = plan.terms(policyDetail).first().toInt()

                val ppt = plan.ppt(policyDetail).firstOrNull()
                // A plan with no paying-term options gets ppt 0.
                policyDetail.ppt = ppt ?: 0
                policyDetail.fup = plan.maxFupPossible(policyDetail)
                policyDetail.mode = plan.mode(policyDetail.ppt).first()
                // Minimum SA for these defaults; saChanged and computeReckoner overwrite it when
                // the basis is SA.
                policyDetail.sa = plan.minSa(policyDetail)
            }
            policyDetail
        }
    }

    /**
     * Validates a typed amount and stores it. toLongOrNull rejects decimals and empty text, which
     * then fail with 'Invalid value entered'.
     */
    private fun saChanged(value: String) {
        viewModelScope.launch {
            try {
                val _sa = value.toLongOrNull() ?: throw Exception("Invalid value entered")
                // An unchanged amount is ignored, so re-entering it does not clear an error
                // already shown.
                if (_sa == state.sa) return@launch
                val plan = state.plan ?: throw Exception("Plan No must be selected")
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    state.dob,
                    state.age,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption,
                )
                // Only under SA basis is the typed number an SA. For Premium or Maturity basis the
                // detail keeps the plan's minimum SA while validating, and premiums converts the
                // number later. Example: with Premium basis and 12000 typed, validation runs at
                // the minimum SA and state.sa becomes 12000.
                if (state.amountBasedOn == ReverseCalculationType.SA)
                    policyDetail.sa = _sa

                val result = plan.validate(policyDetail)
                // Sa and Premium errors both block the amount, since the same field serves every
                // basis.
                val errors =
                    result.validationErrors.filter { it.property == PolicyFields.Sa || it.property == PolicyFields.Premium }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.SaChangeFailure(errors.first().message))
                    return@launch
                }
                sendAction(PresentationViewState.Action.SaChangeSuccess(_sa))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.SaChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Example: entry ages 18 and 65 give 'Age (18 - 65)'.
     */
    private fun ageHint(plan: Plan): String {
        return "Age (${plan.minEntryAge} - ${plan.maxEntryAge})"
    }

    /**
     * Text for the amount field. Only SA basis with a detail shows a range; Premium, Maturity, a
     * null basis or any thrown exception fall back to a single word.
     */
    private fun saHint(
        plan: Plan,
        amountBasedOn: ReverseCalculationType?,
        policyDetail: PolicyDetail?
    ): String {
        try {
            when {
                amountBasedOn == ReverseCalculationType.SA -> {
                    // The minimum goes through format while the maximum is printed raw, and a
                    // maximum of Long.MAX_VALUE means no upper limit and prints ' & above'.
                    // Example: that maximum gives 'SA (<formatted minimum>  & above)' with two
                    // spaces, because the template and the suffix each add one.
                    return policyDetail?.let { pd ->
                        val max =
                            if (plan.maxSa(pd) == Long.MAX_VALUE)
                                " & above"
                            else
                                " - ${plan.maxSa(pd).toString()}"
                        "SA (${format(plan.minSa(pd))} $max)"
                    } ?: "SA"
                }
                amountBasedOn == ReverseCalculationType.Premium -> {
                    return "Premium"
                }
                amountBasedOn == ReverseCalculationType.Maturity -> {
                    return "Maturity"
                }
                else -> return "SA"
            }
        } catch (e: Exception) {
            return "SA"
        }
    }

    /**
     * Validates the inputs in a fixed order and then prices the table: plan, age or birth date,
     * amount, each selected rider's member and rider detail, then the plan itself. The first
     * problem is sent as the action for its field, or as ComputeFailure, and ends the run. Any
     * exception becomes ComputeFailure prefixed 'Error Computing Premium - '.
     */
    private fun computeReckoner() {
        viewModelScope.launch {
            try {
                // run lets the missing-plan case send its error and leave the coroutine from
                // inside the elvis.
                val plan = state.plan ?: run {
                    sendAction(
                        PresentationViewState.Action.PlanNoChangeFailure(
                            "Plan No must be selected"
                        )
                    )
                    return@launch
                }

                var policyDetail: PolicyDetail
                if (state.dob != null || state.age != null) {
                    // The amount is required under every basis, because premiums converts it to an
                    // SA under Premium and Maturity basis.
                    if (state.sa == null) {
                        sendAction(
                            PresentationViewState.Action.SaChangeFailure(
                                "Amount must be entered"
                            )
                        )
                        return@launch
                    }
                    policyDetail = toPolicyDetail(
                        generateUniqueId(),
                        plan,
                        state.doc,
                        state.dob,
                        state.age,
                        state.gender,
                        state.selectedPlanOption,
                        state.selectedAnnuityOption
                    )
                } else {
                    // Neither age nor birth date: reported under Holder through AgeChangeFailure.
                    sendAction(
                        PresentationViewState.Action.AgeChangeFailure(
                            "Either Date of Birth or Age must be entered"
                        )
                    )
                    return@launch
                }
                // Riders are checked at the entered sum assured, the one premiums() prices them at.
                if (state.amountBasedOn == ReverseCalculationType.SA) policyDetail.sa = state.sa!!

                // return@launch inside this inline forEach leaves the whole coroutine, so the
                // first failing rider stops the computation.
                state.riders.forEach {
                    if (it.selected) {
                        // A selected rider whose member cannot be found on the detail reports the
                        // rider's own message.
                        if (it.rider.member(policyDetail) == null) {
                            sendAction(
                                PresentationViewState.Action.ComputeFailure(
                                    it.rider.memberNotDefineErrorMessage()
                                )
                            )
                            return@launch
                        } else {
                            // Validate the rider detail as well
                            val riderDetail = it.rider.riderDetail(policyDetail)
                            // A null rider detail skips rider validation; only the first rider
                            // error is shown.
                            if(riderDetail!= null) {
                                val riderValidationResult = it.rider.validate(policyDetail, riderDetail)
                                if(!riderValidationResult.isValid){
                                    sendAction(
                                        PresentationViewState.Action.ComputeFailure(
                                            riderValidationResult.errors.first()
                                        )
                                    )
                                    return@launch
                                }
                            }

                        }

                    }
                }

                // Plan validation comes after the riders, so a rider problem is reported before
                // any plan error.
                plan.validate(policyDetail).let { result ->
                    if (!result.isValid) {
                        sendAction(
                            PresentationViewState.Action.ComputeFailure(
                                result.errors.first()
                            )
                        )
                        return@launch
                    }
                }

                val result = premiums(plan, policyDetail)
                sendAction(
                    PresentationViewState.Action.ComputeSuccess(
                        result
                    )
                )
            } catch (e: Exception) {
                // If the exception has no message, the string template makes the text end in
                // 'null'.
                sendAction(
                    PresentationViewState.Action.ComputeFailure(
                        "Error Computing Premium - ${e.message}"
                    )
                )
            }
        }
    }

    /**
     * Prices one table row for each premium rate row the plan returns for the holder's age, option
     * and gender. Each row is a copy of the detail with that term and paying term, an SA set by
     * the basis, the selected riders and loyalty rate attached, and bonus rates set. The premium
     * of each offered mode is read into the yearly, half-yearly, quarterly and monthly columns. A
     * row that throws is dropped silently, and a null rate list gives an empty table.
     */
    suspend fun premiums(
        plan: Plan,
        policyDetail: PolicyDetail
    ): List<ReckonerItemImpl> {
        return withContext(Dispatchers.Default) {
            val premiumRates =
                plan.premiumRates(
                    policyDetail.holderAge,
                    policyDetail.policyOption,
                    policyDetail.holder?.gender
                )
            val result = mutableListOf<ReckonerItemImpl>()
            premiumRates?.forEach {
                try {
                    // Row ids count successful rows as result.size + 1, so if the first rate row
                    // fails, the next one still gets id 1.
                    val ppd = policyDetail.copy(result.size.toLong() + 1)
                    ppd.term = it.term
                    ppd.ppt = it.ppt
                    // fup is recomputed for the new term and paying term.
                    ppd.fup = ppd.maxFupPossible()
                    ppd.sa = plan.minSa(ppd)
                    if (state.amountBasedOn == ReverseCalculationType.SA) {
                        // Riders are added next, at the entered sum assured.
                        ppd.sa = state.sa ?: ppd.sa
                    } else if (state.amountBasedOn == ReverseCalculationType.Premium) {
                        // Under Premium basis the conversion needs a regular mode: the first of
                        // Yly, Hly, Qly and MlyECS that the plan allows for this paying term is
                        // chosen. A paying term of 1, or none of these modes, keeps the mode
                        // copied from the detail.
                        if (ppd.ppt != 1) {
                            val modes = plan.mode(ppd.ppt)
                            when {
                                modes.indexOf(Mode.Yly) > -1 -> ppd.mode = Mode.Yly
                                modes.indexOf(Mode.Hly) > -1 -> ppd.mode = Mode.Hly
                                modes.indexOf(Mode.Qly) > -1 -> ppd.mode = Mode.Qly
                                modes.indexOf(Mode.MlyECS) > -1 -> ppd.mode = Mode.MlyECS
                            }
                        }
                    }

                    // Selected riders are attached before the SA conversion below and again after
                    // it.
                    state.riders.forEach {
                        if (it.selected) {
                            ppd.addRider(it.rider)
                        }
                    }
                    // The loyalty rate applies only when the plan supports it and the stored rate
                    // is above 0; otherwise the copied value stays.
                    if (plan.isLaApplicable()) {
                        state.laRate?.let {
                            if (it > 0)
                                ppd.laRate = it
                        }
                    }
                    // Final SA by basis: SA uses the typed amount, or the minimum if none is
                    // stored. Premium converts the typed premium including tax to an SA, and
                    // Maturity converts the typed maturity amount. state.sa!! throws when no
                    // amount is stored, which drops the row.
                    if (state.amountBasedOn == ReverseCalculationType.SA) {
                        ppd.sa = state.sa ?: plan.minSa(ppd)
                    } else if (state.amountBasedOn == ReverseCalculationType.Premium) {
                        ppd.sa = plan.premiumWithTax2Sa(ppd, state.sa!!).sa
                    } else if (state.amountBasedOn == ReverseCalculationType.Maturity) {
                        ppd.sa = plan.maturity2Sa(ppd, state.sa!!).sa
                    }

                    // Bonus rates are taken as of the commencement date once the SA is final; the
                    // rate after the paying term is set only for plans that have one.
                    ppd.bonusRate = ppd.plan.bonusRate(ppd, ppd.doc)
                    if (ppd.plan.isDifferentBonusRateAfterPptApplicable()) {
                        ppd.bonusRateAfterPPT = ppd.plan.bonusRateAfterPpt(ppd, ppd.doc)
                    }

                    // Second pass over the same selected riders, after SA and bonus rates are
                    // final; PolicyDetail.addRider decides how a repeated rider is handled.
                    state.riders.forEach {
                        if (it.selected) {
                            ppd.addRider(it.rider)
                        }
                    }

                    // Columns for modes the plan does not offer stay 0.0.
                    var yearly = 0.0
                    var halfYearly = 0.0
                    var quarterly = 0.0
                    var monthly = 0.0
                    // Single premium fills the yearly column, and both monthly modes share the
                    // monthly column; a later entry for the same column overwrites an earlier one.
                    plan.modeWithPremium(ppd, policyDetail.doc, true).forEach {
                        when (it.mode) {
                            Mode.Yly -> {
                                yearly = it.premium
                            }
                            Mode.Hly -> {
                                halfYearly = it.premium
                            }
                            Mode.Qly -> {
                                quarterly = it.premium
                            }
                            Mode.MlyECS, Mode.Mly -> {
                                monthly = it.premium
                            }
                            Mode.Single -> {
                                yearly = it.premium
                            }
                            else -> {}
                        }
                    }
                    // Selection counts start at 0 here and are filled in by updateSelection.
                    result.add(
                        ReckonerItemImpl(
                            generateUniqueId(),
                            ppd,
                            plan.sbAmount(ppd, ppd.maturityDate()),
                            it.rate,
                            0.00,
                            0.00,
                            0.00,
                            0.00,
                            yearly,
                            halfYearly,
                            quarterly,
                            monthly,
                            0,
                            0,
                            0,
                            0
                        )
                    )
                } catch (e: Exception) {
                }
            }

            // Marks the cells already picked, so a recomputed table keeps showing earlier choices.
            updateSelection(state.selectedItems, result)
        }
    }

    /**
     * Toggles one table cell. A cell already counted removes the matching selected detail;
     * otherwise a copy of the row's detail in that mode, priced at the row's rate, is appended.
     */
    private fun premiumSelected(item: ReckonerItem?, mode: Mode) {
        // The cast runs before the coroutine starts, so a null item or another item type throws to
        // the caller of handleEvent.
        val item1 = item as ReckonerItemImpl
        // The monthly column stands for the plan's own monthly mode, MlyECS or Mly.
        val planMode =
            if (mode == Mode.MlyECS && mode !in item1.policyDetail.plan.mode(item1.policyDetail.ppt)) Mode.Mly else mode
        viewModelScope.launch {
            // Whether the cell is picked is read from the row's counts by column; Single shares
            // the yearly count, matching updateSelection.
            val planSelected = when (mode) {
                Mode.Yly -> item1.ylyNoOfSelection > 0
                Mode.Hly -> item1.hlyNoOfSelection > 0
                Mode.Qly -> item1.qlyNoOfSelection > 0
                Mode.MlyECS -> item1.mlyNoOfSelection > 0
                Mode.Single -> item1.ylyNoOfSelection > 0
                else -> false
            }

            // Matches on plan id, term, paying term and the resolved mode; only the first match is
            // removed, and nothing happens if none matches.
            if (planSelected) {
                // Remove if already selected
                state.selectedItems.filter { pd ->
                    pd.plan.id == item1.policyDetail.plan.id &&
                            pd.term == item1.policyDetail.term &&
                            pd.ppt == item1.policyDetail.ppt &&
                            pd.mode == planMode
                }.firstOrNull()?.let {
                    deleteSelectedPlan(
                        SelectedPlanItemImpl(
                            it
                        )
                    )
                }
            } else {
                // Add if not already selected
                state.plan?.let {
                    try {
                        // The copy gets its own id, apart from the row's.
                        val policyDetail =
                            item1.policyDetail.copy(generateUniqueId())
                        policyDetail.mode = planMode
                        // The premium is priced for the chosen mode at the row's rate, as of the
                        // commencement date.
                        policyDetail.premium =
                            it.premium(policyDetail, policyDetail.doc, item1.rate)

                        val selectedPlanItems = state.selectedItems.toMutableList()
                        selectedPlanItems.add(policyDetail)

                        // Counts are rebuilt from the full new list against the current table.
                        val reckonerItems =
                            updateSelection(selectedPlanItems, state.readyReckonerItems)

                        sendAction(
                            PresentationViewState.Action.ReckonerSelectionSuccess(
                                selectedPlanItems,
                                reckonerItems
                            )
                        )
                    } catch (e: Exception) {
                        // toString on a null message sends the text 'null'.
                        sendAction(
                            PresentationViewState.Action.ReckonerSelectionFailure(e.message.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, also when called from premiumSelected's
     * coroutine. The cast throws for a null item or another item type. remove drops the first
     * element equal to the item's detail and does nothing if none is equal.
     */
    private fun deleteSelectedPlan(item: SelectedPlanItem?) {
        val _item = item as SelectedPlanItemImpl
        val selectedPlanItems = state.selectedItems.toMutableList()
        selectedPlanItems.remove(_item.policyDetail)

        val reckonerItems = updateSelection(selectedPlanItems, state.readyReckonerItems)
        sendAction(
            PresentationViewState.Action.SelectedPlanDeleteSuccess(
                selectedPlanItems,
                reckonerItems
            )
        )
    }

    /**
     * Toggles the clicked rider and clears every rider listed in its oppositeOf ids, whether the
     * clicked rider is being turned on or off. Example: A lists B as opposite and B is selected;
     * clicking A selects A and unselects B. Nothing is sent when no plan is loaded.
     */
    private fun riderSelected(item: PresentationRiderItemImpl) {
        viewModelScope.launch {
            val ret = mutableListOf<PresentationRiderItemImpl>()
            state.plan?.let {
                state.riders.forEach { rider ->
                    if (rider.rider == item.rider) {
                        ret.add(PresentationRiderItemImpl(rider.rider, !item.selected))
                    } else if (item.rider.oppositeOf.any { it == rider.rider.id }) {
                        ret.add(PresentationRiderItemImpl(rider.rider, false))
                    } else {
                        ret.add(PresentationRiderItemImpl(rider.rider, rider.selected))
                    }
                }

                sendAction(PresentationViewState.Action.RiderAddSuccess(ret))
            }
            // Recalculate if reckoner is already displayed
            if (state.readyReckonerItems.isNotEmpty()) {
                handleEvent(PresentationViewState.Event.Calculate)
            }
        }
    }

    /**
     * Pure: copies every row with all four counts at 0. Then, for each selected detail, it adds 1
     * to the first row with the same plan id, term and paying term, in the column for its mode.
     * Example: two Yly selections of one row give ylyNoOfSelection 2. Selections with no matching
     * row, or with a mode outside these columns, add nothing.
     */
    private fun updateSelection(
        data: List<PolicyDetail>,
        fdrReckonerItems: List<ReckonerItemImpl>
    ): List<ReckonerItemImpl> {
        val ret = fdrReckonerItems.map {
            it.copy(
                ylyNoOfSelection = 0,
                hlyNoOfSelection = 0,
                qlyNoOfSelection = 0,
                mlyNoOfSelection = 0
            )
        }.toMutableList()

        data.forEach { sd ->
            ret.filter { r ->
                r.policyDetail.plan.id == sd.plan.id &&
                        r.policyDetail.term == sd.term &&
                        r.policyDetail.ppt == sd.ppt
            }.firstOrNull()?.let {
                when {
                    sd.mode == Mode.Yly || sd.mode == Mode.Single -> {
                        // Replaces the row in place, so later selections for the same row build on
                        // this count.
                        ret[ret.indexOf(it)] = it.copy(ylyNoOfSelection = it.ylyNoOfSelection + 1)
                    }
                    sd.mode == Mode.Hly -> {
                        ret[ret.indexOf(it)] = it.copy(hlyNoOfSelection = it.hlyNoOfSelection + 1)
                    }
                    sd.mode == Mode.Qly -> {
                        ret[ret.indexOf(it)] = it.copy(qlyNoOfSelection = it.qlyNoOfSelection + 1)
                    }
                    sd.mode == Mode.MlyECS || sd.mode == Mode.Mly -> {
                        ret[ret.indexOf(it)] = it.copy(mlyNoOfSelection = it.mlyNoOfSelection + 1)
                    }
                }
            }
        }
        return ret
    }

    /**
     * Replaces each selected element equal to the edited detail with the edited one, keeping
     * order; if none is equal, the list is sent back unchanged. Table counts are not recomputed.
     */
    private fun policyDetailChanged(policyDetail: PolicyDetail) {
        val newSelectItems = state.selectedItems.map {
            if (it == policyDetail) policyDetail else it
        }
        sendAction(PresentationViewState.Action.PolicyDetailChangedSuccess(newSelectItems))
    }

    /**
     * Accepts a birth date (dd/MM/yyyy), validates the holder, and stores the date with the age it
     * gives on the commencement date. Every failure, including a bad date, is reported as
     * AgeChangeFailure under the Holder key.
     */
    private fun dobChanged(value: String) {
        viewModelScope.launch {
            try {
                val dob =
                    LocalDate.parse(
                        value,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    )
                if (dob == state.dob) return@launch
                val plan = (state.plan ?: throw Exception("Plan No must be selected"))

                // Age is passed as null, so the holder is built from the typed date.
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    dob,
                    null,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption
                )

                val result = plan.validate(policyDetail)
                val errors = result.validationErrors.filter { it.property == PolicyFields.Holder }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.AgeChangeFailure(errors.first().message))
                    return@launch
                }
                // Age as of the commencement date, as ageOnDate computes it from this detail.
                val _age = policyDetail.ageOnDate(state.doc)
                sendAction(
                    PresentationViewState.Action.DobChangeSuccess(
                        dob,
                        _age,
                        plan.riders(_age).map {
                            // Previously selected riders still offered at the new age stay
                            // selected, as in ageChanged.
                            PresentationRiderItemImpl(
                                it.rider,
                                if (it.inbuilt || it.autoAdd || state.riders.any { rid -> rid.rider.id == it.rider.id && rid.selected }) {
                                    true
                                } else {
                                    false
                                }
                            )
                        })
                )
            } catch (e: DateTimeParseException) {
                sendAction(PresentationViewState.Action.AgeChangeFailure("Invalid Date"))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.AgeChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Synchronous: asks the plan which fields it needs for the current age and selected riders;
     * without a plan nothing is required.
     */
    fun requiredFields(): List<PolicyFields> {
        return if (state.plan != null) {
            state.plan!!.requiredFields(
                state.age,
                state.riders.filter { it.selected }.map { it.rider }.toList()
            )
        } else {
            emptyList()
        }
    }

    /**
     * Validates a typed proposer age, and only Proposer errors block it. Non-numeric text fails
     * with 'Invalid Proposer Age'.
     */
    private fun proposerAgechange(value: String) {
        viewModelScope.launch {
            try {
                val proposerAge =
                    value.toIntOrNull() ?: throw Exception("Invalid Proposer Age")
                if (proposerAge == state.proposerAge) return@launch
                val plan = state.plan ?: throw Exception("Plan No must be selected")
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    state.dob,
                    state.age,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption
                )
                // This Male member, born proposerAge years before commencement, replaces any
                // proposer toPolicyDetail attached from state or from the selected items.
                policyDetail.proposer = MemberImpl(
                    generateUniqueId(),
                    "Proposer(Age $proposerAge)",
                    state.doc.minusYears(proposerAge.toLong()),
                    Gender.Male
                )
                val result = plan.validate(policyDetail)
                val errors =
                    result.validationErrors.filter { it.property == PolicyFields.Proposer }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.ProposerAgeChangeFailure(errors.first().message))
                    return@launch
                }
                // The stored birth date moves the commencement date back proposerAge years through
                // addYears.
                val proposerDOb = addYears(state.doc, proposerAge.toLong() * -1)
                sendAction(
                    PresentationViewState.Action.ProposerAgeChangeSuccess(
                        proposerAge,
                        proposerDOb
                    )
                )
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.ProposerAgeChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Validates a typed proposer birth date (dd/MM/yyyy) and stores it with the proposer age the
     * detail reports. Parse errors read 'Invalid Date'; other exceptions pass their own message.
     */
    private fun proposerDobChange(value: String) {
        viewModelScope.launch {
            try {
                val dob =
                    LocalDate.parse(
                        value,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    )
                if (dob == state.proposerDob) return@launch
                val plan = (state.plan ?: throw Exception("Plan No must be selected"))
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    dob,
                    null,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption
                )
                // The age is worked out only to label the proposer member; gender is fixed to
                // Male.
                val age = plan.memberAge(
                    MemberImpl(generateUniqueId(), "Proposer", dob, Gender.Male),
                    state.doc
                )
                // Replaces any proposer toPolicyDetail attached, so validation sees the typed
                // date.
                policyDetail.proposer = MemberImpl(
                    generateUniqueId(),
                    "Proposer(Age $age)",
                    dob,
                    Gender.Male
                )
                val result = plan.validate(policyDetail)
                val errors =
                    result.validationErrors.filter { it.property == PolicyFields.Proposer }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.ProposerDobChangeFailure(errors.first().message))
                    return@launch
                }
                // proposerAge is read from the detail after the proposer was set.
                sendAction(
                    PresentationViewState.Action.ProposerDobChangeSuccess(
                        dob,
                        policyDetail.proposerAge
                    )
                )
                return@launch
            } catch (e: DateTimeParseException) {
                sendAction(PresentationViewState.Action.ProposerDobChangeFailure("Invalid Date"))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.ProposerDobChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Accepts a whole-number loyalty rate; only Loyalty errors from validation block it.
     * Non-numeric text fails with 'Invalid value entered'.
     */
    private fun laRateChanged(value: String) {
        viewModelScope.launch {
            try {
                val _laRate = value.toIntOrNull() ?: throw Exception("Invalid value entered")
                if (_laRate == state.laRate) return@launch
                val plan = state.plan ?: throw Exception("Plan No must be selected")
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    state.dob,
                    state.age,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption,
                )

                val result = plan.validate(policyDetail)
                val errors =
                    result.validationErrors.filter { it.property == PolicyFields.Loyalty }
                if (errors.isNotEmpty()) {
                    sendAction(PresentationViewState.Action.LaRatechangeFailure(errors.first().message))
                    return@launch
                }
                sendAction(PresentationViewState.Action.LaRateChangeSuccess(_laRate))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.LaRatechangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Picks a plan option by its display name; plans without options ignore the event silently.
     */
    private fun planOptionChanged(value: String) {
        viewModelScope.launch {
            try {
                val plan = state.plan ?: throw Exception("Plan No must be selected")

                if (plan !is OptionApplicable)
                    return@launch

                // Building the detail can still throw, for example 'Invalid Age' when no term
                // fits, and that message is reported as a plan-option failure.
                val policyDetail = toPolicyDetail(
                    0,
                    plan,
                    state.doc,
                    state.dob,
                    state.age,
                    state.gender,
                    state.selectedPlanOption,
                    state.selectedAnnuityOption
                )

                // The first option whose name equals the text wins; no match sends 'Invalid Plan
                // Option Selected'.
                val planOption = state.planOptions.filter { it.name == value }.firstOrNull()

                if (planOption != null) {
                    sendAction(PresentationViewState.Action.PlanOptionChangeSuccess(planOption.id))
                    return@launch
                }
                sendAction(PresentationViewState.Action.PlanOptionChangeFailure("Invalid Plan Option Selected"))
                return@launch
            } catch (e: Exception) {
                sendAction(PresentationViewState.Action.PlanOptionChangeFailure(e.message ?: ""))
                return@launch
            }
        }
    }

    /**
     * Scans selected details in list order and returns the first member of the given type; return
     * inside the inline forEach leaves the function. Returns null when no selected detail has such
     * a member.
     */
    private fun getMemberFromSelectedPolicyDetails(memberType: MemberType): Member? {
        state.selectedItems.forEach {
            val member = it.members.filter { pm -> pm.memberType == memberType }.firstOrNull()
            if (member != null)
                return member.member
        }
        return null
    }

}
