/*
 * Holds one policy's inputs and answers date, age and amount questions by passing itself to its
 * Plan. Members and rider details live in private lists that are exposed only as copies. Changes
 * go through setMember, addMember, removeMember, addRiderDetail and removeRiderDetail, which keep
 * each main member type single and rider details unique by rider id. copy and addAllRiders rebuild
 * rider details only after the scalar fields are set, because rider validation and defaults read
 * them. Paid-premium counts, cash flows and paid totals are all measured against fup.
 */
package com.solnobex.insuranceplan.core.policydetail

import com.solnobex.insuranceplan.core.base.BaseEntityImpl
import com.solnobex.insuranceplan.core.exceptions.AppException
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
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.extension.addMonths
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown

import kotlin.math.min

import org.threeten.bp.LocalDate

/**
 * The policy detail every plan works on. Equality and hash come from the id alone. fup is the due
 * date of the first unpaid premium; derived dates, ages and amounts come from the plan.
 */
class PolicyDetailImpl(override val id: Long, override val plan: Plan) : BaseEntityImpl<Long>(), PolicyDetail {

    /**
     * Holds at most one entry each for holder, proposer and joint holder; other types can have
     * several, one per name.
     */
    private val _members = mutableListOf<PolicyMember>()
    /**
     * Unique by rider id, because addRiderDetail replaces an existing entry instead of appending.
     */
    private val _riderDetails = mutableListOf<RiderDetail>()

    /**
     * Reads and writes go through _members; setting null removes every Proposer entry.
     */
    override var proposer: Member?
        get() = member(MemberType.Proposer)
        set(value) = setMember(MemberType.Proposer, value)
    override var holder: Member?
        get() = member(MemberType.Holder)
        set(value) = setMember(MemberType.Holder, value)
    override var jointHolder: Member?
        get() = member(MemberType.JointHolder)
        set(value) = setMember(MemberType.JointHolder, value)
    /**
     * Recomputed by the plan on every read from doc; nothing is cached, so changing doc or a
     * member changes the age.
     */
    override val proposerAge: Int
        get() = plan.proposerAge(this, doc)
    override val holderAge: Int
        get() = plan.holderAge(this, doc)
    override val jointHolderAge: Int
        get() = plan.jointHolderAge(this, doc)
    override val ageAtDoc: Int
        get() = plan.ageAtDoc(this)
    /**
     * Defaults to the day the object is created.
     */
    override var doc: LocalDate = LocalDate.now()
    override var sa: Long = 0
    override var term: Int = 0
    override var ppt: Int = 0
    override var premium: Double = 0.0
    override var mode: Mode = Mode.Yly
    override var units: Double = 0.0
    override var nav: Double = 0.0
    override var installments: Int = 0
    override var installmentsMode: Mode? = null
    override var annualReturn: Double = 0.0
    override var bonusRate: Double = 0.0
    override var payPremiumForYears: Int = 0
    override var bonusStepRate: Double = 0.0
    override var fundType: FundType? = null
    override var bonusRateAfterPPT: Double = 0.0
    override var loyaltyBasedOn: LoyaltyBasedOn? = null
    override var excludeLaInMaturity: Boolean = false
    override var accumulationTerm: Int = 0
    /**
     * Initialised once from doc at construction, so changing doc later does not move fup.
     */
    override var fup: LocalDate = doc
    override var annuityOption: AnnuityOption? = null
    override var annuityMode: Mode? = null
    override var childAge: Int = 0
    /**
     * Returns a snapshot, so callers cannot change the stored list through it.
     */
    override val riderDetails: List<RiderDetail>
        get() = _riderDetails.toList()
    /**
     * Unlike members and riderDetails, this is the live list; callers edit it directly.
     */
    override val topupWithdrawals: MutableList<TopupWithdrawal> = mutableListOf()
    override var laRate: Int = 0
    override var policyOption: PolicyOption? = null
    /**
     * Returns a snapshot, so callers cannot change the stored list through it.
     */
    override val members: List<PolicyMember>
        get() = _members.toList()

    /**
     * Takes the first entry of that type.
     */
    private fun member(memberType: MemberType) = _members.firstOrNull { it.memberType == memberType }?.member

    private fun setMember(memberType: MemberType, member: Member?) {
        // Passing null removes every entry of the type; otherwise addMember replaces it, with its
        // default sa.
        if (member != null) addMember(memberType, member) else _members.removeAll { it.memberType == memberType }
    }

    private fun monthsInMode() = PlanHelper.monthsInMode(mode).toLong()

    /**
     * Paid premiums (due dates before fup) with GST, merged by date with the plan's return
     * schedule.
     */
    override fun cashFlow(): MutableList<CashFlow> {
        // Keyed by date, so a premium and a benefit that fall on the same day share one row.
        val flows = mutableMapOf<LocalDate, CashFlow>()
        // Starts at 0, so the first premium is due on doc itself.
        for (i in 0 until noOfPremiumPaid()) {
            // With doc 10 Jan 2020 and a 3-month mode, due dates are 10 Jan, 10 Apr and 10 Jul
            // 2020.
            val dueDate = doc.addMonths(i * monthsInMode())
            flows[dueDate] = CashFlow(dueDate, plan.premiumWithGst(this, dueDate), 0)
        }
        // Entries with amount 0 are skipped, so they add no empty rows.
        plan.returnSchedule(this).filter { it.amount != 0L }.forEach {
            val flow = flows[it.date]
            // A premium row of 10,000 and a return of 5,000 on the same date become one row,
            // 10,000 paid and 5,000 received. Several returns on one date add up into benefit.
            flows[it.date] = CashFlow(it.date, flow?.premium ?: 0.0, (flow?.benefit ?: 0L) + it.amount)
        }
        // The map's order is not used; rows are sorted with CashFlowDateComparator, and the result
        // is a new list the caller may change.
        return flows.values.sortedWith(CashFlowDateComparator()).toMutableList()
    }

    /**
     * A detail for a rider already present replaces it in place. An invalid detail throws
     * AppException with the first error.
     */
    override fun addRiderDetail(riderDetail: RiderDetail, ignoreValidation: Boolean) {
        // ignoreValidation skips the rider's own checks; copy passes it through.
        if (!ignoreValidation) {
            val result = riderDetail.rider.validate(this, riderDetail)
            // Throws before the list is changed, so an invalid detail leaves the riders as they
            // were.
            if (!result.isValid) throw AppException(result.errors.first())
        }
        // Matched by rider id, so a rider has only one detail no matter which member it covers.
        val index = _riderDetails.indexOfFirst { it.rider.id == riderDetail.rider.id }
        // A replaced detail stays at its old position; a new one goes to the end.
        if (index >= 0) _riderDetails[index] = riderDetail else _riderDetails += riderDetail
    }

    override fun ageOnDate(calculationOn: LocalDate) = plan.age(this, calculationOn)

    override fun annuityStartDate() = plan.annuityStartDate(this)

    /**
     * uvSbi changes nothing here.
     */
    override fun copy(id: Long?, ignoreValidation: Boolean, copyRiders: Boolean, uvSbi: Boolean): PolicyDetail {
        // A null id keeps this id, and since equality is by id the copy then equals the original.
        val pd = PolicyDetailImpl(id ?: this.id, plan)
        // The list is new but the PolicyMember objects are shared with the original.
        pd._members += _members
        pd.doc = doc
        pd.sa = sa
        pd.term = term
        pd.ppt = ppt
        pd.premium = premium
        pd.mode = mode
        pd.units = units
        pd.nav = nav
        pd.installments = installments
        pd.installmentsMode = installmentsMode
        pd.annualReturn = annualReturn
        pd.bonusRate = bonusRate
        pd.payPremiumForYears = payPremiumForYears
        pd.bonusStepRate = bonusStepRate
        pd.fundType = fundType
        pd.bonusRateAfterPPT = bonusRateAfterPPT
        pd.loyaltyBasedOn = loyaltyBasedOn
        pd.excludeLaInMaturity = excludeLaInMaturity
        pd.accumulationTerm = accumulationTerm
        pd.fup = fup
        pd.annuityOption = annuityOption
        pd.annuityMode = annuityMode
        pd.childAge = childAge
        // Appends the same TopupWithdrawal objects into the copy's own list.
        pd.topupWithdrawals += topupWithdrawals
        pd.laRate = laRate
        pd.policyOption = policyOption
        // Riders are added last, after every field is set, because their validation reads the
        // copy's values. A failing rider throws AppException and no copy is returned.
        if (copyRiders) _riderDetails.forEach { pd.addRiderDetail(it, ignoreValidation) }
        return pd
    }

    override fun expiryDate() = plan.policyExpiryDate(this)

    /**
     * Looks across all member types and returns the first one with that name.
     */
    override fun getMemberByName(name: String) = _members.firstOrNull { it.member.name == name }?.member

    override fun premiumWithServiceTax(calculationOn: LocalDate) = plan.premiumWithGst(this, calculationOn)

    override fun memberAge(member: Member, calculationOn: LocalDate) = plan.memberAge(member, calculationOn)

    override fun memberLastAge(member: Member, calculationOn: LocalDate) = plan.memberLastAge(member, calculationOn)

    /**
     * One mode period after the given date, for example 10 Jan plus 3 months is 10 Apr.
     */
    override fun nextFup(calculationOn: LocalDate) = calculationOn.addMonths(monthsInMode())

    /**
     * The due date after the first unpaid one.
     */
    override fun nextFup() = nextFup(fup)

    /**
     * Due dates before fup, at most totalNoOfPremiums.
     */
    override fun noOfPremiumPaid() = min(PlanHelper.installments(doc, fup.minusDays(1), mode), totalNoOfPremiums())

    /**
     * Measured from fup, the first unpaid due date, up to calculationOn.
     */
    override fun notPaidForMonths(calculationOn: LocalDate) = PlanHelper.ageInMonths(false, fup, calculationOn)

    override fun notPaidForYears(calculationOn: LocalDate) = PlanHelper.age(false, fup, calculationOn)

    /**
     * Counted from doc up to fup.
     */
    override fun premiumPaidForYears() = PlanHelper.age(false, doc, fup)

    override fun previousFup(calculationOn: LocalDate): LocalDate = calculationOn.minusMonths(monthsInMode())

    override fun removeRiderDetail(riderDetail: RiderDetail) {
        // Removes every entry that RemoveRiderDetailPredicate matches.
        _riderDetails.removeAll(RemoveRiderDetailPredicate(riderDetail))
    }

    /**
     * A single-premium policy has one premium. Otherwise it is ppt times installments per year, so
     * ppt 20 with 12 installments a year gives 240.
     */
    override fun totalNoOfPremiums() = if (mode == Mode.Single) 1 else ppt * PlanHelper.installmentsInMode(mode)

    /**
     * Installments due before fup and on or before calculationOn.
     */
    override fun totalPremiumPaid(withoutRider: Boolean, withoutGst: Boolean, calculationOn: LocalDate) =
        plan.paymentSchedule(this, false, withoutRider, withoutGst)
            .filter { it.date < fup && it.date <= calculationOn }.sumOf { it.amount }.roundHalfDown().toLong()

    /**
     * The plan decides how years are counted between doc and toAsOf.
     */
    override fun yearsCompleted(toAsOf: LocalDate) = plan.yearsCompleted(this, toAsOf)

    /**
     * Builds the rider's default detail for this policy and stores it through addRiderDetail.
     */
    override fun addRider(rider: Rider) = addRiderDetail(rider.riderDetail(this))

    /**
     * Rebuilds the other detail's riders for this detail's member ages, term and ppt. A rider sa
     * left at its maximum follows the new maximum; a smaller one is kept, capped at it.
     */
    override fun addAllRiders(policyDetail: PolicyDetail) {
        // Read before clearing. riderDetails returns a copy, so the call also works when
        // policyDetail is this object.
        val others = policyDetail.riderDetails
        _riderDetails.clear()
        others.forEach {
            val fresh = it.rider.riderDetail(this)
            // The other detail's maximum is its own. With old sa 5,00,000 at that maximum, the
            // fresh sa is taken; with old sa 2,00,000 and fresh sa 1,50,000, the rider keeps
            // 1,50,000.
            val riderSa = if (it.sa == it.rider.maxAmount(policyDetail, emptyList())) fresh.sa else min(it.sa, fresh.sa)
            // The old id and rider are kept, while member, term and ppt come from the fresh detail
            // built for this policy.
            addRiderDetail(RiderDetailImpl(it.id, it.rider, fresh.member, fresh.term, fresh.ppt, riderSa, 0.0))
        }
    }

    /**
     * riderType is compared with rider.id, the same key addRiderDetail uses to keep details
     * unique.
     */
    override fun riderDetail(riderType: RiderType) = _riderDetails.firstOrNull { it.rider.id == riderType }

    /**
     * Members other than holder, proposer and joint holder.
     */
    override fun getOtherMembers() = _members.filter { it.memberType !in MAIN_MEMBER_TYPES }

    /**
     * Holder, proposer and joint holder are one each; other types are one per name.
     */
    override fun addMember(memberType: MemberType, member: Member, sa: Long) {
        // Main types are replaced whatever the name. Other types are replaced only where
        // RemoveMemberTypeAndNamePredicate matches.
        if (memberType in MAIN_MEMBER_TYPES) _members.removeAll { it.memberType == memberType }
        else _members.removeAll(RemoveMemberTypeAndNamePredicate(memberType, member))
        // Always appended, so a replaced member moves to the end of the list.
        _members += PolicyMember(member, memberType, sa)
    }

    /**
     * The member's rider details go with it.
     */
    override fun removeMember(memberType: MemberType, member: Member) {
        // Removes only entries that match both the type and this member.
        _members.removeAll(RemoveMemberTypeAndNamePredicate(memberType, member))
        // Rider details are removed by member alone, whatever member type the removal was for.
        _riderDetails.removeAll(RemoveMemberPredicate(member))
    }

    override fun maxFupPossible() = plan.maxFupPossible(this)

    /**
     * With payPremiumForYears 5 and doc 1 Mar 2020 this gives 1 Mar 2025; 0 or less falls back to
     * the plan's limit.
     */
    override fun maxFupPossibleAsPerStopPremium() = if (payPremiumForYears > 0) doc.addYears(payPremiumForYears) else maxFupPossible()

    override fun lastPaymentDate() = plan.lastPaymentDate(this)

    override fun maturityDate() = plan.maturityDate(this)

    /**
     * Sums the plan's whole commission schedule, then rounds half down to a Long.
     */
    override fun totalExpectedCommission() = plan.commissionSchedule(this).sumOf { it.amount }.roundHalfDown().toLong()

    private companion object {
        // The types that addMember keeps to one entry each and getOtherMembers leaves out.
        val MAIN_MEMBER_TYPES = listOf(MemberType.Holder, MemberType.Proposer, MemberType.JointHolder)
    }
}
