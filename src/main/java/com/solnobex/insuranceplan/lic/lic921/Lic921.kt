/*
 * Plan 921 is plan 920 with a longer term: it overrides only identity, oldest entry age, the
 * five-yearly share, the term bounds and the commission ppt, and inherits the rest, including ppt
 * = term − 5, so its single term of 25 gives ppt 20.
 */
package com.solnobex.insuranceplan.lic.lic921

import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.lic920.Lic920
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

/**
 * New Money Back Plan - 25 Years (921): the 920 rules with term 25, premiums for 20 years, 15% of
 * the sum assured at the end of years 5, 10, 15 and 20, and 40% plus bonus and FAB at maturity.
 */
class Lic921(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    termRiderRateService: RiderPremiumRateService,
    ciRiderRateService: RiderPremiumRateService
) : Lic920(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService, termRiderRateService, ciRiderRateService) {

    override val id = 921
    override val no = "921"
    override val name = "New Money Back - 25 Years"
    override val maxEntryAge = 45
    /**
     * Lic920's sbShare tests year == term first, so years 5, 10, 15 and 20 pay 0.15 each and year
     * 25 pays 0.4, totalling 1.0 of sum assured.
     */
    override val sbEveryFiveYears = 0.15

    override fun minTerm() = 25
    override fun maxTerm(policyDetail: PolicyDetail) = 25
    /**
     * 20 is the only ppt, 25 − 5.
     */
    override fun commissionChangePpts() = listOf(20)
}
