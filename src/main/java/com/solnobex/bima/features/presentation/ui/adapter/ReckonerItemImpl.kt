/*
 * Holds one reckoner row: a PolicyDetail with its maturity amount, rate, premium figures with and
 * without service tax, and per-frequency selection counts.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

data class ReckonerItemImpl(
    val id: Long,
    val policyDetail: PolicyDetail,
    val maturityAmount: Long,
    val rate: Double,
    val yly: Double,
    val hly: Double,
    val qly: Double,
    val mlyEcs: Double,
    val ylyWithServiceTax: Double,
    val hlyWithServiceTax: Double,
    val qlyWithServiceTax: Double,
    val mlyEcsWithServiceTax: Double,
    val ylyNoOfSelection: Int,
    val hlyNoOfSelection: Int,
    val qlyNoOfSelection: Int,
    val mlyNoOfSelection: Int
) : ReckonerItem {
    /**
     * Always 1, so every instance reports the same view type to any adapter that dispatches on it.
     */
    override val itemViewType: Int
        get() = 1
}
