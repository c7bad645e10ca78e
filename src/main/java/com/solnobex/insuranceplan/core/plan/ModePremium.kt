/*
 * Pairs a payment Mode with its fractional premium amount; the data class gives equality by value.
 */
package com.solnobex.insuranceplan.core.plan

data class ModePremium(val mode: Mode, val premium: Double)
