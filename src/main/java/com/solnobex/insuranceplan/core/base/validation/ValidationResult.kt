package com.solnobex.insuranceplan.core.base.validation

class ValidationResult() {

    private var _errors = mutableListOf<ValidationError>()
    /**
     * A live read-only view of _errors, so later adds and removes show through.
     */
    val validationErrors: List<ValidationError> = _errors

    fun  isValid(): Boolean {
        return _errors.size == 0
    }

    fun getErrors() = _errors.map { it.message }.toList()

    fun addError(validationError: ValidationError) {
      _errors.add(validationError)
    }
    fun removeError(validationError: ValidationError) {
        _errors.remove(validationError)
    }
}
