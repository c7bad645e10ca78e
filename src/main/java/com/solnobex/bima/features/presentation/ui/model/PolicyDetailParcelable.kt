/*
 * Carries an insurance policy detail across Android parcels as a flat snapshot, and converts it to
 * and from the domain PolicyDetail. from() copies a PolicyDetail into this class, swapping each
 * domain enum for its parcelable counterpart and mapping nested top-ups, members and riders
 * through their own from() methods. to() rebuilds a PolicyDetailImpl from the stored planId and
 * values. writeToParcel and Creator.createFromParcel share one wire format: the same fields in the
 * same order, enums as their names, nullable enums behind a 1/0 presence flag, and lists as a
 * count followed by their elements. The plan itself is not parceled; only its id travels, and to()
 * recreates the plan from that id.
 */
package com.solnobex.bima.features.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.solnobex.insuranceplan.InsurancePlan
import com.solnobex.insuranceplan.core.plan.AnnuityOption
import com.solnobex.insuranceplan.core.plan.FundType
import com.solnobex.insuranceplan.core.plan.LoyaltyBasedOn
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.threeten.bp.LocalDate

/**
 * Holds every policy value as a plain field so the object can be parceled. Nullable fields stand
 * for domain values that may be absent, and the three lists keep the order of the source lists
 * they were mapped from.
 */
data class PolicyDetailParcelable(
    val id: Long,
    val planId: Int,
    val doc: LocalDate,
    val term: Int,
    val ppt: Int,
    val payPremiumForYears: Int,
    val accumulationTerm: Int,
    val mode: ModeParcelable,
    val sa: Long,
    val policyOption: PolicyOptionParcelable?,
    val fundType: FundTypeParcelable?,
    val nav: Double,
    val units: Double,
    val annualReturn: Double,
    val premium: Double,
    val fup: LocalDate,
    val loyaltyBasedOn: LoyaltyBasedOnParcelable?,
    val laRate: Int,
    val annuityOption: AnnuityOptionParcelable?,
    val annuityMode: ModeParcelable?,
    val bonusRate: Double,
    val bonusStepRate: Double,
    val bonusRateAfterPPT: Double,
    val childAge: Int,
    val installments: Int,
    val installmentsMode: ModeParcelable?,
    val excludeLaInMaturity: Boolean,
    val topupWithdrawals: List<TopupWithdrawalParcelable>,
    val members: List<PolicyMemberParcelable>,
    val riderDetails: List<RiderDetailParcelable>
) : Parcelable {

    /**
     * Writes fields in a fixed order that Creator.createFromParcel reads back one for one. Adding,
     * removing or reordering a write here without the matching read shifts every later value, so
     * the reader would take one field's bytes as another's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(planId)
        // doc and fup go through Java serialization, and the reader casts each result back to
        // LocalDate.
        parcel.writeSerializable(doc)
        parcel.writeInt(term)
        parcel.writeInt(ppt)
        parcel.writeInt(payPremiumForYears)
        parcel.writeInt(accumulationTerm)
        // Enums are stored by name. The reader calls enumValueOf on this string, which throws
        // IllegalArgumentException for a name the enum does not declare.
        parcel.writeString(mode.name)
        parcel.writeLong(sa)

        // Nullable enums use a presence flag: 1 followed by the name, or 0 alone. For policyOption
        // = Option2 the parcel gets 1 and then "Option2"; for null it gets only 0, and the reader
        // does not read a string.
        if (policyOption != null) {
            parcel.writeInt(1)
            parcel.writeString(policyOption.name)
        } else
            parcel.writeInt(0)

        if (fundType != null) {
            parcel.writeInt(1)
            parcel.writeString(fundType.name)
        } else
            parcel.writeInt(0)

        parcel.writeDouble(nav)
        parcel.writeDouble(units)
        parcel.writeDouble(annualReturn)
        parcel.writeDouble(premium)
        parcel.writeSerializable(fup)

        if (loyaltyBasedOn != null) {
            parcel.writeInt(1)
            parcel.writeString(loyaltyBasedOn.name)
        } else
            parcel.writeInt(0)

        parcel.writeInt(laRate)

        if (annuityOption != null) {
            parcel.writeInt(1)
            parcel.writeString(annuityOption.name)
        } else
            parcel.writeInt(0)

        // annuityMode already holds only the modes that fromAnnuityMode lets through, or null.
        if (annuityMode != null) {
            parcel.writeInt(1)
            parcel.writeString(annuityMode.name)
        } else
            parcel.writeInt(0)

        parcel.writeDouble(bonusRate)
        parcel.writeDouble(bonusStepRate)
        parcel.writeDouble(bonusRateAfterPPT)
        parcel.writeInt(childAge)
        parcel.writeInt(installments)

        if (installmentsMode != null) {
            parcel.writeInt(1)
            parcel.writeString(installmentsMode.name)
        } else
            parcel.writeInt(0)

        // Booleans travel as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (excludeLaInMaturity) 1 else 0)

        // Each list is written as its size followed by its elements, and the reader loops exactly
        // that many times. A size of 0 writes no elements.
        parcel.writeInt(topupWithdrawals.size)
        // writeParcelable also writes the element's class name, which readParcelable needs in
        // order to find the type through the given class loader.
        topupWithdrawals.forEach { parcel.writeParcelable(it, 0) }

        parcel.writeInt(members.size)
        // Members are written with writeToParcel directly, with no class name before them, so the
        // reader must call PolicyMemberParcelable.CREATOR rather than readParcelable.
        members.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(riderDetails.size)
        // Riders use the same class-name form as top-ups and are read back with readParcelable.
        riderDetails.forEach { parcel.writeParcelable(it, 0) }
    }

    /**
     * 0 means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Rebuilds a domain PolicyDetail for the plan created from planId. Members are added before
     * the scalar fields, and riders, top-ups and withdrawals after them.
     */
    suspend fun to(): PolicyDetail {
        // Only planId was stored, so the plan is recreated here. The domain object's plan is the
        // one later passed to each rider's to(). The function is suspend, so it must be called
        // from a coroutine.
        val _policyDetail: PolicyDetail = PolicyDetailImpl(this.id, InsurancePlan.createInstance(this.planId))

        this.members.forEach {
            // Each member's to() yields its type, member value and sa, which are handed to
            // addMember as separate arguments.
            val member = it.to()
            _policyDetail.addMember(member.memberType, member.member, member.sa)
        }

        _policyDetail.doc = this.doc
        _policyDetail.term = this.term
        _policyDetail.ppt = this.ppt
        _policyDetail.payPremiumForYears = this.payPremiumForYears
        _policyDetail.accumulationTerm = this.accumulationTerm
        // toMode covers every ModeParcelable and returns non-null, so the required mode is always
        // set.
        _policyDetail.mode = toMode(this.mode)
        _policyDetail.sa = this.sa
        _policyDetail.policyOption = toPolicyOption(this.policyOption)
        _policyDetail.fundType = toFundType(this.fundType)
        _policyDetail.nav = this.nav
        _policyDetail.units = this.units
        _policyDetail.annualReturn = this.annualReturn
        _policyDetail.fup = this.fup
        _policyDetail.loyaltyBasedOn = toLoyaltyBasedOn(this.loyaltyBasedOn)
        _policyDetail.laRate = this.laRate
        _policyDetail.annuityOption = toAnnuityOption(this.annuityOption)
        // annuityMode and installmentsMode both go through toAnnuityMode. It maps every
        // ModeParcelable, including MlyECS, SSS and Single, and passes null through.
        _policyDetail.annuityMode = toAnnuityMode(this.annuityMode)
        _policyDetail.bonusRate = this.bonusRate
        _policyDetail.bonusStepRate = this.bonusStepRate
        _policyDetail.bonusRateAfterPPT = this.bonusRateAfterPPT
        _policyDetail.childAge = this.childAge
        _policyDetail.installments = this.installments
        _policyDetail.installmentsMode = toAnnuityMode(this.installmentsMode)
        _policyDetail.excludeLaInMaturity = this.excludeLaInMaturity

        // Each rider is converted against the plan created above and added through addRiderDetail.
        // Top-ups are appended directly to the topupWithdrawals list in their stored order.
        riderDetails.forEach { _policyDetail.addRiderDetail(it.to(_policyDetail.plan)) }
        topupWithdrawals.forEach { _policyDetail.topupWithdrawals.add(it.to()) }

        // This is the last assignment in the method, made after the rider and top-up additions.
        // Moving it earlier changes the order in which the domain object receives these calls.
        _policyDetail.premium = this.premium

        return _policyDetail
    }

    /**
     * Kotlin evaluates named arguments in the order they are written at the call site. The textual
     * order of the arguments below is therefore the read order, and it must match writeToParcel
     * field for field.
     */
    class Creator : Parcelable.Creator<PolicyDetailParcelable> {
        /**
         * A zero presence flag yields null without reading a string. A null string hits !!, and an
         * unknown name makes enumValueOf throw, so a parcel with a different layout fails here
         * instead of producing a partial object.
         */
        override fun createFromParcel(parcel: Parcel): PolicyDetailParcelable = PolicyDetailParcelable(
            id = parcel.readLong(),
            planId = parcel.readInt(),
            doc = parcel.readSerializable() as LocalDate,
            term = parcel.readInt(),
            ppt = parcel.readInt(),
            payPremiumForYears = parcel.readInt(),
            accumulationTerm = parcel.readInt(),
            mode = enumValueOf(parcel.readString()!!),
            sa = parcel.readLong(),
            policyOption = if (parcel.readInt() != 0) enumValueOf<PolicyOptionParcelable>(parcel.readString()!!) else null,
            fundType = if (parcel.readInt() != 0) enumValueOf<FundTypeParcelable>(parcel.readString()!!) else null,
            nav = parcel.readDouble(),
            units = parcel.readDouble(),
            annualReturn = parcel.readDouble(),
            premium = parcel.readDouble(),
            fup = parcel.readSerializable() as LocalDate,
            loyaltyBasedOn = if (parcel.readInt() != 0) enumValueOf<LoyaltyBasedOnParcelable>(parcel.readString()!!) else null,
            laRate = parcel.readInt(),
            annuityOption = if (parcel.readInt() != 0) enumValueOf<AnnuityOptionParcelable>(parcel.readString()!!) else null,
            annuityMode = if (parcel.readInt() != 0) enumValueOf<ModeParcelable>(parcel.readString()!!) else null,
            bonusRate = parcel.readDouble(),
            bonusStepRate = parcel.readDouble(),
            bonusRateAfterPPT = parcel.readDouble(),
            childAge = parcel.readInt(),
            installments = parcel.readInt(),
            installmentsMode = if (parcel.readInt() != 0) enumValueOf<ModeParcelable>(parcel.readString()!!) else null,
            excludeLaInMaturity = parcel.readInt() != 0,
            topupWithdrawals = mutableListOf<TopupWithdrawalParcelable>().also {
                // The count is read first, and a count of 0 yields an empty list. Each element must
                // be read the way it was written (@Parcelize ones with read/writeParcelable, as
                // Kotlin code can't see their CREATOR), or the following lists and fields are misread.
                val size = parcel.readInt()
                for (i in 0 until size) it.add(parcel.readParcelable(TopupWithdrawalParcelable::class.java.classLoader)!!)
            },
            members = mutableListOf<PolicyMemberParcelable>().also {
                // Members were written without a class name, so each one is read by calling the
                // creator directly.
                val size = parcel.readInt()
                for (i in 0 until size) it.add(PolicyMemberParcelable.CREATOR.createFromParcel(parcel)!!)
            },
            riderDetails = mutableListOf<RiderDetailParcelable>().also {
                // Riders are read the same way as top-ups, with their class loader so
                // readParcelable can resolve the written class name.
                val size = parcel.readInt()
                for (i in 0 until size) it.add(parcel.readParcelable(RiderDetailParcelable::class.java.classLoader)!!)
            }
        )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<PolicyDetailParcelable?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolicyDetailParcelable> = Creator()

        /**
         * Copies each value of source. Enums go through the from* mappers, installmentsMode goes
         * through fromMode only when it is non-null, and each nested list is mapped element by
         * element in order. Example: annuityMode = Mode.Single becomes null here, while
         * installmentsMode = Mode.Single is kept as ModeParcelable.Single.
         */
        fun from(source: PolicyDetail): PolicyDetailParcelable =
            PolicyDetailParcelable(
                id = source.id,
                planId = source.plan.id,
                doc = source.doc,
                term = source.term,
                ppt = source.ppt,
                payPremiumForYears = source.payPremiumForYears,
                accumulationTerm = source.accumulationTerm,
                mode = fromMode(source.mode),
                sa = source.sa,
                policyOption = fromPolicyOption(source.policyOption),
                fundType = fromFundType(source.fundType),
                nav = source.nav,
                units = source.units,
                annualReturn = source.annualReturn,
                premium = source.premium,
                fup = source.fup,
                loyaltyBasedOn = fromLoyaltyBasedOn(source.loyaltyBasedOn),
                laRate = source.laRate,
                annuityOption = fromAnnuityOption(source.annuityOption),
                annuityMode = fromAnnuityMode(source.annuityMode),
                bonusRate = source.bonusRate,
                bonusStepRate = source.bonusStepRate,
                bonusRateAfterPPT = source.bonusRateAfterPPT,
                childAge = source.childAge,
                installments = source.installments,
                installmentsMode = source.installmentsMode?.let { fromMode(it) },
                excludeLaInMaturity = source.excludeLaInMaturity,
                topupWithdrawals = source.topupWithdrawals.map { TopupWithdrawalParcelable.from(it) },
                members = source.members.map { PolicyMemberParcelable.from(it) },
                riderDetails = source.riderDetails.map { RiderDetailParcelable.from(it) }
            )


        /**
         * Lumpsum corresponds to Sa here, and toLoyaltyBasedOn maps Sa back to Lumpsum, so both
         * constants survive a round trip.
         */
        private fun fromLoyaltyBasedOn(loyaltyBasedOn: LoyaltyBasedOn?): LoyaltyBasedOnParcelable? =
            when (loyaltyBasedOn) {
                LoyaltyBasedOn.Lumpsum -> LoyaltyBasedOnParcelable.Sa
                LoyaltyBasedOn.Yly -> LoyaltyBasedOnParcelable.Yly
                null -> null
            }

        private fun fromFundType(fundType: FundType?): FundTypeParcelable? =
            when (fundType) {
                FundType.Secured -> FundTypeParcelable.Secured
                FundType.Bond -> FundTypeParcelable.Bond
                FundType.Balanced -> FundTypeParcelable.Balanced
                FundType.Growth -> FundTypeParcelable.Growth
                null -> null
            }

        private fun fromPolicyOption(policyOption: PolicyOption?): PolicyOptionParcelable? =
            when (policyOption) {
                PolicyOption.Option1 -> PolicyOptionParcelable.Option1
                PolicyOption.Option2 -> PolicyOptionParcelable.Option2
                PolicyOption.Option3 -> PolicyOptionParcelable.Option3
                PolicyOption.Option4 -> PolicyOptionParcelable.Option4
                null -> null
            }

        /**
         * The parameter is non-null and every Mode constant is listed, so the when needs no else
         * branch. A new Mode constant stops this from compiling until it is mapped.
         */
        private fun fromMode(mode: Mode): ModeParcelable =
            when (mode) {
                Mode.Yly -> ModeParcelable.Yly
                Mode.Hly -> ModeParcelable.Hly
                Mode.Qly -> ModeParcelable.Qly
                Mode.MlyECS -> ModeParcelable.MlyECS
                Mode.SSS -> ModeParcelable.SSS
                Mode.Mly -> ModeParcelable.Mly
                Mode.Single -> ModeParcelable.Single
            }

        // Annuities are paid only yearly, half-yearly, quarterly or monthly; other modes map to null
        private fun fromAnnuityMode(annuityMode: Mode?): ModeParcelable? =
            when (annuityMode) {
                // Example: Mode.Qly becomes ModeParcelable.Qly, while Mode.MlyECS, Mode.SSS,
                // Mode.Single and null all become null. to() then sets annuityMode to null for
                // each of these.
                Mode.Yly -> ModeParcelable.Yly
                Mode.Hly -> ModeParcelable.Hly
                Mode.Qly -> ModeParcelable.Qly
                Mode.Mly -> ModeParcelable.Mly
                else -> null
            }

        /**
         * One-to-one by name, mirroring toAnnuityOption. Both mappers must list any constant added
         * to either enum, or the exhaustive when stops compiling.
         */
        private fun fromAnnuityOption(annuityOption: AnnuityOption?): AnnuityOptionParcelable? =
            when (annuityOption) {
                AnnuityOption.ForLife -> AnnuityOptionParcelable.ForLife
                AnnuityOption.For5 -> AnnuityOptionParcelable.For5
                AnnuityOption.For10 -> AnnuityOptionParcelable.For10
                AnnuityOption.For15 -> AnnuityOptionParcelable.For15
                AnnuityOption.For20 -> AnnuityOptionParcelable.For20
                AnnuityOption.ReturnOfPurchasePrice -> AnnuityOptionParcelable.ReturnOfPurchasePrice
                AnnuityOption.Increasing3Percent -> AnnuityOptionParcelable.Increasing3Percent
                AnnuityOption.ToSpouse100 -> AnnuityOptionParcelable.ToSpouse100
                AnnuityOption.ToSpouse50 -> AnnuityOptionParcelable.ToSpouse50
                AnnuityOption.ToSpouseRPP -> AnnuityOptionParcelable.ToSpouseRPP
                null -> null
            }
    }

    /**
     * Inverse of fromMode, used only for the required mode field.
     */
    private fun toMode(source: ModeParcelable): Mode =
        when (source) {
            ModeParcelable.Yly -> Mode.Yly
            ModeParcelable.Hly -> Mode.Hly
            ModeParcelable.Qly -> Mode.Qly
            ModeParcelable.MlyECS -> Mode.MlyECS
            ModeParcelable.SSS -> Mode.SSS
            ModeParcelable.Mly -> Mode.Mly
            ModeParcelable.Single -> Mode.Single
        }

    /**
     * Maps every ModeParcelable, not only the four annuity modes. It serves both annuityMode and
     * installmentsMode in to().
     */
    private fun toAnnuityMode(source: ModeParcelable?): Mode? =
        when (source) {
            ModeParcelable.Yly -> Mode.Yly
            ModeParcelable.Hly -> Mode.Hly
            ModeParcelable.Qly -> Mode.Qly
            ModeParcelable.MlyECS -> Mode.MlyECS
            ModeParcelable.SSS -> Mode.SSS
            ModeParcelable.Mly -> Mode.Mly
            ModeParcelable.Single -> Mode.Single
            null -> null
        }

    /**
     * Inverse of fromPolicyOption; null passes through unchanged.
     */
    private fun toPolicyOption(source: PolicyOptionParcelable?): PolicyOption? =
        when (source) {
            PolicyOptionParcelable.Option1 -> PolicyOption.Option1
            PolicyOptionParcelable.Option2 -> PolicyOption.Option2
            PolicyOptionParcelable.Option3 -> PolicyOption.Option3
            PolicyOptionParcelable.Option4 -> PolicyOption.Option4
            null -> null
        }

    /**
     * Inverse of fromFundType; null passes through unchanged.
     */
    private fun toFundType(source: FundTypeParcelable?): FundType? =
        when (source) {
            FundTypeParcelable.Secured -> FundType.Secured
            FundTypeParcelable.Bond -> FundType.Bond
            FundTypeParcelable.Balanced -> FundType.Balanced
            FundTypeParcelable.Growth -> FundType.Growth
            null -> null
        }

    private fun toLoyaltyBasedOn(source: LoyaltyBasedOnParcelable?): LoyaltyBasedOn? =
        when (source) {
            LoyaltyBasedOnParcelable.Sa -> LoyaltyBasedOn.Lumpsum
            LoyaltyBasedOnParcelable.Yly -> LoyaltyBasedOn.Yly
            null -> null
        }

    /**
     * Inverse of fromAnnuityOption; null passes through unchanged.
     */
    private fun toAnnuityOption(source: AnnuityOptionParcelable?): AnnuityOption? =
        when (source) {
            AnnuityOptionParcelable.ForLife -> AnnuityOption.ForLife
            AnnuityOptionParcelable.For5 -> AnnuityOption.For5
            AnnuityOptionParcelable.For10 -> AnnuityOption.For10
            AnnuityOptionParcelable.For15 -> AnnuityOption.For15
            AnnuityOptionParcelable.For20 -> AnnuityOption.For20
            AnnuityOptionParcelable.ReturnOfPurchasePrice -> AnnuityOption.ReturnOfPurchasePrice
            AnnuityOptionParcelable.Increasing3Percent -> AnnuityOption.Increasing3Percent
            AnnuityOptionParcelable.ToSpouse100 -> AnnuityOption.ToSpouse100
            AnnuityOptionParcelable.ToSpouse50 -> AnnuityOption.ToSpouse50
            AnnuityOptionParcelable.ToSpouseRPP -> AnnuityOption.ToSpouseRPP
            null -> null
        }
}
