/*
 * Holds the values of one cash-flow row as an immutable data class, with equality, hashing and
 * copy generated over all sixteen properties.
 */
package com.solnobex.bima.features.presentation.ui.model

import org.threeten.bp.LocalDate

data class CashFlowModel(
    val duration: Int,
    val date: LocalDate,
    val age: Int,
    val childAge: Int,
    val naturalRiskCover: Long,
    val accidentRiskCover: Long,
    val normalPremium: Int,
    val healthPremium: Int,
    val gst: Int,
    val taxRebate: Int,
    val netPremium: Int,
    val returns: Long,
    val cashInHand: Long,
    val surrenderAmount: Long,
    val loanAmount: Long,
    val showCashInHand: Boolean
)
