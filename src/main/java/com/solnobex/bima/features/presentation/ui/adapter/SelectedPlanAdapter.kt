/*
 * Shows each selected insurance plan as a row of policy figures with its riders beneath. bind
 * pulls every value from the item's PolicyDetail and asks its plan for premium, GST rate and
 * maturity amounts. Row and delete taps go out through the two listener properties.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.bima.databinding.ItemPresentationSelectedPlanBinding
import com.solnobex.insuranceplan.extension.format
import com.solnobex.insuranceplan.extension.roundHalfDown

class SelectedPlanAdapter :
    ViewBindingAdapter<SelectedPlanItem, ItemPresentationSelectedPlanBinding>(SelectedPlanDiffCallback) {

    /**
     * Both listeners default to no-op lambdas, and the click handlers read them at tap time, so
     * assigning one after rows are bound still takes effect.
     */
    var onDeleteClickListener: (SelectedPlanItem) -> Unit = { }
    var onClickListener: (SelectedPlanItem) -> Unit = { }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<SelectedPlanItem, ItemPresentationSelectedPlanBinding> {
        val layoutInflater = getLayoutInflater(parent)
        // Only SELECTED_PLAN_VIEW_TYPE is accepted; any other value makes error() throw
        // IllegalStateException.
        return when (viewType) {
            SelectedPlanItem.SELECTED_PLAN_VIEW_TYPE -> SelectedPlanViewHolder(
                ItemPresentationSelectedPlanBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> error("Unknown viewType: $viewType")
        }
    }

    inner class SelectedPlanViewHolder(binding: ItemPresentationSelectedPlanBinding) :
        ViewBindingViewHolder<SelectedPlanItem, ItemPresentationSelectedPlanBinding>(binding) {

        override fun bind(item: SelectedPlanItem) {
            // Smart-casts to SelectedPlanItemImpl to reach policyDetail; any other
            // SelectedPlanItem throws ClassCastException here.
            item as SelectedPlanItemImpl

            binding.tvPlanNo.text = item.policyDetail.plan.no
            binding.tvDoc.text = item.policyDetail.doc.indianFormat()
            binding.tvTerm.text = "${item.policyDetail.term}/${item.policyDetail.ppt}"
            binding.tvSa.text = item.policyDetail.sa.format()
            binding.tvMode.text = item.policyDetail.mode.toString()
            binding.tvBonus.text = item.policyDetail.bonusRate.toString()

            binding.ivDelete.setOnClickListener { onDeleteClickListener(item) }
            binding.root.setOnClickListener { onClickListener(item) }

            binding.tvPremium.text =
                item.policyDetail.plan.premiumWithGst(item.policyDetail, item.policyDetail.doc)
                    .format()
            binding.tvMaturity.text =
                item.policyDetail.plan.sbAmount(item.policyDetail, item.policyDetail.maturityDate())
                    .format()

            // Premium and GST rate are both taken at the doc date; the rate is scaled to a
            // percentage for the caption and the GST amount is rebuilt from it.
            val premium = item.policyDetail.plan.premium(item.policyDetail, item.policyDetail.doc)
            val gstPer =
                (item.policyDetail.plan.gstRate(
                    item.policyDetail,
                    item.policyDetail.doc,
                    item.policyDetail.doc
                ) * 100)

            binding.tvGstCaption.text = "GST (${gstPer.format(roundOffTag = true)} %)"
            // For a premium of 10000 and a rate of 0.045, gstPer is 4.5 and the amount is 10000 *
            // 4.5 / 100 = 450 before roundHalfDown.
            binding.tvGst.text = (premium * gstPer / 100).roundHalfDown().format()

            // Each bind gives the nested rider list a new adapter holding one item per rider of
            // the policy.
            val riderAdapter = PresentationRiderAdapter()
            binding.rvRiders.adapter = riderAdapter
            riderAdapter.submitList(item.policyDetail.riderDetails.map {
                PresentationRiderItemImpl(
                    it.rider,
                    true
                )
            })
        }
    }

}
