/*
 * Searches for a sum assured that meets a target premium or a target survival-benefit amount. It
 * sets sa on a copy of the policy detail, asks the Plan for the premium or sbAmount, and rescales
 * sa, rounding it down to the plan's SA multiple. premium2Sa grows sa until the premium reaches
 * the target, then caps it at the plan maximum. maturity2SaForTraditionalPlans keeps the best
 * ratio-scaled guess and steps it up until the target is met. It then enforces the minimum SA and,
 * through premium2Sa, the minimum premium.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.plan.AnnuityPlan
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

// Class for reverse calculation in different plans.
class ReverseCalculation {
    companion object {
        fun premium2Sa(plan: Plan, policyDetail: PolicyDetail, premium: Double): Premium2SaResult {
            // The starting guess is the premium itself rounded down to the SA multiple, so 5250
            // with multiple 1000 gives 5000, then it is raised to the plan minimum.
            var sa: Long = ((premium / plan.saMultipleOf(policyDetail)).toLong() * plan.saMultipleOf(policyDetail))
            if (sa < plan.minSa(policyDetail)) {
                sa = plan.minSa(policyDetail)
            }
            val clonedPD = policyDetail.copy()
            var prevSa: Long = 0
            var calculatedSa: Double
            var premiumResult: Double
            while (true) {
                // If the last rescale left sa unchanged, step one multiple up so the loop keeps
                // advancing.
                if (prevSa == sa) {
                    sa += plan.saMultipleOf(clonedPD)
                }
                prevSa = sa
                clonedPD.sa = sa
                clonedPD.addAllRiders(policyDetail)
                premiumResult = plan.premium(clonedPD, clonedPD.doc, 0.0)
                if (premiumResult < premium) {
                    // Scales sa linearly by target over premium: sa 100000 priced at 4000 with
                    // target 5000 gives 125000, rounded down to the multiple.
                    calculatedSa = sa / premiumResult * premium
                    sa = (calculatedSa.toLong() / plan.saMultipleOf(clonedPD)) * plan.saMultipleOf(clonedPD)
                    clonedPD.sa = sa
                    sa = (sa / plan.saMultipleOf(clonedPD)) * plan.saMultipleOf(clonedPD)
                } else {
                    // Exits once the premium for sa is at least the target, so the returned
                    // premium is not below it unless the maxSa cap below lowers sa.
                    break
                }
            }
            val maxSa = plan.maxSa(clonedPD)
            // Long.MAX_VALUE here means no maximum; otherwise sa is capped and repriced.
            if (maxSa != Long.MAX_VALUE && maxSa <= sa) {
                sa = maxSa
                clonedPD.sa = sa
                clonedPD.addAllRiders(policyDetail)
                premiumResult = plan.premium(clonedPD, clonedPD.doc, 0.0)
            }
            sa = (sa / plan.saMultipleOf(clonedPD)) * plan.saMultipleOf(clonedPD)
            return Premium2SaResult(sa,premiumResult)
        }

        fun maturity2SaForTraditionalPlans(plan: Plan, policyDetail: PolicyDetail, maturityAmount: Long): Maturity2SaResult {
            val clonedPD = policyDetail.copy()
            // Maturity is evaluated with fup set to its largest possible value.
            clonedPD.fup = policyDetail.maxFupPossible()
            if (maturityAmount == 0L) {
                clonedPD.sa = plan.minSa(clonedPD)
            } else {
                clonedPD.sa = Math.min(plan.maxSa(policyDetail), (maturityAmount / plan.saMultipleOf(clonedPD)) * plan.saMultipleOf(clonedPD))
            }
            var prevsa: Long = 0
            var maturity: Long = 0
            // For an AnnuityPlan sbAmount is not called here, so maturity stays 0.
            if (plan !is AnnuityPlan) {
                maturity = plan.sbAmount(clonedPD, clonedPD.maturityDate())
            }
            var staySame = 0
            var bestdiff: Long = Long.MAX_VALUE
            var bestmaturity = maturity
            var bestsa = clonedPD.sa
            var sa: Long = clonedPD.sa
            run {
                var iteration = 0
                // Runs at most 51 passes, stopping once the gap to the target grows or has stayed
                // equal more than 10 times; bestsa keeps the closest guess.
                while (iteration <= 50) {
                    val diff = Math.abs(maturity - maturityAmount)
                    if (bestdiff < diff) {
                        break
                    } else if (bestdiff == diff) {
                        staySame++
                        if (staySame > 10)
                            break
                    } else {
                        bestsa = sa
                        bestmaturity = maturity
                        bestdiff = diff
                    }
                    // Rescales by the sa-to-maturity ratio, so sa 100000 giving 150000 with target
                    // 300000 moves to 200000.
                    val ratio = sa.toDouble() / maturity
                    sa = (maturityAmount * ratio).toLong()
                    sa = (sa / plan.saMultipleOf(clonedPD)) * plan.saMultipleOf(clonedPD)
                    if (prevsa == sa) {
                        sa -= plan.saMultipleOf(clonedPD)
                    }
                    prevsa = sa
                    clonedPD.sa = sa
                    if (plan !is AnnuityPlan) {
                        maturity = plan.sbAmount(clonedPD, clonedPD.maturityDate())
                    }
                    iteration++
                }
            }
            if (maturity != 0L) {
                var iteration = 0
                sa = bestsa
                maturity = bestmaturity
                // From the best guess, add one multiple at a time, at most 50 times and capped at
                // maxSa, until maturity reaches the target.
                while (maturity < maturityAmount) {
                    iteration++
                    if (iteration <= 50) {
                        sa = Math.min((sa + plan.saMultipleOf(clonedPD)), plan.maxSa(clonedPD))
                        clonedPD.sa = sa
                        if (plan !is AnnuityPlan) {
                            maturity = plan.sbAmount(clonedPD, clonedPD.maturityDate())
                        }
                    } else {
                        break
                    }
                }
            }
            sa = Math.max(sa, plan.minSa(clonedPD))
            clonedPD.sa = sa
            val premiumWithoutRiders = plan.premiumWithoutRiders(clonedPD, clonedPD.doc, 0.0, true)
            val minPremium = plan.minPremium(clonedPD.mode,policyDetail.doc)
            // If this sa falls below the mode's minimum premium, sa is replaced by the one
            // premium2Sa finds for that minimum.
            if (premiumWithoutRiders < minPremium) {
                sa = premium2Sa(plan,clonedPD, minPremium).sa
            }
            clonedPD.sa = sa
            clonedPD.sa = (clonedPD.sa / plan.saMultipleOf(clonedPD)) * plan.saMultipleOf(clonedPD)
            if (plan !is AnnuityPlan) {
                maturity = plan.sbAmount(clonedPD, clonedPD.maturityDate())
            }
            return Maturity2SaResult(maturity, sa);
        }
    }
}
