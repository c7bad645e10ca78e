/*
 * Four fund types; declaration order sets each ordinal and the values() order.
 */
package com.solnobex.insuranceplan.core.plan

enum class FundType {
    Bond,
    Secured,
    Balanced,
    Growth
}
