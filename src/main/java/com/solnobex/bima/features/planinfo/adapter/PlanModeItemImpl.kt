/*
 * Wraps one Mode for the mode list, with a view type that is always 1.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.insuranceplan.core.plan.Mode

data class PlanModeItemImpl(
    val mode: Mode
) : PlanModeItem {

    override val itemViewType: Int
        get() = PlanModeItem.MODE_VIEW_TYPE
}
