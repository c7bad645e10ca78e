/*
 * Holds an operation's outcome, either a Success with its value or a Failure with the exception.
 */
package com.solnobex.bima.core.domain

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so with the out variance a Failure fits any Result<T>.
     */
    data class Failure(val exception: Exception) : Result<Nothing>()
}
