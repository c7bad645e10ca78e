/*
 * Moves the optional array of PolicyDetailParcelable navigation arguments into and out of a Bundle
 * under the key "policyDetailParcelables". toBundle writes the array, and fromBundle rebuilds a
 * typed array from it.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PresentationReportFragmentArgs(
  val policyDetailParcelables: Array<com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable>?
    = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A null array is still written, so the key is present and fromBundle reads it back as null.
    result.putParcelableArray("policyDetailParcelables", this.policyDetailParcelables as
        Array<Parcelable>?)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PresentationReportFragmentArgs {
      // Set before reading so that unparcelling can load the PolicyDetailParcelable class.
      bundle.setClassLoader(PresentationReportFragmentArgs::class.java.classLoader)
      val __policyDetailParcelables : Array<com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable>?
      if (bundle.containsKey("policyDetailParcelables")) {
        val policyDetailParcelablesBundle =
            bundle.getParcelableArray("policyDetailParcelables")
        if (policyDetailParcelablesBundle != null) {
          // getParcelableArray gives Array<Parcelable>, so each element is cast into a new typed
          // array of the same size; an element of another type throws ClassCastException.
          __policyDetailParcelables =
              Array<com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable>(policyDetailParcelablesBundle.size)
                  { i -> policyDetailParcelablesBundle[i] as
                  com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable }
        } else {
          __policyDetailParcelables = null
        }
      }
      else  {
        // A missing key gives null, the same as a stored null.
        __policyDetailParcelables = null
      }
      return PresentationReportFragmentArgs(__policyDetailParcelables)
    }
  }
}
