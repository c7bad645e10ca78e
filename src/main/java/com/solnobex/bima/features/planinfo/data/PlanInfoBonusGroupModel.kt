/*
 * Holds a bonus group's term range and Sa range; toString returns only the description.
 */
package com.solnobex.bima.features.planinfo.data

data class PlanInfoBonusGroupModel(
    val fromTerm: Int,
    val toTerm: Int,
    val fromSa: Long,
    val toSa: Long,
    val description: String
) {
    override fun toString(): String {
        return description
    }
}
