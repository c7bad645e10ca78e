/*
 * Turns edit events from the plan editing screen into recomputed policy details and a new view
 * state. handleEvent sends each event to a handler that parses the raw text and works on the
 * current policy detail, a copy of it except when a rider is toggled. The handler then recomputes
 * values such as fup, bonus rate, riders and premium, validates through the plan and emits an
 * Action. onReduceState folds each Action into the next ViewState, rebuilding rider items and
 * merging validation errors. Handlers do nothing while state.policyDetail is null, and later steps
 * assert that state.riders is non-null, so InitChangeSuccess must be reduced first.
 */
package com.solnobex.bima.features.presentation.ui

import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.ui.generateUniqueId
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.presentation.ui.adapter.PlanEditRiderItemImpl
import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetailImpl
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

/**
 * The view model starts from a default ViewState; the PolicyDetailChanged event supplies the
 * policy that every other event edits.
 */
class PlanEditViewModel :
    BaseViewModel<PlanEditViewState.ViewState, PlanEditViewState.Action>(PlanEditViewState.ViewState()) {

    /**
     * Only routes events and holds no logic of its own. Most edits go through policyDetailChanged,
     * tagged with the PolicyFields value they affect. The age of a proposer or joint holder is
     * tagged Proposer or JointHolder, the same tags used by the date-of-birth handler.
     * LaRateChanged maps to PolicyFields.Loyalty.
     */
    fun handleEvent(event: PlanEditViewState.Event) {
        Timber.d("Handle Event : $event")
        when (event) {
            is PlanEditViewState.Event.PolicyDetailChanged ->
                initPolicyDetail(event.policyDetail)
            is PlanEditViewState.Event.DocChanged ->
                docChanged(event.doc)
            is PlanEditViewState.Event.TermChanged ->
                policyDetailChanged(event.term, PolicyFields.Term)
            is PlanEditViewState.Event.PptChanged ->
                policyDetailChanged(event.ppt, PolicyFields.Ppt)
            is PlanEditViewState.Event.ModeChanged ->
                policyDetailChanged(event.mode, PolicyFields.Mode)
            is PlanEditViewState.Event.RiderSelected ->
                riderSelected(event.item)
            is PlanEditViewState.Event.SaChanged ->
                policyDetailChanged(event.sa, PolicyFields.Sa)
            is PlanEditViewState.Event.BonusRateChanged ->
                policyDetailChanged(event.bonus, PolicyFields.Bonus)
            is PlanEditViewState.Event.BonusStepRateChanged ->
                policyDetailChanged(event.bonusStepRate, PolicyFields.BonusStepRate)
            is PlanEditViewState.Event.PremiumChanged ->
                policyDetailChanged(event.premium, PolicyFields.Premium)
            is PlanEditViewState.Event.RiderAmountChanged ->
                riderAmountChanged(event.item, event.amount)
            is PlanEditViewState.Event.ProposerAgeChanged ->
                policyDetailChanged(event.proposerAge, PolicyFields.Proposer)
            is PlanEditViewState.Event.ProposerDobChanged ->
                memberDobChanged(event.proposerDob, PolicyFields.Proposer)
            is PlanEditViewState.Event.JointHolderAgeChanged ->
                policyDetailChanged(event.jointHolderAge, PolicyFields.JointHolder)
            is PlanEditViewState.Event.JointHolderDobChanged ->
                memberDobChanged(event.jointHolderDob, PolicyFields.JointHolder)
            is PlanEditViewState.Event.LaRateChanged ->
                policyDetailChanged(event.laRate, PolicyFields.Loyalty)
        }
    }

    /**
     * Builds one rider item for each rider the plan offers at the holder's age, then emits
     * InitChangeSuccess so the reducer installs both the policy and the item list.
     */
    private fun initPolicyDetail(policyDetail: PolicyDetail) {
        //Rider items for all applicable riders, selected when already present in the policy
        val items = mutableListOf<PlanEditRiderItemImpl>()
        // Riders are matched by equality of the rider object, not by id as in riderSelected and
        // riderAmountChanged.
        policyDetail.plan.riders(policyDetail.holderAge).forEach {
            // If the policy has several details for the same rider, only the first one found sets
            // the item's amount.
            val riderDetail = policyDetail.riderDetails.filter { riderDetail ->
                riderDetail.rider == it.rider
            }.firstOrNull()
            // A selected item shows the rider's current sum assured. An unselected one shows 0
            // with an empty error.
            if (riderDetail != null) {
                items.add(
                    PlanEditRiderItemImpl(
                        rider = it.rider, amount = riderDetail.sa, error = "", selected = true,
                    )
                )
            } else {
                items.add(
                    PlanEditRiderItemImpl(
                        rider = it.rider, amount = 0, error = "", selected = false
                    )
                )
            }
        }
        // This is the only place the rider list is built from the plan. Every later reduction
        // rebuilds items from state.riders, so a rider missing here never appears later.
        sendAction(
            PlanEditViewState.Action.InitChangeSuccess(
                policyDetail = policyDetail,
                riders = items
            )
        )
    }

    /**
     * Pure mapping from an Action to the next state. Apart from InitChangeSuccess and
     * RiderAddFailure, each branch rebuilds rider items from the new policy detail so that
     * selection and amounts follow it.
     */
    override fun onReduceState(viewAction: PlanEditViewState.Action): PlanEditViewState.ViewState {
        val result = when (viewAction) {
            is PlanEditViewState.Action.InitChangeSuccess -> {
                // InitChangeSuccess leaves errors and updateFieldValue as they were.
                state.copy(
                    policyDetail = viewAction.policyDetail,
                    riders = viewAction.riders,
                )
            }
            is PlanEditViewState.Action.ChangeSuccess -> {
                // ChangeSuccess replaces the whole error set with the fresh validation result, so
                // errors left by earlier failures on other fields are dropped.
                val items = syncRidersWithPolicyDetail(viewAction.policyDetail)
                // updateFieldValue wraps the edited field in a one-shot event so the screen can
                // refresh that field's value.
                state.copy(
                    policyDetail = viewAction.policyDetail,
                    updateFieldValue = ViewStateEvent(viewAction.field),
                    riders = items,
                    errors = viewAction.errors,
                )
            }
            is PlanEditViewState.Action.DocChangeSuccess -> {
                // A date-of-commencement change can make the holder invalid, and the screen shows
                // such errors on the Doc field.
                val items = syncRidersWithPolicyDetail(viewAction.policyDetail)
                // Holder errors are relabelled as Doc errors. For example, a Holder error "age out
                // of range" becomes a Doc error with the same message.
                val holderErrors = viewAction.errors.filter { it.property == PolicyFields.Holder }
                    .map {
                        ValidationError(
                            it.message,
                            PolicyFields.Doc
                        )
                    }
                // Non-Holder errors from validation are kept under their own fields.
                val otherErrors = viewAction.errors.filter { it.property != PolicyFields.Holder }
                // Unlike ChangeSuccess, this merges with the errors already in state. Only the old
                // Doc entries are removed, then the relabelled and other errors are added, and the
                // Set drops exact duplicates. It assumes state.errors is non-null.
                val state = state.copy(
                    policyDetail = viewAction.policyDetail,
                    updateFieldValue = ViewStateEvent(PolicyFields.Doc),
                    riders = items,
                    errors = (state.errors!!
                            .filter { it.property != PolicyFields.Doc } + holderErrors + otherErrors).toSet()
                )
                // The local val shadows the view model's state, so this returns the rebuilt state.
                state
            }
            is PlanEditViewState.Action.ChangeFailure -> {
                // Replaces any existing error on the failed field with the new message and keeps
                // errors on other fields. Policy detail and riders stay unchanged, so the screen
                // keeps the last valid values.
                state.copy(
                    errors = (state.errors!!.filter { it.property != viewAction.field }.toMutableList()
                        .apply {
                            // Exactly one error per failed field: with existing errors {Term:"a",
                            // Sa:"b"} and a Term failure "c", the result is {Sa:"b", Term:"c"}.
                            add(ValidationError(viewAction.message, viewAction.field))
                        }).toSet()
                )
            }
            is PlanEditViewState.Action.RiderAddSuccess -> {
                // Used for both rider toggles and rider amount edits; the event names the Rider
                // field.
                val items = syncRidersWithPolicyDetail(viewAction.policyDetail)
                // Errors are replaced by the action's set with every Mode error removed, so Mode
                // problems are not shown after a rider change.
                state.copy(
                    policyDetail = viewAction.policyDetail,
                    updateFieldValue = ViewStateEvent(PolicyFields.Rider),
                    riders = items,
                    errors = viewAction.errors.filter { it.property != PolicyFields.Mode }.toSet()
                )
            }
            is PlanEditViewState.Action.RiderAddFailure -> {
                // Only the rider items change; they carry the validation message on the rejected
                // rider, and policy detail and errors stay the same.
                state.copy(
                    riders = viewAction.riders
                )
            }
        }

        // Every Action type has a branch, so the when expression always yields a state.
        return result
    }

    /**
     * Handles a new date of commencement typed as text in day/month/year form.
     */
    private fun docChanged(value: String) {
        // Runs in viewModelScope; the state used below is read when the coroutine runs.
        viewModelScope.launch {
            try {
                // A malformed string throws DateTimeParseException, which the catch turns into an
                // "Invalid Date" error on Doc.
                val doc = LocalDate.parse(value, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                state.policyDetail?.let { policyDetail ->

                    if (doc == policyDetail.doc) {
                        // An unchanged date emits no action, so no error state changes.
                        return@launch
                    }
                    // Works on a copy with riders copied, so the policy in state is untouched
                    // until the reducer installs the new one.
                    val pd = policyDetail.copy(copyRiders = true)
                    // The date is set first because the values below are computed from pd.doc.
                    pd.doc = doc

                    // Order matters: fup, bonus rate and riders are rebuilt for the new date
                    // before the premium is computed from them.
                    pd.fup = pd.maxFupPossible()
                    pd.bonusRate = pd.plan.bonusRate(pd, pd.doc)
                    // Riders are re-added from the previous policy so they are recomputed for the
                    // new date.
                    pd.addAllRiders(policyDetail)
                    pd.premium = pd.plan.premium(pd, pd.doc)

                    // Validation covers the whole policy, but only Doc errors reject the change.
                    // Other errors travel with the success action and are shown as they are.
                    val validationResult = pd.plan.validate(pd)
                    val errors = validationResult.validationErrors
                    val docErrors = errors.filter { it.property == PolicyFields.Doc }
                    if (docErrors.isEmpty()) {
                        sendAction(
                            PlanEditViewState.Action.DocChangeSuccess(
                                pd,
                                errors.toSet()
                            )
                        )
                    } else {
                        // Only the first Doc error's message is reported.
                        sendAction(
                            PlanEditViewState.Action.ChangeFailure(
                                docErrors.first().message,
                                PolicyFields.Doc
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Any other exception reports its message, or the exception's class name when the
                // message is null.
                if (e is DateTimeParseException) {
                    sendAction(PlanEditViewState.Action.ChangeFailure("Invalid Date", PolicyFields.Doc))
                } else {
                    sendAction(
                        PlanEditViewState.Action.ChangeFailure(
                            e.message ?: "Unknown Error (${e.javaClass.simpleName})",
                            PolicyFields.Doc
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies one numeric or mode edit. It parses value for the given field, skips it when
     * unchanged, sets it on a copy, lets updatePolicyDetail adjust dependent values and the
     * premium, then validates. A parse failure such as a toInt on "12a" lands in the catch and
     * reports the exception's message on that field.
     */
    private fun policyDetailChanged(value: String, field: PolicyFields) {
        // Each call starts its own coroutine and reads state when it runs.
        viewModelScope.launch {
            try {
                // Nothing happens before a policy has been installed.
                state.policyDetail?.let { policyDetail ->
                    val pd = policyDetail.copy(copyRiders = true)
                    // Each branch returns from the coroutine without emitting anything when the
                    // parsed value equals the current one.
                    when (field) {
                        // Proposer edits arrive as an age, which is turned into a date of birth.
                        PolicyFields.Proposer -> {
                            val age = value.toInt()
                            if (policyDetail.proposerAge == age) {
                                return@launch
                            }
                            // The date of birth is the commencement date minus the age in whole
                            // years; for an age of 30 it falls exactly 30 years before the
                            // commencement date.
                            val doc = policyDetail.doc.minusYears(age.toLong())
                            // The member is rebuilt with id 0 and a fixed name and gender, so any
                            // earlier proposer's id, name and gender are replaced.
                            pd.proposer = MemberImpl(0, "Proposer", doc, Gender.Male)
                            // Riders are re-added from the policy in state so their terms follow
                            // the new age.
                            pd.addAllRiders(state.policyDetail!!)
                        }
                        // Same conversion as for the proposer, applied to the joint holder.
                        PolicyFields.JointHolder -> {
                            val age = value.toInt()
                            if (policyDetail.jointHolderAge == age) {
                                return@launch
                            }
                            val dob = policyDetail.doc.minusYears(age.toLong())
                            pd.jointHolder = MemberImpl(0, "Joint Holder", dob, Gender.Male)
                            pd.addAllRiders(state.policyDetail!!)
                        }
                        // Term, ppt, mode and sa only set the value here; updatePolicyDetail
                        // derives the values that depend on them.
                        PolicyFields.Term -> {
                            val term = value.toInt()
                            if (policyDetail.term == term) {
                                return@launch
                            }
                            pd.term = term
                        }
                        PolicyFields.Ppt -> {
                            val ppt = value.toInt()
                            if (policyDetail.ppt == ppt) {
                                return@launch
                            }
                            pd.ppt = ppt
                        }
                        PolicyFields.Mode -> {
                            // Mode.valueOf needs the exact enum constant name; any other text
                            // throws and is reported as a failure on Mode.
                            val mode = Mode.valueOf(value)
                            if (policyDetail.mode == mode) {
                                return@launch
                            }
                            pd.mode = mode
                        }
                        PolicyFields.Sa -> {
                            val sa = value.toLong()
                            if (policyDetail.sa == sa) {
                                return@launch
                            }
                            pd.sa = sa
                        }
                        PolicyFields.Bonus -> {
                            // Bonus rates are compared as doubles, so only an exact match is
                            // treated as unchanged.
                            val bonusRate = value.toDouble()
                            if (policyDetail.bonusRate == bonusRate) {
                                return@launch
                            }
                            pd.bonusRate = bonusRate
                        }
                        PolicyFields.BonusStepRate -> {
                            val bonusStepRate = value.toDouble()
                            if (policyDetail.bonusStepRate == bonusStepRate) {
                                return@launch
                            }
                            pd.bonusStepRate = bonusStepRate
                        }
                        PolicyFields.Loyalty -> {
                            // The Loyalty field holds the rate from the LaRate event, parsed as an
                            // integer.
                            val laRate = value.toInt()
                            if (policyDetail.laRate == laRate) {
                                return@launch
                            }
                            pd.laRate = laRate
                        }
                        // The user enters the premium including tax, so the check compares against
                        // the policy's premium with service tax.
                        PolicyFields.Premium -> {
                            val premiumWithServiceTax = value.toDouble()
                            if (policyDetail.premiumWithServiceTax(policyDetail.doc) == premiumWithServiceTax) {
                                return@launch
                            }
                            // The GST rate is taken for the current policy at its own commencement
                            // date.
                            val gstRate = policyDetail.plan.gstRate(policyDetail, policyDetail.doc, policyDetail.doc)
                            // Removes tax by scaling the gross amount by 100 / (100 + rate).
                            val premiumWithoutTax = premiumWithServiceTax * (100 / (100 + gstRate))
                            // The pre-tax amount is mapped through the plan's premium2Sa on the
                            // unmodified policy, and only the premium of its result is used.
                            pd.premium = policyDetail.plan.premium2Sa(policyDetail, premiumWithoutTax).premium
                        }
                        else -> {
                        }
                    }
                    //adjust dependent fields and premium
                    val pd2 = updatePolicyDetail(pd, field)
                    // The policy returned by updatePolicyDetail is validated, not the copy made
                    // earlier.
                    val validationResult = pd2.plan.validate(pd2)
                    val errors = validationResult.validationErrors
                    // Only errors on the edited field reject the change; errors on other fields go
                    // into the success action.
                    val fieldErrors = errors.filter { it.property == field }
                    if (fieldErrors.isEmpty()) {
                        sendAction(PlanEditViewState.Action.ChangeSuccess(pd2, errors.toSet(), field))
                    } else {
                        sendAction(
                            PlanEditViewState.Action.ChangeFailure(
                                fieldErrors.first().message,
                                field
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Reports "Invalid Date" for a DateTimeParseException and otherwise the
                // exception's message or class name, always against the edited field.
                if (e is DateTimeParseException) {
                    sendAction(
                        PlanEditViewState.Action.ChangeFailure(
                            "Invalid Date",
                            field
                        )
                    )
                } else {
                    sendAction(
                        PlanEditViewState.Action.ChangeFailure(
                            e.message ?: "Unknown Error (${e.javaClass.simpleName})",
                            field
                        )
                    )
                }
            }
        }
    }

    /**
     * Mutates and returns the same instance after deriving values that depend on the edited field.
     * Every branch that re-adds riders reads them from state.policyDetail, so it must run while a
     * policy is installed. Fields without a branch go straight to the rider and premium steps.
     */
    private fun updatePolicyDetail(
        policyDetail: PolicyDetail,
        field: PolicyFields
    ): PolicyDetail {
        when (field) {
            PolicyFields.Term -> {
                // When the new term leaves only one allowed ppt, that ppt is chosen. With several
                // choices the current ppt is kept and left to validation.
                val ppts = policyDetail.plan.ppt(policyDetail)
                if (ppts.size == 1) {
                    policyDetail.ppt = ppts[0]
                }
                policyDetail.fup = policyDetail.maxFupPossible()
                policyDetail.bonusRate = policyDetail.plan.bonusRate(policyDetail, policyDetail.doc)
                policyDetail.addAllRiders(state.policyDetail!!)
            }
            PolicyFields.Ppt -> {
                // Likewise, a ppt with only one allowed mode forces that mode.
                val modes = policyDetail.plan.mode(policyDetail.ppt)
                if (modes.size == 1 && policyDetail.mode != modes[0]) {
                    policyDetail.mode = modes[0]
                }
                policyDetail.fup = policyDetail.maxFupPossible()
                policyDetail.bonusRate = policyDetail.plan.bonusRate(policyDetail, policyDetail.doc)
                policyDetail.addAllRiders(state.policyDetail!!)
            }
            PolicyFields.Mode -> {
                // A mode change does not recompute the bonus rate, unlike term, ppt and sa.
                policyDetail.fup = policyDetail.maxFupPossible()
                policyDetail.addAllRiders(state.policyDetail!!)
            }
            PolicyFields.Sa -> {
                policyDetail.fup = policyDetail.maxFupPossible()
                policyDetail.bonusRate = policyDetail.plan.bonusRate(policyDetail, policyDetail.doc)
                policyDetail.addAllRiders(state.policyDetail!!)
            }
            else -> {
            }
        }
        // A holder-bearing policy left with no riders gets each rider the plan marks autoAdd for
        // the holder's age.
        if (policyDetail.riderDetails.size == 0 && policyDetail.holder != null) {
            policyDetail.plan.riders(policyDetail.holderAge).forEach {
                if (it.autoAdd) {
                    policyDetail.addRider(it.rider)
                }
            }
        }
        // The premium is recomputed for every field, including Premium, after all other changes.
        val premium = policyDetail.plan.premium(policyDetail, policyDetail.doc)
        policyDetail.premium = premium
        return policyDetail
    }

    /**
     * Toggles the rider in the item. Unlike the other handlers, it edits the policy detail held in
     * state directly rather than a copy, then emits RiderAddSuccess or RiderAddFailure.
     */
    private fun riderSelected(item: PlanEditRiderItemImpl) {
        viewModelScope.launch {
            try {
                // Nothing happens before a policy has been installed.
                state.policyDetail?.let { policyDetail ->
                    val selected = !item.selected

                    // Any existing detail for this rider id is removed first, so turning a rider
                    // off needs no further step and turning it on starts from a fresh detail.
                    policyDetail.riderDetails.filter { it.rider.id == item.rider.id }
                        .firstOrNull()?.let {
                            policyDetail.removeRiderDetail(it)
                        }

                    if (selected) {
                        // If the rider yields no detail for this policy, nothing is added, yet the
                        // flow still continues to success.
                        val riderDetail = item.rider.riderDetail(policyDetail)
                        if (riderDetail != null) {
                            val validationResult =
                                item.rider.validate(policyDetail, riderDetail)
                            // A rider that fails its own rules is not added and the first message
                            // is shown on its item.
                            if (validationResult.isValid) {
                                policyDetail.addRiderDetail(riderDetail)
                            } else {
                                // Rebuilds the list from state.riders and replaces only the
                                // matching item, keeping its previous amount and selected flag.
                                val riders = mutableListOf<PlanEditRiderItemImpl>()
                                state.riders!!.forEach { rider ->
                                    riders.add(
                                        if (rider.rider.id == item.rider.id) {
                                            PlanEditRiderItemImpl(
                                                rider.rider, rider.amount,
                                                validationResult.errors.first(), rider.selected
                                            )
                                        } else {
                                            rider
                                        }
                                    )
                                }
                                sendAction(
                                    PlanEditViewState.Action.RiderAddFailure(
                                        riders = riders
                                    )
                                )
                                // Leaves without recomputing the premium or sending a success
                                // action.
                                return@launch
                            }
                        }
                    }
                    //recalibrate premium
                    policyDetail.premium =
                        policyDetail.plan.premium(
                            policyDetail,
                            policyDetail.doc
                        )
                    // Full validation is attached to the success action; the reducer drops Mode
                    // errors from it.
                    var errors = policyDetail.plan.validate(policyDetail).validationErrors.toSet()
                    sendAction(
                        PlanEditViewState.Action.RiderAddSuccess(
                            policyDetail = policyDetail,
                            errors = errors
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures here carry only the message or "Unknown Error", without the class name
                // used elsewhere.
                sendAction(
                    PlanEditViewState.Action.ChangeFailure(
                        e.message ?: "Unknown Error",
                        PolicyFields.Rider
                    )
                )
            }
        }
    }

    /**
     * Keeps the order and rider set of state.riders and refreshes each item from the given policy.
     * For example, a policy holding only rider B with sa 5000 turns items [A, B] into A (0,
     * unselected) and B (5000, selected). Errors are always cleared. It requires state.riders to
     * be non-null.
     */
    private fun syncRidersWithPolicyDetail(policyDetail: PolicyDetail): List<PlanEditRiderItemImpl> {
        val riders = mutableListOf<PlanEditRiderItemImpl>()
        state.riders!!.forEach { rider ->
            val riderDetail = policyDetail.riderDetails.filter { riderDetail ->
                riderDetail.rider == rider.rider
            }.firstOrNull()
            riders.add(
                PlanEditRiderItemImpl(
                    rider = rider.rider,
                    amount = riderDetail?.sa ?: 0,
                    error = "",
                    selected = riderDetail != null
                )
            )
        }
        return riders
    }

    /**
     * Changes the sum assured of a rider already in the policy. The text is parsed as a Long, and
     * non-numeric input is reported as a failure on Rider.
     */
    private fun riderAmountChanged(item: PlanEditRiderItemImpl, value: String) {
        viewModelScope.launch {
            try {
                val amount = value.toLong()
                // Works on a copy so the state's policy changes only through the reducer.
                state.policyDetail?.let { policyDetail ->
                    val pd = policyDetail.copy(copyRiders = true)

                    // Only details whose rider id matches are changed; if the rider is not in the
                    // policy, no action is sent at all.
                    pd.riderDetails.forEach { riderDetail ->
                        if (riderDetail.rider.id == item.rider.id) {
                            // The replacement keeps the member, term and ppt, takes the new
                            // amount, and uses id 0 and 0.0 for the remaining values.
                            val riderDetail2 = RiderDetailImpl(
                                0L,
                                riderDetail.rider,
                                riderDetail.member,
                                riderDetail.term,
                                riderDetail.ppt,
                                amount,
                                0.0
                            )
                            // Validated against the copied policy before it is added.
                            val validationResult =
                                riderDetail.rider.validate(pd, riderDetail2)
                            if (validationResult.isValid) {
                                pd.addRiderDetail(riderDetail2)
                                //recalibrate premium
                                pd.premium =
                                    pd.plan.premium(
                                        pd,
                                        pd.doc
                                    )
                                // Validation of the whole policy goes with the success action, as
                                // with a rider toggle.
                                var errors =
                                    pd.plan.validate(pd).validationErrors.toSet()
                                sendAction(
                                    PlanEditViewState.Action.RiderAddSuccess(
                                        policyDetail = pd,
                                        errors = errors
                                    )
                                )
                            } else {
                                // On failure the items in state are reused with the first message
                                // set on the edited rider; its shown amount stays the previous
                                // one.
                                val riders = mutableListOf<PlanEditRiderItemImpl>()
                                state.riders!!.forEach { rider ->
                                    riders.add(
                                        if (rider.rider.id == item.rider.id) {
                                            PlanEditRiderItemImpl(
                                                rider.rider, rider.amount,
                                                validationResult.errors.first(), rider.selected
                                            )
                                        } else {
                                            rider
                                        }
                                    )
                                }
                                sendAction(
                                    PlanEditViewState.Action.RiderAddFailure(
                                        riders = riders
                                    )
                                )
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                sendAction(
                    PlanEditViewState.Action.ChangeFailure(
                        e.message ?: "Unknown Error (${e.javaClass.simpleName})",
                        PolicyFields.Rider
                    )
                )
            }
        }
    }

    /** Sets the proposer's or the joint holder's (field) date of birth. */
    private fun memberDobChanged(value: String, field: PolicyFields) {
        // Runs in viewModelScope and reads state when it runs.
        viewModelScope.launch {
            try {
                // Same day/month/year parsing as docChanged; a bad string becomes "Invalid Date"
                // on the member's field.
                val dob = LocalDate.parse(value, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                state.policyDetail?.let { policyDetail ->

                    val member = if (field == PolicyFields.Proposer) policyDetail.proposer else policyDetail.jointHolder
                    // When there is no such member yet, the comparison with null is false and the
                    // member is created.
                    if (dob == member?.dob) {
                        return@launch
                    }
                    val pd = policyDetail.copy(copyRiders = true)
                    // Unlike an age change, which uses id 0, a member set from a date of birth
                    // gets a freshly generated id.
                    val newMember = MemberImpl(
                        id = generateUniqueId(),
                        name = if (field == PolicyFields.Proposer) "Proposer" else "Joint Holder",
                        dob = dob,
                        gender = Gender.Male,
                    )
                    // Riders are re-added from the previous policy so member-dependent riders
                    // follow the new date of birth, and the premium is recomputed after that.
                    if (field == PolicyFields.Proposer) pd.proposer = newMember else pd.jointHolder = newMember
                    pd.addAllRiders(policyDetail)
                    pd.premium = pd.plan.premium(pd, pd.doc)
                    val validationResult = pd.plan.validate(pd)
                    val errors = validationResult.validationErrors
                    val docErrors = errors.filter { it.property == PolicyFields.Doc }
                    // Only Doc errors block this change, but they are reported against the
                    // member's field, which is the field being edited. On success the event is
                    // None, not a specific field.
                    if (docErrors.isEmpty()) {
                        sendAction(
                            PlanEditViewState.Action.ChangeSuccess(
                                pd,
                                errors.toSet(), PolicyFields.None
                            )
                        )
                    } else {
                        // Only the first Doc error's message is reported.
                        sendAction(
                            PlanEditViewState.Action.ChangeFailure(
                                docErrors.first().message,
                                field
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Other exceptions report their message or class name on the member's field.
                if (e is DateTimeParseException) {
                    sendAction(
                        PlanEditViewState.Action.ChangeFailure(
                            "Invalid Date",
                            field
                        )
                    )
                } else {
                    sendAction(
                        PlanEditViewState.Action.ChangeFailure(
                            e.message ?: "Unknown Error (${e.javaClass.simpleName})",
                            field
                        )
                    )
                }
            }
        }
    }
}
