/*
 * Matches a policy member that has the given member type and the same member name.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.member.MemberType
import com.solnobex.insuranceplan.core.member.PolicyMember

internal class RemoveMemberTypeAndNamePredicate(
    private val memberType: MemberType,
    private val member: Member
) : (PolicyMember) -> Boolean {
    /**
     * Names are compared instead of the members themselves, so distinct members who share a name
     * both match.
     */
    override fun invoke(it: PolicyMember) =
        it.memberType == memberType && it.member.name == member.name
}
