package com.solnobex.bima.features.auth.data.model

import com.squareup.moshi.Json

/**
 * The token endpoint's response (OpenID Connect names).
 */
data class LoginResponse(
    @Json(name = "access_token") val accessToken: String = "",
    @Json(name = "expires_in") val expiresIn: Int = 0,
    @Json(name = "refresh_expires_in") val refreshExpiresIn: Int = 0,
    @Json(name = "not-before-policy") val notBeforePolicy: Int = 0,
    @Json(name = "refresh_token") val refreshToken: String = "",
    @Json(name = "token_type") val tokenType: String = "",
    @Json(name = "session_state") val sessionState: String = "",
    @Json(name = "scope") val scope: String = ""
)
