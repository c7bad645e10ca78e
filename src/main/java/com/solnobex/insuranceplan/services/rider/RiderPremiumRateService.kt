package com.solnobex.insuranceplan.services.rider

import com.solnobex.insuranceplan.core.member.Gender

interface RiderPremiumRateService {
    /**
     * Null means no row matched.
     */
    fun rate(age: Int, term: Int, ppt: Int, gender: Gender): RiderRateEntity?
}
