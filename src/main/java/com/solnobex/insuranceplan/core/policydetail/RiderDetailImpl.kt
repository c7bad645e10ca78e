/*
 * Data-class implementation of RiderDetail; equality compares all seven fields, so
 * RemoveRiderDetailPredicate matches any detail with identical values, not only the same instance.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.Rider

data class RiderDetailImpl(
    override val id: Long,
    override val rider: Rider,
    override val member: Member,
    override val term: Int,
    override val ppt: Int,
    override val sa: Long,
    override val premium: Double
) : RiderDetail
