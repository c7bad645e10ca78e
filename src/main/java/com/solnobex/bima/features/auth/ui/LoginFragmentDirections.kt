/*
 * Supplies the navigation action from login to registration, and the private constructor leaves
 * only the companion factory.
 */
package com.solnobex.bima.features.auth.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solnobex.bima.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_registration)
  }
}
