/*
 * Groups the presentation report screen's view state, the actions that carry computed results
 * toward that state, and the events that carry changes in. Every ViewState field has a default, so
 * ViewState() is a usable starting state with empty lists, zero amounts and the DETAILED cashflow
 * layout. CashFlowItemsChangedSuccess carries nearly the same fields as ViewState, while
 * CashFlowViewTypeChangedSuccess carries only a layout type and a cashflow list.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.features.presentation.ui.adapter.CashflowItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.CashflowViewType
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportCommissionItem
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportMaturityBreakupItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportMedicalItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportPremiumItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportSummaryReturnItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItem
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItemImpl
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

/**
 * Has no members of its own and only namespaces the nested types.
 */
class PresentationReportViewState {
    /**
     * Money amounts are whole Long values defaulting to 0, so a zero can mean either not yet
     * filled in or a true zero; irr alone is a Double.
     */
    data class ViewState(
        val selectedPlanItems: List<SelectedPlanItemImpl> = emptyList(),
        val cashflowItems: List<CashflowItemImpl> = emptyList(),
        val cashflowViewType: CashflowViewType = CashflowViewType.DETAILED,
        val maturityBreakup: List<PresentationReportMaturityBreakupItemImpl> = emptyList(),
        val commissions: List<PresentationReportCommissionItem> = emptyList(),
        val premiums: List<PresentationReportPremiumItemImpl> = emptyList(),
        val medicalReports: List<PresentationReportMedicalItemImpl> = emptyList(),
        val returnSummary: List<PresentationReportSummaryReturnItemImpl> = emptyList(),
        val basicPremium: Long = 0L,
        val firstYearGst: Long = 0L,
        val subsequentYearGst: Long = 0L,
        val firstYearPremium: Long = 0L,
        val subsequentYearPremium: Long = 0L,
        val totalPremium: Long = 0L,
        val totalCommission: Long = 0L,
        val totalReturns: Long = 0L,
        val totalTaxSaved: Long = 0L,
        val irr: Double = 0.0,
        val netPremium: Long = 0L,
    ) : BaseViewState

    sealed class Action : BaseAction {
        /**
         * The four totals and irr have no defaults and must always be passed, while the premium
         * and GST breakdown and the medical and return lists may be left out. It has no netPremium
         * or cashflowViewType field.
         */
        data class CashFlowItemsChangedSuccess(
            val policyDetails: List<SelectedPlanItemImpl>,
            val cashFlowItems: List<CashflowItemImpl>,
            val maturityBreakup: List<PresentationReportMaturityBreakupItemImpl>,
            val commissions: List<PresentationReportCommissionItem>,
            val premiums: List<PresentationReportPremiumItemImpl>,
            val medicalReports: List<PresentationReportMedicalItemImpl> = emptyList(),
            val returnSummary: List<PresentationReportSummaryReturnItemImpl> = emptyList(),
            val basicPremium: Long = 0L,
            val firstYearGst: Long = 0L,
            val subsequentYearGst: Long = 0L,
            val firstYearPremium: Long = 0L,
            val subsequentYearPremium: Long = 0L,
            val totalPremium: Long,
            val totalCommission: Long,
            val totalReturns: Long,
            val totalTaxSaved: Long,
            val irr: Double,
        ) : Action()

        /**
         * Carries the new layout type together with a cashflow list, so both arrive in one action.
         */
        data class CashFlowViewTypeChangedSuccess(
            val cashflowViewType: CashflowViewType,
            val cashflowItems: List<CashflowItemImpl>,
        ) : Action()
    }

    /**
     * Unlike Action, Event does not extend BaseAction.
     */
    sealed class Event {
        data class PolicyDetailsChanged(val policyDetails: List<PolicyDetail>) :
            Event()

        data class PolicyDetailChanged(val policyDetail: PolicyDetail) :
            Event()
        data class ShowDetailedLayoutChanged(val showDetailedLayout: Boolean) : Event()
        /**
         * Takes the SelectedPlanItem type rather than SelectedPlanItemImpl, the type held in
         * ViewState.selectedPlanItems.
         */
        data class PolicyDetailDeleted(val item: SelectedPlanItem) : Event()
    }
}
