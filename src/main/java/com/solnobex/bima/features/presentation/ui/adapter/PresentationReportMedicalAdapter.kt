/*
 * Shows one insured member's medical report row in a RecyclerView. onCreateViewHolder inflates the
 * single view type it accepts, and bind fills the row from a PresentationReportMedicalItemImpl.
 * The member name and the SUC line are always set. The general, special and professional lists
 * each control a caption, a text and a divider, which appear only when that list has entries.
 * Diffing is handed to PresentationReportMedicalDiffCallback through the base adapter's
 * constructor.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.databinding.ItemPresentationReportMedicalBinding
import com.solnobex.insuranceplan.core.plan.MedicalType
import com.solnobex.insuranceplan.extension.format

class PresentationReportMedicalAdapter :
  ViewBindingAdapter<PresentationReportMedicalItem, ItemPresentationReportMedicalBinding>(
    PresentationReportMedicalDiffCallback
  ) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewBindingViewHolder<PresentationReportMedicalItem, ItemPresentationReportMedicalBinding> {
    val inflater = parent.getLayoutInflater()
    // Any view type other than MEDICAL_VIEW_TYPE throws IllegalStateException, so every submitted
    // item must report that type.
    return when (viewType) {
      PresentationReportMedicalItem.MEDICAL_VIEW_TYPE ->
        ItemPresentationReportMedicalBinding.inflate(inflater, parent, false).let {
          PresentationReportMedicalViewHolder(it)
        }
      else -> error("Unknown viewType: $viewType")
    }
  }

  inner class PresentationReportMedicalViewHolder(
    binding: ItemPresentationReportMedicalBinding
  ) : ViewBindingViewHolder<PresentationReportMedicalItem, ItemPresentationReportMedicalBinding>(
      binding
    ) {
    override fun bind(item: PresentationReportMedicalItem) {
      // Smart cast for the rest of bind; any other PresentationReportMedicalItem implementation
      // fails here with ClassCastException.
      item as PresentationReportMedicalItemImpl
      binding.tvHolderName.text = item.memberName
      // The Regular type shows only "SUC : " and the formatted suc. Any other type is prefixed
      // with its toString, as "<type> SUC : ...".
      binding.tvSuc.text = when (item.medicalType) {
        MedicalType.Regular -> "SUC : ${item.suc.format()}"
        else -> "${item.medicalType} SUC : ${item.suc.format()}"
      }
      binding.tvGeneral.text = item.general.joinToString(", ")
      // Both branches set visibility because holders are recycled: without the else, a row reused
      // from a member with entries would keep its general section shown. Entries join as "a, b".
      if (item.general.isNotEmpty()) {
        binding.tvGeneralCaption.makeVisible()
        binding.tvGeneral.makeVisible()
        binding.viewGeneral.makeVisible()
      } else {
        binding.tvGeneralCaption.makeGone()
        binding.tvGeneral.makeGone()
        binding.viewGeneral.makeGone()
      }

      binding.tvSpecial.text = item.special.joinToString(", ")
      if (item.special.isNotEmpty()) {
        binding.viewSpecial.makeVisible()
        binding.tvSpecial.makeVisible()
        binding.tvSpecialCaption.makeVisible()
      } else {
        binding.viewSpecial.makeGone()
        binding.tvSpecial.makeGone()
        binding.tvSpecialCaption.makeGone()
      }
      binding.tvProfessional.text = item.professional.joinToString(", ")
      if (item.professional.isNotEmpty()) {
        binding.viewProfessional.makeVisible()
        binding.tvProfessional.makeVisible()
        binding.tvProfessionalCaption.makeVisible()
      } else {
        binding.viewProfessional.makeGone()
        binding.tvProfessional.makeGone()
        binding.tvProfessionalCaption.makeGone()
      }
    }
  }
}
