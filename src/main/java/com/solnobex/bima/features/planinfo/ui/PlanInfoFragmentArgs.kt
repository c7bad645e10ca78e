/*
 * Holds the plan-info screen's planId navigation argument and converts it to and from a Bundle
 * under the key "planId", defaulting to 0.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class PlanInfoFragmentArgs(val planId: Int = 0) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("planId", this.planId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanInfoFragmentArgs {
            bundle.setClassLoader(PlanInfoFragmentArgs::class.java.classLoader)
            // A missing key gives 0, matching the constructor default.
            val planId = if (bundle.containsKey("planId")) {
                bundle.getInt("planId")
            } else {
                0
            }
            return PlanInfoFragmentArgs(planId)
        }
    }
}
