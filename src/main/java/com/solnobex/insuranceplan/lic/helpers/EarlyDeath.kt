/*
 * Builds the premium and benefit rows shown when death is assumed on calculationOn. Each function
 * starts from policyDetail.cashFlow(), folds plan.riskCover into the row dated calculationOn or
 * appends a new row, and zeroes premiums dated on or after fup. general also drops rows past
 * calculationOn.latest(fup) and clears later benefits, while jeevanLakshya instead adds yearly
 * payouts up to maturity. annuity only chooses the date before delegating to general.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.plan.EarlyDeathResult
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.latest
import com.solnobex.insuranceplan.extension.roundHalfDown

import org.threeten.bp.LocalDate

/**
 * This class consists of static functions which help while calculating early death in LIC policies.
 */
class EarlyDeath {
    companion object {
        fun general(plan: Plan, policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> {
            val results = policyDetail.cashFlow().toMutableList().filter {
                it.date <= calculationOn.latest(policyDetail.fup)
            }.map {
                EarlyDeathResult(it.date, it.premium, it.benefit)
            }.toMutableList()
            val riskCover = plan.riskCover(policyDetail, calculationOn)
            if (riskCover > 0) {
                results.firstOrNull {
                    it.date == calculationOn
                }?.let {
                    results[results.indexOf(it)] = EarlyDeathResult(
                        it.date, it.premium, it.benefit + riskCover
                    )
                } ?: run {
                    // When no row falls on the death date, a zero-premium row is appended at the
                    // end, and general never re-sorts the rows.
                    results.add(EarlyDeathResult(calculationOn, 0.0, riskCover))
                }
            }
            results.forEach { result ->
                if (result.date >= policyDetail.fup) {
                    results[results.indexOf(result)] = result.copy(premium = 0.0)
                }
            }
            results.forEach {result ->
                if (result.date > calculationOn) {
                    results[results.indexOf(result)] = result.copy(benefit = 0)
                }
            }
            return results
        }
        fun jeevanLakshya(plan: Plan, policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult>{
            // Unlike general, every cash-flow row is kept here, and later benefits are not
            // cleared.
            val results = policyDetail.cashFlow().toMutableList().map {
                EarlyDeathResult(it.date, it.premium, it.benefit)
            }.toMutableList()
            val riskCover = plan.riskCover(policyDetail, calculationOn)
            if (riskCover > 0) {
                results.firstOrNull {
                    it.date == calculationOn
                }?.let {
                    results[results.indexOf(it)] = EarlyDeathResult(
                        it.date, it.premium, it.benefit + riskCover
                    )
                } ?: run {
                    results.add(EarlyDeathResult(calculationOn, 0.0, riskCover))
                }
            }
            results.forEach { result ->
                if (result.date >= policyDetail.fup) {
                    results[results.indexOf(result)] = result.copy(premium = 0.0)
                }
            }
            // Adds 10% of the sum assured on every remaining policy anniversary up to maturity
            var modelDueDate = policyDetail.doc.addYears(policyDetail.yearsCompleted(calculationOn))
            // Starts at the anniversary for the completed years and moves one year on when that
            // date has already passed, so the first payout falls on or after calculationOn; an
            // anniversary equal to calculationOn is kept.
            if (modelDueDate < calculationOn) {
                modelDueDate = modelDueDate.addYears(1)
            }
            while (modelDueDate <= policyDetail.maturityDate()) {
                val result = results.filter {
                    it.date == modelDueDate
                }.firstOrNull()
                if (result != null) {
                    // On sa 200000, each anniversary adds 20000, either merged into an existing
                    // row or appended as a zero-premium row.
                    results[results.indexOf(result)] = EarlyDeathResult(result.date,result.premium,result.benefit+ (policyDetail.sa * 0.1).roundHalfDown().toLong())
                } else {
                    results.add(EarlyDeathResult(modelDueDate,0.0,(policyDetail.sa * 0.1).roundHalfDown().toLong()))
                }
                modelDueDate = modelDueDate.addYears(1)
            }
            return results.filter { !(it.premium==0.0 && it.benefit == 0L) }.sortedBy { it.date }
        }
        fun annuity(plan: Plan, policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> {
            policyDetail.cashFlow()
            // Past maturity, the death date passed to general becomes
            // calculationOn.latest(plan.guaranteedAnnuityUpto(policyDetail)); otherwise
            // calculationOn is used as it is.
            return general(plan,policyDetail, if (calculationOn > policyDetail.maturityDate()) {
                calculationOn.latest(plan.guaranteedAnnuityUpto(policyDetail))
            } else calculationOn)
        }
    }
}
