/*
 * Maps a policy and a calculation date to a commission rate that depends on the policy year, taken
 * as yearsCompleted plus one. Each function first checks that the date falls within doc through
 * lastPaymentDate() inclusive and returns 0.0 outside it. The functions share no state and differ
 * only in their year and ppt or term breaks.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

import org.threeten.bp.LocalDate

/**
 * This class contains various functions that are useful while calculating
 * commissions for LIC plans
 */

class Commission {
    companion object {
        /**
         * The first year pays 0.2 for a term of 14 or less and 0.25 otherwise; years two and three
         * pay 0.075, and later years pay 0.05.
         */
        fun rate2575(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()) {
                when (policyDetail.yearsCompleted(calculationOn) + 1) {
                    1 -> if (policyDetail.term <= 14) 0.2 else 0.25
                    2,3-> 0.075
                    else -> 0.05
                }
            } else 0.0
        }
        fun bonus40(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            // Pays 0.4 only in the first policy year and only when ppt exceeds 1, so a single-pay
            // policy gets nothing.
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()
                && policyDetail.yearsCompleted(calculationOn)+1 == 1
                && policyDetail.ppt > 1
                ) {
                    0.4
            } else 0.0
        }
        /**
         * Pays 0.02 in the first policy year only, with no ppt check.
         */
        fun singlePremium(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()
                && policyDetail.yearsCompleted(calculationOn)+1 == 1
            ) {
                0.02
            } else 0.0
        }
        fun rate2075(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()) {
                when (policyDetail.yearsCompleted(calculationOn) + 1) {
                    1 -> 0.2
                    2,3-> 0.075
                    else -> 0.05
                }
            } else 0.0
        }
        fun rate1055(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()) {
                if (policyDetail.yearsCompleted(calculationOn) + 1 == 1)
                    0.1
                else
                    0.05
            } else 0.0
        }
        fun jeevanShiromani(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()) {
                when (policyDetail.yearsCompleted(calculationOn) + 1) {
                    1 -> if (policyDetail.ppt in arrayOf(10,12,14)) 0.2 else 0.25
                    // Branches are tried in order, so the final paying year ppt gets 0.075 unless
                    // ppt is 1, in which case the first-year rate wins; with ppt 12 the rates run
                    // 0.2, 0.075, 0.075, then 0.05 until year 12 pays 0.075.
                    2,3,policyDetail.ppt -> 0.075
                    else -> 0.05
                }
            } else 0.0
        }
        fun jeevanAmar(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return if (calculationOn in policyDetail.doc..policyDetail.lastPaymentDate()) {
                when (policyDetail.yearsCompleted(calculationOn) + 1) {
                    1 -> {
                        when {
                            // The ppt bands are: under 5 gives 0.02, 5 to 9 gives 0.1, 10 to 14
                            // gives 0.2, and 15 and up gives 0.25.
                            policyDetail.ppt < 5 -> 0.02
                            policyDetail.ppt in 5..9 -> 0.1
                            policyDetail.ppt in 10..14 -> 0.2
                            else -> 0.25
                        }
                    }
                    2,3 -> {
                        // For ppt 5 to 9, years two and three drop to 0.05, the same as later
                        // years.
                        if (policyDetail.ppt in 5..9) 0.05 else 0.075
                    }
                    else -> 0.05
                }
            } else 0.0
        }
    }
}
