/*
 * Returns a tax rate as a fraction for a policy premium, chosen by which date band a calculation
 * date falls in. Each function works out one date from calculationOn and plan.introDate and tests
 * it against fixed bands in order, returning at the first match. forRegularPlan and
 * immediateAnnuity also derive an age from policyDetail.doc to dueDate, and an age of exactly 0
 * selects the higher rate in a band. fullServiceTax ignores age. A date before every band yields
 * 0.0.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.latest

import org.threeten.bp.LocalDate

class GstRate {
    companion object {

        /**
         * Checks each band in turn and returns at the first match, so the order of the checks only
         * matters at shared edges.
         */
        fun forRegularPlan(
            plan: Plan,
            policyDetail: PolicyDetail,
            dueDate: LocalDate,
            calculationOn: LocalDate,
        ): Double {
            // Only whether this age equals 0 matters below. It picks the first value of each pair,
            // which in this function is always twice the second.
            val age: Int = PlanHelper.age(false, policyDetail.doc, dueDate)
            // A calculation dated before the plan's introduction is moved up to introDate, so it
            // takes the rate in force when the plan began. An equal date keeps introDate.
            val _calculationDate =
                if (calculationOn.isAfter(plan.introDate)) calculationOn else plan.introDate

            // Pairing isAfter(day before) with isBefore(day after) makes an inclusive range. Here
            // it matches the single day 1 April 2011 and returns 0.01545 whatever the age.
            if (_calculationDate.isAfter(
                    LocalDate.of(
                        2011,
                        4,
                        1
                    ).minusDays(1) /* 31 March 2011 */
                )
                &&
                _calculationDate.isBefore(
                    LocalDate.of(2011, 4, 1).plusDays(1) /* 02 April 2011 */
                )
            ) {
                // only on 01 April 2011
                return 0.01545
            }

            if (
                _calculationDate.isAfter(
                    LocalDate.of(
                        2012,
                        4,
                        1
                    ).minusDays(1) /* 31 March 2012 */
                )
                &&
                _calculationDate.isBefore(
                    LocalDate.of(2015, 5, 31).plusDays(1) /* 01 June 2015 */
                )
            ) {
                // For example, a date of 10 Jan 2014 returns 0.0309 when age is 0 and 0.01545 for
                // age 5.
                return if (age == 0) 0.0309 else 0.01545
            }

            if (
                _calculationDate.isAfter(
                    LocalDate.of(2015, 6, 1).minusDays(1) /* 31 May 2015 */
                )
                &&
                _calculationDate.isBefore(
                    LocalDate.of(2015, 11, 14).plusDays(1) /* 15 Nov 2015 */
                )
            ) {
                return if (age == 0) 0.0350 else 0.0175
            }

            if (
                _calculationDate.isAfter(
                    LocalDate.of(2015, 11, 15).minusDays(1) /* 14 Nov 2015 */
                )
                &&
                _calculationDate.isBefore(
                    LocalDate.of(2016, 5, 31).plusDays(1) /* 01 June 2016 */
                )
            ) {
                return if (age == 0) 0.03625 else 0.018125
            }


            if (
                _calculationDate.isAfter(
                    LocalDate.of(2016, 6, 1).minusDays(1) /* 31 May 2016 */
                )
                &&
                _calculationDate.isBefore(
                    LocalDate.of(2017, 6, 30).plusDays(1) /* 01 July 2017 */
                )
            ) {
                return if (age == 0) 0.0375 else 0.01875
            }

            if (
                _calculationDate.isAfter(
                    LocalDate.of(2017, 7, 1).minusDays(1) /* 30 June 2017 */
                )
            ) {
                // This band has no upper bound, so every date from 1 July 2017 onward lands here.
                return if (age == 0) 0.045 else 0.0225
            }
            // Dates that match none of the bands above fall through to 0.0.
            return 0.0
        }

        /**
         * Returns a single rate per band whatever the age, and the bands share their edges with
         * forRegularPlan's from 1 June 2015 on.
         */
        fun fullServiceTax(
            plan: Plan,
            policyDetail: PolicyDetail,
            dueDate: LocalDate,
            calculationOn: LocalDate,
        ): Double {
            val dt = latest(calculationOn, plan.introDate)

            // The >= and <= make both band ends inclusive. For example, dt of 15 Nov 2015 misses
            // the 14 Nov upper bound, falls in the third band and gives 0.1450.
            return if ((dt >= LocalDate.of(
                    2011,
                    4,
                    1
                )) && (dt <= LocalDate.of(2015, 5, 31))
            ) 0.1236
            else if ((dt >= LocalDate.of(2015, 6, 1)) && (dt <= LocalDate.of(2015, 11, 14))) {
                0.14
            } else if ((dt >= LocalDate.of(2015, 11, 15)) && (dt <= LocalDate.of(2016, 5, 31))) {
                0.1450
            } else if ((dt >= LocalDate.of(2016, 6, 1)) && (dt <= LocalDate.of(2017, 6, 30))) {
                0.15
            } else if ((dt >= LocalDate.of(2017, 7, 1))) {
                0.18
            } else 0.0
        }

        /**
         * Follows forRegularPlan's rates up to 15 Nov 2015 but splits again at 1 April 2016. From
         * that date only age 0 receives a rate, and every other age gets 0.0.
         */
        fun immediateAnnuity(
            plan: Plan,
            policyDetail: PolicyDetail,
            dueDate: LocalDate,
            calculationOn: LocalDate,
        ): Double {
            val dt = latest(calculationOn, plan.introDate)
            val age: Int = PlanHelper.age(false, policyDetail.doc, dueDate)

            // This first band spans the whole year to 31 March 2012 and gives the same rate for
            // every age.
            return if (dt >= LocalDate.of(2011, 4, 1) && dt <= LocalDate.of(2012, 3, 31)) {
                0.01545
            } else if (dt >= LocalDate.of(2012, 4, 1) && dt <= LocalDate.of(2015, 5, 31)) {
                if (age == 0) 0.0309 else 0.01545
            } else if (dt >= LocalDate.of(2015, 6, 1) && dt <= LocalDate.of(2015, 11, 14)) {
                if (age == 0) 0.0350 else 0.0175
            } else if (dt >= LocalDate.of(2015, 11, 15) && dt <= LocalDate.of(2016, 3, 31)) {
                if (age == 0) 0.03625 else 0.018125
            } else if (dt >= LocalDate.of(2016, 4, 1) && dt <= LocalDate.of(2016, 5, 31)) {
                // For example, dt of 1 May 2016 returns 0.0145 for age 0 and 0.0 for age 3.
                if (age == 0) 0.0145 else 0.0
            } else if (dt >= LocalDate.of(2016, 6, 1) && dt <= LocalDate.of(2017, 6, 30)) {
                if (age == 0) 0.0150 else 0.0
            } else if (dt >= LocalDate.of(2017, 7, 1)) {
                if (age == 0) 0.0180 else 0.0
            } else 0.0
        }
    }
}
