/*
 * Runs an API call on the given dispatcher and turns its outcome into a ResultWrapper instead of
 * throwing. IOExceptions become NetworkError with the exception message. HTTP errors become
 * GenericError with the status code and a parsed message. Any other throwable is logged and
 * returned as a GenericError with no fields.
 */
package com.solnobex.bima.core.data.remote

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T
): ResultWrapper<T> {
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            when (throwable) {
                is IOException -> ResultWrapper.NetworkError(ErrorResponse(throwable.message ?: ""))
                is HttpException -> {
                    ResultWrapper.GenericError(throwable.code(), convertErrorBody(throwable))
                }
                else -> {
                    Timber.d(throwable)
                    ResultWrapper.GenericError()
                }
            }
        }
    }
}

private fun convertErrorBody(throwable: HttpException): ErrorResponse? {
    return try {
        throwable.response()?.errorBody()?.let {
            // Reads the error body's "message" field. Malformed JSON or a missing field throws and
            // falls through to null.
            ErrorResponse(JSONObject(it.string()).getString("message"))
        }
    } catch (exception: Exception) {
        null
    }
}
