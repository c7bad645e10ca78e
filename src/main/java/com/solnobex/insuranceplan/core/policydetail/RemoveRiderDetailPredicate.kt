/*
 * Matches rider details equal to the given one, using equals rather than identity.
 */
package com.solnobex.insuranceplan.core.policydetail

internal class RemoveRiderDetailPredicate(private val riderDetail: RiderDetail) :
    (RiderDetail) -> Boolean {
    override fun invoke(it: RiderDetail) = it == riderDetail
}
