/*
 * Carries a plan id, rider type and amount through an Android Parcel and rebuilds an adapter item
 * from them. The rider type travels as its enum name, and to() finds the rider again in a plan
 * instance created from planId.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

import com.solnobex.bima.features.presentation.ui.adapter.PlanEditRiderItemImpl
import com.solnobex.insuranceplan.InsurancePlan
import com.solnobex.insuranceplan.core.plan.RiderType

data class PlanEditRiderParcelable(val planId: Int, val riderId: RiderType, val amount: Long) : Parcelable {

    /**
     * Writes int, string, long; createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planId)
        parcel.writeString(riderId.name)
        parcel.writeLong(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlanEditRiderParcelable> {
        override fun createFromParcel(parcel: Parcel): PlanEditRiderParcelable {
            return PlanEditRiderParcelable(
                parcel.readInt(),
                RiderType.valueOf(parcel.readString()!!),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PlanEditRiderParcelable?> {
            return arrayOfNulls(size)
        }
    }

    fun to(): PlanEditRiderItemImpl {
        val insurancePlan = InsurancePlan.createInstance(this.planId)
        // first() throws NoSuchElementException when the plan built from planId has no rider whose
        // id equals riderId.
        val riderInfo = insurancePlan.riders().filter { r ->
            r.rider.id == riderId
        }.first()
        return PlanEditRiderItemImpl(riderInfo.rider, amount, "", true)
    }
}
