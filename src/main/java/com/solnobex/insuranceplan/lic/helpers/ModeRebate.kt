/*
 * Returns a signed fraction chosen only by the policy's payment mode; each companion function
 * holds its own table, and the date argument does not enter any of them.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import org.threeten.bp.LocalDate

class ModeRebate {
    companion object {
        /**
         * Yly and Hly give negative fractions, Mly a positive one, and every other mode 0.0.
         */
        fun TwoOne(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when (policyDetail.mode) {
                Mode.Yly -> -0.02
                Mode.Hly -> -0.01
                Mode.Mly -> 0.05
                else -> 0.0
            }
        }

        fun ThreeAndOnePointFive(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when (policyDetail.mode) {
                Mode.Yly -> -0.03
                Mode.Hly -> -0.015
                Mode.Mly -> 0.05
                else -> 0.0
            }
        }

        /**
         * Only Hly gives a nonzero value here.
         */
        fun jeevanAmar(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
            return when (policyDetail.mode) {
                Mode.Hly -> 0.02
                else -> 0.0
            }
        }
    }
}
