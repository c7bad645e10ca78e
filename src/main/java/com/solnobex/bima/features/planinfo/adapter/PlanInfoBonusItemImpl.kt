/*
 * Holds one year's bonus figures for a row. Its generated equals drives areContentsTheSame, and
 * its view type is always the bonus constant.
 */
package com.solnobex.bima.features.planinfo.adapter

data class PlanInfoBonusItemImpl(
    val year: Int,
    val cumulativeBonusJanMar: Double,
    val bonusJanMar: Double,
    val cumulativeBonusAprDec: Double,
    val bonusAprDec: Double
) : PlanInfoBonusItem {

    override val itemViewType: Int
        get() = PlanInfoBonusItem.PLAN_INFO_BONUS_VIEW_TYPE
}
