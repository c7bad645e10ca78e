/*
 * Enumerates the Sa and Yly choices and parcels each as its constant name, restored by CREATOR
 * through valueOf.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class LoyaltyBasedOnParcelable : Parcelable {
    Sa,
    Yly;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyBasedOnParcelable> {
        override fun createFromParcel(parcel: Parcel): LoyaltyBasedOnParcelable {
            // Throws at !! on a null string, and valueOf throws IllegalArgumentException on a name
            // that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoyaltyBasedOnParcelable?> {
            return arrayOfNulls(size)
        }
    }


}
