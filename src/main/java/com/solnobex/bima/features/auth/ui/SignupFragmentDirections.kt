/*
 * Gives the navigation action from signup to profile, with no arguments; the private constructor
 * leaves only the companion function.
 */
package com.solnobex.bima.features.auth.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnobex.bima.R

class SignupFragmentDirections private constructor() {
  companion object {
    fun actionSignupToProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_to_profile)
  }
}
