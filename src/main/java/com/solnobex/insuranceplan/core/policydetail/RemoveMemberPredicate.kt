/*
 * Matches rider details whose member equals the given one; usable with removeAll.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.member.Member

internal class RemoveMemberPredicate(private val member: Member) : (RiderDetail) -> Boolean {
    override fun invoke(it: RiderDetail) = it.member == member
}
