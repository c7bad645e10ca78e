/*
 * Works out annuity amounts, payout dates and the annuity end date for plans built on LicPlanImpl.
 * annuityPurchasePrice sums maturity-time values on a copy set to its maximum fup. annuity turns
 * that price into an installment using the rate per 1000. sbAmount checks whether a date is an
 * installment date, and returnSchedule calls sbAmount for each installment date up to expiry.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.core.plan.AnnuityOption
import com.solnobex.insuranceplan.core.plan.AnnuityPlan
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.ReturnSchedule
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addMonths
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown
import org.threeten.bp.LocalDate
import kotlin.math.max

abstract class LicAnnuityPlan : LicPlanImpl(), AnnuityPlan
{
    override fun annuity(policyDetail: PolicyDetail, calculationOn: LocalDate, deductCommutation: Boolean): Long
    {
        var purchasePrice = annuityPurchasePrice(policyDetail)
        if (deductCommutation)
        {
            // Commutation at maturity is taken from the price first, and the result is clamped at
            // 0 so a large commutation yields no annuity.
            purchasePrice = max(
                0L,
                purchasePrice - commutationAmount(policyDetail, policyDetail.maturityDate())
            )
        }
        var ret = 0.0
        if (purchasePrice > 0)
        {
            val rate = annuityRate(policyDetail)
            if (rate > 0)
            {
                val primaryRate = (rate + annuityAllRebates(policyDetail, rate))
                ret =
                    (primaryRate * purchasePrice / 1000)
                if (policyDetail.annuityOption == AnnuityOption.Increasing3Percent)
                {
                    val start = annuityStartDate(policyDetail)
                    if (start < calculationOn)
                    {
                        val years = PlanHelper.age(false, start, calculationOn).toDouble()
                        // The increase is simple, not compound: after 2 full years the factor is
                        // 1.06.
                        ret *= (1 + years * 0.03)
                    }
                }
                when
                {
                    policyDetail.annuityMode == Mode.Hly -> ret /= 2.0
                    policyDetail.annuityMode == Mode.Qly -> ret /= 4.0
                    policyDetail.annuityMode == Mode.Mly -> ret /= 12.0
                }
                return ret.roundHalfDown().toLong()
            }
        }
        return 0
    }

    override fun sbAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    {
        val status = policyStatus(policyDetail, calculationOn)
        // No payout on or after maturity, or while lapsed, paid-up or under extended claim
        // concession.
        if (calculationOn >= maturityDate(policyDetail) ||
            status == PolicyStatus.Lapsed ||
            status == PolicyStatus.Paidup ||
            status == PolicyStatus.ExtendedClaimConcession
        ) return 0

        val age100dob = policyDetail.ageOnDate(calculationOn)
        val years = 100 - policyDetail.ageOnDate(annuityStartDate(policyDetail))
        val age100Date = annuityStartDate(policyDetail).addYears(years.toLong())
        // On the exact age-100 date, only the return-of-purchase-price options pay, and they pay
        // the full purchase price instead of an installment.
        if (age100dob == 100 && calculationOn == age100Date)
        {
            if (policyDetail.annuityOption == AnnuityOption.ReturnOfPurchasePrice ||
                policyDetail.annuityOption == AnnuityOption.ToSpouseRPP)
            {
                return annuityPurchasePrice(policyDetail)
            }
            return 0
        }
        if (age100dob <= 100 && calculationOn < age100Date)
        {
            var date = annuityStartDate(policyDetail)
            // Walks the installment dates from the annuity start in mode-sized steps. It pays only
            // when calculationOn falls exactly on one of them.
            while (date <= calculationOn)
            {
                if (date == calculationOn)
                {
                    return annuity(policyDetail, calculationOn, false)
                }
                date = date.addMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
            }
        }
        return 0
    }

    override fun annuityPurchasePrice(policyDetail: PolicyDetail): Long
    {
        // A copy is used so the uvSbi flag and the raised fup do not change the caller's
        // PolicyDetail.
        val max = policyDetail.copy(uvSbi = true)
        max.fup = maxFupPossible(policyDetail)
        val ga = gaAmount(max, max.maturityDate(), true)
        val la = laAmount(max, max.maturityDate(), false)
        val bonus = bonusAmount(max, max.maturityDate())
        val fab = fabAmount(max, max.maturityDate())
        return nco(policyDetail) + ga + la + bonus + fab
    }

    override fun nco(policyDetail: PolicyDetail): Long
    {
        return policyDetail.sa
    }

    override fun returnSchedule(policyDetail: PolicyDetail): List<ReturnSchedule>
    {

        val ret = mutableListOf<ReturnSchedule>()
        val max = policyDetail.copy(uvSbi = true)
        max.fup = max.maxFupPossible()
        val start: LocalDate = annuityStartDate(max)
        val end: LocalDate = policyExpiryDate(max)
        var date = start
        var returnAmount = 0L
        while (date < end)
        {
            // The amount is refetched only in the start month. For the 3% option this happens
            // every year; otherwise it happens until a non-zero value is found, which is then
            // reused for every later installment.
            if (date.month == start.month &&
                (returnAmount == 0L || max.annuityOption == AnnuityOption.Increasing3Percent)
            )
            {
                returnAmount = sbAmount(max, date)
            }
            ret.add(ReturnSchedule(date, returnAmount))
            date = date.addMonths(PlanHelper.monthsInMode(max.annuityMode!!).toLong())
        }
        return ret
    }

    protected fun annuityEndDate(policyDetail: PolicyDetail): LocalDate
    {
        val years = 100 - policyDetail.ageOnDate(annuityStartDate(policyDetail))
        val age100Date = annuityStartDate(policyDetail).addYears(years.toLong())
        // The last installment falls one mode period before the age-100 date.
        return age100Date.minusMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
    }

    override fun policyExpiryDate(policyDetail: PolicyDetail): LocalDate
    {
        // Adds back the one installment period that annuityEndDate subtracts from the age-100
        // date.
        return annuityEndDate(policyDetail).addMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
    }

    override fun guaranteedAnnuityUpto(policyDetail: PolicyDetail): LocalDate
    {
        var guarantee: LocalDate = policyDetail.maturityDate()
        if (policyDetail.annuityOption == AnnuityOption.For5)
        {
            // Under a For-N option, the guarantee runs to the last installment before N years from
            // the start. Other options fall back to the maturity date.
            guarantee = annuityStartDate(policyDetail).addYears(5).minusMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
        }
        else if (policyDetail.annuityOption == AnnuityOption.For10)
        {
            guarantee = annuityStartDate(policyDetail).addYears(10).minusMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
        }
        else if (policyDetail.annuityOption == AnnuityOption.For15)
        {
            guarantee = annuityStartDate(policyDetail).addYears(15).minusMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
        }
        else if (policyDetail.annuityOption == AnnuityOption.For20)
        {
            guarantee = annuityStartDate(policyDetail).addYears(20).minusMonths(PlanHelper.monthsInMode(policyDetail.annuityMode!!).toLong())
        }
        return guarantee
    }
}
