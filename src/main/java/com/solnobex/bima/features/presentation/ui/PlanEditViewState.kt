/*
 * Defines the state, action and event types for a plan editing screen. ViewState holds a loading
 * flag, the current PolicyDetail, rider items, validation errors and two ViewStateEvent slots, one
 * naming a PolicyFields value and one a message string. Action subtypes carry a PolicyDetail with
 * validation errors, a message, or a rider list, some tagged with the PolicyFields they concern.
 * Event subtypes carry user input per editable field.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.presentation.ui.adapter.PlanEditRiderItemImpl
import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

class PlanEditViewState {

    /**
     * Defaults describe a screen with nothing loaded: no policy, no riders, no errors and no
     * pending events.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val policyDetail: PolicyDetail? = null,
        val updateFieldValue: ViewStateEvent<PolicyFields>? = null,
        val riders: List<PlanEditRiderItemImpl> = emptyList(),
        val errors: Set<ValidationError> = emptySet(),
        val oneTimeMessage: ViewStateEvent<String>? = null
    ) : BaseViewState

    /**
     * Only InitChangeSuccess carries both a policy and riders; RiderAddFailure carries riders
     * alone, and ChangeFailure has a message instead of a policy.
     */
    sealed class Action : BaseAction {
        data class InitChangeSuccess(
            val policyDetail: PolicyDetail,
            val riders: List<PlanEditRiderItemImpl>
        ) : Action()

        data class ChangeSuccess(
            val policyDetail: PolicyDetail,
            val errors: Set<ValidationError>,
            val field: PolicyFields
        ) : Action()

        data class ChangeFailure(
            val message: String,
            val field: PolicyFields
        ) : Action()

        data class DocChangeSuccess(
            val policyDetail: PolicyDetail,
            val errors: Set<ValidationError>
        ) : Action()

        data class RiderAddSuccess(
            val policyDetail: PolicyDetail,
            val errors: Set<ValidationError>
        ) : Action()

        data class RiderAddFailure(
            val riders: List<PlanEditRiderItemImpl>
        ) : Action()

    }
    /**
     * Most events hold the raw input string, so parsing and validation happen wherever the events
     * are handled.
     */
    sealed class Event {
        data class PolicyDetailChanged(val policyDetail: PolicyDetail) : Event()

        data class DocChanged(val doc: String) : Event()
        data class TermChanged(val term: String) : Event()
        data class PptChanged(val ppt: String) : Event()
        data class ModeChanged(val mode: String) : Event()
        data class RiderSelected(val item: PlanEditRiderItemImpl) : Event()
        data class SaChanged(val sa: String) : Event()
        data class BonusRateChanged(val bonus: String) : Event()
        data class BonusStepRateChanged(val bonusStepRate: String) : Event()
        data class PremiumChanged(val premium: String) : Event()

        /**
         * Pairs the rider item with its entered amount, so the amount applies to that one rider.
         */
        data class RiderAmountChanged(val item: PlanEditRiderItemImpl, val amount : String) : Event()

        data class ProposerAgeChanged(val proposerAge: String) : Event()
        data class ProposerDobChanged(val proposerDob: String) : Event()

        data class JointHolderAgeChanged(val jointHolderAge: String) : Event()
        data class JointHolderDobChanged(val jointHolderDob: String) : Event()

        data class LaRateChanged(val laRate: String) : Event()

    }
}
