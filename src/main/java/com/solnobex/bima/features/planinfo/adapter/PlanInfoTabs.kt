/*
 * Holds the tab labels that PlanInfoPagerAdapter matches exactly, spaces and case included, to
 * choose each page's fragment.
 */
package com.solnobex.bima.features.planinfo.adapter

const val PLAN_INFO_TAB_RIDERS = "Riders"

const val PLAN_INFO_TAB_FAB = "FAB"

const val PLAN_INFO_TAB_MAIN = "Main"

const val PLAN_INFO_TAB_BONUS = "Bonus"

const val PLAN_INFO_TAB_UNDERWRITING = "Underwriting"

const val PLAN_INFO_TAB_COMM = "Comm & GST"
