/*
 * Builds the plan information screen from an insurance plan chosen by id. It loads the plan and
 * derives rider limits, commission bands, bonus groups, FAB rates and GST rates, then sends them
 * as actions that onReduceState folds into the view state. Events enter through handleEvent, and
 * plan loading and bonus-group loading run in viewModelScope coroutines. Most figures are read
 * from a sample PolicyDetail made by policyDetail, whose holder is aged at the plan's minimum or
 * maximum entry age on the commencement date. Picking a bonus group relies on the plan and
 * bonusGroups stored by an earlier successful plan load.
 */
package com.solnobex.bima.features.planinfo.ui

import androidx.lifecycle.viewModelScope

import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.planinfo.adapter.PlanInfoBonusItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoCommissionItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoFabItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoMainPageItemImpl
import com.solnobex.bima.features.planinfo.adapter.PlanInfoRiderItemImpl
import com.solnobex.bima.features.planinfo.data.PlanInfoBonusGroupModel
import com.solnobex.insuranceplan.InsurancePlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.earliest
import com.solnobex.insuranceplan.lic.LicPlanImpl
import com.solnobex.insuranceplan.services.bonus.BonusRateEntity

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

import timber.log.Timber

/**
 * Starts from a default-constructed ViewState; onReduceState maps each action to the next state.
 */
class PlanInfoViewModel : BaseViewModel<PlanInfoState.ViewState, PlanInfoState.Action>(
    PlanInfoState.ViewState()
) {
    /**
     * Logs every event, then routes each of the three event types to its private handler.
     */
    fun handleEvent(event: PlanInfoState.Event) {
        Timber.d("Handle Event : $event")
        when (event) {
            is PlanInfoState.Event.PlanNoChanged -> {
                planNoChanged(event.id)
            }
            is PlanInfoState.Event.FeaturesChanged -> {
                featureChanged(event.features)
            }
            is PlanInfoState.Event.BonusGroupChanged -> {
                bonusGroupChanged(event.description)
            }
        }
    }

    /**
     * Each branch copies the current state and replaces only the fields its action carries. A plan
     * change leaves bonusRates untouched, so the previous group's rates stay until a
     * BonusGroupChangeSuccess arrives. A failure keeps the last loaded plan data and only sets the
     * error.
     */
    override fun onReduceState(viewAction: PlanInfoState.Action): PlanInfoState.ViewState {
        val newState = when (viewAction) {
            is PlanInfoState.Action.FeatureChangedSuccess -> {
                state.copy(features = viewAction.features)
            }
            is PlanInfoState.Action.PlanNoChangedSuccess -> {
                state.copy(
                    error = null,
                    plan = viewAction.plan,
                    riders = viewAction.riders,
                    commissionRates = viewAction.commissionRates,
                    bonusGroups = viewAction.bonusGroups,
                    fabRates = viewAction.fabRates,
                    gstRate1Year = viewAction.gstRate1Year,
                    gstRate2Year = viewAction.gstRate2Year
                )
            }
            is PlanInfoState.Action.PlanNoChangeFailure -> {
                // Wrapping the message in ViewStateEvent lets the UI handle this error as an
                // event.
                state.copy(error = ViewStateEvent(viewAction.message))
            }
            is PlanInfoState.Action.BonusGroupChangeSuccess -> {
                state.copy(
                    bonusRates = viewAction.bonusRates
                )
            }
        }
        return newState
    }

    private fun planNoChanged(id: Int) {
        // Asking again for the plan that is already loaded returns early, so the derived lists are
        // not rebuilt. With no plan loaded, or with a different id, the plan is loaded.
        if (state.plan != null) {
            if (state.plan?.id == id) {
                return
            }
        }
        viewModelScope.launch {
            try {
                val plan = InsurancePlan.createInstance(id)
                // The cast throws for any plan that is not a LicPlanImpl. The catch below turns
                // that into a PlanNoChangeFailure.
                val licPlan = plan as LicPlanImpl

                val bonusRates = licPlan.bonusRates()
                val bonusGroups = bonusRateGroups(licPlan, bonusRates)

                // All derived lists are computed before this one action is sent, so the state
                // changes once with the new plan and its data together.
                sendAction(
                    PlanInfoState.Action.PlanNoChangedSuccess(
                        plan = plan,
                        riders = riders(plan),
                        commissionRates = commissionRates(plan),
                        bonusGroups = bonusGroups,
                        fabRates = fabRates(plan),
                        gstRate1Year = gstRate(plan, 0),
                        gstRate2Year = gstRate(plan, 1)
                    )
                )
            } catch (e: Exception) {
                // A null exception message becomes an empty string.
                sendAction(PlanInfoState.Action.PlanNoChangeFailure(e.message ?: ""))
            }
        }
    }

    /**
     * Builds a PolicyDetail with id 0 dated at doc, or at the plan's applicableDate when doc is
     * null. The holder's birthday falls on the same month and day, entry-age years earlier.
     * Example: doc 2020-03-15 with minEntryAge 18 gives a birth date of 2002-03-15.
     */
    private fun policyDetail(plan: Plan, minAge: Boolean, doc: LocalDate?): PolicyDetail {
        var detail = PolicyDetailImpl(0, plan)
        if (doc != null) {
            detail.doc = doc
        } else {
            detail.doc = plan.applicableDate
        }

        val dobYear = if (minAge) {
            detail.doc.year - plan.minEntryAge
        } else {
            detail.doc.year - plan.maxEntryAge
        }

        // The holder is male unless the plan does not allow males.
        var g = Gender.Male
        if (!plan.maleAllowed) {
            g = Gender.Female
        }

        detail.holder = MemberImpl(
            0,
            plan.name,
            LocalDate.of(dobYear, detail.doc.month, detail.doc.dayOfMonth),
            g
        )
        return detail
    }

    /**
     * Returns null when doc is before applicableDate, when the plan offers no term inside the
     * group's term range, or when the chosen term has no ppt. Otherwise it returns a detail set to
     * that term, its largest ppt, the group's sum assured, a mode and the maximum fup.
     */
    private fun policyDetailForBonusRate(
        plan: Plan,
        doc: LocalDate,
        bonusGroup: PlanInfoBonusGroupModel
    ): PolicyDetail? {
        var detail = policyDetail(plan, true, doc)
        if (doc < plan.applicableDate) {
            return null;
        }
        val terms = plan.terms(detail)
        var isMatched = false
        // Scans from the group's upper term down, so the largest offered term wins. Example: group
        // 16–20 with offered terms [15, 18, 21] picks 18.
        for (term in bonusGroup.toTerm downTo bonusGroup.fromTerm) {
            if (terms.contains(term)) {
                detail.term = term
                isMatched = true
                break
            }
        }
        if (!isMatched) {
            return null
        }
        val ppts = plan.ppt(detail)
        if (ppts.size > 0) {
            detail.ppt = ppts.max() ?: 0

            // A group starting at SA 0 has no lower bound of its own, so the plan's minimum SA for
            // this detail is used instead.
            if (bonusGroup.fromSa == 0.toLong()) {
                detail.sa = plan.minSa(detail)
            } else {
                detail.sa = bonusGroup.fromSa
            }

            // A ppt of 1 means a single premium. Otherwise the first mode the plan lists for that
            // ppt is used.
            if (detail.ppt == 1) {
                detail.mode = Mode.Single
            } else {
                detail.mode = plan.mode(detail.ppt).first()
            }
            detail.fup = detail.maxFupPossible()
            return detail
        }
        return null
    }

    /**
     * The minimum entry age, amount and multiple come from the youngest-holder detail. The maximum
     * entry age and maturity age come from the oldest-holder detail. Both entry ages are checked
     * against today's date.
     */
    private fun riders(plan: Plan): List<PlanInfoRiderItemImpl> {
        val riders = mutableListOf<PlanInfoRiderItemImpl>()
        val detailMinimum = policyDetail(plan, true, null)
        val detailMaximum = policyDetail(plan, false, null)
        plan.riders().forEach { applicableRider ->
            riders.add(
                PlanInfoRiderItemImpl(
                    name = applicableRider.rider.name,
                    shortName = applicableRider.rider.shortName,
                    imageUri = applicableRider.rider.imageUri,
                    minAge = applicableRider.rider.minEntryAge(
                        detailMinimum,
                        LocalDate.now()
                    ),
                    maxAge = applicableRider.rider.maxEntryAge(
                        detailMaximum,
                        LocalDate.now()
                    ),
                    maturityAge = applicableRider.rider.maxMaturityAge(detailMaximum),
                    sa = applicableRider.rider.minAmount(detailMinimum),
                    saMultipleOf = applicableRider.rider.saMultipleOf(detailMinimum),
                    description = applicableRider.rider.importantInfo()
                )
            )
        }
        return riders
    }

    /**
     * Groups the ppts of each term into bands that end at each ppt found in commissionChangePpts.
     * The single detail is reused, and its term, ppt and fup are overwritten on every pass.
     */
    private fun commissionRates(plan: Plan): List<PlanInfoCommissionItemImpl> {
        val rates = mutableListOf<PlanInfoCommissionItemImpl>()
        val detail = policyDetail(plan, true, null)
        var minPpt = 0
        plan.terms(detail).forEach { term ->
            detail.term = term
            // Bands restart for each term. Example: ppts 5..20 with change ppts [10, 20] give
            // bands 0–10 and 11–20, in the order plan.ppt returns them.
            minPpt = 0
            plan.ppt(detail).forEach { ppt ->
                if (plan.commissionChangePpts().indexOf(ppt) > -1) {
                    detail.ppt = ppt
                    detail.fup = detail.maxFupPossible()
                    // Rates are sampled at the commencement date, one year later, three years
                    // later, and at the last premium year, which is doc plus ppt−1 years.
                    rates.add(
                        PlanInfoCommissionItemImpl(
                            term = term,
                            minPpt = minPpt,
                            maxPpt = ppt,
                            basedOn = "PPT",
                            firstYearRate = plan.commissionRate(detail, detail.doc),
                            secondThirdYearRate = plan.commissionRate(detail, detail.doc.addYears(1)),
                            subsequentYearRate = plan.commissionRate(detail, detail.doc.addYears(3)),
                            lastYearRate = plan.commissionRate(detail, detail.doc.addYears((ppt - 1).toLong())),
                            bonusRate = plan.bonusCommissionRate(detail, detail.doc)
                        )
                    )
                    minPpt = ppt + 1
                }
            }
        }
        return rates.toList()
    }


    /**
     * Produces one row per calendar year, from endFy down to the year the applicableDate's
     * financial year starts. Each row holds two samples, for policies starting on 1 January and on
     * 1 April. An unmatched sample leaves its value and rate at 0.
     */
    private fun bonusRates(
        plan: LicPlanImpl,
        bonusGroup: PlanInfoBonusGroupModel
    ): List<PlanInfoBonusItemImpl> {
        val bonusRates = mutableListOf<PlanInfoBonusItemImpl>()

        val startFy = PlanHelper.financialYearStartDate(plan.applicableDate).year
        val now = LocalDate.now()
        val lastVal = plan.lastValuation()

        // Without an expiry date the rows run up to the current year.
        var endFy = now.year
        val expiry = plan.expiryDate
        if (expiry != null)
            endFy = expiry.year

        if (endFy >= startFy) {
            for (year in endFy downTo startFy) {
                val dt1 = LocalDate.of(year, 1, 1)
                if (expiry == null || dt1 <= expiry) {
                    var v1: Double = 0.toDouble()
                    var r1: Double = 0.toDouble()
                    var r2: Double = 0.toDouble()
                    var v2: Double = 0.toDouble()

                    val detail1 = policyDetailForBonusRate(plan, dt1, bonusGroup)
                    if (detail1 != null) {
                        // The bonus date is the first policy anniversary on or after the last
                        // valuation: doc plus the completed years, plus one more year if still
                        // before lastVal.
                        var bonusDt1 = detail1.doc.addYears(detail1.yearsCompleted(lastVal).toLong())
                        if (bonusDt1 < lastVal)
                            bonusDt1 = bonusDt1.addYears(1)
                        // Caps fup at the bonus date, so premiums count only up to the anniversary
                        // being priced.
                        detail1.fup = bonusDt1.earliest(detail1.maxFupPossible())
                        r1 = plan.bonusRate(detail1, bonusDt1)
                        // Accrued bonus is shown per 1000 SA, and only for policies begun by the
                        // last valuation. Example: an amount of 4500 on SA 100000 gives 45.0.
                        if (detail1.doc <= lastVal) {
                            val amt = plan.bonusAmount(detail1, bonusDt1)
                            v1 = (amt * 1000.0) / detail1.sa
                        }
                    }

                    val dt2 = LocalDate.of(year, 4, 1)
                    val detail2 = policyDetailForBonusRate(plan, dt2, bonusGroup)
                    if (detail2 != null) {
                        var bonusDt2 = detail2.doc.addYears(detail2.yearsCompleted(lastVal).toLong())
                        if (bonusDt2 < lastVal)
                            bonusDt2 = bonusDt2.addYears(1)
                        detail2.fup = bonusDt2.earliest(detail2.maxFupPossible())
                        r2 = plan.bonusRate(detail2, bonusDt2)
                        if (detail2.doc <= lastVal) {
                            val amt = plan.bonusAmount(detail2, bonusDt2)
                            v2 = (amt * 1000.0) / detail2.sa
                        }
                    }

                    bonusRates.add(PlanInfoBonusItemImpl(year, v1, r1, v2, r2))
                }
                if (year == startFy) break
            }
        }

        return bonusRates
    }

    /**
     * Collects distinct upper SA bounds and upper term bounds from non-revision rates whose
     * fromDoc is no earlier than one year before applicableDate. Term bounds below the plan's
     * minimum term are left out. It then builds one group for every pair of sorted term bound and
     * sorted SA bound.
     */
    private fun bonusRateGroups(
        plan: LicPlanImpl,
        bonusRates: List<BonusRateEntity>
    ): List<PlanInfoBonusGroupModel> {
        val bonusGroups = mutableListOf<PlanInfoBonusGroupModel>()

        var minSa = 0.toLong()
        var minTerm = 0

        val saGroups = mutableListOf<Long>()
        val termGroups = mutableListOf<Int>()

        bonusRates.forEach { bonusRate ->
            if (!bonusRate.revision) {
                if (bonusRate.fromDoc >= plan.applicableDate.minusYears(1)) {
                    if (!saGroups.contains(bonusRate.toSa)) {
                        saGroups.add(bonusRate.toSa)
                    }
                    if (bonusRate.toTerm >= plan.minTerm()) {
                        if (!termGroups.contains(bonusRate.toTerm)) {
                            termGroups.add(bonusRate.toTerm)
                        }
                    }
                }
            }
        }

        minTerm = 0
        // Each band starts one above the previous bound. Example: term bounds [15, 100] give "Upto
        // 15", then "16 & above", since 100 is written as open-ended.
        termGroups.sorted().forEach { max ->
            minSa = 0
            saGroups.sorted().forEach { maxSa ->
                var termDescription = ""
                var saDescription = ""

                if (minTerm == 0) {
                    termDescription = "Term (Upto $max)"
                } else if (max == 100) {
                    termDescription = "Term ($minTerm & above)"
                } else {
                    termDescription = "Term ($minTerm - $max)"
                }

                // With only one SA bound the SA text stays empty, so the description has a
                // trailing space. bonusGroupChanged finds groups by this text.
                if (saGroups.size > 1) {
                    // Very large upper SA bounds are treated as open-ended
                    saDescription = if (minSa == 0.toLong()) {
                        "SA (Upto $maxSa)"
                    } else if (maxSa >= 92223370000000L) {
                        "SA ($minSa & above)"
                    } else {
                        "SA ($minSa - $maxSa)"
                    }
                }

                val bonusGroup =
                    PlanInfoBonusGroupModel(
                        minTerm,
                        max,
                        minSa,
                        maxSa,
                        "$termDescription $saDescription"
                    )

                bonusGroups.add(bonusGroup)

                // The next SA band starts one above this bound and restarts at 0 for each term
                // band.
                minSa = maxSa + 1
            }
            minTerm = max + 1
        }

        return bonusGroups
    }

    /**
     * The features list is passed through unchanged into the state.
     */
    private fun featureChanged(features: List<PlanInfoMainPageItemImpl>) {
        sendAction(PlanInfoState.Action.FeatureChangedSuccess(features))
    }

    /**
     * Finds the first group whose description matches exactly and does nothing if none does. It
     * needs a plan already loaded by planNoChanged.
     */
    private fun bonusGroupChanged(description: String) {
        viewModelScope.launch {
            val selected =
                state.bonusGroups.filter { it.description == description }.firstOrNull()
            if (selected != null) {
                val rates = bonusRates(state.plan!! as LicPlanImpl, selected)
                sendAction(PlanInfoState.Action.BonusGroupChangeSuccess(rates))
            }
        }
    }

    /**
     * Collects every premium-paid year from FAB entries with a positive rate, kept only up to the
     * plan's maximum term. The rates are then read at the maximum term and maximum ppt of the
     * youngest-holder detail.
     */
    private fun fabRates(plan: Plan): List<PlanInfoFabItemImpl> {
        val fabs = mutableListOf<PlanInfoFabItemImpl>()

        val licPlan = plan as LicPlanImpl

        val detail = policyDetail(plan, true, null)
        var terms = mutableListOf<Int>()
        val list = licPlan.fabRates()
        list.forEach { entity ->
            if (entity.rate > 0)
                for (term in entity.fromPremiumPaid..entity.toPremiumPaid) {
                    if (!terms.contains(term) && term <= plan.maxTerm(detail)) {
                        terms.add(term)
                    }
                }
        }

        if (plan.terms(detail).size > 0) {
            detail.term = plan.terms(detail).max() ?: 0
            if (plan.ppt(detail).size > 0) {
                detail.ppt = plan.ppt(detail).max() ?: 0
                var saCanBeChecked = mutableListOf<Long>()
                // Integer division rounds each sample SA down to a multiple of saMultipleOf.
                // Example: with a multiple of 5000 the samples are 25000, 50000, 195000 and
                // 200000. The last sample is raised to minSa if it falls below it.
                saCanBeChecked.add((25000 / plan.saMultipleOf(detail)) * plan.saMultipleOf(detail))
                saCanBeChecked.add((50000 / plan.saMultipleOf(detail)) * plan.saMultipleOf(detail))
                saCanBeChecked.add((199999 / plan.saMultipleOf(detail)) * plan.saMultipleOf(detail))
                var saMult = (200000 / plan.saMultipleOf(detail)) * plan.saMultipleOf(detail)
                if (saMult < plan.minSa(detail)) {
                    saMult = plan.minSa(detail)
                }
                saCanBeChecked.add(saMult)

                terms.sorted().forEach { trm ->
                    var twoFiveThousand = 0.toDouble()
                    var fiveThousand = 0.toDouble()
                    var oneMTo2M = 0.toDouble()
                    var twoMPlus = 0.toDouble()

                    saCanBeChecked.forEach { sa ->
                        var fabRate = 0.toDouble()
                        // A sample below the plan's minimum SA gets rate 0.
                        if (sa >= plan.minSa(detail)) {
                            fabRate = plan.fabRate(trm, sa)
                        }

                        // Each sample fills the column for its SA range. If two samples fall in
                        // the same range, the later one overwrites the earlier.
                        if (sa <= 25000) {
                            twoFiveThousand = fabRate
                        } else if (sa >= 25001 && sa <= 50000) {
                            fiveThousand = fabRate
                        } else if (sa >= 50001 && sa <= 199999) {
                            oneMTo2M = fabRate
                        } else if (sa >= 200000) {
                            twoMPlus = fabRate
                        }
                    }
                    fabs.add(PlanInfoFabItemImpl(trm, twoFiveThousand, fiveThousand, oneMTo2M, twoMPlus))
                }
            }
        }

        return fabs
    }

    /**
     * Uses the youngest-holder detail at applicableDate. A year of 0 gives the first-year GST rate
     * and 1 gives the second-year rate. The same shifted date is passed for both date arguments.
     */
    private fun gstRate(plan: Plan, year: Int): Double {
        val detail = policyDetail(plan, minAge = true, doc = null)
        return plan.gstRate(
            detail,
            detail.doc.addYears(year.toLong()),
            detail.doc.addYears(year.toLong())
        )
    }
}
