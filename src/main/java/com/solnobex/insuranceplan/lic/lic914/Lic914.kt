package com.solnobex.insuranceplan.lic.lic914

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.riders.PwbRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.lic814.Lic814
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * New Endowment Plan (914), from 01/02/2020: the 814 rules and tables with its own GSV table, plus
 * PWB for a minor holder, surrender and paid-up after 2 full years, and maturity in installments.
 */
open class Lic914(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    termRiderRateService: RiderPremiumRateService,
    ciRiderRateService: RiderPremiumRateService,
    private val pwbRateService: RiderPremiumRateService
) : Lic814(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService, termRiderRateService, ciRiderRateService) {

    override val id = 914
    override val no = "914"
    override val applicableDate: LocalDate = LocalDate.of(2020, 2, 1)
    override val expiryDate: LocalDate? = null

    private val pwbRider by lazy { PwbRider(this) }

    override fun isMaturityInInstallmentAllowed() = true

    override fun svApplicableFromYear(policyDetail: PolicyDetail): Byte = 2

    /**
     * PWB (on the proposer) is only for a minor holder.
     */
    override fun riders(age: Int?): List<RiderApplicable> =
        if (age == null || age < 18) super.riders(age) + RiderApplicable(pwbRider, false, false) else super.riders(age)

    /**
     * PWB rate is per 100 of base premium, by proposer age and rider term.
     */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender) =
        if (rider.id == RiderType.PremiumWaiver) pwbRateService.rate(age, term, ppt, gender)?.maleRate ?: 0.0
        else super.riderRate(rider, age, term, ppt, gender)
}
