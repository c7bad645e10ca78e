/*
 * Pairs an error message with the name of its field.
 */
package com.solnobex.insuranceplan.core.exceptions

data class AppValidationError (val message: String, val fieldName: String)
