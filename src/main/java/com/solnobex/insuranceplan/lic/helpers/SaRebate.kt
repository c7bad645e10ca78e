/*
 * Maps a policy's `sa` value to a per-plan rebate adjustment. Some plans also use the term, the
 * doc date, the policy option or the age. Each function tests its bands from top to bottom, so the
 * first match wins, and a value outside every band gives 0.0. Most functions return fixed negative
 * amounts, but bimaBachat scales the supplied basicPremiumRate and jeevanAmar returns positive
 * fractions. The functions share no state and are called through the companion, so no instance is
 * needed.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import java.security.InvalidParameterException
import org.threeten.bp.LocalDate

class SaRebate {

    companion object {
        fun common(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            // The cutoff comparison is inclusive, so a doc falling exactly on the cutoff date uses
            // the first band table.
            return when(policyDetail.doc >= LocalDate.of(2003, 11, 1)) {
                true -> {
                    when {
                        // The upper bound here is inclusive, so sa 75000 and sa 100000 both give
                        // -1.0, and sa 100001 falls to -2.0.
                        policyDetail.sa > 50000 && policyDetail.sa <= 100000 -> -1.0
                        policyDetail.sa > 100000 -> -2.0
                        else -> 0.0
                    }
                }
                false -> {
                    when {
                        // In this older table 25000 itself gives 0.0 and 50000 gives -2.0. For
                        // example, sa 30000 gives -1.0.
                        policyDetail.sa > 25000 && policyDetail.sa < 50000 -> -1.0
                        policyDetail.sa >= 50000 -> -2.0
                        else -> 0.0
                    }
                }
            }
        }

        /**
         * Kotlin `..` ranges are inclusive at both ends, so 499999 gives -2.0 and 500000 gives
         * -3.0. Anything below 200000 gives 0.0.
         */
        fun newEndowment(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (200000..499999).contains(policyDetail.sa) -> -2.0
                policyDetail.sa >= 500000 -> -3.0
                else -> 0.0
            }
        }

        /**
         * Three bands: 300000 gives -1.5, 750000 gives -2.5, and 1000000 or more gives -3.0.
         */
        fun newJeevanAnand(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (200000..499999).contains(policyDetail.sa) -> -1.5
                (500000..999999).contains(policyDetail.sa) -> -2.5
                policyDetail.sa >= 1000000 -> -3.0
                else -> 0.0
            }
        }

        /**
         * The term picks the table first and `sa` then picks the band. The result is a fraction of
         * basicPremiumRate rather than a fixed amount, and any term other than 9, 12 or 15 returns
         * 0.0.
         */
        fun bimaBachat(policyDetail: PolicyDetail, calculationOn: LocalDate, basicPremiumRate: Double): Double {
            when {
                policyDetail.term == 9 -> {
                    when {
                        // For example, term 9, sa 100000 and a rate of 40.0 give -0.06 × 40.0 =
                        // -2.4.
                        policyDetail.sa in 75000..149000 -> return -0.06 * basicPremiumRate
                        policyDetail.sa >= 150000 -> return -0.08 * basicPremiumRate
                        else -> return 0.0
                    }
                }
                policyDetail.term == 12 -> {
                    when {
                        // For example, term 12, sa 150000 and a rate of 50.0 give -0.04 × 50.0 =
                        // -2.0.
                        policyDetail.sa in 100000..199000 -> return -0.04 * basicPremiumRate
                        policyDetail.sa >= 200000 -> return -0.06 * basicPremiumRate
                        else -> return 0.0
                    }
                }
                policyDetail.term == 15 -> {
                    when {
                        // For example, term 15 with sa 100000 is below this band and returns 0.0.
                        policyDetail.sa in 150000..299000 -> return -0.03 * basicPremiumRate
                        policyDetail.sa >= 300000 -> return -0.05 * basicPremiumRate
                        else -> return 0.0
                    }
                }
                else -> return 0.0
            }
        }

        /**
         * For example, sa 250000 gives -25.0. Values below 100000 return 0.0.
         */
        fun singlePremiumEndowment(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (100000..199999).contains(policyDetail.sa) -> -18.0
                (200000..299999).contains(policyDetail.sa) -> -25.0
                policyDetail.sa >= 300000 -> -30.0
                else -> 0.0
            }
        }

        /**
         * For example, sa 1200000 gives -1.5, and 1500000 or more gives -1.75.
         */
        fun jeevanLabh(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (500000..999999).contains(policyDetail.sa) -> -1.25
                (1000000..1499999).contains(policyDetail.sa) -> -1.5
                policyDetail.sa >= 1500000 -> -1.75
                else -> 0.0
            }
        }

        fun jeevanStambh(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (200000..299999).contains(policyDetail.sa) -> -1.5
                policyDetail.sa >= 300000 -> -2.0
                else -> 0.0
            }
        }

        /**
         * The boundary falls between 2499999, which gives -1.75, and 2500000, which gives -2.0.
         */
        fun jeevanUmang(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (500000..999999).contains(policyDetail.sa) -> -1.25
                (1000000..2499999).contains(policyDetail.sa) -> -1.75
                policyDetail.sa >= 2500000 -> -2.0
                else -> 0.0
            }
        }

        /**
         * The bands start at 20000000, so any smaller `sa` returns 0.0.
         */
        fun jeevanShiromani(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (20000000..49999999).contains(policyDetail.sa) -> -0.03
                policyDetail.sa >= 50000000 -> -0.05
                else -> 0.0
            }
        }

        /**
         * For example, sa 3000000 gives -0.3 and sa 5000000 gives -0.5.
         */
        fun bimaShree(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when {
                (2000000..4999999).contains(policyDetail.sa) -> -0.3
                policyDetail.sa >= 5000000 -> -0.5
                else -> 0.0
            }
        }

        /**
         * Throws InvalidParameterException before any lookup when policyOption is null. Otherwise
         * the option pair picks a table, the age picks a row and `sa` picks a value. Options
         * outside 1–4 return 0.0.
         */
        fun jeevanAmar(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            if (policyDetail.policyOption == null) {
                throw InvalidParameterException("Option must be specified")
            }
            return when (policyDetail.policyOption) {
                PolicyOption.Option1, PolicyOption.Option3 -> {
                    when {
                        // The age comes from plan.ageLastBirthDay evaluated at doc, not at
                        // calculationOn. Age 30 or less is tested first, then 31..50, and every
                        // other age uses the last row. For example, Option3, age 40 and sa
                        // 12000000 give 0.15.
                        policyDetail.plan.ageLastBirthDay(
                            policyDetail,
                            policyDetail.doc
                        ) <= 30 -> {
                            when {
                                policyDetail.sa in 5000000..9999999 -> 0.12
                                policyDetail.sa >= 10000000 -> 0.20
                                else -> 0.0
                            }
                        }
                        policyDetail.plan.ageLastBirthDay(
                            policyDetail,
                            policyDetail.doc
                        ) in 31..50 -> {
                            when {
                                policyDetail.sa in 5000000..9999999 -> 0.10
                                policyDetail.sa >= 10000000 -> 0.15
                                else -> 0.0
                            }
                        }
                        else -> {
                            when {
                                policyDetail.sa in 5000000..9999999 -> 0.05
                                policyDetail.sa >= 10000000 -> 0.07
                                else -> 0.0
                            }
                        }
                    }
                }
                // Options 2 and 4 use smaller values. For example, age 25 with sa 6000000 gives
                // 0.10, and age 55 with sa 6000000 gives 0.04.
                PolicyOption.Option2, PolicyOption.Option4 -> {
                    when {
                        policyDetail.plan.ageLastBirthDay(
                            policyDetail,
                            policyDetail.doc
                        ) <= 30 -> {
                            when {
                                policyDetail.sa in 5000000..9999999 -> 0.10
                                policyDetail.sa >= 10000000 -> 0.18
                                else -> 0.0
                            }
                        }
                        policyDetail.plan.ageLastBirthDay(
                            policyDetail,
                            policyDetail.doc
                        ) in 31..50 -> {
                            when {
                                policyDetail.sa in 5000000..9999999 -> 0.08
                                policyDetail.sa >= 10000000 -> 0.13
                                else -> 0.0
                            }
                        }
                        else -> {
                            when {
                                policyDetail.sa in 5000000..9999999 -> 0.04
                                policyDetail.sa >= 10000000 -> 0.06
                                else -> 0.0
                            }
                        }
                    }
                }
                else -> 0.0
            }
        }
    }
}
