/*
 * Displays plan models as RecyclerView rows, one inflated ItemPlanListBinding per row. ListAdapter
 * diffs each submitted list with the given callback, onBindViewHolder fetches the row's model, and
 * VH.bind fills its text, tints and click handlers. Taps are forwarded through two replaceable
 * lambda fields that default to doing nothing, so callers set them to react to row or info-icon
 * clicks.
 */
package com.solnobex.bima.features.planlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.R
import com.solnobex.bima.databinding.ItemPlanListBinding
import com.solnobex.bima.features.planlist.data.PlanListModel
import com.solnobex.insuranceplan.core.plan.PlanType

class PlanListAdapter :
    ListAdapter<PlanListModel, PlanListAdapter.VH>(
        object : DiffUtil.ItemCallback<PlanListModel>() {
            override fun areItemsTheSame(oldItem: PlanListModel, newItem: PlanListModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PlanListModel, newItem: PlanListModel
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    ) {
    // Receives the tapped row's binding and model; the click lambda reads this property when
    // tapped, so replacing it later also affects rows already bound.
    var onClickListener:
            ((ItemPlanListBinding, PlanListModel) -> Unit) =
        { _, _ -> }

    // Same contract as onClickListener, but fired by the info icon instead of the whole row.
    var onInfoClickListner:
            ((ItemPlanListBinding, PlanListModel) -> Unit) =
        { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemPlanListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    // Declared inner so bind can reach the adapter's listener fields.
    inner class VH(val binding: ItemPlanListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlanListModel) {

            // Colours the plan number badge by type: MoneyBack orange, Endowment blue, Child
            // green, and the remaining five listed types share Red75.
            when (item.planType) {
                PlanType.MoneyBack -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Orange75)

                PlanType.Endowment -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Blue75)

                PlanType.Child -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Green75)

                PlanType.WholeLife -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Red75)

                PlanType.Health -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Red75)

                PlanType.UnitLink -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Red75)

                PlanType.Term -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Red75)

                PlanType.Annuity -> binding.tvPlanNo.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Red75)
            }

            // A non-empty expiry shows a range and a red info icon, e.g. start "S", expiry "E"
            // gives "S - E"; null or "" shows the start alone with a gray icon.
            if (!item.expiry.isNullOrEmpty()) {
                binding.tvStartDate.text = item.start + " - " + item.expiry
                binding.ivPlanInfo.imageTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.Red75)
            } else {
                // A null start renders as the text "null", since Kotlin's toString on a null
                // reference returns that.
                binding.tvStartDate.text = item.start.toString()
                binding.ivPlanInfo.imageTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.GrayLight)
            }

            binding.tvPlanNo.text = item.no
            // Shared element for the plan info transition (PlanInfoFragment names its own the same)
            ViewCompat.setTransitionName(binding.tvPlanNo, "plan_no_${item.id}")
            binding.tvPlanName.text = item.name
            // For example, minAge 18 and maxAge 65 display as "Age: 18 - 65".
            binding.tvMinAge.text = "Age: " + item.minAge.toString() + " - " + item.maxAge.toString()
            binding.tvTerm.text = "Term: " + item.term.toString()
            binding.tvMinSa.text = "Min SA: " + item.minSa.toString()
            binding.tvMode.text = "Mode: " + item.mode

            // Both handlers are set again on every bind, so a recycled row always reports its
            // current item rather than the one it showed before.
            binding.root.setOnClickListener {
                onClickListener.invoke(binding, item)
            }

            binding.ivPlanInfo.setOnClickListener {
                onInfoClickListner.invoke(binding, item)
            }
        }
    }
}
