package com.solnobex.insuranceplan.lic.lic945

import com.solnobex.insuranceplan.core.plan.PlanType
import com.solnobex.insuranceplan.core.plan.WholelifePlan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown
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
 * Jeevan Umang (945): with-profit whole life cover to age 100 on the 914 rules, services and
 * riders. Premiums run for 15, 20, 25 or 30 years; from the end of the premium term 8% of the sa
 * is paid every year, and at 100 the sa, bonus and FAB.
 */
class Lic945(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    termRiderRateService: RiderPremiumRateService,
    ciRiderRateService: RiderPremiumRateService,
    pwbRateService: RiderPremiumRateService
) : Lic914(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService, termRiderRateService, ciRiderRateService, pwbRateService), WholelifePlan {

    override val id = 945
    override val no = "945"
    override val name = "Jeevan Umang"
    override val planType = PlanType.WholeLife
    override val minEntryAge = 0
    override val maxEntryAge = 55

    // The term is 100 minus the entry age.
    override fun minTerm() = 100 - maxEntryAge
    override fun maxTerm(policyDetail: PolicyDetail) = 100 - ageAtDoc(policyDetail)
    override fun terms(policyDetail: PolicyDetail) = super.terms(policyDetail).filter { it == maxTerm(policyDetail) }
    override fun maturityAge(term: Int) = 100
    // Age at the end of the premium term must be 30 to 70.
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(15, 20, 25, 30).filter { age + it in 30..70 }
    override fun minSa(policyDetail: PolicyDetail): Long = 2_00_000
    override fun saMultipleOf(policyDetail: PolicyDetail): Long = 25_000

    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.jeevanUmang(policyDetail, calculationOn)

    /**
     * 8% of the sa on each anniversary from the end of the premium term to the one before
     * maturity, once every premium is paid; maturity pays the breakup as before.
     */
    override fun sbAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long =
        if (calculationOn >= policyDetail.doc.addYears(policyDetail.ppt) && calculationOn < policyDetail.maturityDate() &&
            calculationOn == policyDetail.doc.addYears(yearsCompleted(policyDetail, calculationOn)) &&
            policyDetail.fup >= policyDetail.maxFupPossible()) (policyDetail.sa * SB_RATE).roundHalfDown().toLong()
        else super.sbAmount(policyDetail, calculationOn)

    // rate2575 gives 25% in year 1 for every term here.
    override fun commissionChangePpts() = listOf(30)

    companion object {
        const val SB_RATE = 0.08
    }
}
