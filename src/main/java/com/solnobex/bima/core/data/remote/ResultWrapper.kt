/*
 * Sealed result of a remote call. Success carries the value, while the three error variants are
 * typed as Nothing so they fit any ResultWrapper<T>; they carry an optional code, a validation
 * exception or an error response.
 */
package com.solnobex.bima.core.data.remote

import com.solnobex.insuranceplan.core.exceptions.AppValidationException

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null,
                            val error: ErrorResponse? = null) : ResultWrapper<Nothing>()
    data class ValidationErrors(val errors: AppValidationException) : ResultWrapper<Nothing>()
    data class NetworkError(val error: ErrorResponse? = null) : ResultWrapper<Nothing>()
}
