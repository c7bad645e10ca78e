/*
 * Contract for looking up premium rate rows, either one row matching a full key or all the rows
 * for an age.
 */
package com.solnobex.insuranceplan.services.basicPremium

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.PolicyOption

interface PremiumRateService {
    fun rate(age: Int, term: Int, ppt: Int,year : Int, sa : Long,  option: PolicyOption): PremiumRateEntity?
    fun rates(age : Int, option: PolicyOption?, gender: Gender?): PremiumRateList?

}
