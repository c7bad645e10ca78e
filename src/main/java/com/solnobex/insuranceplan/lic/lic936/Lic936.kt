/*
 * Defines Jeevan Labh as a subclass of Lic914 that keeps the parent's rate services, rules and
 * riders and overrides only limits, SA rebate and commission. The terms and ppt methods must stay
 * in step: a term that terms keeps but ppt does not list gets an empty ppt list, and so no premium
 * term.
 */
package com.solnobex.insuranceplan.lic.lic936

import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.helpers.Commission
import com.solnobex.insuranceplan.lic.helpers.SaRebate
import com.solnobex.insuranceplan.lic.lic914.Lic914
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * Jeevan Labh (936): a limited-premium endowment on the 914 rules, services and riders, with
 * terms 16, 21 and 25 paid for 10, 15 and 16 years.
 */
class Lic936(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    termRiderRateService: RiderPremiumRateService,
    ciRiderRateService: RiderPremiumRateService,
    pwbRateService: RiderPremiumRateService
) : Lic914(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService, termRiderRateService, ciRiderRateService, pwbRateService) {

    override val id = 936
    override val no = "936"
    override val name = "Jeevan Labh"
    override val maxEntryAge = 59

    override fun minTerm() = 16
    override fun maxTerm(policyDetail: PolicyDetail) = 25
    /**
     * super.terms supplies the candidates and only 16, 21 and 25 survive, so a term such as 20 or
     * 24 is dropped.
     */
    override fun terms(policyDetail: PolicyDetail) = super.terms(policyDetail).filter { it == 16 || it == 21 || it == 25 }
    /**
     * Any other term falls to the empty list, which leaves no ppt to choose.
     */
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = when (term) {
        16 -> listOf(10)
        21 -> listOf(15)
        25 -> listOf(16)
        else -> listOf()
    }
    /**
     * 2_00_000 is 200,000 written in lakh grouping.
     */
    override fun minSa(policyDetail: PolicyDetail): Long = 2_00_000
    override fun saMultipleOf(policyDetail: PolicyDetail): Long = 10_000

    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.jeevanLabh(policyDetail, calculationOn)

    /**
     * First year 20% for ppt 10, 25% for ppt 15 and 16.
     */
    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        if (policyDetail.ppt < 12) Commission.rate2075(policyDetail, calculationOn) else Commission.rate2575(policyDetail, calculationOn)

    /**
     * 10 is the last ppt priced by rate2075 and 16 is the highest ppt the plan offers. The split
     * at 12 in commissionRate falls between 10 and 15.
     */
    override fun commissionChangePpts() = listOf(10, 16)
}
