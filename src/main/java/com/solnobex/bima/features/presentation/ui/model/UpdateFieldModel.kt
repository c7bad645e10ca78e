/*
 * Pairs a policy field with its new value, kept as text.
 */
package com.solnobex.bima.features.presentation.ui.model

import com.solnobex.insuranceplan.core.plan.PolicyFields

data class UpdateFieldModel(
    val policyFields: PolicyFields,
    val fieldValue: String
)
