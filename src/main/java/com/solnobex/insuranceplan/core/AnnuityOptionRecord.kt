/*
 * Pairs an AnnuityOption with a name, and toString returns only that name.
 */
package com.solnobex.insuranceplan.core

import com.solnobex.insuranceplan.core.plan.AnnuityOption

data class AnnuityOptionRecord(val id: AnnuityOption, val name:String){
    override fun toString(): String {
        return name
    }
}
