/*
 * Holds one commission row: term, minPpt and maxPpt bounds, the basedOn label and five rate
 * values.
 */
package com.solnobex.bima.features.planinfo.adapter

data class PlanInfoCommissionItemImpl(
    val term: Int,
    val minPpt: Int,
    val maxPpt: Int,
    val basedOn: String,
    val firstYearRate: Double,
    val secondThirdYearRate: Double,
    val subsequentYearRate: Double,
    val lastYearRate: Double,
    val bonusRate: Double
) : PlanInfoCommissionItem {
    /**
     * Fixed at the literal 1, so this row reports the same view type value as the FAB and
     * main-page items.
     */
    override val itemViewType: Int get() = 1
}
