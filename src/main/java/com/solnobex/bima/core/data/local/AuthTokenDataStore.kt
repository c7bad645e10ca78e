/*
 * Contract for holding access and refresh tokens, clearing both, and reporting whether the user is
 * authenticated.
 */
package com.solnobex.bima.core.data.local

import com.solnobex.bima.features.auth.domain.model.AuthenticationState

interface AuthTokenDataStore {
    var accessToken: String?
    var refreshToken: String?

    fun clearData()
    fun getAuthenticationState(): AuthenticationState
}
