/*
 * Parcelable copy of a TopupWithdrawal entry: a date with the cash paid in and taken out. from()
 * and to() copy the three fields without change.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcelable

import com.solnobex.insuranceplan.core.plan.TopupWithdrawal

import kotlinx.android.parcel.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class TopupWithdrawalParcelable(
    val date: LocalDate,
    val cashIn: Long,
    val cashOut: Long
) : Parcelable {

    companion object {
        /**
         * Named arguments let cashOut and cashIn be listed out of declaration order without
         * swapping them.
         */
        fun from(source: TopupWithdrawal) = with(source) {
            TopupWithdrawalParcelable(
                date = date,
                cashOut = cashOut,
                cashIn = cashIn
            )
        }
    }

    fun to(): TopupWithdrawal = with(this) {
        TopupWithdrawal(
            date = date,
            cashOut = cashOut,
            cashIn = cashIn
        )
    }
}
