/*
 * Sorts items by their CashFlow date; each compared item must be a CashFlow, or the cast throws.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.plan.CashFlow

class CashFlowDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as CashFlow).date, (o2 as CashFlow).date)
}
