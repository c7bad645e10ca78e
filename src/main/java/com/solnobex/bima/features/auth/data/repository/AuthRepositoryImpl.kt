/*
 * Runs the auth calls against AuthService. Login and signup first check their input with konform
 * validators and, when it is invalid, return ResultWrapper.ValidationErrors without any network
 * call. Otherwise, like refresh, they call AuthService through safeApiCall on the injected
 * dispatcher, which is IO by default. Login and refresh send the client id and secret constants,
 * while signup sends the model unchanged.
 */
package com.solnobex.bima.features.auth.data.repository

import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.core.data.remote.safeApiCall
import com.solnobex.bima.core.di.CLIENT_ID
import com.solnobex.bima.core.di.CLIENT_SECRET
import com.solnobex.bima.core.di.LOGIN_URL
import com.solnobex.bima.core.di.REFRESH_TOKEN_URL
import com.solnobex.bima.features.auth.data.model.LoginInput
import com.solnobex.bima.features.auth.data.model.LoginResponse
import com.solnobex.bima.features.auth.data.model.SignupInputModel
import com.solnobex.bima.features.auth.data.model.loginValidator
import com.solnobex.bima.features.auth.data.model.signupValidator
import com.solnobex.bima.features.auth.data.remote.AuthService
import com.solnobex.insuranceplan.core.exceptions.AppValidationError
import com.solnobex.insuranceplan.core.exceptions.AppValidationException
import io.konform.validation.Invalid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AuthRepositoryImpl(private val authService: AuthService, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : AuthRepository {
    /**
     * Passed as the grant type argument to AuthService.login and AuthService.refreshToken
     * respectively.
     */
    val LOGIN_GRANT_TYPE = "password"
    val REFRESH_GRANT_TYPE = "refresh_token"
    override suspend fun login(loginInput: LoginInput): ResultWrapper<LoginResponse> {
        val result = loginValidator(loginInput)
        if (result is Invalid) {
            // Each konform error becomes an AppValidationError that carries its message and data
            // path.
            val set = result.errors.map { AppValidationError(it.message, it.dataPath) }.toSet()
            return ResultWrapper.ValidationErrors(AppValidationException(set))
        }
        // Only valid input reaches the service, and the argument order here must match the
        // parameter list of AuthService.login.
        return safeApiCall (dispatcher) {
            authService.login(
                LOGIN_URL,
                loginInput.email, loginInput.password, LOGIN_GRANT_TYPE,
                CLIENT_ID, CLIENT_SECRET
            )
        }
    }

    override suspend fun refreshToken(refreshToken: String): ResultWrapper<LoginResponse> {
        // The token gets no local check, so an empty string still reaches the service.
        return safeApiCall (dispatcher){
            authService.refreshToken(
                REFRESH_TOKEN_URL,
                CLIENT_ID, CLIENT_SECRET, refreshToken, REFRESH_GRANT_TYPE
            )
        }
    }

    override suspend fun signup(signupInputModel: SignupInputModel): ResultWrapper<Unit> {
        // Collects the validator errors; the request is sent only when this set stays empty.
        val errors = mutableSetOf<AppValidationError>()
        val result = signupValidator(signupInputModel)
        if (result is Invalid) {
            errors.addAll(result.errors.map { AppValidationError(it.message, it.dataPath) })
        }

        if (errors.size > 0) {
            return ResultWrapper.ValidationErrors(AppValidationException(errors))
        }

        return safeApiCall (dispatcher)  {
            // The whole model, password included, is passed on unchanged.
            authService.signup(signupInputModel)
        }
    }
}
