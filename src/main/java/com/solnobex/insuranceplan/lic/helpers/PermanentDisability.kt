/*
 * Builds a dated list of premiums still payable and benefits receivable when permanent disability
 * is assessed on calculationOn. The cash flow is computed once as if premiums ran to the furthest
 * possible FUP, then cut at a date derived from calculationOn and the current FUP. If the member
 * holds a running DoubleAccident rider, 120 monthly rider payouts from calculationOn are merged
 * in. Base premium is then charged only once the running total of base premiums passes the rider
 * sum assured, while other riders' premiums and GST are charged in full.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.PermanentDisabilityResult
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addMonths
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.earliest
import com.solnobex.insuranceplan.extension.latest
import com.solnobex.insuranceplan.extension.roundHalfDown
import org.threeten.bp.LocalDate

class PermanentDisability {
    companion object {

        fun general(
            plan: Plan,
            policyDetail: PolicyDetail,
            member: Member,
            calculationOn: LocalDate
        ): List<PermanentDisabilityResult> {
            // Stays empty, and is returned empty, when the status is none of the three below or
            // calculationOn lies outside doc through maturity.
            var returnvalue = mutableListOf<PermanentDisabilityResult>()
            val ps = plan.policyStatus(policyDetail, calculationOn)
            if (ps == PolicyStatus.Inforce || ps == PolicyStatus.ExtendedClaimConcession || ps == PolicyStatus.FullyPaidup) {
                if (policyDetail.doc <= calculationOn && calculationOn <= policyDetail.maturityDate()) {
                    // Picks the first DoubleAccident rider on this member whose term, counted in
                    // years from doc, ends after calculationOn; null means the plain cash flow is
                    // returned.
                    val doubleRider = policyDetail.riderDetails.filter {
                        it.rider.id == RiderType.DoubleAccident && it.member == member && policyDetail.doc.addYears(it.term) > calculationOn
                    }.firstOrNull()

                    // Working on a copy lets the cash flow be computed with fup at maxFupPossible;
                    // restoring fup afterwards means earliestRidersPayableFup below starts from
                    // the policy's real current fup.
                    val policyDetailWithPayableFup = policyDetail.copy()
                    policyDetailWithPayableFup.fup = policyDetail.maxFupPossible()
                    val cfwithpayablefup = policyDetailWithPayableFup.cashFlow()
                    policyDetailWithPayableFup.fup = policyDetail.fup
                    policyDetail.nextFup(calculationOn)
                    // Cash-flow entries dated before this cutoff form the starting list; later
                    // benefits are added back in the second loop only when dated on or after it.
                    val cashFlowCutoff = calculationOn.latest(policyDetail.fup)
                    val mycashflow = cfwithpayablefup.filter { it.date < cashFlowCutoff }
                    returnvalue = mycashflow.map { cf ->
                        PermanentDisabilityResult(cf.date, cf.premium, cf.benefit)
                    }.sortedBy { it.date }.toMutableList()

                    if (doubleRider != null) {
                        var earliestRidersPayableFup = policyDetailWithPayableFup.fup
                        var ridercollectedsp = 0L
                        var runningpcollected = 0.0
                        var benefitDate = calculationOn
                        (0..119).forEach {
                            //calculate rider benefit
                            val i = it + 1
                            // Each 12-month block pays exactly sa/10 despite integer division:
                            // with sa = 100000, months 1 to 11 pay 833 each (9163 in all) and
                            // month 12 pays 10000 - 9163 = 837, resetting the counter, so 120
                            // months pay the full sum assured.
                            val riderPayoutAmount = if (i % 12 == 0) run {
                                val payout = doubleRider.sa / 10 - ridercollectedsp
                                ridercollectedsp = 0L
                                payout
                            } else run {
                                val payout = doubleRider.sa / 120
                                ridercollectedsp += payout
                                payout
                            }

                            // Month offsets 0 to 119 from calculationOn, bounded by earliest
                            // against maturity, so late months can land on the maturity date and
                            // merge into one entry below.
                            benefitDate = calculationOn.addMonths(it.toLong()).earliest(policyDetail.maturityDate())

                            var totalriderpayableprem = 0.0

                            // A premium is charged only for due dates from the current payable FUP
                            // up to maxFupPossible; advancing earliestRidersPayableFup at the end
                            // charges each due date at most once.
                            if (benefitDate >= earliestRidersPayableFup && benefitDate < policyDetail.maxFupPossible()) {
                                // base premium beyond the rider sum assured, other riders' premium and GST
                                val basePremium = plan.premiumWithoutRiders(policyDetail, earliestRidersPayableFup, 0.0, true)
                                // runningpcollected absorbs base premium until it passes the rider
                                // sum assured, and only the excess is payable. With sa = 50000 and
                                // base 20000: totals of 20000 and 40000 pay nothing, 60000 pays
                                // 10000, and every later due pays the full 20000.
                                if (runningpcollected >= doubleRider.sa) {
                                    totalriderpayableprem += basePremium
                                } else {
                                    runningpcollected += basePremium
                                    if (runningpcollected > doubleRider.sa) {
                                        totalriderpayableprem += runningpcollected - doubleRider.sa
                                    }
                                }
                                for (riderDetail1 in policyDetailWithPayableFup.riderDetails) {
                                    if (riderDetail1.rider.id != RiderType.DoubleAccident) {
                                        totalriderpayableprem += riderDetail1.premium
                                    }
                                }
                                // GST is worked on the summed payable premium, after the base
                                // excess and the other riders' premiums are added.
                                val gstOnRiders = plan.gstAmount(totalriderpayableprem, policyDetail, earliestRidersPayableFup, calculationOn.addMonths(1))
                                totalriderpayableprem += gstOnRiders
                                earliestRidersPayableFup = policyDetail.nextFup(earliestRidersPayableFup)
                            }

                            if (benefitDate != earliestRidersPayableFup && totalriderpayableprem > 0) {
                                // add a separate entry for the premium payable this month
                                returnvalue.add(PermanentDisabilityResult(benefitDate, totalriderpayableprem.roundHalfDown(), 0L))
                            }
                            // Entries are rebuilt rather than edited, so the replacement goes to
                            // the list's end; the final sort restores date order.
                            val item = returnvalue.firstOrNull { f -> f.date == benefitDate }
                            if (item != null) {
                                // add the rider payout to the benefit of the existing entry
                                val indexOfItem = returnvalue.indexOf(item)
                                val pr =
                                    PermanentDisabilityResult(item.date, item.premium, item.benefit + riderPayoutAmount)
                                returnvalue.removeAt(indexOfItem)
                                returnvalue.add(pr)
                            } else {
                                returnvalue.add(PermanentDisabilityResult(benefitDate, totalriderpayableprem, riderPayoutAmount))
                            }
                        }


                        // Continues past the 120 monthly dates: future cash-flow dates after the
                        // last benefitDate keep charging premium through the same running
                        // sum-assured pool, and future benefits are merged in.
                        cfwithpayablefup.filter { cf -> cf.date > calculationOn }.sortedBy { cf -> cf.date }.forEach { cf ->
                            var totalriderpayableprem = 0.0
                            val basePremium = if (cf.date > benefitDate && cf.premium > 0) {
                                val base = plan.premiumWithoutRiders(policyDetail, cf.date, 0.0, true)
                                if (runningpcollected >= doubleRider.sa) {
                                    totalriderpayableprem += base
                                } else {
                                    runningpcollected += base
                                    if (runningpcollected > doubleRider.sa) {
                                        totalriderpayableprem += runningpcollected - doubleRider.sa
                                    }
                                }
                                for (riderDetail1 in policyDetailWithPayableFup.riderDetails) {
                                    if (riderDetail1.rider.id != RiderType.DoubleAccident) {
                                        totalriderpayableprem += riderDetail1.premium
                                    }
                                }
                                val gstOnRiders = plan.gstAmount(totalriderpayableprem, policyDetail, earliestRidersPayableFup, calculationOn.addMonths(1))
                                totalriderpayableprem += gstOnRiders
                                totalriderpayableprem
                            } else
                                0.0

                            // Dates with nothing payable and no benefit add no entry.
                            if (basePremium > 0 || cf.benefit != 0L) {
                                val item = returnvalue.filter { f -> f.date == cf.date }.firstOrNull()
                                var temp: PermanentDisabilityResult
                                if (item != null) {
                                    temp = item
                                    // Benefit on dates before the cutoff is already in the entry
                                    // from the initial cash flow, so only later benefits are
                                    // added, which keeps them from being counted twice.
                                    val pr = temp.copy(
                                        premium = temp.premium + basePremium,
                                        benefit = temp.benefit + (if (cf.date < cashFlowCutoff) 0L else cf.benefit)
                                    )
                                    temp = pr
                                } else {
                                    temp = PermanentDisabilityResult(cf.date, basePremium.roundHalfDown(), cf.benefit)
                                }
                                //remove any entry already added for this date

                                returnvalue.removeAll { f -> f.date == temp.date }
                                returnvalue.add(temp)
                            }
                        }
                        if (returnvalue.size > 1) {
                            returnvalue.sortBy { it.date }
                        }
                    } else {
                        // Without the rider the whole cash flow is returned, including entries
                        // after the cutoff, not the filtered list built above.
                        return cfwithpayablefup.map { cf ->
                            PermanentDisabilityResult(cf.date, cf.premium, cf.benefit)
                        }.sortedBy { it.date }.toMutableList()
                    }
                }
            }
            return returnvalue
        }
    }
}
