/*
 * Works out which medical tests each member needs. calculate keeps each policy whose doc date,
 * after addYears(2), is not before calculationOn, pools the SucRecord entries its plan returns,
 * sums suc per member and medical type, and separately totals the first record of every kept term
 * plan. Regular sums run through nonMedicalGeneral, nonMedicalSpecial and nonMedicalProfessional,
 * Health sums through healthPlan, and other types are dropped. Each table chooses by age band from
 * PlanHelper.age and then by sum band; nonMedicalGeneral hands minors to minorTests, and the
 * special and professional tables defer to nonMedicalGeneral above 5,000,000 and, from age 61,
 * above 200,000.
 */
package com.solnobex.insuranceplan.core.plan.helper

import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.MedicalType
import com.solnobex.insuranceplan.core.plan.TermPlan
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addYears
import org.threeten.bp.LocalDate

/**
 * Holds no state: every function sits in the companion object, so callers use Medical.calculate
 * without an instance, and each call builds all its lists from scratch.
 */
class Medical {
    companion object {

        /**
         * Returns one MedicalResultDto per distinct member and medical type pair whose type is
         * Regular or Health, in the order each pair first appears among the pooled records. An
         * empty policy list, or one where no policy passes the date test, gives an empty result.
         */
        fun calculate(
            policyDetails: List<PolicyDetail>,
            calculationOn: LocalDate
        ): List<MedicalResultDto> {
            // Filled only inside the final forEach; nothing is added for groups whose type is
            // neither Regular nor Health.
            val retList: MutableList<MedicalResultDto> = mutableListOf()
            // Raw records from every kept policy, before summing; one policy's plan can return
            // several records, each carrying its own member and medical type.
            val sucRecords = mutableListOf<SucRecord>()
            // Shared across all members: it is one total over every kept term plan, not a
            // per-member figure, so it later affects every Regular result alike.
            var termSuc: Long = 0
            // Only policies started within the last two years count
            policyDetails.forEach {
                // The comparison is >=, so a policy whose shifted date falls exactly on
                // calculationOn still passes.
                if (it.doc.addYears(2) >= calculationOn) {
                    // plan.suc receives the whole policy detail and returns its records; all of
                    // them join the pool, whatever their member or medical type.
                    sucRecords.addAll(
                        it.plan.suc(it)
                    )
                    // suc is called a second time here and only the first record's suc is added,
                    // so a term plan must return at least one record or indexing [0] throws; any
                    // further records from that plan reach the per-member sums but not termSuc.
                    // Example: two kept term plans whose first records hold 3,000,000 and
                    // 2,500,000 give termSuc 5,500,000.
                    if (it.plan is TermPlan) termSuc += it.plan.suc(it)[0].suc
                }
            }
            // Sum the SUC per member and medical type
            sucRecords.groupingBy { sr -> sr.member to sr.medicalType }
                .reduce { _, accumulator, element ->
                    accumulator.copy(
                        accumulator.member,
                        accumulator.medicalType,
                        accumulator.suc + element.suc
                    )
                }
                .values.toList()
                .forEach {
                    // Each item is one summed record per member and medical type: groupingBy keys
                    // on the (member, type) pair, so members match by Member's equals, and reduce
                    // starts from a group's first record and copies it with suc added, keeping
                    // first-appearance order. Example: records (A, Regular, 300,000) and (A,
                    // Regular, 700,000) become one (A, Regular, 1,000,000). A type other than
                    // Regular or Health falls to the empty else branch.
                    when (it.medicalType) {
                        // Regular sums always produce all three lists, even when some are empty,
                        // such as the special and professional lists for minors at or below
                        // 5,000,000.
                        MedicalType.Regular -> {
                            // The helpers return read-only Lists; toMutableList copies them so the
                            // extra test below can be appended.
                            val generalMedicals = nonMedicalGeneral(it.member, it.suc, calculationOn).toMutableList()
                            // Example: a member aged 40 whose Regular sum is 2,200,000 gets FMR,
                            // SBT13, RUA, HB% as general, FMR as special and FMR as professional.
                            val specialMedicals = nonMedicalSpecial(it.member, it.suc, calculationOn).toMutableList()
                            val professionalMedicals = nonMedicalProfessional(it.member, it.suc, calculationOn).toMutableList()
                            // Compares the combined term total, not this member's suc: with
                            // termSuc at 5,000,000 or more, every Regular result gets Urine
                            // Cotinine appended to all three lists after whatever the tables
                            // chose, including lists that hold No Medical Required or nothing at
                            // all.
                            if (termSuc>=5_000_000) {
                                generalMedicals.add("Urine Cotinine")
                                specialMedicals.add("Urine Cotinine")
                                professionalMedicals.add("Urine Cotinine")
                            }
                            // The DTO takes member, type, summed suc, then the general, special
                            // and professional lists in that positional order; swapping list
                            // arguments would mislabel them without any error.
                            retList.add(
                                MedicalResultDto(
                                    it.member,
                                    it.medicalType,
                                    it.suc,
                                    generalMedicals,
                                    specialMedicals,
                                    professionalMedicals
                                )
                            )
                        }
                        // Health sums ignore termSuc: no Urine Cotinine is added on this path.
                        MedicalType.Health -> {
                            // healthPlan already returns a MutableList, so no copy is taken and
                            // its list goes into the DTO as built.
                            val healthMedicals: MutableList<String> = healthPlan(it.member, it.suc, calculationOn)
                            // Only the first list slot carries tests for Health; the other two are
                            // always empty lists.
                            retList.add(
                                MedicalResultDto(
                                    it.member,
                                    it.medicalType,
                                    it.suc,
                                    healthMedicals,
                                    listOf(),
                                    listOf()
                                )
                            )
                        }
                        else -> {}
                    }
                }
            // One member can appear twice, once for Regular and once for Health, since the
            // grouping key includes the medical type.
            return retList
        }

        /**
         * Table for ages 0 to 17, reached only through nonMedicalGeneral's minor branch. It picks
         * one of three age bands, then a sum band, and returns a new list; for an age of 18 or
         * more no branch matches and the list comes back empty.
         */
        private fun minorTests(member: Member, suc: Long, calculationOn: LocalDate): List<String> {
            val list: MutableList<String> = ArrayList()
            // Age comes from PlanHelper.age for the member's dob at calculationOn, so the same
            // member can land in different bands for different calculation dates.
            val age: Int = PlanHelper.age(false, member.dob, calculationOn)
            // Up to 4, sums up to 2,500,000 need no medical and anything above needs only Juvenile
            // FMR; the two upper branches give the same single test.
            if (age <= 4) {
                when {
                    // The four branches leave no gap over Long: each lower bound is the previous
                    // upper bound, ending with >= 5,000,000.
                    suc <= 800_000 -> list.add("No Medical Required")
                    suc > 800_000 && suc <= 2_500_000 -> list.add("No Medical Required")
                    suc > 2_500_000 && suc < 5_000_000 -> list.add("Juvenile FMR")
                    suc >= 5_000_000 -> list.add("Juvenile FMR")
                }
            } else if (age in 5..9) {
                // Ages 5 to 9 match the youngest band until the top one: from 5,000,000 upward,
                // boundary included, seven tests replace the single Juvenile FMR.
                when {
                    suc <= 800_000 -> list.add("No Medical Required")
                    suc > 800_000 && suc <= 2_500_000 -> list.add("No Medical Required")
                    suc > 2_500_000 && suc < 5_000_000 -> list.add("Juvenile FMR")
                    // The bound here is >=, while nonMedicalSpecial and nonMedicalProfessional
                    // hand over to nonMedicalGeneral only above 5,000,000. Example: a
                    // seven-year-old at exactly 5,000,000 gets these seven general tests but empty
                    // special and professional lists.
                    suc >= 5_000_000 -> {
                        list.addAll(
                            listOf(
                                "Juvenile FMR", "ECG", "Haemogram",
                                "S.Creatinine", "RUA", "Elisa for HIV", "Hbs Ag"
                            )
                        )
                    }
                }
            } else if (age in 10..17) {
                // Ages 10 to 17 need Juvenile FMR from just above 800,000, a lower threshold than
                // the 2,500,000 used for younger children.
                when {
                    suc <= 800_000 -> list.add("No Medical Required")
                    suc > 800_000 && suc <= 2_500_000 -> list.add("Juvenile FMR")
                    suc > 2_500_000 && suc < 5_000_000 -> list.add("Juvenile FMR")
                    // Top band for this age adds ECG, Haemogram, SBT-13 and RUA; the name is
                    // written here as SBT-13, while the adult tables write SBT13, and strings are
                    // returned exactly as written.
                    suc >= 5_000_000 -> {
                        list.addAll(
                            listOf(
                                "Juvenile FMR", "ECG", "Haemogram",
                                "SBT-13", "RUA"
                            )
                        )
                    }
                }
            }
            return list
        }

        /**
         * Test table for Health sums, split into five age bands that together cover every Int age,
         * each with sum bands that together cover every Long.
         */
        private fun healthPlan(member: Member, suc: Long, calculationOn: LocalDate): MutableList<String> {
            val list: MutableList<String> = java.util.ArrayList()
            val age: Int = PlanHelper.age(false, member.dob, calculationOn)
            // Up to age 35 there are only two outcomes, split between 500,000 and 500,001.
            if (age <= 35) {
                if (suc <= 500_000) {
                    list.add("No Medical Required")
                } else if (suc >= 500_001) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("S.Creatinine")
                }
            } else if (age in 36..45) {
                // From 36 to 45 the no-medical limit drops to 200,000; the two bands above 400,000
                // add the same five tests, so 450,000 and 2,000,000 get identical lists.
                if(suc <= 200_000) {
                    list.add("No Medical Required")
                } else if (suc in 200_001..400_000)  {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                } else if (suc in 400_001..500_000)  {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("S.Creatinine")
                } else if (suc >= 500_001) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("S.Creatinine")
                }
            } else if (age in 46..50) {
                // Ages 46 to 50 follow the 36 to 45 table until the band above 500,000, which
                // widens to eleven tests.
                if(suc <= 200_000) {
                    list.add("No Medical Required")
                } else if (suc in 200_001..400_000)  {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                } else if (suc in 400_001..500_000)  {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("S.Creatinine")
                } else if (suc >= 500_001) {
                    // Eleven tests ending with HBA1C; names such as HBSAG and HAEMOGRAM are
                    // capitalised differently from other bands, and each string is returned
                    // exactly as written.
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("Lipidogram")
                    list.add("S.Creatinine")
                    list.add("LFTs")
                    list.add("HBSAG")
                    list.add("CTMT")
                    list.add("HAEMOGRAM")
                    list.add("HBA1C")
                }
            } else if (age in 51..55) {
                // From 51 the no-medical outcome is gone: even 200,000 or less requires FMR, FBS
                // and RUA.
                if(suc <= 200_000) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                } else if (suc in 200_001..400_000)  {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("S.Creatinine")
                } else if (suc in 400_001..500_000)  {
                    // Ten tests between 400,001 and 500,000; the band above adds CTMT to make
                    // eleven.
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("LIPIDOGRAM")
                    list.add("S.Creatinine")
                    list.add("LFTs")
                    list.add("HbSAg")
                    list.add("HAEMOGRAM")
                    list.add("HBA1C")
                } else if (suc >= 500_001) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("LIPIDOGRAM")
                    list.add("CTMT")
                    list.add("S.Creatinine")
                    list.add("LFTs")
                    list.add("HbSAg")
                    list.add("HAEMOGRAM")
                    list.add("HBA1C")
                }
            } else if (age >= 56) {
                // Age 56 and over starts at five tests for sums up to 200,000 and reaches eleven,
                // CTMT included, from 400,001 upward; the two top bands differ only in how HBsAg
                // is capitalised.
                if (suc <= 200_000) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("S.Creatinine")
                } else if (suc in 200_001..400_000) {
                    // Ten tests for 200,001 to 400,000; CTMT is the one test the bands above add.
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("LFTs")
                    list.add("Lipidogram")
                    list.add("S.Creatinine")
                    list.add("HbSAg")
                    list.add("HAEMOGRAM")
                    list.add("HBA1C")
                } else if (suc in 400_001..500_000) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("Lipidogram")
                    list.add("S.Creatinine")
                    list.add("LFTs")
                    list.add("HBsAg")
                    list.add("Haemogram")
                    list.add("HBA1C")
                    list.add("CTMT")
                } else if (suc >= 500_001) {
                    list.add("FMR")
                    list.add("FBS")
                    list.add("RUA")
                    list.add("ECG")
                    list.add("Lipidogram")
                    list.add("S.Creatinine")
                    list.add("LFTs")
                    list.add("HBSAG")
                    list.add("Haemogram")
                    list.add("HBA1C")
                    list.add("CTMT")
                }
            }
            // Every Int age falls into one branch and every sum into one band, so this list is
            // never returned empty.
            return list
        }

        /**
         * Main Regular table, also reused by the special and professional tables. Ages 0 to 17 go
         * to minorTests; adults are split into six age bands, each with eleven sum bands running
         * from 200,000 or less up to 400,000,000 and above. A negative age matches no branch and
         * returns an empty list.
         */
        private fun nonMedicalGeneral(member: Member, suc: Long, calculationOn: LocalDate): List<String> {
            val generalTests: MutableList<String> = mutableListOf()
            val age = PlanHelper.age(false, member.dob, calculationOn)
            // minorTests uses its own sum bands, which differ from the adult bands below.
            if (age in 0..17) {
                generalTests.addAll(minorTests(member, suc, calculationOn))
            } else if (age in 18..35) {
                // From 18 to 35 nothing is needed up to 500,000; the first three branches return
                // the same entry.
                when {
                    suc <= 200_000 -> generalTests.add("No Medical Required")
                    suc > 200_000 && suc <= 300_000 -> generalTests.add("No Medical Required")
                    suc > 300_000 && suc <= 500_000 -> generalTests.add("No Medical Required")
                    // Between 500,000 and 800,000 the result is the pair NM for Std. Age Proof and
                    // FMR for NSAP; the same pair appears one band lower for 36 to 45 and two
                    // bands lower for 46 to 50.
                    suc > 500_000 && suc <= 800_000 -> {
                        generalTests.add("NM for Std. Age Proof")
                        generalTests.add("FMR for NSAP")
                    }
                    suc > 800_000 && suc <= 1_500_000 -> {
                        generalTests.add("FMR")
                    }
                    // HIV is listed only in this band of nonMedicalGeneral.
                    suc > 1_500_000 && suc <= 3_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("LIPID")
                        generalTests.add("RUA")
                        generalTests.add("HB%")
                        generalTests.add("HIV")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                    }
                    suc > 5_000_000 && suc <= 10_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("Haemogram")
                    }
                    // Upper bounds are inclusive up to 250,000,000, then the next band stops below
                    // 400,000,000 so that exactly 400,000,000 falls into the top band.
                    suc > 10_000_000 && suc <= 250_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                    }
                    suc > 250_000_000 && suc < 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                        generalTests.add("CTMT")
                    }
                    // The top band is not a superset of the one below: it adds five tests but has
                    // no Haemogram. Example: 400,000,000 at age 30 gives eleven entries, while
                    // 399,999,999 gives seven.
                    suc >= 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("Anti HCV")
                        generalTests.add("USG of Abdomen & Pelvis")
                        generalTests.add("Spot urine Micro albumin")
                        generalTests.add("2D Echo cardiogram with Doppler")
                    }
                }
            } else if (age in 36..45) {
                // For 36 to 45 the bands from just above 5,000,000 to just under 400,000,000 all
                // return the same seven tests in the same order.
                when {
                    suc <= 200_000 -> generalTests.add("No Medical Required")
                    suc > 200_000 && suc <= 300_000 -> generalTests.add("No Medical Required")
                    suc > 300_000 && suc <= 500_000 -> {
                        generalTests.add("NM for Std. Age Proof")
                        generalTests.add("FMR for NSAP")
                    }
                    // 500,000 to 1,500,000 spans two bands that both return FMR alone.
                    suc > 500_000 && suc <= 800_000 -> generalTests.add("FMR")
                    suc > 800_000 && suc <= 1_500_000 -> generalTests.add("FMR")
                    suc > 1_500_000 && suc <= 3_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("SBT13")
                        generalTests.add("RUA")
                        generalTests.add("HB%")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                        generalTests.add("HBA1C")
                    }
                    suc > 5_000_000 && suc <= 10_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 10_000_000 && suc <= 250_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 250_000_000 && suc < 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc >= 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("Anti HCV")
                        generalTests.add("USG of Abdomen & Pelvis")
                        generalTests.add("Spot urine Micro albumin")
                        generalTests.add("2D Echo cardiogram with Doppler")
                    }
                }
            } else if(age in 46..50) {
                // Ages 46 to 50 need something above 200,000; 800,000 to 3,000,000 uses the same
                // five tests in two orders.
                when {
                    suc <= 200_000 -> generalTests.add("No Medical Required")
                    suc > 200_000 && suc <= 300_000 -> {
                        generalTests.add("NM for Std. Age Proof")
                        generalTests.add("FMR for NSAP")
                    }
                    suc > 300_000 && suc <= 500_000 -> generalTests.add("FMR")
                    suc > 500_000 && suc <= 800_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                    }
                    suc > 800_000 && suc <= 1_500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 3_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("RUA")
                        generalTests.add("HB%")
                    }
                    // From 3,000,000 CTMT is added; above 5,000,000 HB% gives way to Haemogram.
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                    }
                    suc > 5_000_000 && suc <= 10_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 10_000_000 && suc <= 250_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 250_000_000 && suc < 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                        generalTests.add("CTMT")
                    }
                    suc >= 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("Anti HCV")
                        generalTests.add("USG of Abdomen & Pelvis")
                        generalTests.add("Spot urine Micro albumin")
                        generalTests.add("2D Echo cardiogram with Doppler")
                    }
                }
            } else if(age in 51..55) {
                // From 51 to 55 every sum requires at least FMR; no band here returns No Medical
                // Required.
                when {
                    suc <= 200_000 -> generalTests.add("FMR")
                    suc > 200_000 && suc <= 300_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                    }
                    suc > 300_000 && suc <= 500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                    }
                    // Six tests here, then the next band drops to five, losing FBS and LIPID and
                    // gaining SBT13, so a larger sum can yield a shorter list.
                    suc > 500_000 && suc <= 800_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 800_000 && suc <= 1_500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 3_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("RUA")
                        generalTests.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("RUA")
                        generalTests.add("Haemogram")
                    }
                    suc > 5_000_000 && suc <= 10_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 10_000_000 && suc <= 250_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 250_000_000 && suc < 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                        generalTests.add("CTMT")
                    }
                    suc >= 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("Anti HCV")
                        generalTests.add("USG of Abdomen & Pelvis")
                        generalTests.add("Spot urine Micro albumin")
                        generalTests.add("2D Echo cardiogram with Doppler")
                    }
                }
            } else if (age in 56..60) {
                // Ages 56 to 60 start at FMR, ECG and FBS; the three bands from 200,000 to 800,000
                // share one six-test list.
                when {
                    suc <= 200_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                    }
                    suc > 200_000 && suc <= 300_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 300_000 && suc <= 500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 500_000 && suc <= 800_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 800_000 && suc <= 1_500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 3_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("RUA")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("RUA")
                        generalTests.add("Haemogram")
                    }
                    suc > 5_000_000 && suc <= 10_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    // Chest X-Ray joins from just above 10,000,000 in this age band, while ages 18
                    // to 55 get it only from 400,000,000.
                    suc > 10_000_000 && suc <= 250_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                        generalTests.add("Chest X-Ray")
                    }
                    suc > 250_000_000 && suc < 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("CTMT")
                    }
                    // PSA Test for Male Lives is added here and in the 61-and-over top band with
                    // no check of the member's sex in this code.
                    suc >= 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("Anti HCV")
                        generalTests.add("USG of Abdomen & Pelvis")
                        generalTests.add("Spot urine Micro albumin")
                        generalTests.add("2D Echo cardiogram with Doppler")
                        generalTests.add("PSA Test for Male Lives")
                    }
                }
            } else if (age >= 61) {
                // Age 61 and over repeats the 56 to 60 lists band for band; they are separate
                // branches, so a change to one does not carry to the other.
                when {
                    suc <= 200_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                    }
                    suc > 200_000 && suc <= 300_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 300_000 && suc <= 500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 500_000 && suc <= 800_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("FBS")
                        generalTests.add("RUA")
                        generalTests.add("LIPID")
                        generalTests.add("HB%")
                    }
                    suc > 800_000 && suc <= 1_500_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 3_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("RUA")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("RUA")
                        generalTests.add("Haemogram")
                    }
                    suc > 5_000_000 && suc <= 10_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                    }
                    suc > 10_000_000 && suc <= 250_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Haemogram")
                        generalTests.add("Chest X-Ray")
                    }
                    suc > 250_000_000 && suc < 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("Haemogram")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("CTMT")
                    }
                    suc >= 400_000_000 -> {
                        generalTests.add("FMR")
                        generalTests.add("ECG")
                        generalTests.add("RUA")
                        generalTests.add("SBT13")
                        generalTests.add("HBA1C")
                        generalTests.add("CTMT")
                        generalTests.add("Chest X-Ray")
                        generalTests.add("Anti HCV")
                        generalTests.add("USG of Abdomen & Pelvis")
                        generalTests.add("Spot urine Micro albumin")
                        generalTests.add("2D Echo cardiogram with Doppler")
                        generalTests.add("PSA Test for Male Lives")
                    }
                }
            }
            return generalTests
        }

        /**
         * Special table for Regular sums up to 5,000,000; above that it returns exactly what
         * nonMedicalGeneral returns. Its age bands match nonMedicalGeneral's, and where a band has
         * a no-medical limit it sits higher than there; members 61 and over above 200,000 also
         * fall back to nonMedicalGeneral.
         */
        private fun nonMedicalSpecial(member: Member, suc: Long, calculationOn: LocalDate): List<String> {
            val specialMedicals: MutableList<String> = mutableListOf()
            val age = PlanHelper.age(false, member.dob, calculationOn)
            // Checked before age, so this fallback also covers minors: a 12-year-old at 6,000,000
            // gets minorTests' five-test list through nonMedicalGeneral. Example: age 40 at
            // 6,000,000 gives FMR, ECG, RUA, SBT13, HBA1C, CTMT, Haemogram.
            if(suc > 5_000_000) {
                specialMedicals.addAll(nonMedicalGeneral(member, suc, calculationOn))
            } else if (age in 0..17) {} else if(age in 18..35) {
                // Minors at or below 5,000,000 hit the empty branch just above and get an empty
                // list. From 18 to 35 nothing is needed up to 3,000,000 and FMR alone after that;
                // no branch above 5,000,000 is needed because those sums left earlier.
                when {
                    suc <= 200_000 -> specialMedicals.add("No Medical Required")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("No Medical Required")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_000_000 && suc <= 1_500_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_500_000 && suc <= 2_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 2_000_000 && suc <= 2_500_000 -> specialMedicals.add("No Medical Required")
                    suc > 2_500_000 && suc <= 3_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                    }
                }
            } else if(age in 36..45) {
                // For 36 to 45 FMR starts above 2,000,000, SBT13 and RUA join above 2,500,000, and
                // ECG with HB% above 3,000,000.
                when {
                    suc <= 200_000 -> specialMedicals.add("No Medical Required")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("No Medical Required")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_000_000 && suc <= 1_500_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_500_000 && suc <= 2_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 2_000_000 && suc <= 2_500_000 -> specialMedicals.add("FMR")
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                }
            } else if (age in 46..50) {
                // For 46 to 50 tests begin above 1,000,000 with FMR, FBS, RUA and LIPID; above
                // 2,000,000 FBS and LIPID give way to ECG, SBT13 and HB%, and CTMT joins above
                // 3,000,000.
                when {
                    suc <= 200_000 -> specialMedicals.add("No Medical Required")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("No Medical Required")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_000_000 && suc <= 1_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                    }
                    suc > 1_500_000 && suc <= 2_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                    }
                    suc > 2_000_000 && suc <= 2_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                        specialMedicals.add("CTMT")
                    }
                }
            } else if (age in 51..55) {
                // From 51 to 55 FMR is needed at any sum; above 2,500,000 HB% is swapped for
                // Haemogram, and above 3,000,000 HBA1C and CTMT join.
                when {
                    suc <= 200_000 -> specialMedicals.add("FMR")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("FMR")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("FMR")
                    suc > 1_000_000 && suc <= 1_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 2_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HB%")
                    }
                    suc > 2_000_000 && suc <= 2_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("CTMT")
                        specialMedicals.add("RUA")
                        specialMedicals.add("Haemogram")
                    }
                }
            } else if (age in 56..60) {
                // Ages 56 to 60: FMR alone up to 200,000, six tests up to 1,000,000, five above
                // that, then HBA1C and Haemogram join above 1,500,000 and CTMT above 3,000,000.
                when {
                    suc <= 200_000-> specialMedicals.add("FMR")
                    suc > 200_000 && suc <= 800_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                        specialMedicals.add("HB%")
                    }
                    suc > 800_000 && suc <= 1_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                        specialMedicals.add("HB%")
                    }
                    suc > 1_000_000 && suc <= 1_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 2_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 2_000_000 && suc <= 2_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("CTMT")
                        specialMedicals.add("Haemogram")
                    }
                }
            } else if (age >= 61) {
                // For 61 and over only sums up to 200,000 have their own list here.
                when {
                    suc <= 200_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("FBS")
                    }

                    else -> {
                        // Reached for sums from just above 200,000 up to 5,000,000. Example: age
                        // 65 at 1,000,000 lands in nonMedicalGeneral's 800,000 to 1,500,000 band
                        // and gets FMR, ECG, RUA, SBT13, HB%.
                        specialMedicals.addAll(nonMedicalGeneral(member, suc, calculationOn))
                    }
                }
            }
            // Empty for a negative age, as no age branch matches, and for minors at or below
            // 5,000,000.
            return specialMedicals
        }

        /**
         * Professional table with the same layout and the same fallbacks to nonMedicalGeneral as
         * nonMedicalSpecial; some bands from 18 to 50 require FMR from a lower sum, and from 51
         * upward its lists match nonMedicalSpecial's band for band.
         */
        private fun nonMedicalProfessional(member: Member, suc: Long, calculationOn: LocalDate): List<String> {
            // The local list keeps the name specialMedicals, but it holds the professional result.
            val specialMedicals: MutableList<String> = mutableListOf()
            val age = PlanHelper.age(false, member.dob, calculationOn)
            // As in the special table, the sum test runs before any age test, so minors above
            // 5,000,000 also go through nonMedicalGeneral.
            if(suc > 5_000_000) {
                specialMedicals.addAll(nonMedicalGeneral(member, suc, calculationOn))
            } else if (age in 0..17) {} else if(age in 18..35) {
                // From 18 to 35 FMR is needed above 2,500,000, where the special table waits until
                // above 3,000,000. Example: age 30 at 2,800,000 gets FMR here and No Medical
                // Required in the special list.
                when {
                    suc <= 200_000 -> specialMedicals.add("No Medical Required")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("No Medical Required")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_000_000 && suc <= 1_500_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_500_000 && suc <= 2_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 2_000_000 && suc <= 2_500_000 -> specialMedicals.add("No Medical Required")
                    suc > 2_500_000 && suc <= 3_000_000 -> specialMedicals.add("FMR")
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                    }
                }
            } else if(age in 36..45) {
                when {
                    suc <= 200_000 -> specialMedicals.add("No Medical Required")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("No Medical Required")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("No Medical Required")
                    suc > 1_000_000 && suc <= 1_500_000 -> specialMedicals.add("No Medical Required")
                    // For 36 to 45 FMR starts above 1,500,000 rather than 2,000,000; from
                    // 2,000,000 upward the lists equal the special table's.
                    suc > 1_500_000 && suc <= 2_000_000 -> specialMedicals.add("FMR")
                    suc > 2_000_000 && suc <= 2_500_000 -> specialMedicals.add("FMR")
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                }
            } else if (age in 46..50) {
                when {
                    suc <= 200_000 -> specialMedicals.add("No Medical Required")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("No Medical Required")
                    // For 46 to 50 FMR alone is needed from just above 800,000 up to 1,000,000;
                    // the bands above equal the special table's.
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("FMR")
                    suc > 1_000_000 && suc <= 1_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                    }
                    suc > 1_500_000 && suc <= 2_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                    }
                    suc > 2_000_000 && suc <= 2_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                        specialMedicals.add("CTMT")
                    }
                }
            } else if (age in 51..55) {
                // From 51 to 55 every band matches nonMedicalSpecial, with FMR needed at any sum.
                when {
                    suc <= 200_000 -> specialMedicals.add("FMR")
                    suc > 200_000 && suc <= 800_000 -> specialMedicals.add("FMR")
                    suc > 800_000 && suc <= 1_000_000 -> specialMedicals.add("FMR")
                    suc > 1_000_000 && suc <= 1_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 2_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HB%")
                    }
                    suc > 2_000_000 && suc <= 2_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HB%")
                    }
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("CTMT")
                        specialMedicals.add("RUA")
                        specialMedicals.add("Haemogram")
                    }
                }
            } else if (age in 56..60) {
                // 56 to 60 matches nonMedicalSpecial band for band, starting with FMR alone up to
                // 200,000.
                when {
                    suc <= 200_000 -> {
                        specialMedicals.add("FMR")
                    }
                    suc > 200_000 && suc <= 800_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                        specialMedicals.add("HB%")
                    }
                    suc > 800_000 && suc <= 1_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("FBS")
                        specialMedicals.add("RUA")
                        specialMedicals.add("LIPID")
                        specialMedicals.add("HB%")
                    }
                    suc > 1_000_000 && suc <= 1_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HB%")
                    }
                    suc > 1_500_000 && suc <= 2_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 2_000_000 && suc <= 2_500_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("RUA")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 2_500_000 && suc <= 3_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("Haemogram")
                    }
                    suc > 3_000_000 && suc <= 5_000_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("RUA")
                        specialMedicals.add("SBT13")
                        specialMedicals.add("HBA1C")
                        specialMedicals.add("CTMT")
                        specialMedicals.add("Haemogram")
                    }
                }
            } else if (age >= 61) {
                // As in the special table, 61 and over above 200,000 defers to nonMedicalGeneral
                // for the same sum.
                when {
                    suc <= 200_000 -> {
                        specialMedicals.add("FMR")
                        specialMedicals.add("ECG")
                        specialMedicals.add("FBS")
                    }

                    else -> {
                        specialMedicals.addAll(nonMedicalGeneral(member, suc, calculationOn))
                    }
                }
            }
            // Empty for minors at or below 5,000,000 and for a negative age; calculate still
            // passes it on, with Urine Cotinine appended when termSuc reaches 5,000,000.
            return specialMedicals
        }
    }
}
