/*
 * Declares the contract for a rider attached to a policy. It covers identity and display text,
 * compatibility rules, sum-assured and age limits, validation, premium, term, schedule and
 * risk-cover calculations. Most methods take the PolicyDetail, and some also take a RiderDetail or
 * a Member. The member method may return null, and memberNotDefineErrorMessage gives the text
 * shown in that case. Plan's rider methods accept a Rider, so per-plan rules and the rider's own
 * rules sit side by side.
 */
package com.solnobex.insuranceplan.core.plan

import com.solnobex.insuranceplan.core.base.validation.ValidationResult
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import org.threeten.bp.LocalDate

interface Rider {
    val id: RiderType
    val name: String
    val shortName: String
    val imageUri: String
    /**
     * dependentOn and oppositeOf list other riders by RiderType, giving the riders this one needs
     * and the riders it cannot coexist with.
     */
    val dependentOn: List<RiderType>
    val oppositeOf: List<RiderType>
    val allowModification: Boolean
    val allowMultipleInOnePolicy: Boolean
    fun importantInfo(): String
    fun riderDetail(policyDetail: PolicyDetail): RiderDetail
    fun minAmount(policyDetail: PolicyDetail): Long
    /**
     * Also receives earlier policies, so the maximum can take amounts from previous PolicyDetails
     * into account.
     */
    fun maxAmount(policyDetail: PolicyDetail, prevPolicyDetail: List<PolicyDetail>): Long
    fun saMultipleOf(policyDetail: PolicyDetail): Int
    fun member(policyDetail: PolicyDetail): Member?
    fun memberNotDefineErrorMessage(): String
    fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun maxMaturityAge(policyDetail: PolicyDetail): Int
    fun validate(policyDetail: PolicyDetail, riderDetail: RiderDetail): ValidationResult
    fun premium(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate): Double
    fun ppt(policyDetail: PolicyDetail, member: Member): Int
    fun term(policyDetail: PolicyDetail, member: Member): Int
    fun suc(policyDetail: PolicyDetail, riderDetail: RiderDetail): List<SucRecord>
    /**
     * The member is nullable here, unlike in ppt, term and isAvailable.
     */
    fun riskCover(policyDetail: PolicyDetail, member: Member?, calculationOn: LocalDate): Long
    fun isAvailable(policyDetail: PolicyDetail, member: Member, calculationOn: LocalDate): Boolean
}
