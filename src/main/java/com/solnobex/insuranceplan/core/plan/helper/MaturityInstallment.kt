/*
 * Turns a lump amount into a per-instalment payment using a factor per 1000 of amount, looked up
 * by instalment count and Mode.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.plan.Mode

class MaturityInstallment {
    companion object {
        /**
         * Computes amount × factor / 1000 in Double. For example, 100000 over 5 Yly instalments
         * gives 100000 × 221.33 / 1000 = 22133.0.
         */
        fun installmentAmount(amount: Long, installment: Int, mode: Mode): Double {
            return amount * factor(installment, mode) / 1000
        }

        /**
         * Each mode accepts only the counts listed: Hly has no entry for 1, and Qly and Mly accept
         * only 5, 10 and 15. Any other count or mode returns 0.0, which makes installmentAmount
         * return 0.0 too.
         */
        fun factor(installment: Int, mode: Mode): Double {
            return if (mode == Mode.Yly) {
                when (installment) {
                    1 -> 1000.00
                    2 -> 513.00
                    3 -> 350.82
                    4 -> 269.83
                    5 -> 221.33
                    6 -> 189.07
                    7 -> 166.09
                    8 -> 148.90
                    9 -> 135.59
                    10 -> 124.98
                    15 -> 93.57
                    else -> 0.0
                }
            } else if (mode == Mode.Hly) {
                when (installment) {
                    2 -> 259.84
                    3 -> 177.69
                    4 -> 136.67
                    5 -> 112.10
                    6 -> 95.76
                    7 -> 84.12
                    8 -> 75.42
                    9 -> 68.68
                    10 -> 63.30
                    15 -> 47.39
                    else -> 0.0
                }
            } else if (mode == Mode.Qly) {
                when (installment) {
                    5 -> 56.42
                    10 -> 31.86
                    15 -> 23.85
                    else -> 0.0
                }
            } else if (mode == Mode.Mly) {
                when (installment) {
                    5 -> 18.89
                    10 -> 10.66
                    15 -> 7.98
                    else -> 0.0
                }
            } else 0.0
        }
    }
}
