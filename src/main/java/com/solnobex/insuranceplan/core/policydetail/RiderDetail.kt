/*
 * Read-only view of one rider on a policy: the rider, covered member, term, premium-paying term,
 * sum assured and premium.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.Rider

interface RiderDetail {

    val id: Long
    val rider: Rider
    val member: Member
    val term: Int
    val ppt: Int
    val sa: Long
    val premium: Double

}
