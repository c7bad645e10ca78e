/*
 * Holds the state types for a plan info screen. ViewState is an immutable snapshot of what the
 * screen shows. Event lists the UI inputs: a plan number, a feature list and a bonus group
 * description. Action carries results: the success cases hold data matching ViewState fields, and
 * the failure case holds only a message.
 */
package com.solnobex.bima.features.planinfo.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.planinfo.adapter.PlanInfoBonusItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoCommissionItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoFabItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoMainPageItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoRiderItemImpl
import com.solnobex.bima.features.planinfo.data.PlanInfoBonusGroupModel
import com.solnobex.insuranceplan.core.plan.Plan

class PlanInfoState {

    /**
     * Defaults describe the screen before any data arrives: loading is true, plan and error are
     * null, both GST rates are 0.0 and every list is empty.
     */
    data class ViewState(
        val loading: Boolean = true,
        val error: ViewStateEvent<String>? = null,
        val plan: Plan? = null,
        val gstRate1Year : Double = 0.0,
        val gstRate2Year : Double = 0.0,
        val riders: List<PlanInfoRiderItemImpl> = emptyList(),
        val commissionRates: List<PlanInfoCommissionItemImpl> = emptyList(),
        val features: List<PlanInfoMainPageItemImpl> = emptyList(),
        val bonusGroups: List<PlanInfoBonusGroupModel> = emptyList(),
        val bonusRates: List<PlanInfoBonusItemImpl> = emptyList(),
        val fabRates : List<PlanInfoFabItemImpl> = emptyList()
    ) : BaseViewState {
    }

    sealed class Event {
        data class PlanNoChanged(val id: Int) : Event()
        data class FeaturesChanged(val features: List<PlanInfoMainPageItemImpl>) : Event()
        /**
         * The bonus group is chosen by its description text, not by an id.
         */
        data class BonusGroupChanged(val description: String) : Event()
    }

    sealed class Action : BaseAction {
        /**
         * Carries every plan-dependent field except features and bonusRates, which arrive through
         * their own actions.
         */
        data class PlanNoChangedSuccess(
            val plan: Plan,
            val riders: List<PlanInfoRiderItemImpl>,
            val commissionRates: List<PlanInfoCommissionItemImpl>,
            val bonusGroups: List<PlanInfoBonusGroupModel>,
            val fabRates: List<PlanInfoFabItemImpl>,
            val gstRate1Year : Double,
            val gstRate2Year : Double
        ) : Action()

        data class FeatureChangedSuccess(val features: List<PlanInfoMainPageItemImpl>) : Action()
        /**
         * The only payload is a message, which matches the String type inside ViewState's error.
         */
        data class PlanNoChangeFailure(
            val message: String
        ) : Action()

        data class BonusGroupChangeSuccess(val bonusRates: List<PlanInfoBonusItemImpl>) : Action()
    }
}
