/*
 * Empty marker interface with no members.
 */
package com.solnobex.insuranceplan.core.plan

interface UnitLinkPlan {
}
