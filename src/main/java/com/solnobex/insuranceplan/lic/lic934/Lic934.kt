package com.solnobex.insuranceplan.lic.lic934

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.OptionApplicable
import com.solnobex.insuranceplan.core.plan.PlanOptionRecord
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.lic932.LicChildPlan
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateEntity
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * Jeevan Tarun (934): premiums until the child is 20, then on the anniversaries at ages 20 to 24
 * a yearly survival benefit of 0, 5, 10 or 15% of the sum assured by the option chosen, and at 25
 * the rest (100, 75, 50 or 25%) plus bonus and FAB. Death pays 125% of the sum assured plus bonus.
 * The premium table has one rate per option (column 6).
 */
class Lic934(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    pwbRateService: RiderPremiumRateService
) : LicChildPlan(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService, pwbRateService), OptionApplicable {

    override val id = 934
    override val no = "934"
    override val name = "Jeevan Tarun"

    private fun yearlySb(policyDetail: PolicyDetail) = when (policyDetail.policyOption) {
        PolicyOption.Option2 -> 0.05
        PolicyOption.Option3 -> 0.1
        PolicyOption.Option4 -> 0.15
        else -> 0.0
    }

    override fun sbShare(policyDetail: PolicyDetail, year: Int) = when {
        year == policyDetail.term -> 1 - 5 * yearlySb(policyDetail)
        ageAtDoc(policyDetail) + year in 20..24 -> yearlySb(policyDetail)
        else -> 0.0
    }

    override fun optionName(option: PolicyOption) = when (option) {
        PolicyOption.Option1 -> "Option 1: no survival benefit"
        PolicyOption.Option2 -> "Option 2: 5% of SA yearly from age 20 to 24"
        PolicyOption.Option3 -> "Option 3: 10% of SA yearly from age 20 to 24"
        PolicyOption.Option4 -> "Option 4: 15% of SA yearly from age 20 to 24"
    }
    override fun options(policyDetail: PolicyDetail) = PolicyOption.values().map { PlanOptionRecord(it, optionName(it)) }
    override fun defaultOption(policyDetail: PolicyDetail) = PolicyOption.Option1

    // With no option chosen, the rates are Option1's.
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity> =
        premiumRateService.rates(age, option ?: PolicyOption.Option1, gender).orEmpty()

    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term - 5)
    override fun minSa(policyDetail: PolicyDetail): Long = 75_000
    override fun saMultipleOf(policyDetail: PolicyDetail) = if (policyDetail.sa <= 1_00_000) 5_000L else 10_000L

    override fun deathMultiplier(policyDetail: PolicyDetail, calculationOn: LocalDate) = 1.25

    // PWB waives premiums only, so it ends with them at the child's age 20.
    override fun riderMaxMaturityAgeAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate) =
        if (rider.id == RiderType.PremiumWaiver) 20 else super.riderMaxMaturityAgeAllowed(rider, policyDetail, calculationOn)

    // rate2575: year 1 pays 20% up to term 14 (ppt 9) and 25% above.
    override fun commissionChangePpts() = listOf(9, 20)

    override fun requiredFields(age: Int?, riders: List<Rider>?) = super.requiredFields(age, riders) + PolicyFields.PolicyOption
}
