/*
 * Broad categories a plan can belong to, returned by Plan.planType.
 */
package com.solnobex.insuranceplan.core.plan

enum class PlanType {
    Endowment, MoneyBack, WholeLife, Term, Health, Annuity, UnitLink, Child
}
