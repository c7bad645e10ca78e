/*
 * Two gender values, and MemberImpl's nullable-gender factory maps null to Male.
 */
package com.solnobex.insuranceplan.core.member

enum class Gender {
    Male,Female
}
