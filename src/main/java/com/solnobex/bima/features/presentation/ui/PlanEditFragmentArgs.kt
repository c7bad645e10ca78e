/*
 * Carries the optional policy detail for the plan edit screen into and out of a Bundle under the
 * key "policyDetailParcelable". toBundle and fromBundle must use the same key and type checks, so
 * a round trip gives back the same value or null.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable
import java.io.Serializable

data class PlanEditFragmentArgs(
    val policyDetailParcelable: PolicyDetailParcelable? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check chooses putParcelable when PolicyDetailParcelable is a Parcelable and
        // putSerializable otherwise. If it is neither, the bundle stays empty and fromBundle later
        // reads null.
        if (Parcelable::class.java.isAssignableFrom(PolicyDetailParcelable::class.java)) {
            result.putParcelable("policyDetailParcelable", this.policyDetailParcelable as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PolicyDetailParcelable::class.java)) {
            result.putSerializable("policyDetailParcelable", this.policyDetailParcelable as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanEditFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // PolicyDetailParcelable class.
            bundle.classLoader = PlanEditFragmentArgs::class.java.classLoader
            val __policyDetailParcelable : PolicyDetailParcelable?
            if (bundle.containsKey("policyDetailParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(PolicyDetailParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(PolicyDetailParcelable::class.java)) {
                    __policyDetailParcelable = bundle.get("policyDetailParcelable") as PolicyDetailParcelable?
                } else {
                    // This branch is reached only when the key is present but the type is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(PolicyDetailParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __policyDetailParcelable = null
            }
            return PlanEditFragmentArgs(__policyDetailParcelable)
        }
    }
}
