/*
 * Carries an optional rider parcelable to PlanEditRiderEditFragment inside a Bundle. toBundle and
 * fromBundle both use the key "planEditRiderParcelable". The type checks choose Parcelable storage
 * before Serializable.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solnobex.bima.features.presentation.ui.model.PlanEditRiderParcelable
import java.io.Serializable

data class PlanEditRiderEditFragmentArgs(
  val planEditRiderParcelable: PlanEditRiderParcelable? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable takes precedence. If the type implemented neither interface, nothing would be
    // written, and fromBundle would then see no key and return null.
    if (Parcelable::class.java.isAssignableFrom(PlanEditRiderParcelable::class.java)) {
      result.putParcelable("planEditRiderParcelable", this.planEditRiderParcelable as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PlanEditRiderParcelable::class.java)) {
      result.putSerializable("planEditRiderParcelable", this.planEditRiderParcelable as
          Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanEditRiderEditFragmentArgs {
      // Sets the class loader so the stored rider object can be read back with the app's classes.
      bundle.classLoader = PlanEditRiderEditFragmentArgs::class.java.classLoader
      val __planEditRiderParcelable : PlanEditRiderParcelable?
      if (bundle.containsKey("planEditRiderParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(PlanEditRiderParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanEditRiderParcelable::class.java)) {
          __planEditRiderParcelable = bundle.get("planEditRiderParcelable") as PlanEditRiderParcelable?
        } else {
          // Reached only when the key is present but the type is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(PlanEditRiderParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __planEditRiderParcelable = null
      }
      return PlanEditRiderEditFragmentArgs(__planEditRiderParcelable)
    }
  }
}
