/*
 * Kinds of reverse calculation a plan may list in reverseCalculation.
 */
package com.solnobex.insuranceplan.core.plan

enum class ReverseCalculationType {
    SA,
    Premium,
    Maturity
}
