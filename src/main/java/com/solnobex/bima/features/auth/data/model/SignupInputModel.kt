package com.solnobex.bima.features.auth.data.model

import com.squareup.moshi.Json

/**
 * Built with fullName/contact; the validator and view model read them as name/email.
 */
data class SignupInputModel(
    @Json(name = "name") val fullName: String,
    @Json(name = "email") val contact: String,
    @Json(name = "password") val password: String
) {
    val name: String get() = fullName
    val email: String get() = contact
}
