/*
 * Enumerates annuity options and lets each pass through an Android Parcel as its constant name, so
 * CREATOR can rebuild the same constant on the reading side.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class AnnuityOptionParcelable : Parcelable {
    ForLife,
    For5,
    For10,
    For15,
    For20,
    ToSpouse50,
    ToSpouse100,
    ReturnOfPurchasePrice,
    Increasing3Percent,
    ToSpouseRPP;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AnnuityOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): AnnuityOptionParcelable {
            // A null string fails at !!, and a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AnnuityOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
