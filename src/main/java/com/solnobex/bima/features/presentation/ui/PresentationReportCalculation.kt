/*
 * Builds a year-by-year cash-flow table for a presentation report from a list of policies.
 * prepareCashFlow walks each policy from doc through expiry and makes one row per policy year.
 * Each row holds risk cover, premium split by tax exemption, GST, returns and, optionally,
 * surrender and loan values, while fup is stepped forward on a copy of the policy. cashFlow sorts
 * those rows by date and folds them into consecutive one-year buckets starting at the earliest
 * row. It sums the amounts and derives tax saved, net premium and cash in hand through taxSaved.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.features.presentation.ui.model.CashFlowModel
import com.solnobex.insuranceplan.core.plan.AnnuityPlan
import com.solnobex.insuranceplan.core.plan.Assessee
import com.solnobex.insuranceplan.core.plan.ITExemptionType
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper.Companion.annualPremium
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper.Companion.installmentsInMode
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper.Companion.monthsInMode
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addMonths
import com.solnobex.insuranceplan.extension.addYears

import org.threeten.bp.LocalDate
import kotlin.math.min
import java.lang.Math.rint

class PresentationReportCalculation {

    companion object{
        /**
         * Returns one CashFlowModel per year from the earliest row. itSlab is a percentage (30
         * means 30%) used by taxSaved, computeSurrenderLoan goes to prepareCashFlow, and
         * computeCashInHand only sets showCashInHand on the output rows. Policies that yield no
         * rows give an empty list.
         */
        suspend fun cashFlow(policyDetails: List<PolicyDetail>, itSlab: Double, computeSurrenderLoan: Boolean = false,
                             computeCashInHand: Boolean = false): List<CashFlowModel> {

            val cashflow = prepareCashFlow(policyDetails,  computeSurrenderLoan).sortedBy { it.date }

            //annual cash flow
            val annualCashFlow = mutableListOf<CashFlowModel>()

            // These LocalDate.MIN defaults are only kept when cashflow is empty, and then no row
            // is built from them.
            var anuDate = LocalDate.MIN
            var nextAnuDate = LocalDate.MIN
            var ageOnFrom = LocalDate.MIN
            var ageOnTo = LocalDate.MIN
            var ageOnStart = 0
            var anuNaturalRiskCover: Long = 0
            var anuAccidentRiskCover: Long = 0
            var anuNormalPremium: Int = 0
            var anuHealthPremium: Int = 0
            // The cumulative names run only within the current bucket: returns, surrender and loan
            // are reset at each bucket boundary along with cover and premium.
            var anuCumulativeReturns: Long = 0
            var anuCumulativeExpenses: Long = 0
            var anuCumulativeSurplus: Long = 0
            var anuNetPremiumPaid: Int = 0
            var anuTaxSaved: Int = 0
            var anuCumulativeSurrender: Long = 0
            var anuCumulativeLoan: Long = 0
            var anuCummulativeGst: Int = 0

            var hadAnyItem = false

            if (cashflow.size > 0){
                ageOnFrom = cashflow[0].date
                ageOnStart = cashflow[0].age
                anuDate = cashflow[0].date
                nextAnuDate = anuDate.addYears(1)
            }

            cashflow.forEach {
                // Crossing the boundary emits the finished bucket and moves the window on by
                // exactly one year; because rows are sorted, later rows are never earlier than
                // this one.
                if (it.date >= nextAnuDate){
                    // Positional arguments are PlanHelper.age from the first row's date to the
                    // bucket start plus one, the latest row date in the bucket, and ageOnStart
                    // plus that same age count; tax, net premium and cash in hand are the values
                    // left by the bucket's last row.
                    val anuCashFlowModel = CashFlowModel(
                        PlanHelper.age(false, ageOnFrom, anuDate) + 1,
                        ageOnTo,
                        ageOnStart + PlanHelper.age(false, ageOnFrom, anuDate),
                        0,
                        naturalRiskCover = anuNaturalRiskCover,
                        accidentRiskCover = anuAccidentRiskCover,
                        normalPremium = anuNormalPremium,
                        healthPremium = anuHealthPremium,
                        gst = anuCummulativeGst,
                        taxRebate = anuTaxSaved,
                        netPremium = anuNetPremiumPaid,
                        returns = anuCumulativeReturns,
                        cashInHand = anuCumulativeSurplus,
                        surrenderAmount = anuCumulativeSurrender,
                        loanAmount = anuCumulativeLoan,
                        showCashInHand = computeCashInHand
                    )

                    annualCashFlow.add(anuCashFlowModel)
                    anuDate = nextAnuDate
                    nextAnuDate = nextAnuDate.addYears(1)
                    // Tax saved, net premium, expenses and surplus are not reset here because the
                    // next row recomputes them from the fresh sums.
                    anuNaturalRiskCover = 0
                    anuAccidentRiskCover = 0
                    anuNormalPremium = 0
                    anuHealthPremium = 0
                    anuCummulativeGst = 0
                    anuCumulativeReturns = 0
                    anuCumulativeSurrender = 0
                    anuCumulativeLoan = 0
                }

                // ageOnTo tracks the latest row date seen, never earlier than the bucket start.
                ageOnTo = LocalDate.ofEpochDay(kotlin.math.max(anuDate.toEpochDay(), it.date.toEpochDay()))
                anuNaturalRiskCover += it.naturalRiskCover
                anuAccidentRiskCover += it.accidentRiskCover
                anuNormalPremium += it.normalPremium
                anuHealthPremium += it.healthPremium
                // Tax is worked on the bucket's summed premiums, so the caps apply to the year's
                // total across all policies, not per policy. With itSlab 30: normal 250,000 gives
                // 200,000 × 0.30 = 60,000, health 20,000 gives 15,000 × 0.30 = 4,500, total
                // 64,500.
                anuTaxSaved = anuNormalPremium.taxSaved(ITExemptionType.Sec80C, Assessee.Individual, itSlab) +
                        anuHealthPremium.taxSaved(ITExemptionType.Health, Assessee.Individual,itSlab)
                anuCummulativeGst += it.gst
                // Only the normal premium is reduced, by the combined tax saved: 250,000 − 64,500
                // = 185,500.
                anuNetPremiumPaid = anuNormalPremium - anuTaxSaved
                anuCumulativeExpenses = (anuNormalPremium + anuHealthPremium + anuCummulativeGst).toLong()
                anuCumulativeReturns += it.returns
                // Cash in hand is the bucket's returns minus normal premium, health premium and
                // GST, floored at zero: returns 50,000 against expenses 40,000 gives 10,000,
                // against 60,000 gives 0.
                anuCumulativeSurplus = kotlin.math.max(0, anuCumulativeReturns - anuCumulativeExpenses)

                anuCumulativeSurrender += it.surrenderAmount
                anuCumulativeLoan += it.loanAmount

                hadAnyItem = true
            }

            // Emits the last, still open bucket; hadAnyItem is true exactly when cashflow is
            // non-empty.
            if (hadAnyItem){
                val anuCashFlowModel = CashFlowModel(
                    PlanHelper.age(false, ageOnFrom, anuDate) + 1,
                    ageOnTo,
                    ageOnStart + PlanHelper.age(false, ageOnFrom, anuDate),
                    0,
                    naturalRiskCover = anuNaturalRiskCover,
                    accidentRiskCover = anuAccidentRiskCover,
                    normalPremium = anuNormalPremium,
                    healthPremium = anuHealthPremium,
                    gst = anuCummulativeGst,
                    taxRebate = anuTaxSaved,
                    netPremium = anuNetPremiumPaid,
                    returns = anuCumulativeReturns,
                    cashInHand = anuCumulativeSurplus,
                    surrenderAmount = anuCumulativeSurrender,
                    loanAmount = anuCumulativeLoan,
                    showCashInHand = computeCashInHand
                )

                annualCashFlow.add(anuCashFlowModel)
            }

            return annualCashFlow
        }


        /**
         * Rows come out grouped by policy in list order, each group in anniversary order, so the
         * caller has to sort them by date.
         */
        private suspend fun prepareCashFlow(policyDetails: List<PolicyDetail>, computeSurrenderLoan: Boolean) : MutableList<CashFlowModel>{
            val cashFlow = mutableListOf<CashFlowModel>()

            var totalItemsToProcess = 0
            // Each policy yields years + 1 rows (anniversaries 0 through years), which sets the
            // denominator of percentCompleted.
            policyDetails.forEach {
                val years = it.yearsCompleted(toAsOf = it.expiryDate())
                totalItemsToProcess += (years + 1)
            }

            var processed = 0
            policyDetails.forEach { policyDetail ->
                val years = policyDetail.yearsCompleted(toAsOf = policyDetail.expiryDate())
                // fup is reassigned below on clonedPolicyDetail, the result of copy(), rather than
                // on the caller's policyDetail.
                val clonedPolicyDetail = policyDetail.copy()

                // fup starts at doc and is stepped forward each year, but never past maxFup from
                // maxFupPossibleAsPerStopPremium().
                clonedPolicyDetail.fup = clonedPolicyDetail.doc
                val maxFup = clonedPolicyDetail.maxFupPossibleAsPerStopPremium()

                // A negative year count gives this policy no rows.
                if (years >= 0) {
                    for (ins in 0..years){

                        processed++
                        val percentCompleted = processed * 100 / totalItemsToProcess

                        val from: LocalDate = clonedPolicyDetail.doc.addYears(ins.toLong())

                        val age : Int = clonedPolicyDetail.ageOnDate(from)

                        // Before cover and premium are read, fup moves to the next anniversary
                        // (capped at maxFup), so this year's values see its premium as paid; once
                        // fup reaches maxFup this step no longer runs.
                        if (clonedPolicyDetail.fup < maxFup){
                            var nextFup = from.addYears(1)

                            nextFup = LocalDate.ofEpochDay(min(nextFup.toEpochDay(), maxFup.toEpochDay()))
                            clonedPolicyDetail.fup = nextFup
                        }


                        // Every row of a policy carries the same total years here; cashFlow
                        // computes its own year number and does not read this field.
                        val policyAge = years
                        val naturalRiskCover =  clonedPolicyDetail.plan.riskCover(clonedPolicyDetail, from)
                        val accidentRiskCover = clonedPolicyDetail.plan.accidentRiskCover(clonedPolicyDetail, from, naturalRiskCover)
                        // premiumWithGst at this date is turned into a yearly figure for the
                        // policy's mode, and gstAmount is derived from that amount.
                        val normalPremium = clonedPolicyDetail.plan.premiumWithGst(clonedPolicyDetail, from).annualPremium(clonedPolicyDetail.mode)
                        val gst = clonedPolicyDetail.plan.gstAmount(normalPremium, clonedPolicyDetail, from, from)

                        var returns : Long = 0

                        // Annuity returns sum each instalment dated from `from` up to, but not
                        // including, one year later; with annuityMode months of 3, dates fall at
                        // 0, 3, 6 and 9 months, giving four instalments. annuityMode must be
                        // non-null here.
                        if (clonedPolicyDetail.plan is AnnuityPlan){
                            var previousDate = from
                            val nextDate = previousDate.addYears(1)

                            //sum the annuity instalments falling within one year from this anniversary
                            while (previousDate < nextDate){
                                returns +=  clonedPolicyDetail.plan.sbAmountAsPerInstallment(clonedPolicyDetail, previousDate)

                                previousDate = previousDate.addMonths(clonedPolicyDetail.annuityMode!!.monthsInMode())
                            }
                        }else{
                            returns = clonedPolicyDetail.plan.sbAmount(clonedPolicyDetail, from)

                            // From maturity on, with more than one instalment and a mode set, the
                            // single sbAmount is multiplied by installmentsInMode(): a result of 4
                            // turns 10,000 into 40,000.
                            if (from >= clonedPolicyDetail.maturityDate() && clonedPolicyDetail.installments > 1
                                    && clonedPolicyDetail.installmentsMode != null){
                                //from maturity on, the amount is paid out in several instalments per year
                                val monthsIn = clonedPolicyDetail.installmentsMode!!.installmentsInMode()
                                returns *= monthsIn.toLong()
                            }
                        }

                        //Fup update
                        var nextFUP = from.addMonths(clonedPolicyDetail.mode.monthsInMode())
                        // After this row's values are read, fup is reset to one premium mode after
                        // `from`, again capped at maxFup; the step at the top of the next
                        // iteration then moves it to that year's next anniversary.
                        nextFUP = LocalDate.ofEpochDay(Math.min(nextFUP.toEpochDay(), maxFup.toEpochDay()))
                        clonedPolicyDetail.fup = nextFUP

                        var surrenderAmount : Long = 0
                        var loanAmount : Long = 0

                        if (computeSurrenderLoan){
                            // Surrender and loan are taken on the last day of the policy year, the
                            // day before the next anniversary; when computeSurrenderLoan is false
                            // both stay 0.
                            val dateForCalculation = from.addYears(1).minusDays(1)

                            //Now calculate the SV and Loan
                            surrenderAmount = clonedPolicyDetail.plan.sv(clonedPolicyDetail, dateForCalculation)
                            loanAmount = clonedPolicyDetail.plan.loanAmount(clonedPolicyDetail, dateForCalculation)
                        }

                        // The premium counts as normalPremium only for Sec80C plans and as
                        // healthPremium only for Health plans; a plan with any other exemption
                        // type adds to neither, though its GST is still counted.
                        val itSaved80C = if (clonedPolicyDetail.plan.itExemptionType == ITExemptionType.Sec80C) normalPremium else 0.0
                        val itSaved80D = if (clonedPolicyDetail.plan.itExemptionType == ITExemptionType.Health) normalPremium else 0.0

                        // Tax rebate, net premium and cash in hand are left 0 because cashFlow
                        // derives them per year; rint rounds to the nearest integer, with halves
                        // going to the even one.
                        val cashFlowModel = CashFlowModel(
                                policyAge,
                                from,
                                clonedPolicyDetail.ageOnDate(from),
                                0,
                                naturalRiskCover = naturalRiskCover,
                                accidentRiskCover = accidentRiskCover,
                                normalPremium = rint(itSaved80C).toInt(),
                                healthPremium = rint(itSaved80D).toInt(),
                                gst = rint(gst).toInt(),
                                taxRebate = 0,
                                netPremium = 0,
                                returns = returns,
                                cashInHand = 0,
                                surrenderAmount = surrenderAmount,
                                loanAmount = loanAmount,
                                showCashInHand = true)

                        cashFlow.add(cashFlowModel)
                    }
                }
            }

            return cashFlow
        }



        /**
         * Returns the slab percentage of the premium, rounded. Individuals have 80C capped at
         * 200,000 and health at 15,000, and other exemption types give 0. Corporates get no cap,
         * and any other assessee gives 0.
         */
        private fun Int.taxSaved(exemptionType: ITExemptionType, assessee: Assessee, itSlab: Double): Int{
            if (assessee == Assessee.Individual){
                return if (exemptionType == ITExemptionType.Sec80C){
                    (rint(min(200_000, this) * ( itSlab / 100))).toInt()
                }else if (exemptionType == ITExemptionType.Health){
                    (rint(min(15_000, this) * ( itSlab / 100))).toInt()
                }
                else 0
            }else if (assessee == Assessee.Corporate){
                //no cap applies to corporate assessees
                return (rint(this * ( itSlab / 100))).toInt()
            }
            return 0
        }
    }
}
