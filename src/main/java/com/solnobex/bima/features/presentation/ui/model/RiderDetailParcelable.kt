/*
 * Carries one policy rider detail across Android parcels. from() copies a RiderDetail into these
 * fields, and to(plan) rebuilds a RiderDetailImpl by finding the matching rider in a plan. The
 * rider is kept only as its type, via fromRiderType, and is matched back through toRiderType. The
 * member goes through MemberParcelable's from and to. Both when mappings are exhaustive
 * expressions, so a constant added to either enum stops compilation until it is mapped.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcelable

import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetailImpl

import kotlinx.android.parcel.Parcelize

/**
 * Because riderId keeps only a RiderTypeParcelable, to(plan) must find the rider object again in
 * the plan it is given; if that plan has no rider of this type, the !! throws a
 * NullPointerException.
 */
@Parcelize
data class RiderDetailParcelable(
    val id: Long,
    val riderId: RiderTypeParcelable,
    val member: MemberParcelable,
    val term: Int,
    val ppt: Int,
    val sa: Long,
    val premium: Double
) : Parcelable {

    // The plan is expected to offer a rider of this type
    fun to(plan: Plan): RiderDetail = RiderDetailImpl(
        id,
        plan.riders().firstOrNull { rider ->
            rider.rider.id == toRiderType(riderId)
        }!!.rider,
        member.to(),
        term,
        ppt,
        sa,
        premium
    )

    companion object {

        // Reverse of to(plan): the scalar fields are copied as they are, the rider is reduced to
        // its type, and the member is wrapped with MemberParcelable.from.
        fun from(source: RiderDetail): RiderDetailParcelable {
            // Inside with, names such as id and term on the right of each argument are read from
            // source.
            return with(source) {
                RiderDetailParcelable(
                    id = id,
                    riderId = fromRiderType(rider.id),
                    member = MemberParcelable.from(member),
                    term = term,
                    ppt = ppt,
                    sa = sa,
                    premium = premium
                )
            }
        }

        // Private and used only by from; each RiderType maps to the RiderTypeParcelable constant
        // with the same name.
        private fun fromRiderType(riderType: RiderType): RiderTypeParcelable {
            return when (riderType) {
                RiderType.AccidentOnly -> RiderTypeParcelable.AccidentOnly
                RiderType.CongenitalDisability -> RiderTypeParcelable.CongenitalDisability
                RiderType.CriticalIllness -> RiderTypeParcelable.CriticalIllness
                RiderType.CriticalIllnessNew -> RiderTypeParcelable.CriticalIllnessNew
                RiderType.CriticalIllnessPremiumWaiver -> RiderTypeParcelable.CriticalIllnessPremiumWaiver
                RiderType.DoubleAccident -> RiderTypeParcelable.DoubleAccident
                RiderType.FemaleCriticalIllness -> RiderTypeParcelable.FemaleCriticalIllness
                RiderType.HospitalCash -> RiderTypeParcelable.HospitalCash
                RiderType.Income -> RiderTypeParcelable.Income
                RiderType.MajorSurgical -> RiderTypeParcelable.MajorSurgical
                RiderType.PremiumWaiver -> RiderTypeParcelable.PremiumWaiver
                RiderType.TermNewRider -> RiderTypeParcelable.TermNewRider
                RiderType.TermRider -> RiderTypeParcelable.TermRider
            }
        }

    }

    /**
     * Inverse of fromRiderType, mapping by the same names. It reads no instance state; to(plan)
     * calls it to compare against each plan rider's id.
     */
    fun toRiderType(source: RiderTypeParcelable): RiderType {
        return when (source) {
            RiderTypeParcelable.AccidentOnly -> RiderType.AccidentOnly
            RiderTypeParcelable.CongenitalDisability -> RiderType.CongenitalDisability
            RiderTypeParcelable.CriticalIllness -> RiderType.CriticalIllness
            RiderTypeParcelable.CriticalIllnessNew -> RiderType.CriticalIllnessNew
            RiderTypeParcelable.CriticalIllnessPremiumWaiver -> RiderType.CriticalIllnessPremiumWaiver
            RiderTypeParcelable.DoubleAccident -> RiderType.DoubleAccident
            RiderTypeParcelable.FemaleCriticalIllness -> RiderType.FemaleCriticalIllness
            RiderTypeParcelable.HospitalCash -> RiderType.HospitalCash
            RiderTypeParcelable.Income -> RiderType.Income
            RiderTypeParcelable.MajorSurgical -> RiderType.MajorSurgical
            RiderTypeParcelable.PremiumWaiver -> RiderType.PremiumWaiver
            RiderTypeParcelable.TermNewRider -> RiderType.TermNewRider
            RiderTypeParcelable.TermRider -> RiderType.TermRider
        }
    }
}
