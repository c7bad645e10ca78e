/*
 * Four generic option slots; what each one means is up to the plan.
 */
package com.solnobex.insuranceplan.core.plan

enum class PolicyOption {
    Option1,
    Option2,
    Option3,
    Option4
}
