/*
 * Holds the plan id passed to the presentation screen, written and read as an Int under the key
 * "planId".
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PresentationFragmentArgs(
  val planId: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("planId", this.planId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresentationFragmentArgs {
      bundle.classLoader = PresentationFragmentArgs::class.java.classLoader
      val __planId : Int
      // A missing key gives 0, matching the constructor default.
      if (bundle.containsKey("planId")) {
        __planId = bundle.getInt("planId")
      } else {
        __planId = 0
      }
      return PresentationFragmentArgs(__planId)
    }
  }
}
