/*
 * Empty marker interface declaring no members, so it serves only as a type tag.
 */
package com.solnobex.insuranceplan.core.plan

interface MoneyBackPlan
