/*
 * Parcelable mirror of the rider types, one constant for each RiderType with the same name.
 * RiderDetailParcelable converts between the two by name, not by ordinal.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class RiderTypeParcelable : Parcelable {
    DoubleAccident,
    TermRider,
    PremiumWaiver,
    CriticalIllness,
    FemaleCriticalIllness,
    CongenitalDisability,
    AccidentOnly,
    CriticalIllnessPremiumWaiver,
    Income,
    HospitalCash,
    MajorSurgical,
    TermNewRider,
    CriticalIllnessNew
}
