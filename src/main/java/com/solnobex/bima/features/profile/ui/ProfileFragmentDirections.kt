/*
 * Supplies the argument-free navigation action from the profile screen to the edit screen; the
 * private constructor leaves only the companion factory.
 */
package com.solnobex.bima.features.profile.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnobex.bima.R

public class ProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionProfileToProfileModify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_profile_modify)
  }
}
