package com.solnobex.insuranceplan.lic.lic932

import com.solnobex.insuranceplan.core.plan.MoneyBackPlan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

/**
 * New Children's Money Back Plan (932): premiums for the whole term, 20% of the sum assured on
 * the anniversaries at the child's ages 18, 20 and 22, and 40% plus bonus and FAB at 25. Death
 * pays the basic sum assured plus bonus.
 */
class Lic932(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    pwbRateService: RiderPremiumRateService
) : LicChildPlan(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService, pwbRateService), MoneyBackPlan {

    override val id = 932
    override val no = "932"
    override val name = "New Children's Money Back Plan"

    override fun sbShare(policyDetail: PolicyDetail, year: Int) = when {
        year == policyDetail.term -> 0.4
        ageAtDoc(policyDetail) + year in listOf(18, 20, 22) -> 0.2
        else -> 0.0
    }

    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term)
    override fun minSa(policyDetail: PolicyDetail): Long = 1_00_000
    override fun saMultipleOf(policyDetail: PolicyDetail): Long = 10_000

    // rate2575: year 1 pays 20% up to term (= ppt) 14 and 25% above.
    override fun commissionChangePpts() = listOf(14, 25)
}
