/*
 * Declares the data and calculations of one policy: its plan, proposer, holder and joint holder,
 * commencement date, sum assured, terms, premium and mode, fund and annuity settings, rider
 * details and members. Ages, premium dates, counts and totals are worked out against a given
 * calculation date. copy builds a new detail, with options for the id, validation and whether
 * riders are carried over. Riders such as TermNewRider read riderDetails, doc and yearsCompleted
 * to decide cover.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.member.MemberType
import com.solnobex.insuranceplan.core.member.PolicyMember
import com.solnobex.insuranceplan.core.plan.AnnuityOption
import com.solnobex.insuranceplan.core.plan.CashFlow
import com.solnobex.insuranceplan.core.plan.FundType
import com.solnobex.insuranceplan.core.plan.LoyaltyBasedOn
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.TopupWithdrawal

import org.threeten.bp.LocalDate

interface PolicyDetail {

    val plan: Plan
    val id: Long
    var proposer: Member?
    var holder: Member?
    var jointHolder: Member?
    val proposerAge: Int
    val holderAge: Int
    val jointHolderAge: Int
    val ageAtDoc: Int
    /**
     * Commencement date; TermNewRider passes it to the plan when looking up minimum sum assured,
     * sum-assured multiple and mode rebate.
     */
    var doc: LocalDate
    var sa: Long
    var term: Int
    var ppt: Int
    var premium: Double
    var mode: Mode
    var units: Double
    var nav: Double
    var installments: Int
    var installmentsMode: Mode?
    var annualReturn: Double
    var bonusRate: Double
    var payPremiumForYears: Int
    var bonusStepRate: Double
    var fundType: FundType?
    var bonusRateAfterPPT: Double
    var loyaltyBasedOn: LoyaltyBasedOn?
    var excludeLaInMaturity: Boolean
    var accumulationTerm: Int
    var fup: LocalDate
    var annuityOption: AnnuityOption?
    var annuityMode: Mode?
    var childAge: Int
    /**
     * Typed as a read-only List, so callers change it through the add and remove methods below.
     */
    val riderDetails: List<RiderDetail>
    val topupWithdrawals: MutableList<TopupWithdrawal>
    var laRate: Int

    var policyOption: PolicyOption?

    fun cashFlow(): MutableList<CashFlow>

    /**
     * ignoreValidation defaults to false, so callers must opt out explicitly.
     */
    fun addRiderDetail(riderDetail: RiderDetail, ignoreValidation: Boolean = false)

    fun ageOnDate(calculationOn: LocalDate): Int

    fun annuityStartDate(): LocalDate

    /**
     * uvSbi is accepted but changes nothing in the copy.
     */
    fun copy(id: Long? = null, ignoreValidation: Boolean = false, copyRiders: Boolean = true, uvSbi: Boolean = false): PolicyDetail

    fun expiryDate(): LocalDate

    fun getMemberByName(name: String): Member?

    fun premiumWithServiceTax(calculationOn: LocalDate): Double

    fun memberAge(member: Member, calculationOn: LocalDate): Int

    fun memberLastAge(member: Member, calculationOn: LocalDate): Int

    fun nextFup(calculationOn: LocalDate): LocalDate

    fun nextFup(): LocalDate

    fun noOfPremiumPaid(): Int

    fun notPaidForMonths(calculationOn: LocalDate): Int

    fun notPaidForYears(calculationOn: LocalDate): Int

    fun premiumPaidForYears(): Int

    fun previousFup(calculationOn: LocalDate): LocalDate

    fun removeRiderDetail(riderDetail: RiderDetail)

    fun totalNoOfPremiums(): Int

    fun totalPremiumPaid(
        withoutRider: Boolean,
        withoutGst: Boolean,
        calculationOn: LocalDate
    ): Long

    /**
     * TermNewRider adds one to this to get the current policy year, which it compares with a
     * rider's term.
     */
    fun yearsCompleted(toAsOf: LocalDate): Int

    fun addRider(rider: Rider)

    fun addAllRiders(policyDetail: PolicyDetail)

    /**
     * Nullable result: there may be no rider detail of that type.
     */
    fun riderDetail(riderType: RiderType): RiderDetail?

    val members: List<PolicyMember>

    fun getOtherMembers(): List<PolicyMember>

    /**
     * sa defaults to 0 when the caller gives none.
     */
    fun addMember(memberType: MemberType, member: Member, sa: Long = 0)

    fun removeMember(memberType: MemberType, member: Member)

    fun maxFupPossible(): LocalDate

    fun maxFupPossibleAsPerStopPremium(): LocalDate

    fun lastPaymentDate(): LocalDate

    fun maturityDate(): LocalDate

    fun totalExpectedCommission(): Long
}
