/*
 * Computes a bonus amount from per-thousand rates held in a list of BonusRateEntity records.
 * calculate walks each full year from fromDate, using either the matching non-revision rate from
 * rate or the caller's bonusRate, and can pro-rate the leftover months. It then adds the sum from
 * revisionaryBonus and scales the total by sum assured over 1000. rate and revisionaryBonus only
 * filter the supplied records by term, sum assured and commencement-date ranges.
 */
package com.solnobex.insuranceplan.lic.helpers

import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown
import com.solnobex.insuranceplan.services.bonus.BonusRateEntity

import org.threeten.bp.LocalDate
import org.threeten.bp.Period

/**
 * This class contains various functions that are useful while calculating bonus for LIC
 * with profits policies.
 */
class BonusCalculation {
    companion object {
        /**
         * This function calculates actual bonus available.
         */
        fun calculate(
            fromDate: LocalDate,
            toDate: LocalDate,
            bonusRate: Double,
            stepRate: Double,
            includeForReamainingMonths: Boolean,
            term: Int,
            sa: Long,
            valuationUpto: LocalDate,
            records: List<BonusRateEntity>
        ): Long {
            var actualYrBonus: Double = 0.0
            if (fromDate < toDate) {
                // Holds the whole years between the dates at first, then is reused for the month
                // count from PlanHelper.ageInMonths; each looped year takes 12 off, leaving the
                // months of the partial year.
                var remainingMonths = Period.between(fromDate, toDate).years
                val yrs = remainingMonths
                remainingMonths = PlanHelper.ageInMonths(false, fromDate, toDate)
                for (i in 0 until yrs) {
                    val currentYr = fromDate.addYears(i)
                    var yrBonus =
                        if (currentYr > valuationUpto)
                            bonusRate
                        else
                            rate(term, sa, currentYr, records)
                    // rate returns 0.0 when no record matches, so a zero lookup falls back to
                    // bonusRate.
                    if (yrBonus.roundHalfDown() == 0.0) {
                        yrBonus = bonusRate
                    }
                    // stepRate shifts the rate by i steps each year, and the floor stops it from
                    // going negative: bonusRate 40 with stepRate -15 gives 40, 25, 10, 0.
                    actualYrBonus += Math.max(0.0, yrBonus + (i * stepRate))
                    remainingMonths -= 12
                }
                if (remainingMonths > 0 && includeForReamainingMonths) {
                    var yrBonus =
                        bonusRate
                    if (fromDate.addYears(yrs) <= LocalDate.now())
                        yrBonus = rate(term, sa, fromDate.addYears(yrs), records)
                            .takeIf { it.roundHalfDown() != 0.0 } ?: bonusRate
                    // The partial year is pro-rated monthly, so a rate of 48 over 5 leftover
                    // months adds 20.
                    val mBonus = yrBonus / 12
                    actualYrBonus += mBonus * remainingMonths
                }
            }
            // Rates are per 1000 of sum assured, so 90 accumulated plus 0 revisionary on sa 100000
            // gives 9000; when fromDate is not before toDate, only the revisionary part counts.
            return (((actualYrBonus + revisionaryBonus(
                term,
                sa,
                fromDate,
                toDate.year,
                records
            )) / 1000) * sa).roundHalfDown().toLong()
        }


        /**
         * This function fetches the non-revisionary bonus rate
         */
        private fun rate(
            term: Int,
            sa: Long,
            doc: LocalDate,
            records: List<BonusRateEntity>
        ): Double {
            val rate =
                records.filter {
                    // All range bounds are inclusive, and if ranges overlap only the first
                    // matching record is used.
                    it.fromTerm <= term &&
                            it.toTerm >= term &&
                            it.fromSa <= sa &&
                            it.toSa >= sa &&
                            it.fromDoc <= doc &&
                            it.toDoc >= doc &&
                            !it.revision
                }.firstOrNull()?.rate ?: 0.0
            return rate
        }

        /**
         * This function gets sum of all revisionary bonus declared from date of commencement to
         * valuation date
         */
        private fun revisionaryBonus(
            term: Int,
            sa: Long,
            doc: LocalDate,
            uptoYear: Int,
            records: List<BonusRateEntity>
        ): Double {
            return records.filter {
                // Sums every revision record for this term, sum assured and commencement date
                // whose valuationYear lies from the commencement year through uptoYear; gives 0.0
                // when none match.
                it.revision &&
                        it.fromTerm <= term &&
                        it.toTerm >= term &&
                        it.fromSa <= sa &&
                        it.toSa >= sa &&
                        it.fromDoc <= doc &&
                        it.toDoc >= doc &&
                        it.valuationYear >= doc.year &&
                        it.valuationYear <= uptoYear
            }.map { it.rate }.sum()
        }
    }
}
