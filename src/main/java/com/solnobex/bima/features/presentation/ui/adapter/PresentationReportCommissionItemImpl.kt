/*
 * Holds the immutable data for one commission row. Its generated equals covers every constructor
 * field, and the diff callback relies on that for content checks. itemViewType always reports the
 * commission view type, so the adapter inflates the commission layout.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import org.threeten.bp.LocalDate

data class PresentationReportCommissionItemImpl(
    val id: Long,
    val planNo: String,
    val doc: LocalDate,
    val term: Int,
    val ppt: Int,
    val sa: Long,
    val firstYearAmount: Long,
    val firstYearRate: Double,
    val secondYearAmount: Long,
    val secondYearRate: Double,
    val subsequentYearAmount: Long,
    val subsequentYearRate: Double,
    val lastYearAmount: Long,
    val lastYearRate: Double,
    val bonusAmount: Long,
    val bonusRate: Double,
    val totalCommissionAmount: Long
) : PresentationReportCommissionItem {

    override val itemViewType: Int
        get() = PresentationReportCommissionItem.COMMISSION_VIEW_TYPE
}
