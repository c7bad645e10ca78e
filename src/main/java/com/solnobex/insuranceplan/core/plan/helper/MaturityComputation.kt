/*
 * Builds the itemised maturity payout of a policy as an ordered list of MaturityBreakupDto
 * entries, with one function per plan style. Each function first adds fixed entries taken from the
 * policy, either sa or the premium without riders. It then asks the Plan for extra amounts valued
 * at policyDetail.maturityDate() and appends each one only when it is above zero. The functions
 * keep no state, and the list order is the order of insertion.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.plan.MaturityBreakupDto
import com.solnobex.insuranceplan.core.plan.MaturityType
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

class MaturityComputation {
    companion object {

        /**
         * Always yields Sa first, then Bonus and Fab only when each is positive. For example, a
         * vested bonus of 0 with a fab of 500 gives two entries, Sa then Fab.
         */
        fun endowment(plan: Plan, policyDetail: PolicyDetail): List<MaturityBreakupDto> {
            val result: MutableList<MaturityBreakupDto> = mutableListOf()
            result.add(
                MaturityBreakupDto(
                    MaturityType.Sa,
                    policyDetail.sa
                )
            )
            val vestedBonus = plan.vestedBonus(policyDetail, policyDetail.maturityDate())
            if (vestedBonus > 0) {
                result.add(
                    MaturityBreakupDto(
                        MaturityType.Bonus,
                        vestedBonus
                    )
                )
            }
            val fabAmount = plan.fabAmount(policyDetail, policyDetail.maturityDate())
            if (fabAmount > 0) {
                result.add(
                    MaturityBreakupDto(
                        MaturityType.Fab,
                        fabAmount
                    )
                )
            }
            return result
        }

        /**
         * Same as endowment, except policyDetail.sa is listed twice, once as Sa and once as
         * MaturitySa, ahead of the optional Bonus and Fab.
         */
        fun anand(plan: Plan, policyDetail: PolicyDetail): List<MaturityBreakupDto> {
            val result: MutableList<MaturityBreakupDto> = mutableListOf()
            result.add(
                MaturityBreakupDto(
                    MaturityType.Sa,
                    policyDetail.sa
                )
            )
            result.add(
                MaturityBreakupDto(
                    MaturityType.MaturitySa,
                    policyDetail.sa
                )
            )
            val vestedBonus = plan.vestedBonus(policyDetail, policyDetail.maturityDate())
            if (vestedBonus > 0) {
                result.add(
                    MaturityBreakupDto(
                        MaturityType.Bonus,
                        vestedBonus
                    )
                )
            }
            val fabAmount = plan.fabAmount(policyDetail, policyDetail.maturityDate())
            if (fabAmount > 0) {
                result.add(
                    MaturityBreakupDto(
                        MaturityType.Fab,
                        fabAmount
                    )
                )
            }
            return result
        }

        fun premiumWithLoyalty(plan: Plan, policyDetail: PolicyDetail): List<MaturityBreakupDto> {
            val result: MutableList<MaturityBreakupDto> = mutableListOf()
            // The premium is taken at policyDetail.doc rather than at maturity, and toLong drops
            // any fractional part.
            val premium =
                plan.premiumWithoutRiders(policyDetail, policyDetail.doc).toLong()
            result.add(MaturityBreakupDto(MaturityType.Premium, premium))
            // Ga and Loyalty both pass false as the third argument and are each added only when
            // above zero, so a zero or negative amount leaves no entry.
            val gaAmount = plan.gaAmount(policyDetail, policyDetail.maturityDate(), false)
            if (gaAmount > 0) {
                result.add(MaturityBreakupDto(MaturityType.Ga, gaAmount))
            }
            val laAmount = plan.laAmount(policyDetail, policyDetail.maturityDate(), false)
            if (laAmount > 0) {
                result.add(MaturityBreakupDto(MaturityType.Loyalty, laAmount))
            }
            return result
        }
        /**
         * Mirrors premiumWithLoyalty, but the base entry is policyDetail.sa under Sa instead of
         * the premium.
         */
        fun gaWithLoyalty(plan: Plan, policyDetail: PolicyDetail): List<MaturityBreakupDto> {
            val result: MutableList<MaturityBreakupDto> = mutableListOf()
            result.add(MaturityBreakupDto(MaturityType.Sa, policyDetail.sa))
            val gaAmount = plan.gaAmount(policyDetail, policyDetail.maturityDate(), false)
            if (gaAmount > 0) {
                result.add(MaturityBreakupDto(MaturityType.Ga, gaAmount))
            }
            val laAmount = plan.laAmount(policyDetail, policyDetail.maturityDate(), false)
            if (laAmount > 0) {
                result.add(MaturityBreakupDto(MaturityType.Loyalty, laAmount))
            }
            return result
        }

    }

}
