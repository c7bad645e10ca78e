/*
 * Email and password typed on the login screen, checked by loginValidator.
 */
package com.solnobex.bima.features.auth.data.model

data class LoginInput(val email: String, val password: String)
