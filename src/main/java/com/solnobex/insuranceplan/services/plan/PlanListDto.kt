/*
 * Carries one insurance plan as returned by PlanListService.all(). Every field except the numeric
 * id is a String, so any ages, sums, terms and dates must be parsed by the caller before it
 * compares or calculates with them.
 */
package com.solnobex.insuranceplan.services.plan

data class PlanListDto (
    val id: Int,
    val no: String,
    val name: String,
    val planType: String,
    val start: String,
    val expiry: String,
    val minAge: String,
    val maxAge: String,
    val minSa: String,
    val saMultipleOf: String,
    val term: String,
    val ppt: String,
    val mode: String,
    val maxMaturityAge: String,
    val loan: String,
    val surrender: String,
    val femaleLivesCategory: String,
    val backDating: String,
    val ageProof: String,
    val formNo: String,
    val medicalGeneral: String,
    val  medicalProf: String,
    val medicalSpecial: String,
    val medicalActualSumAssured: String
)
