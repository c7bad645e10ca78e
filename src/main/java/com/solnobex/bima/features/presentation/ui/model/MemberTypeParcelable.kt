/*
 * Enumerates the roles a member can hold and parcels each role as its constant name, restored by
 * CREATOR through valueOf.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class MemberTypeParcelable : Parcelable {
    Holder,
    JointHolder,
    Proposer,
    Child,
    Parent,
    Others;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing the name instead of the ordinal keeps reordering constants harmless to reading,
        // while renaming one breaks it.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MemberTypeParcelable> {
        override fun createFromParcel(parcel: Parcel): MemberTypeParcelable {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MemberTypeParcelable?> {
            return arrayOfNulls(size)
        }
    }


}
