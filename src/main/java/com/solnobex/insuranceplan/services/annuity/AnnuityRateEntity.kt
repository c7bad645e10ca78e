package com.solnobex.insuranceplan.services.annuity

import com.solnobex.insuranceplan.core.plan.AnnuityOption

/**
 * 年金レート
 */
data class AnnuityRateEntity(
    /**
     * 年金型
     */
    val annuityOption: AnnuityOption,

    /**
     * 年齢
     */
    val age: Int,

    /**
     * 連生
     */
    val jointAge: Int,

    /**
     * 期間
     */
    val term: Int,

    /**
     * yearly
     */
    val yly: Double,

    /**
     * half-yearly
     */
    val hly: Double,

    /**
     * quarterly
     */
    val qly: Double,

    /**
     * monthly
     */
    val mly: Double
)
