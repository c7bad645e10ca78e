/*
 * Closed set of two assessee kinds, Individual or Corporate, compared by identity.
 */
package com.solnobex.insuranceplan.core.plan

enum class Assessee {
    Individual,
    Corporate
}
