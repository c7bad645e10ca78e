/*
 * Contract for plans with selectable options: list the option records for a PolicyDetail, choose
 * its default PolicyOption, and give each option's name.
 */
package com.solnobex.insuranceplan.core.plan

import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

interface OptionApplicable {
    fun optionName(option: PolicyOption): String
    fun options(policyDetail: PolicyDetail): List<PlanOptionRecord>
    fun defaultOption(policyDetail: PolicyDetail): PolicyOption
}
