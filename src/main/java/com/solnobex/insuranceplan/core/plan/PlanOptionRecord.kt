/*
 * Pairs a PolicyOption with a name; toString returns only the name.
 */
package com.solnobex.insuranceplan.core.plan

data class PlanOptionRecord(val id: PolicyOption, val name: String) {
    override fun toString(): String {
        return name
    }
}
