/*
 * Wraps a PolicyMember so it can pass through a Parcel, mapping between the library's MemberType
 * and the local MemberTypeParcelable enum. from() builds the wrapper from a PolicyMember and to()
 * rebuilds one. Writing puts the member's own fields first, then the type name, then sa, and
 * reading consumes them in that same order.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

import com.solnobex.insuranceplan.core.member.MemberType
import com.solnobex.insuranceplan.core.member.PolicyMember

data class PolicyMemberParcelable(val member: MemberParcelable, val memberType: MemberTypeParcelable, val sa: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The member is written inline with no null marker or class name, so createFromParcel must
        // read it with MemberParcelable.CREATOR before reading the type string.
        member.writeToParcel(parcel, 0)
        parcel.writeString(memberType.name)
        parcel.writeLong(sa)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PolicyMemberParcelable> {
        override fun createFromParcel(parcel: Parcel): PolicyMemberParcelable {
            return PolicyMemberParcelable(
                MemberParcelable.CREATOR.createFromParcel(parcel),
                MemberTypeParcelable.valueOf(parcel.readString()!!),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PolicyMemberParcelable?> {
            return arrayOfNulls(size)
        }

        fun from(source: PolicyMember): PolicyMemberParcelable {
            return PolicyMemberParcelable(
                MemberParcelable.from(source.member),
                fromMemberType(source.memberType),
                source.sa
            )
        }

        private fun fromMemberType(source: MemberType): MemberTypeParcelable {
            // Used as an expression with no else branch, so a new MemberType case without a branch
            // here stops compilation.
            return when (source) {
                MemberType.Child -> MemberTypeParcelable.Child
                MemberType.Holder -> MemberTypeParcelable.Holder
                MemberType.JointHolder -> MemberTypeParcelable.JointHolder
                MemberType.Others -> MemberTypeParcelable.Others
                MemberType.Parent -> MemberTypeParcelable.Parent
                MemberType.Proposer -> MemberTypeParcelable.Proposer
            }
        }
    }

    fun to(): PolicyMember {
        return PolicyMember(
            this.member.to(),
            toMemberType(this.memberType),
            this.sa
        )
    }

    private fun toMemberType(source: MemberTypeParcelable): MemberType {
        // Mirrors fromMemberType, so each MemberTypeParcelable maps back to the MemberType it came
        // from.
        return when (source) {
            MemberTypeParcelable.Holder -> MemberType.Holder
            MemberTypeParcelable.Child -> MemberType.Child
            MemberTypeParcelable.JointHolder -> MemberType.JointHolder
            MemberTypeParcelable.Others -> MemberType.Others
            MemberTypeParcelable.Parent -> MemberType.Parent
            MemberTypeParcelable.Proposer -> MemberType.Proposer
        }
    }
}
