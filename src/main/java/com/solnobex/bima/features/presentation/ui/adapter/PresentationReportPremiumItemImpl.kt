/*
 * Immutable row model for one premium entry, carrying plan fields and its per-mode premium rows,
 * with view type fixed at 1.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import org.threeten.bp.LocalDate

data class PresentationReportPremiumItemImpl(
    val id: Long,
    val planNo: String,
    val doc: LocalDate,
    val term: Int,
    val ppt: Int,
    val sa: Long,
    val premiums: List<PresentationReportPremiumModeItemImpl>,
) : PresentationReportPremiumItem {

    override val itemViewType = 1

}
