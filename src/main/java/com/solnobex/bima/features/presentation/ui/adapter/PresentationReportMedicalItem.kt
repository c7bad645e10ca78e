/*
 * Marks items for the medical adapter and holds the one view type it inflates.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PresentationReportMedicalItem : ViewBindingAdapterItem {
  companion object {
    const val MEDICAL_VIEW_TYPE = 1
  }
}
