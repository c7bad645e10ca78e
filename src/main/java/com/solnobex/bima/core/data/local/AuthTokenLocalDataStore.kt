/*
 * Persists access and refresh tokens in SharedPreferences and keeps an in-memory copy of each, so
 * reads after construction come from memory. Each setter writes the value with apply and then
 * updates its cached field. clearData nulls both tokens through those setters, and the
 * authentication state depends only on the access token.
 */
package com.solnobex.bima.core.data.local

import android.content.SharedPreferences

import com.solnobex.bima.features.auth.domain.model.AuthenticationState

class AuthTokenLocalDataStore(private val prefs: SharedPreferences) : AuthTokenDataStore {

    /**
     * Loaded once at construction and null when no token was stored.
     */
    private var _accessToken: String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    override var accessToken: String?
        get() = _accessToken
        set(value) {
            with(prefs.edit()) {
                putString(KEY_ACCESS_TOKEN, value)
                apply()
            }
            _accessToken = value
        }

    private var _refreshToken: String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    override var refreshToken: String?
        get() = _refreshToken
        set(value) {
            with(prefs.edit()) {
                putString(KEY_REFRESH_TOKEN, value)
                apply()
            }
            _refreshToken = value
        }

    override fun clearData() {
        // putString with a null value removes the key, so a later load also yields null.
        accessToken = null
        refreshToken = null
    }

    override fun getAuthenticationState(): AuthenticationState {
        // An empty string counts as unauthenticated, the same as null.
        return if (accessToken.isNullOrEmpty()) {
            AuthenticationState.UNAUTHENTICATED
        } else {
            AuthenticationState.AUTHENTICATED
        }
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
    }
}
