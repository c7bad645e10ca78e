/*
 * Enumerates fund types and parcels each one as its constant name, which CREATOR turns back into
 * the same constant.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class FundTypeParcelable : Parcelable {
    Bond,
    Secured,
    Balanced,
    Growth;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means reordering constants does not change what
        // is read back; renaming one does.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FundTypeParcelable> {
        override fun createFromParcel(parcel: Parcel): FundTypeParcelable {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FundTypeParcelable?> {
            return arrayOfNulls(size)
        }
    }


}
