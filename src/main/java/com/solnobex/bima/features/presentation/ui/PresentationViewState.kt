/*
 * Holds the state, actions and events for a plan presentation screen. On that screen the user
 * picks a plan number, enters age or date of birth for the life assured and the proposer, sum
 * assured, rate, gender and amount basis, and computes ready reckoner rows whose premiums can be
 * chosen into a list of policy details. Event subclasses carry raw input, mostly as unparsed
 * strings. Action subclasses carry the outcome of handling one input, mostly in Success and
 * Failure pairs. ViewState is the immutable snapshot the screen renders, and PresentationViewState
 * only groups these three nested types.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.presentation.ui.adapter.PresentationRiderItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.ReckonerItem
import com.solnobex.bima.features.presentation.ui.adapter.ReckonerItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItem
import com.solnobex.insuranceplan.core.AnnuityOptionRecord
import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.PolicyMember
import com.solnobex.insuranceplan.core.plan.AnnuityOption
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PlanOptionRecord
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.ReverseCalculationType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import org.threeten.bp.LocalDate

class PresentationViewState {
    /**
     * Every field has a default, so an empty constructor gives a usable first state. doc defaults
     * to LocalDate.now() when a fresh instance is built, but copy() keeps the existing doc.
     * Nullable ViewStateEvent fields stay null until one is set, and errors is a Set, so a
     * repeated ValidationError is held once.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val plan: Plan? = null,
        val members: List<PolicyMember> = emptyList(),
        val doc: LocalDate = LocalDate.now(),
        val dob: LocalDate? = null,
        val age: Int? = null,
        val ageHint: String = "Age",
        val proposerAge: Int? = null,
        val proposerDob: LocalDate? = null,
        val proposerAgeHint: String = "Proposer Age",
        val sa: Long? = null,
        val saHint: String = "Sum Assured",
        val laRate: Int? = null,
        val gender: Gender = Gender.Male,
        val amountBasedOn: ReverseCalculationType = ReverseCalculationType.SA,
        val readyReckonerItems: List<ReckonerItemImpl> = emptyList(),
        val selectedItems: List<PolicyDetail> = emptyList(),
        val riders: List<PresentationRiderItemImpl> = emptyList(),
        val genderItems: List<Gender> = emptyList(),
        val amountBasedOnItems: List<ReverseCalculationType> = emptyList(),
        val planOptions: List<PlanOptionRecord> = emptyList(),
        val selectedPlanOption: PolicyOption? = null,
        val annuityOptions: List<AnnuityOptionRecord> = emptyList(),
        val selectedAnnuityOption: AnnuityOption? = null,
        val errors: Set<ValidationError> = setOf(),
        val error: ViewStateEvent<String>? = null,
        val showSelectedPlans: ViewStateEvent<Boolean>? = null,
        val showPlanOptions: ViewStateEvent<Boolean>? = null,
        val updateAge: ViewStateEvent<Int?>? = null,
        val updateProposerAge: ViewStateEvent<Int?>? = null,
        val planExpiryEvent: ViewStateEvent<Boolean>? = null
    ) : BaseViewState{
        // Computed on every read rather than stored, so it cannot drift from selectedItems: with
        // zero selected policy details it is true, and with one or more it is false.
        val allowAgeChange: Boolean
            get() = selectedItems.count() == 0
    }
    /**
     * Sealed, so a when over Action can be exhaustive. Each Failure variant holds only a message.
     * SelectedPlanDeleteSuccess, RiderAddSuccess and PolicyDetailChangedSuccess have no Failure
     * counterpart.
     */
    sealed class Action: BaseAction {

        /**
         * Bundles every plan-dependent value in one action, so hints, riders, option lists and the
         * default plan and annuity options arrive together. The two selected options are nullable
         * and may be absent.
         */
        data class PlanNoChangeSuccess(
            val plan: Plan,
            val doc: LocalDate,
            val ageHint: String,
            val saHint: String,
            val riders: List<PresentationRiderItemImpl>,
            val genderItems: List<Gender>,
            val amountBasedOnItems: List<ReverseCalculationType>,
            val planOptions: List<PlanOptionRecord>,
            val selectedPlanOption: PolicyOption?,
            val annuityOptions: List<AnnuityOptionRecord>,
            val selectedAnnuityOption: AnnuityOption?
        ):Action()

        data class PlanNoChangeFailure(val message: String):Action()

        /**
         * Carries a dob alongside the age and a new riders list and saHint, so those fields can be
         * replaced together with the age.
         */
        data class AgeChangeSuccess(
            val age: Int,
            val dob: LocalDate,
            val riders: List<PresentationRiderItemImpl>,
            val saHint: String
        ):Action()

        data class AgeChangeFailure(val message: String):Action()

        data class SaChangeSuccess(
            val sa: Long
        ):Action()

        data class SaChangeFailure(val message: String):Action()

        data class ComputeSuccess(
            val items: List<ReckonerItemImpl>
        ):Action()

        data class ComputeFailure(val message: String):Action()

        /**
         * Carries both the new selection and the reckoner rows, so the two lists can be replaced
         * in one step.
         */
        data class ReckonerSelectionSuccess(
            val items: List<PolicyDetail>,
            val reckonerItems: List<ReckonerItemImpl>
        ):Action()

        data class ReckonerSelectionFailure(val message: String):Action()

        /**
         * Same shape as ReckonerSelectionSuccess: after a delete, both the remaining selection and
         * the reckoner rows are delivered together.
         */
        data class SelectedPlanDeleteSuccess(
            val items: List<PolicyDetail>,
            val reckonerItems: List<ReckonerItemImpl>
        ):Action()

        data class RiderAddSuccess(
            val items: List<PresentationRiderItemImpl>
        ):Action()

        data class DocChangeFailure(val message: String):Action()
        /**
         * Here age is nullable, unlike AgeChangeSuccess, so a new commencement date may leave the
         * age unset.
         */
        data class DocChangeSuccess(
            val doc: LocalDate,
            val age: Int?,
            val riders: List<PresentationRiderItemImpl>
        ):Action()

        data class PolicyDetailChangedSuccess(
            val policyDetails: List<PolicyDetail>
        ): Action()

        data class DobChangeFailure(val message: String):Action()

        /**
         * As with DocChangeSuccess, the age derived from the new dob may be null, while dob itself
         * is always present.
         */
        data class DobChangeSuccess(
            val dob: LocalDate,
            val age: Int?,
            val riders: List<PresentationRiderItemImpl>
        ): Action()

        /**
         * Age and dob are both non-null here. ProposerDobChangeSuccess only guarantees the dob.
         */
        data class ProposerAgeChangeSuccess(
            val proposerAge: Int,
            val proposerDob: LocalDate
        ): Action()

        data class ProposerAgeChangeFailure(val message:String): Action()

        data class ProposerDobChangeFailure(val message:String): Action()

        data class ProposerDobChangeSuccess(
            val proposerDob: LocalDate,
            val proposerAge: Int?
        ): Action()

        //Rate Change
        data class LaRateChangeSuccess(val laRate: Int):Action()
        data class LaRatechangeFailure(val message: String):Action()

        //Gender change
        data class GenderChangeSuccess(val gender: Gender):Action()
        data class GenderChangeFailure(val message: String):Action()

        //AmountBasedOn
        data class AmountBasedOnChangeSuccess(
            val amountBasedOn: ReverseCalculationType,
            val saHint: String
        ):Action()

        data class AmountBasedOnChangeFailure(val message: String):Action()

        /**
         * Carries the chosen PolicyOption itself, while PlanOptionChanged identifies it only by
         * name.
         */
        data class PlanOptionChangeSuccess(val planOption:PolicyOption):Action()

        data class PlanOptionChangeFailure(val message: String):Action()
    }



    /**
     * Most payloads are raw strings from input fields, so parsing and validation happen wherever
     * the event is handled. PlanNoChanged, PremiumClicked, DeleteSelectedPlan, RiderSelected,
     * PlanEditSaved and Calculate carry no string.
     */
    sealed class Event{
        data class PlanNoChanged(val id: Int):Event()

        data class AgeChanged(val age: String):Event()

        data class DobChanged(val dob:String):Event()

        data class SaChanged(val sa: String):Event()

        data class DocChanged(val doc: String):Event()

        data class ProposerAgeChanged(val proposerAge:String):Event()

        data class ProposerDobChanged(val proposerDob:String):Event()

        /**
         * A premium click pairs the reckoner row with the payment mode, because one row offers a
         * premium per mode.
         */
        data class PremiumClicked(
            val item: ReckonerItem,
            val mode: Mode
        ):Event()

        data class DeleteSelectedPlan(
            val item:SelectedPlanItem
        ) :Event()

        data class RiderSelected(
            val item: PresentationRiderItemImpl
        ):Event()

        data class PlanEditSaved(val policyDetail: PolicyDetail):Event()

        data class LaRateChanged(val laRate:String):Event()

        //Gender
        data class GenderChanged(val gender:String):Event()

        data class AmountBasedOnChanged(val amountBasedOn: String):Event()

        /**
         * Identifies the option by its name string, which must be matched against the available
         * options to obtain a PolicyOption.
         */
        data class PlanOptionChanged(val planOptionName: String):Event()

        /**
         * Declared as an object because it carries no data, so every use is the same single
         * instance.
         */
        object Calculate: Event()
    }
}
