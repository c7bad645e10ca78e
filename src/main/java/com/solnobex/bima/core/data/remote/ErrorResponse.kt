/*
 * Error message plus optional per-field causes, defaulting to an empty map.
 */
package com.solnobex.bima.core.data.remote

data class ErrorResponse(val error_description: String,
                         val causes: Map<String, String> = emptyMap())
