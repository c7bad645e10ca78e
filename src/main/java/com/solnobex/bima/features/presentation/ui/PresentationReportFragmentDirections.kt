/*
 * Builds NavDirections for the two actions that leave the presentation report screen, and only the
 * companion factories can create them. The plan-edit action carries an optional
 * PolicyDetailParcelable in its bundle. The PDF action carries no arguments and reuses
 * ActionOnlyNavDirections.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnobex.bima.R
import java.io.Serializable

class PresentationReportFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from actionPresentationReportToPlanEdit.
   */
  private data class ActionPresentationReportToPlanEdit(
    val policyDetailParcelable: com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable?
      = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_presentation_report_to_plan_edit

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs at call time and tests Parcelable first, so a class that implements
        // both interfaces is stored as Parcelable. If it implements neither, the bundle is
        // returned empty.
        if (Parcelable::class.java.isAssignableFrom(com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable::class.java)) {
          // A null argument is stored as a null value under the key.
          result.putParcelable("policyDetailParcelable", this.policyDetailParcelable as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable::class.java)) {
          result.putSerializable("policyDetailParcelable",
              this.policyDetailParcelable as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionPresentationReportToPlanEdit(policyDetailParcelable:
        com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable? = null): NavDirections =
        ActionPresentationReportToPlanEdit(policyDetailParcelable)

    /**
     * No arguments are needed, so only the action id is passed.
     */
    public fun actionPresentationReportToPresentationPdf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_presentation_report_to_presentation_pdf)
  }
}
