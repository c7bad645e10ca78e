/*
 * Read-only row data for one member's medical report. Data class equality over all seven fields
 * drives the diff callback, and every instance reports MEDICAL_VIEW_TYPE.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.plan.MedicalType

data class PresentationReportMedicalItemImpl(
  val memberId: Long,
  val memberName: String,
  val medicalType: MedicalType,
  val suc: Long,
  val general: List<String>,
  val special: List<String>,
  val professional: List<String>
) : PresentationReportMedicalItem {
  override val itemViewType: Int
    get() = PresentationReportMedicalItem.MEDICAL_VIEW_TYPE
}
