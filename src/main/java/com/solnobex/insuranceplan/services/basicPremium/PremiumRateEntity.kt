/*
 * One row of a premium rate table, where age, term, ppt and an optional policy option key a rate
 * and a class1 value.
 */
package com.solnobex.insuranceplan.services.basicPremium

import com.solnobex.insuranceplan.core.plan.PolicyOption

data class PremiumRateEntity(
    val age: Int, // Age
    val term: Int, // Term
    val ppt: Int, // PPT
    val option: PolicyOption?, // Policy Option
    val rate: Double,
    val class1: Double
)

typealias PremiumRateList = List<PremiumRateEntity>
