/*
 * Seven premium payment modes, from Yly through Single, in declaration order.
 */
package com.solnobex.insuranceplan.core.plan

enum class Mode {
    Yly,
    Hly,
    Qly,
    Mly,
    MlyECS,
    SSS,
    Single
}
