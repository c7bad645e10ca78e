/*
 * Builds the presentation report state from a list of policy details. Every event that changes the
 * plans ends in policyDetailsChange: replacing the list, deleting one plan or editing one. That
 * method cancels any running recalculation and rebuilds all report sections on a background
 * dispatcher: cash flow, commissions, maturity breakup, premiums, GST, medical reports, return
 * summary and IRR. The results come back on the main dispatcher as one CashFlowItemsChangedSuccess
 * action, which onReduceState copies into ViewState. Edits and deletes later read the current
 * plans back from that state's selectedPlanItems, so they depend on a previous recalculation
 * having been reduced.
 */
package com.solnobex.bima.features.presentation.ui

import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.ui.generateUniqueId
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.features.presentation.ui.PresentationReportViewState.Action
import com.solnobex.bima.features.presentation.ui.PresentationReportViewState.Event
import com.solnobex.bima.features.presentation.ui.PresentationReportViewState.ViewState
import com.solnobex.bima.features.presentation.ui.adapter.CashflowItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.CashflowViewType
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportCommissionItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportMaturityBreakupItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportMedicalItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportPremiumItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportPremiumModeItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportSummaryReturnItemImpl
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItem
import com.solnobex.bima.features.presentation.ui.adapter.SelectedPlanItemImpl
import com.solnobex.bima.features.presentation.ui.model.CashFlowModel
import com.solnobex.insuranceplan.core.plan.helper.Medical
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.decampo.xirr.Transaction
import org.decampo.xirr.Xirr
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class PresentationReportViewModel : BaseViewModel<ViewState, Action>(ViewState()) {

	private var _policyDetails: List<PolicyDetail> = emptyList()
	/**
	 * Holds the latest recalculation so a newer plan list can cancel one that is still running
	 * before it starts its own.
	 */
	private var recalculationJob: Job? = null
	private var _cashFlowItems = mutableListOf<CashflowItemImpl>()
	val cashFlowItems: List<CashflowItemImpl> = _cashFlowItems

	/**
	 * Routes UI events; three of the four rebuild the whole report, while the layout toggle only
	 * restyles the existing rows.
	 */
	fun handleEvent(event: Event) {
		Timber.d("Handle Event : $event")
		when (event) {
			is Event.PolicyDetailsChanged -> policyDetailsChange(event.policyDetails)
			is Event.PolicyDetailDeleted -> policyDetailDeleted(event.item)
			is Event.ShowDetailedLayoutChanged -> showDetailLayoutChanged(event.showDetailedLayout)
			is Event.PolicyDetailChanged -> policyDetailChanged(event.policyDetail)
		}
	}

	/**
	 * The first action replaces every report field but keeps cashflowViewType; the second replaces
	 * only the rows and their view type.
	 */
	override fun onReduceState(viewAction: Action): ViewState {
		return when (viewAction) {
			is Action.CashFlowItemsChangedSuccess -> {
				state.copy(
					selectedPlanItems = viewAction.policyDetails,
					cashflowItems = viewAction.cashFlowItems,
					maturityBreakup = viewAction.maturityBreakup,
					commissions = viewAction.commissions,
					premiums = viewAction.premiums,
					medicalReports = viewAction.medicalReports,
					returnSummary = viewAction.returnSummary,
					basicPremium = viewAction.basicPremium,
					firstYearGst = viewAction.firstYearGst,
					subsequentYearGst = viewAction.subsequentYearGst,
					firstYearPremium = viewAction.firstYearPremium,
					subsequentYearPremium = viewAction.subsequentYearPremium,
					totalPremium = viewAction.totalPremium,
					totalCommission = viewAction.totalCommission,
					totalReturns = viewAction.totalReturns,
					totalTaxSaved = viewAction.totalTaxSaved,
					irr = viewAction.irr
				)
			}

			is Action.CashFlowViewTypeChangedSuccess -> {
				state.copy(
					cashflowItems = viewAction.cashflowItems,
					cashflowViewType = viewAction.cashflowViewType
				)
			}
		}
	}

	/**
	 * The raw cash flow is kept alongside the mapped rows because xirr works on the CashFlowModel
	 * list rather than the view items.
	 */
	private fun policyDetailsChange(policyDetails: List<PolicyDetail>) {
		recalculationJob?.cancel()
		recalculationJob = viewModelScope.launch(Dispatchers.Default) {
			// Calculate Cash Flow Items
			val cashFlow = PresentationReportCalculation.cashFlow(policyDetails, 0.0, true, false)
			val cashFlowItems: List<CashflowItemImpl> = cashFlow.map {
				// Each row takes the current view type so a rebuilt list keeps whatever layout the
				// toggle last chose.
				CashflowItemImpl.from(it, state.cashflowViewType)
			}

			// Maturity Breakup
			val maturityBreakup: MutableList<PresentationReportMaturityBreakupItemImpl> = mutableListOf()

			// Premiums
			val premiums = mutableListOf<PresentationReportPremiumItemImpl>()

			// Commissions
			val commissions: MutableList<PresentationReportCommissionItemImpl> = mutableListOf()

			// These totals add up values already rounded per policy, so they can differ by a unit
			// or so from rounding a grand total.
			var basicPremium: Long = 0
			var firstYearGst: Long = 0
			var subsequentYearGst: Long = 0

			policyDetails.forEach { policyDetail ->
				// Calculate Commission Report Item
				val bonusCommissionRate = policyDetail.plan.bonusCommissionRate(policyDetail, policyDetail.doc)
				// Bonus commission is the first-year annual commission times the bonus rate,
				// rounded half down: 10,000 at a 0.05 rate gives 500.
				val bonusCommission = (policyDetail.plan.annualCommission(policyDetail, 0) * bonusCommissionRate)
					.roundHalfDown().toLong()
				val totalExpectedCommission: Long =
					policyDetail.totalExpectedCommission()
				// Each amount and its rate use the same policy year: offsets 0, 1 and 3 pair with
				// doc plus 0, 1 and 3 years, and the last year uses ppt - 1. For example, ppt 10
				// gives offset 9 and doc plus 9 years.
				val commissionItem = PresentationReportCommissionItemImpl(
					id = generateUniqueId(),
					planNo = policyDetail.plan.no,
					doc = policyDetail.doc,
					term = policyDetail.term,
					ppt = policyDetail.ppt,
					sa = policyDetail.sa,
					firstYearAmount = policyDetail.plan.annualCommission(policyDetail, 0),
					firstYearRate = policyDetail.plan.commissionRate(policyDetail, policyDetail.doc),
					// 2nd Year Commission
					secondYearAmount = policyDetail.plan.annualCommission(policyDetail, 1),
					secondYearRate = policyDetail.plan.commissionRate(policyDetail, policyDetail.doc.addYears(1)),
					// 4th Year Commission
					subsequentYearAmount = policyDetail.plan.annualCommission(policyDetail, 3),
					subsequentYearRate = policyDetail.plan.commissionRate(policyDetail, policyDetail.doc.addYears(3)),
					// Last Premium Paying Year
					lastYearAmount = policyDetail.plan.annualCommission(policyDetail, policyDetail.ppt - 1),
					lastYearRate = policyDetail.plan.commissionRate(
						policyDetail,
						policyDetail.doc.addYears(policyDetail.ppt - 1L)
					),
					// Bonus Commission
					bonusAmount = bonusCommission,
					bonusRate = bonusCommissionRate,
					// Total Commission
					totalCommissionAmount = totalExpectedCommission
				)
				commissions.add(commissionItem)

				// Calculate Maturity Breakup
				policyDetail.plan.maturityBreakup(policyDetail).forEach { breakup ->
					val index = maturityBreakup.indexOfFirst { it.maturityType == breakup.type }
					if (index > -1) {
						maturityBreakup[index] = maturityBreakup[index].copy(
							amount = maturityBreakup[index].amount + breakup.amount
						)
					} else {
						maturityBreakup.add(
							PresentationReportMaturityBreakupItemImpl(
								maturityType = breakup.type,
								description = PlanHelper.maturityTypeName(breakup.type),
								amount = breakup.amount
							)
						)
					}
				}

				// Calculate Premium
				val policyBasicPremium = PlanHelper.annualPremium(policyDetail.plan.premium(policyDetail, policyDetail.doc), policyDetail.mode).roundHalfDown().toLong()
				basicPremium += policyBasicPremium
				// Both GST figures apply to the same basic premium; only the evaluation date
				// moves, from doc to doc plus one year.
				firstYearGst += policyDetail.plan.gstAmount(policyBasicPremium, policyDetail, policyDetail.doc, policyDetail.doc).roundHalfDown().toLong()
				subsequentYearGst += policyDetail.plan.gstAmount(policyBasicPremium, policyDetail, policyDetail.doc.addYears(1), policyDetail.doc.addYears(1)).roundHalfDown().toLong()

				val basicPremiums = policyDetail.plan.modeWithPremium(policyDetail, policyDetail.doc, false)
				val firstYearPremiums = policyDetail.plan.modeWithPremium(policyDetail, policyDetail.doc, true)
				val subsequentYearPremiums = policyDetail.plan.modeWithPremium(policyDetail, policyDetail.doc.addYears(1), true)
				// zip pairs entries by position, so the three mode lists must list modes in the
				// same order. The result has as many rows as the shortest list. The first zip
				// leaves the second-year premium at 0.0, and the second zip rebuilds each row with
				// the subsequent-year value.
				val premiumItems: List<PresentationReportPremiumModeItemImpl> = basicPremiums.zip(firstYearPremiums) { basicPremium, firstYearPremium ->
					PresentationReportPremiumModeItemImpl(
						mode = firstYearPremium.mode,
						basicPremium = basicPremium.premium,
						firstYearPremium = firstYearPremium.premium,
						secondYearPremium = 0.0
					)
				}.zip(subsequentYearPremiums) { impl, subsequentYearPremium ->
					PresentationReportPremiumModeItemImpl(
						impl.mode,
						impl.basicPremium,
						impl.firstYearPremium,
						subsequentYearPremium.premium
					)
				}

				premiums.add(
					PresentationReportPremiumItemImpl(
						id = generateUniqueId(),
						planNo = policyDetail.plan.no,
						doc = policyDetail.doc,
						term = policyDetail.term,
						ppt = policyDetail.ppt,
						sa = policyDetail.sa,
						premiums = premiumItems
					)
				)

			}

			// Premiums are summed and then truncated by toLong. Returns are summed as Double and
			// rounded half down.
			val totalPremium = cashFlowItems.sumOf { it.normalPremium }.toLong()
			val totalReturns = cashFlowItems.sumOf { it.returns.toDouble() }.roundHalfDown().toLong()

			var firstYearPremium: Long = 0
			var subsequentYearPremium: Long = 0
			// Both windows start at the earliest doc among the plans. The first covers up to but
			// not including one year later, and the second covers the year after that. With no
			// plans, both values stay 0.
			premiums.minByOrNull { it.doc }?.doc?.let { firstPolicyDoc ->
				firstYearPremium = cashFlowItems.filter { it.date >= firstPolicyDoc && it.date < firstPolicyDoc.addYears(1) }.sumOf { it.normalPremium }.toLong()
				subsequentYearPremium = cashFlowItems.filter { it.date >= firstPolicyDoc.addYears(1) && it.date < firstPolicyDoc.addYears(2) }.sumOf { it.normalPremium }.toLong()
			}

			// Calculate Medical Reports
			val medicalResults = Medical.calculate(policyDetails, LocalDate.now())
			val medicalReports: List<PresentationReportMedicalItemImpl> = medicalResults.map { member ->
				PresentationReportMedicalItemImpl(
					memberId = member.member.id,
					memberName = member.member.name,
					medicalType = member.medicalType,
					suc = member.suc,
					general = member.general,
					special = member.special,
					professional = member.professional
				)
			}

			// Return Summary
			val returnSummaryItems = mutableListOf<PresentationReportSummaryReturnItemImpl>()
			for (cashFlowItem in cashFlowItems) {
				// Only rows with positive returns enter the summary. The label joins the last two
				// digits of the financial year's start and end years: a start year ending in 24
				// gives "24-25".
				if (cashFlowItem.returns > 0) {
					val fyStartYear = PlanHelper.financialYearStartDate(cashFlowItem.date)
					val fyEndYear = fyStartYear.addYears(1)

					val summaryReturn = PresentationReportSummaryReturnItemImpl(
						year = "${fyStartYear.year.toString().takeLast(2)}-${fyEndYear.year.toString().takeLast(2)}",
						age = cashFlowItem.age,
						amount = cashFlowItem.returns
					)
					returnSummaryItems.add(summaryReturn)
				}
			}

			// IRR
			val irr = xirr(cashFlow)

			// The report is built off the main thread, but the action is sent from the main
			// dispatcher.
			withContext(Dispatchers.Main) {
				sendAction(
					Action.CashFlowItemsChangedSuccess(
						policyDetails = policyDetails.map {
							// Wrapping keeps the PolicyDetail inside each row, which is what
							// policyDetailDeleted and policyDetailChanged read back from state.
							SelectedPlanItemImpl(it)
						},
						cashFlowItems = cashFlowItems,
						maturityBreakup = maturityBreakup,
						commissions = commissions,
						premiums = premiums,
						medicalReports = medicalReports,
						returnSummary = returnSummaryItems,
						basicPremium = basicPremium,
						firstYearGst = firstYearGst,
						subsequentYearGst = subsequentYearGst,
						firstYearPremium = firstYearPremium,
						subsequentYearPremium = subsequentYearPremium,
						totalPremium = totalPremium,
						totalCommission = commissions.sumOf { it.totalCommissionAmount },
						totalReturns = totalReturns,
						totalTaxSaved = 0,
						irr = irr
					)
				)
			}
		}
	}

	/**
	 * No recalculation happens here: the rows already in state are copied with the new view type,
	 * so an empty report stays empty.
	 */
	private fun showDetailLayoutChanged(showDetailedLayout: Boolean) {
		val cashflowViewType = if (showDetailedLayout) CashflowViewType.DETAILED else CashflowViewType.SHORT
		val cashflowItemImpls = mutableListOf<CashflowItemImpl>()
		for (cashFlowItem in state.cashflowItems) {
			val cf = cashFlowItem.copy(viewType = cashflowViewType)
			cashflowItemImpls.add(cf)
		}
		sendAction(
			Action.CashFlowViewTypeChangedSuccess(
				cashflowViewType = cashflowViewType,
				cashflowItems = cashflowItemImpls.toList()
			)
		)
	}

	/**
	 * Each cash flow row becomes one transaction of returns minus premium, so payments count as
	 * outflows. A premium of 10,000 with no returns gives -10,000. Any exception while building or
	 * solving leaves the result at 0.0, so 0.0 also stands for no computed rate.
	 */
	fun xirr(cashFlow: List<CashFlowModel>): Double {
		var result = 0.0
		try {
			val dtf: DateTimeFormatter =
				DateTimeFormatter.ofPattern("yyyy-MM-dd")
			val transactions: MutableList<Transaction> = mutableListOf()
			for (item in cashFlow) {
				// The transaction takes its date as a text value, formatted here as
				// year-month-day.
				val date: String = item.date.format(dtf)
				transactions.add(
					Transaction(
						(item.returns - item.normalPremium).toDouble(), date
					)
				)
			}
			result = Xirr(transactions).xirr()
		} catch (e: Exception) {
		}
		return result
	}

	private fun policyDetailDeleted(item: SelectedPlanItem?) {
		// The item must be a non-null SelectedPlanItemImpl; any other value makes this cast throw
		// before anything is recalculated.
		item as SelectedPlanItemImpl
		val list = state.selectedPlanItems.map { it.policyDetail }.toMutableList()
		// Removal matches the policy detail (by id), since an unchanged row keeps its older item,
		// and drops only the first match. The report is then rebuilt from the remaining plans.
		list.remove(item.policyDetail)
		policyDetailsChange(list)
	}

	private fun policyDetailChanged(policyDetail: PolicyDetail) {
		// Each selected item whose policy detail equals the incoming one is swapped for the
		// incoming instance, and the others are kept in order. The whole report is then rebuilt.
		val planItems = state.selectedPlanItems
		policyDetailsChange(
			planItems.map { item ->
				val impl = item as SelectedPlanItemImpl
				if (impl.policyDetail == policyDetail) policyDetail else impl.policyDetail
			}.toList()
		)
	}
}
