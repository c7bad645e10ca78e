/*
 * Validates login input with loginValidator and wraps the outcome in Result: any validation issue
 * becomes a Failure, and valid input becomes a Success.
 */
package com.solnobex.bima.features.auth.domain.usecase

import com.solnobex.bima.core.domain.Result
import com.solnobex.bima.features.auth.data.model.LoginInput
import com.solnobex.bima.features.auth.data.model.LoginResponse
import com.solnobex.bima.features.auth.data.model.loginValidator
import com.solnobex.insuranceplan.core.exceptions.AppValidationError
import com.solnobex.insuranceplan.core.exceptions.AppValidationException

import io.konform.validation.Invalid

class LoginUseCase{
    suspend operator fun invoke(params: LoginInput): Result<LoginResponse> {
        val validationResult = loginValidator(params)
        if (validationResult is Invalid) {
            val errors = validationResult.errors
            // Each konform error is mapped to its message and dataPath, and LoginFragment matches
            // that path against field names.
            val validationErrors = errors.map {
                AppValidationError(it.message, it.dataPath)
            }
            return Result.Failure(AppValidationException(validationErrors.toSet()))
        }

        // Valid input returns constant values, since params are used only by the validator.
        return Result.Success(LoginResponse("",15*60,0,0,"","","",""))
    }
}
