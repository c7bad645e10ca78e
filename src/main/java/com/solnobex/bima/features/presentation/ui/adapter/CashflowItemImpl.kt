/*
 * Holds the values for one row of a cashflow table, together with the view type it should be shown
 * as. The companion factory copies every field from a CashFlowModel and attaches the caller's
 * chosen CashflowViewType. itemViewType then turns that view type into the integer code that the
 * list code reads.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.features.presentation.ui.model.CashFlowModel
import org.threeten.bp.LocalDate

data class CashflowItemImpl(
        val viewType : CashflowViewType,
        val duration :Int,
        val date :LocalDate,
        val age : Int,
        val childAge : Int,
        val naturalRiskCover : Long,
        val accidentRiskCover : Long,
        val normalPremium : Int,
        val healthPremium : Int,
        val gst : Int,
        val taxRebate : Int,
        val netPremium : Int,
        val returns : Long,
        val cashInHand : Long,
        val surrenderAmount : Long,
        val loanAmount : Long,
        val showCashInHand : Boolean
) :CashflowItem {
    /**
     * SHORT gives 1 and DETAILED gives 2. The `when` covers both enum constants, so adding a
     * constant without a branch here stops the code compiling.
     */
    override val itemViewType: Int
        get() = when(viewType){

            CashflowViewType.SHORT -> 1
            CashflowViewType.DETAILED -> 2
        }

    companion object {
        /**
         * Copies each field from the model by name and keeps the view type from the caller. The
         * same model can therefore be wrapped as both a SHORT and a DETAILED item.
         */
        fun from(model: CashFlowModel,viewType: CashflowViewType) : CashflowItemImpl {
            return CashflowItemImpl(
                    viewType,duration = model.duration,
                    date = model.date,
                    age = model.age,
                    childAge = model.childAge,
                    naturalRiskCover = model.naturalRiskCover,
                    accidentRiskCover = model.accidentRiskCover,
                    normalPremium = model.normalPremium,
                    healthPremium = model.healthPremium,
                    gst = model.gst,
                    taxRebate = model.taxRebate,
                    netPremium = model.netPremium,
                    returns = model.returns,
                    cashInHand = model.cashInHand,
                    surrenderAmount = model.surrenderAmount,
                    loanAmount = model.loanAmount,
                    showCashInHand = model.showCashInHand
            )
        }
    }
}
