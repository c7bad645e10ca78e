/*
 * Stateless helpers for premium payment modes, ages and plan labels, kept in a companion object so
 * they are called without an instance. The mode tables give installments per year and months per
 * installment, whose product is 12 for every mode. installments() combines monthsInMode with
 * ageInMonths, and annualPremium uses installmentsInMode. The age functions measure the gap
 * between two LocalDates with Period or by manual borrowing. Each extension form only delegates to
 * its plain form, and the JvmName annotations stop the two from compiling to the same JVM
 * signature.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.plan.MaturityType
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PlanType

import java.security.InvalidParameterException

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.YearMonth

// Utils methods related to Plan. This class does not depend on either Plan or PolicyDetail class.
class PlanHelper {
    companion object {
        /**
         * Single is counted like yearly, as one installment per year.
         */
        fun installmentsInMode(mode: Mode) = when (mode) {
            Mode.Single, Mode.Yly -> 1
            Mode.Hly -> 2
            Mode.Qly -> 4
            Mode.Mly, Mode.SSS, Mode.MlyECS -> 12
        }

        @JvmName("installmentsInModeOf")
        fun Mode.installmentsInMode() = installmentsInMode(this)

        fun monthsInMode(mode: Mode) = when (mode) {
            Mode.Single, Mode.Yly -> 12
            Mode.Hly -> 6
            Mode.Qly -> 3
            Mode.Mly, Mode.SSS, Mode.MlyECS -> 1
        }

        /**
         * Long, so it can go straight to LocalDate.addMonths.
         */
        @JvmName("monthsInModeOf")
        fun Mode.monthsInMode(): Long = monthsInMode(this).toLong()

        /**
         * Counts the installment at startDate plus one per whole mode period after it, and integer
         * division drops a partial period. Example: 2020-01-15 to 2021-01-15 quarterly gives 12
         * months, 12 / 3 = 4, so 5 installments.
         */
        fun installments(startDate: LocalDate, endDate: LocalDate, mode: Mode): Int {
            if (startDate > endDate) {
                return 0
            } else if (mode == Mode.Single) {
                return 1
            }
            return 1 + ageInMonths(false, startDate, endDate) / monthsInMode(mode)
        }

        /**
         * Completed years, or 0 if dateOfCommencement is on or after calculationOn. With
         * isNextBirthday, 30 years 6 months gives 31.
         */
        fun age(isNextBirthday: Boolean, dateOfCommencement: LocalDate, calculationOn: LocalDate) =
                if (dateOfCommencement >= calculationOn) {
                    0
                } else {
                    val period = Period.between(dateOfCommencement, calculationOn)
                    if (isNextBirthday && period.months >= 6) {
                        period.years + 1
                    } else {
                        period.years
                    }
                }

        /**
         * Whole months between dob and calculationOn. With nearBirthDay, 14 or more leftover days
         * round up by one month, so 2 years 3 months 20 days gives 28.
         */
        fun ageInMonths(nearBirthDay: Boolean, dob: LocalDate, calculationOn: LocalDate) =
                if (dob >= calculationOn) {
                    0
                } else {
                    val period = Period.between(dob, calculationOn)
                    val ageInMonths = period.years * 12 + period.months
                    if (nearBirthDay && period.days >= 14) {
                        ageInMonths + 1
                    } else {
                        ageInMonths
                    }
                }

        /**
         * Age rounded to half years: under 3 extra months keeps the year, 3 to 8 months adds .5,
         * and 9 or more adds 1. Months and days are found by borrowing: dob 1980-05-20 on
         * 2020-08-10 gives 40 years 3 months, then 10 < 20 borrows May's 31 days (21 days) and
         * drops to 2 months, so the result is 40.0.
         */
        fun ageHalfYear(dob: LocalDate, calculationOn: LocalDate): Double {
            var year = calculationOn.year - dob.year
            var month = 0
            var day = 0
            if (calculationOn.monthValue >= dob.monthValue) {
                month = calculationOn.monthValue - dob.monthValue
            } else {
                month = 12 - (dob.monthValue - calculationOn.monthValue)
                year--
            }
            if (calculationOn.dayOfMonth >= dob.dayOfMonth) {
                day = calculationOn.dayOfMonth - dob.dayOfMonth
            } else {
                val n = YearMonth.of(dob.year, dob.month)
                val daysInMonth = n.lengthOfMonth()
                day = daysInMonth - dob.dayOfMonth + calculationOn.dayOfMonth
                month--
                if (month == 0) {
                    month = 11
                    year--
                }
            }
            if (month < 3) {
                return year.toDouble()
            } else if (month.equals(3) && day >= 0) {
                return year + .5
            } else if (month.equals(3)) {
                return year.toDouble()
            } else if (month > 3 && month < 9) {
                return year + .5
            } else if (month.equals(9) && day < 0) {
                return year + .5
            } else {
                return year + 1.0
            }
        }

        /**
         * Premium per installment times installments per year, so 1000 monthly gives 12000.
         */
        fun annualPremium(premium: Double, mode: Mode) = premium * installmentsInMode(mode)

        @JvmName("annualPremiumOf")
        fun Double.annualPremium(mode: Mode) = annualPremium(this, mode)

        /**
         * A zero 'of' makes % throw ArithmeticException.
         */
        fun isMultipleOf(amount: Long, of: Long) = amount % of == 0L

        /**
         * Financial years start on 1 April: 2021-02-10 gives 2020-04-01, and 2021-04-10 gives
         * 2021-04-01.
         */
        fun financialYearStartDate(date: LocalDate): LocalDate {
            val year = date.year
            return when (date.monthValue) {
                1, 2, 3 -> LocalDate.of(year - 1, 4, 1)
                else -> LocalDate.of(year, 4, 1)
            }
        }

        fun maturityTypeName(maturityType: MaturityType) = when(maturityType){
            MaturityType.Sa -> "Sum Assured"
            MaturityType.Loyalty -> "Loyalty"
            MaturityType.Premium -> "Premium"
            MaturityType.Ga -> "Guaranteed Addition"
            MaturityType.MaturitySa -> "Maturity Sum Assured"
            MaturityType.Annuity -> "Annuity"
            MaturityType.Bonus -> "Bonus"
            MaturityType.Fab -> "Final Additional Bonus"
            MaturityType.FundValue ->"Fund Value"
        }

        /**
         * Codes are single upper-case letters matched exactly, and any other string throws
         * InvalidParameterException.
         */
        fun planType(type:String) = when (type) {
            "E" -> PlanType.Endowment
            "M" -> PlanType.MoneyBack
            "C" -> PlanType.Child
            "T" -> PlanType.Term
            "W" -> PlanType.WholeLife
            "A" -> PlanType.Annuity
            "H" -> PlanType.Health
            "U" -> PlanType.UnitLink
            else -> throw InvalidParameterException("Invalid Plan Type")

        }
    }
}
