/*
 * Derives a PolicyStatus for a policy as of calculationOn through an ordered chain of checks.
 * First, a last payment date before fup gives FullyPaidup or Matured, decided by the maturity
 * date. Next, the policy stays Inforce on or before fup and before the date from
 * dueDateAfterGracePeriod. After that, premiumPaidForYears and notPaidForMonths choose between
 * ExtendedClaimConcession and Paidup, and the fallback is Lapsed. The variants change only the
 * later steps, so reordering the checks would change results.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.PolicyStatus.*
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import org.threeten.bp.LocalDate

class Status {
    companion object {

        /**
         * paidupInYears is the minimum number of paid years, supplied by the caller, that keeps a
         * lapsed-after-grace policy out of Lapsed.
         */
        fun common(policyDetail: PolicyDetail,
                   calculationOn: LocalDate,
                   paidupInYears: Int): PolicyStatus {

            // Every later check runs only when lastPaymentDate is on or after fup.
            return if (policyDetail.lastPaymentDate() < policyDetail.fup) {
                if (policyDetail.maturityDate() > calculationOn) FullyPaidup
                else Matured
            } else if (calculationOn <= policyDetail.fup) {
                // A calculationOn equal to fup still counts as Inforce.
                Inforce
            } else if (policyDetail.plan.dueDateAfterGracePeriod(policyDetail.mode, policyDetail.fup)
                > calculationOn) {
                // The comparison is strict, so on the grace end date itself the policy falls
                // through to the paid-up checks.
                Inforce
            } else if (policyDetail.premiumPaidForYears() >= paidupInYears) {
                // With five or more years paid, 11 or fewer unpaid months give
                // ExtendedClaimConcession. For example, 6 years paid with 11 months unpaid gives
                // ECC, but 12 months gives Paidup.
                if (policyDetail.premiumPaidForYears() >= 5) {
                    if (policyDetail.notPaidForMonths(calculationOn) <= 11) ExtendedClaimConcession
                    else Paidup
                } else {
                    // Three or four paid years allow only 5 unpaid months before the status
                    // becomes Paidup.
                    if (policyDetail.premiumPaidForYears() >= 3) {
                        if (policyDetail.notPaidForMonths(calculationOn) <= 5) ExtendedClaimConcession
                        else Paidup
                    } else {
                        // Reached when paidupInYears is below 3 and the years paid are at or above
                        // it.
                        Paidup
                    }
                }
            } else {
                // Fewer paid years than paidupInYears after grace gives Lapsed.
                Lapsed
            }
        }

        /**
         * Same chain as common, except that five or more paid years allow up to 23 unpaid months
         * of ExtendedClaimConcession.
         */
        fun bimaDiamond(policyDetail: PolicyDetail, calculationOn: LocalDate, paidupInYears: Int): PolicyStatus {

            return if (policyDetail.lastPaymentDate() < policyDetail.fup) {
                if (policyDetail.maturityDate() > calculationOn) FullyPaidup
                else Matured
            } else if (calculationOn <= policyDetail.fup) {
                Inforce
            } else if (policyDetail.plan.dueDateAfterGracePeriod(policyDetail.mode, policyDetail.fup)
                > calculationOn) {
                Inforce
            } else if (policyDetail.premiumPaidForYears() >= paidupInYears) {
                if (policyDetail.premiumPaidForYears() >= 5) {
                    if (policyDetail.notPaidForMonths(calculationOn) <= 23) ExtendedClaimConcession
                    else Paidup
                } else {
                    if (policyDetail.premiumPaidForYears() >= 3) {
                        if (policyDetail.notPaidForMonths(calculationOn) <= 5) ExtendedClaimConcession
                        else Paidup
                    } else {
                        Paidup
                    }
                }
            } else {
                Lapsed
            }
        }

        /**
         * Has no paid-up step, so once grace ends the result is Lapsed however many years were
         * paid.
         */
        fun onlyUptoGracePeriod(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus {

            return if (policyDetail.lastPaymentDate() < policyDetail.fup) {
                if (policyDetail.maturityDate() > calculationOn) FullyPaidup
                else Matured
            } else if (calculationOn <= policyDetail.fup) {
                Inforce
            } else if (policyDetail.plan.dueDateAfterGracePeriod(policyDetail.mode, policyDetail.fup)
                > calculationOn) {
                Inforce
            } else {
                Lapsed
            }
        }

        /**
         * Like common, but the paid-up step also needs yearsCompleted(calculationOn) of at least
         * 1, and otherwise the result is Lapsed.
         */
        fun jeevanShiromani(policyDetail: PolicyDetail, calculationOn: LocalDate, paidupInYears: Int): PolicyStatus {

            return if (policyDetail.lastPaymentDate() < policyDetail.fup) {
                if (policyDetail.maturityDate() > calculationOn) FullyPaidup
                else Matured
            } else if (calculationOn <= policyDetail.fup) {
                Inforce
            } else if (policyDetail.plan.dueDateAfterGracePeriod(policyDetail.mode, policyDetail.fup)
                > calculationOn) {
                Inforce
            } else if (policyDetail.premiumPaidForYears() >= paidupInYears &&
                policyDetail.yearsCompleted(calculationOn) >= 1) {
                if (policyDetail.premiumPaidForYears() >= 5) {
                    if (policyDetail.notPaidForMonths(calculationOn) <= 11) ExtendedClaimConcession
                    else Paidup
                } else {
                    if (policyDetail.premiumPaidForYears() >= 3) {
                        if (policyDetail.notPaidForMonths(calculationOn) <= 5) ExtendedClaimConcession
                        else Paidup
                    } else {
                        Paidup
                    }
                }
            } else {
                Lapsed
            }
        }
    }
}
