/*
 * Holds one FAB table row: a year and one rate for each of four groups.
 */
package com.solnobex.bima.features.planinfo.adapter

data class PlanInfoFabItemImpl(
    val year: Int,
    val rate25000: Double,
    val rate50000: Double,
    val rate199999: Double,
    val rate200000: Double
) : PlanInfoFabItem {
    /**
     * Returns the one view type that PlanInfoFabAdapter builds holders for.
     */
    override val itemViewType: Int get() = PlanInfoFabItem.PLAN_INFO_FAB_VIEW_TYPE
}
