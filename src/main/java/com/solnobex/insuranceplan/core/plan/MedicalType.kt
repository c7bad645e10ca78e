/*
 * Four medical type kinds, with NotApplicable as an explicit value instead of null.
 */
package com.solnobex.insuranceplan.core.plan

enum class MedicalType {
    Regular,
    Health,
    Cda,
    NotApplicable
}
