/*
 * Represents gender as an enum that parcels itself by constant name and is rebuilt through valueOf
 * in CREATOR.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class GenderParcelable : Parcelable {
    Male,
    Female;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    /**
     * Because the companion is named CREATOR, the class gets the static CREATOR field that Android
     * looks up when reading a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GenderParcelable> {
        override fun createFromParcel(parcel: Parcel): GenderParcelable {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenderParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
