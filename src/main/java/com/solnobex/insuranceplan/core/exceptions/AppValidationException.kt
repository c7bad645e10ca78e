/*
 * Unchecked exception holding a set of field errors, with the set's string form as its message.
 */
package com.solnobex.insuranceplan.core.exceptions

class AppValidationException(val validationErrors: Set<AppValidationError>): RuntimeException(validationErrors.toString())
