/*
 * Holds one rider's display data, and its data-class equality drives PlanInfoRiderDiffCallback's
 * content check. itemViewType is always 1.
 */
package com.solnobex.bima.features.planinfo.adapter

data class PlanInfoRiderItemImpl(
    val name: String,
    val shortName: String,
    val imageUri: String,
    val minAge: Int,
    val maxAge: Int,
    val maturityAge: Int,
    val sa: Long,
    val saMultipleOf: Int,
    val description: String
) : PlanInfoRiderItem {

    override val itemViewType: Int
        get() = PlanInfoRiderItem.PLAN_INFO_RIDER_VIEW_TYPE
}
