/*
 * Defines plan 948 as a variant of Lic947. It inherits Lic947's premium, bonus and surrender logic
 * and replaces only the plan identity, the minimum entry age, the sum assured limits, the SA
 * rebate source and the year surrender value starts. It also adds one rider. When the holder age
 * is null or under 18, the PWB entry is appended to whatever Lic947 offers. PWB rate lookups go to
 * a separate rate service and give 0.0 when no row matched, while every other rider rate is still
 * answered by Lic947.
 */
package com.solnobex.insuranceplan.lic.lic948

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.riders.PwbRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.helpers.SaRebate
import com.solnobex.insuranceplan.lic.lic947.Lic947
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.LaRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * Bima Shree: the Jeevan Shiromani (947) money back rules for smaller sums assured, from entry age
 * 8, with PWB for a minor holder and surrender after 2 full years.
 */
class Lic948(
    premiumRateService: PremiumRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    termRiderRateService: RiderPremiumRateService,
    ciRiderRateService: RiderPremiumRateService,
    private val pwbRateService: RiderPremiumRateService,
    laRateService: LaRateService
) : Lic947(premiumRateService, gsvRateService, gsvBonusRateService, ssvRateService, termRiderRateService, ciRiderRateService, laRateService) {
    override val id = 948
    override val no = "948"
    override val name = "Bima Shree"
    override val minEntryAge = 8

    /**
     * Lazy, so PwbRider receives this object only on first use, after construction has finished,
     * and not while the subclass fields are still being set.
     */
    private val pwbRider by lazy { PwbRider(this) }

    /**
     * 10_00_000 is written in lakh grouping and equals 1,000,000.
     */
    override fun minSa(policyDetail: PolicyDetail) = 10_00_000L
    /**
     * 1_00_000 equals 100,000, one lakh.
     */
    override fun saMultipleOf(policyDetail: PolicyDetail) = 1_00_000L
    /**
     * The premium rate argument is not passed on, so the rebate depends only on the policy detail
     * and the calculation date.
     */
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.bimaShree(policyDetail, calculationOn)
    override fun svApplicableFromYear(policyDetail: PolicyDetail): Byte = 2

    /** PWB (on the proposer) is only for a minor holder. */
    override fun riders(age: Int?): List<RiderApplicable> =
        if (age == null || age < 18) super.riders(age) + RiderApplicable(pwbRider, false, false) else super.riders(age)

    /** PWB rate is per 100 of base premium, by proposer age and rider term. */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender) =
        if (rider.id == RiderType.PremiumWaiver) pwbRateService.rate(age, term, ppt, gender)?.maleRate ?: 0.0
        else super.riderRate(rider, age, term, ppt, gender)
}
