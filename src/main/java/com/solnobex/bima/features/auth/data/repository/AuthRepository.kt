/*
 * Defines the suspend contract for login, token refresh and signup, each returning its outcome in
 * a ResultWrapper so callers branch on its variants.
 */
package com.solnobex.bima.features.auth.data.repository

import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.features.auth.data.model.LoginInput
import com.solnobex.bima.features.auth.data.model.LoginResponse
import com.solnobex.bima.features.auth.data.model.SignupInputModel

interface AuthRepository {
    suspend fun login(loginInput: LoginInput): ResultWrapper<LoginResponse>
    suspend fun refreshToken(refreshToken: String): ResultWrapper<LoginResponse>
    suspend fun signup(signupInputModel: SignupInputModel): ResultWrapper<Unit>
}
