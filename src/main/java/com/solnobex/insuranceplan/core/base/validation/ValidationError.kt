/*
 * Links a validation message to the PolicyFields entry it concerns.
 */
package com.solnobex.insuranceplan.core.base.validation

import com.solnobex.insuranceplan.core.plan.PolicyFields

data class ValidationError(val message:String, val property: PolicyFields)
