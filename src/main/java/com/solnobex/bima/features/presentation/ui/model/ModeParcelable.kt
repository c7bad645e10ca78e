/*
 * Enumerates modes from Yly to Single and parcels each as its constant name, which CREATOR maps
 * back to the same constant.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class ModeParcelable : Parcelable {
    Yly,
    Hly,
    Qly,
    Mly,
    MlyECS,
    SSS,
    Single;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ModeParcelable> {
        override fun createFromParcel(parcel: Parcel): ModeParcelable {
            // A null string throws at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModeParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
