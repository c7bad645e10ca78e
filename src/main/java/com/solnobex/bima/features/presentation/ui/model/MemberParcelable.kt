/*
 * Carries a member's id, name, birth date and gender through an Android Parcel and converts to and
 * from the core Member type. from builds one from a Member, writeToParcel and CREATOR move it
 * across a Parcel, and to turns it back into a MemberImpl. Gender is mapped between the two enums
 * by private extension functions.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.member.MemberImpl
import org.threeten.bp.LocalDate

data class MemberParcelable(
    val id: Long,
    val name: String,
    val dob: LocalDate,
    val gender: GenderParcelable
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // dob is written through Java serialization, which the threetenbp LocalDate supports, so
        // reading it back needs the cast in CREATOR.
        parcel.writeSerializable(dob)
        parcel.writeString(gender.name)
    }

    fun to(): Member = MemberImpl(
        id = id,
        name = name,
        dob = dob,
        gender = gender.to()
    )

    /**
     * An exhaustive when with no else, here and in Gender.from, so adding a constant to either
     * gender enum stops compilation until both mappings cover it.
     */
    private fun GenderParcelable.to(): Gender = when(this) {
        GenderParcelable.Female -> Gender.Female
        GenderParcelable.Male -> Gender.Male
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberParcelable> = object : Parcelable.Creator<MemberParcelable> {
            override fun createFromParcel(parcel: Parcel): MemberParcelable {
                // Fields are read in the order writeToParcel wrote them; changing only one side
                // shifts every later value. A null name or gender string fails at !!.
                return MemberParcelable(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    dob = parcel.readSerializable() as LocalDate,
                    gender = GenderParcelable.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MemberParcelable?> {
                return arrayOfNulls(size)
            }
        }

        fun from(source: Member): MemberParcelable {
            return MemberParcelable(
                id = source.id,
                name = source.name,
                dob = source.dob,
                gender = source.gender.from()
            )
        }

        private fun Gender.from(): GenderParcelable = when(this) {
            Gender.Female -> GenderParcelable.Female
            Gender.Male -> GenderParcelable.Male
        }
    }
}
