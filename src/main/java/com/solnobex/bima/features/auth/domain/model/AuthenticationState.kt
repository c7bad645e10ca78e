package com.solnobex.bima.features.auth.domain.model

/**
 * Represents the states of the authentication.
 */
enum class AuthenticationState {
    /**
     * Only three states exist; a failed attempt is kept apart from the initial state.
     */
    UNAUTHENTICATED,        // Initial state, the user needs to authenticate
    AUTHENTICATED,          // The user has authenticated successfully
    INVALID_AUTHENTICATION  // Authentication failed
}
