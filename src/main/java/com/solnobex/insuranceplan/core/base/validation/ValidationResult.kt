/*
 * Collects validation errors, and a result counts as valid only while it holds none.
 */
package com.solnobex.insuranceplan.core.base.validation

class ValidationResult() {

    private var _errors = mutableListOf<ValidationError>()
    /**
     * This is the same list object as _errors, so errors added later show up here too.
     */
    val validationErrors: List<ValidationError> = _errors

    val isValid: Boolean
        get() = _errors.size == 0

    /**
     * The JVM name avoids a clash with the isValid() getter that the property above generates.
     */
    @JvmName("isValidFn")
    fun  isValid(): Boolean {
        return _errors.size == 0
    }

    val errors: List<String>
        get() = _errors.map { it.message }.toList()

    fun addError(validationError: ValidationError) {
      _errors.add(validationError)
    }
    fun removeError(validationError: ValidationError) {
        _errors.remove(validationError)
    }
}
