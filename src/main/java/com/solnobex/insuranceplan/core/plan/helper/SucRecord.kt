package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.MedicalType

// SUC amount of a member for a medical type
data class SucRecord(val member:Member, val medicalType: MedicalType,val suc:Long)
