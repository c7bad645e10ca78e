/*
 * Walks every supported plan over each option, allowed gender and entry age, then over each term
 * and ppt the plan offers, pricing a policy at minimum SA. It records a line for each validation
 * error, each premium that is not positive and each rider premium that is not positive. The single
 * assertion compares the whole list with an empty one, so one run reports every gap.
 */
package com.solnobex.insuranceplan

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.OptionApplicable
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * The rate tables are looked up by exact age, term and ppt: every case a plan accepts needs a row,
 * or its premium (or a rider's) comes out 0.
 */
@RunWith(RobolectricTestRunner::class)
class RateTablesTest {
    @Test
    fun everyAcceptedAgeTermAndPptHasAPremiumAndEachApplicableRiderOneToo() {
        val misses = mutableListOf<String>()
        for (id in listOf(814, 855, 914, 915, 916, 917, 920, 921, 932, 933, 934, 936, 943, 944, 945, 947, 948)) {
            val plan = createPlan(id)
            // Options and genders outermost: 855 reads one file for each.
            for (option in (plan as? OptionApplicable)?.options(PolicyDetailImpl(0, plan))?.map { it.id } ?: listOf(null))
                // Female holders are tried only where femaleAllowed is set; otherwise Male alone.
                for (gender in if (plan.femaleAllowed) Gender.values().toList() else listOf(Gender.Male))
                    for (age in plan.minEntryAge..plan.maxEntryAge) misses += missesAt(plan, option, gender, age)
        }
        assertEquals(listOf<String>(), misses)
    }

    private fun missesAt(plan: Plan, option: PolicyOption?, gender: Gender, age: Int): List<String> {
        val misses = mutableListOf<String>()
        val pd = PolicyDetailImpl(0, plan).apply {
            doc = plan.expiryDate ?: LocalDate.of(2026, 4, 1)
            // The holder is born exactly age years before the doc, so the age on the doc is
            // exactly age.
            holder = MemberImpl(1, "Holder", doc.minusYears(age.toLong()), gender)
            policyOption = option
        }
        // One policy object is reused across cases. Term is set before ppt(pd) is called, so the
        // ppt list belongs to that term, and later fields are overwritten on each pass.
        for (term in plan.terms(pd)) for (ppt in plan.ppt(pd.apply { this.term = term })) {
            pd.ppt = ppt
            pd.mode = plan.mode(ppt).first()
            pd.sa = plan.minSa(pd)
            pd.fup = pd.maxFupPossible()
            val case = "${plan.id} ${option ?: ""} $gender age $age term $term ppt $ppt"
            // A case that the plan offers but that its own partialValidate rejects also counts as
            // a miss.
            plan.partialValidate(pd).validationErrors.forEach { misses += "$case: ${it.message}" }
            if (plan.premium(pd, pd.doc, 0.0) <= 0.0) misses += "$case: premium"
            for (rider in plan.riders(age).map { it.rider }) {
                // PWB covers the proposer, of any age it accepts; the other riders the holder.
                val members = if (rider.id != RiderType.PremiumWaiver) listOf(pd.holder!!)
                    else (18..55).map { MemberImpl(2, "Proposer", pd.doc.minusYears(it.toLong()), gender) }
                for (member in members) {
                    pd.proposer = member
                    // The proposer is set to each candidate before the availability check. A rider
                    // that is unavailable for that member is skipped, not counted.
                    if (!rider.isAvailable(pd, member, pd.doc)) continue
                    val rd = rider.riderDetail(pd)
                    if (rider.premium(pd, rd, pd.doc) <= 0.0)
                        misses += "$case: ${rider.shortName} age ${plan.memberAge(member, pd.doc)} term ${rd.term} ppt ${rd.ppt}"
                }
            }
        }
        return misses
    }
}
