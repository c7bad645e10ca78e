/*
 * Four policy options that pass through a Parcel as their enum name string and are restored with
 * valueOf.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class PolicyOptionParcelable : Parcelable {
    Option1, Option2, Option3, Option4;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PolicyOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): PolicyOptionParcelable {
            // valueOf throws IllegalArgumentException if the parcel holds a name other than
            // Option1 to Option4.
            return PolicyOptionParcelable.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PolicyOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
