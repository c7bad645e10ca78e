/*
 * Two income-tax exemption categories, Sec80C and Health, as a closed enum.
 */
package com.solnobex.insuranceplan.core.plan

enum class ITExemptionType {
    Sec80C,
    Health
}
