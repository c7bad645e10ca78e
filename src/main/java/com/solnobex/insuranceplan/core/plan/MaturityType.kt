/*
 * Nine maturity component kinds, used as the type label on MaturityBreakupDto amounts.
 */
package com.solnobex.insuranceplan.core.plan

enum class MaturityType {
    Sa,
    Bonus,
    Fab,
    Ga,
    Loyalty,
    MaturitySa,
    Premium,
    FundValue,
    Annuity
}
