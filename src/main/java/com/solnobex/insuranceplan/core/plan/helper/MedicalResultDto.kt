/*
 * Bundles a member's MedicalType, a suc value, and general, special and professional string lists.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.MedicalType

data class MedicalResultDto(
    val member: Member,
    val medicalType: MedicalType,
    val suc: Long,
    val general: List<String>,
    val special: List<String>,
    val professional: List<String>,
)
