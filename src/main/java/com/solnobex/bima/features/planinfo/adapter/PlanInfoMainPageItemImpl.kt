/*
 * Holds one main-page card: caption, description and the name of a drawable resource.
 */
package com.solnobex.bima.features.planinfo.adapter

data class PlanInfoMainPageItemImpl(
    val caption: String,
    val description: String,
    val imageUri: String
) : PlanInfoMainPageItem {
    /**
     * Returns the one view type that PlanInfoMainPageAdapter builds holders for.
     */
    override val itemViewType: Int get() = PlanInfoMainPageItem.PLAN_INFO_MAIN_PAGE_VIEW_TYPE
}
