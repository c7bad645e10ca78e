/*
 * Pairs a rider with its selection state as one list row. Data class equality compares both.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.plan.Rider

data class PresentationRiderItemImpl(
    val rider: Rider,
    val selected: Boolean
) : PresentationRiderItem {
    override val itemViewType: Int get() = PresentationRiderItem.RECKONER_VIEW_TYPE
}
