/*
 * Identifies each kind of rider; Rider.id holds one of these values, and compatibility lists refer
 * to them.
 */
package com.solnobex.insuranceplan.core.plan

enum class RiderType {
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
