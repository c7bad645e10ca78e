/*
 * Builds the navigation action from the selected-plan sheet to the plan edit screen, carrying an
 * optional policy detail. The companion factory returns a private data class typed as
 * NavDirections, and the nav controller reads the action id and argument bundle from it.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solnobex.bima.R
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable
import java.io.Serializable

class SelectedPlanFragmentDirections private constructor() {
  companion object {
    fun actionBottomSheetSelectedPlanFragmentToPlanEditFragment(policyDetailParcelable:
        PolicyDetailParcelable? = null): NavDirections =
        ActionBottomSheetSelectedPlanFragmentToPlanEditFragment(policyDetailParcelable)
  }

  private data class ActionBottomSheetSelectedPlanFragmentToPlanEditFragment(
    val policyDetailParcelable: PolicyDetailParcelable?
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_bottom_sheet_selected_plan_fragment_to_planEditFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Checks at runtime whether the argument type is Parcelable, otherwise Serializable, and
        // stores it under "policyDetailParcelable". A null detail is stored as null, and a type
        // that is neither leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(PolicyDetailParcelable::class.java)) {
          result.putParcelable("policyDetailParcelable", this.policyDetailParcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyDetailParcelable::class.java)) {
          result.putSerializable("policyDetailParcelable", this.policyDetailParcelable as
              Serializable?)
        }
        return result
      }
  }
}
