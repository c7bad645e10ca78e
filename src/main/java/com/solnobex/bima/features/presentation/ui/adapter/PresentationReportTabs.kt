/*
 * Tab labels that the report tab adapter matches exactly, so callers must pass these same strings.
 */
package com.solnobex.bima.features.presentation.ui.adapter

const val PRESENTATION_REPORT_TAB_PLAN_DETAILS = "Plan Details"
const val PRESENTATION_REPORT_TAB_PREMIUM = "Premium"
const val PRESENTATION_REPORT_TAB_MEDICAL = "Medical"
const val PRESENTATION_REPORT_TAB_CASH_FLOW = "Cash Flow"
const val PRESENTATION_REPORT_TAB_COMMISSION = "Commission"
const val PRESENTATION_REPORT_TAB_SUMMARY = "Summary"
