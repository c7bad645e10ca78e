/*
 * Empty marker interface with no members; implementing types gain only this type tag.
 */
package com.solnobex.insuranceplan.core.plan

interface AnnuityPlan
