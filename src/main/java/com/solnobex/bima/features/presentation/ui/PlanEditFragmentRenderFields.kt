/*
 * Writes a PlanEditViewState into the plan edit screen's views. It refills the term, ppt and mode
 * dropdown adapters from the plan, submits the rider list, and shows age and date of birth. Only
 * while an update event is pending does it copy each policy value into its view. Every view except
 * the one named by the event's PolicyFields value is synced, and each view is written only when
 * its text differs from the new value.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.extension.format

internal suspend inline fun PlanEditFragment.renderFields(state: PlanEditViewState.ViewState) {
    // The state must carry a policy detail; a null one throws here.
    val policyDetail = state.policyDetail!!
    // The maturity amount is the plan's sbAmount at the policy's maturity date, computed once
    // before any view is touched.
    val maturity = policyDetail.let { detail ->
        detail.plan.sbAmount(detail, detail.maturityDate())
    }

    with(binding) {
        policyDetail.let { policyDetail ->
            //Policy Fields
            enableDisableFields(policyDetail = policyDetail)
            //Policy Term
            termAdapter.apply {
                // Each adapter is cleared before refilling so that options from an earlier state
                // don't pile up alongside the new ones.
                clear()
                addAll(policyDetail.plan.terms(policyDetail))
            }
            //Policy Pay Term
            pptAdapter.apply {
                clear()
                addAll(policyDetail.plan.ppt(policyDetail = policyDetail))
            }
            //Policy Pay Mode
            modeAdapter.apply {
                clear()
                // Mode options are derived from the current ppt value alone.
                addAll(policyDetail.plan.mode(ppt = policyDetail.ppt))
            }
            //Plan Riders
            planEditRiderAdapter.submitList(state.riders)


            // Age is computed as of the doc date, not today.
            tvAge.setText(policyDetail.ageOnDate(policyDetail.doc).toString())
            // With no holder or no dob, the text is set to null.
            tvDob.setText(policyDetail.holder?.dob?.indianFormat())

            // consume hands over the PolicyFields value naming the field being edited; when
            // updateFieldValue is null, nothing below runs.
            state.updateFieldValue?.consume { fields ->
                if (etDoc.text.toString() != policyDetail.doc.indianFormat()) {
                    // The doc field is synced whatever field changed, unlike the guarded fields
                    // below.
                    etDoc.setText(policyDetail.doc.indianFormat())
                }

                // Example: when fields is PolicyFields.Term, menuTerm keeps the user's text while
                // ppt, mode, sa and the rates are refreshed from policyDetail.
                if (fields != PolicyFields.Term) {
                    if (menuTerm.text.toString() != policyDetail.term.toString()) {
                        // A term of zero or less leaves the existing text in place, and ppt below
                        // follows the same rule.
                        if (policyDetail.term > 0)
                            // Passing false to setText stops the dropdown from filtering and
                            // popping up its suggestions.
                            menuTerm.setText(policyDetail.term.toString(), false)
                    }
                }
                if (fields != PolicyFields.Ppt) {
                    if (menuPpt.text.toString() != policyDetail.ppt.toString()) {
                        if (policyDetail.ppt > 0)
                            menuPpt.setText(policyDetail.ppt.toString(), false)
                    }
                }
                if (fields != PolicyFields.Mode) {
                    if (menuMode.text.toString() != policyDetail.mode.toString()) {
                        menuMode.setText(policyDetail.mode.toString(), false)
                    }
                }

                if (fields != PolicyFields.Sa) {
                    if (etSa.text.toString() != policyDetail.sa.toString()) {
                        etSa.setText(policyDetail.sa.toString())
                    }
                }

                if (fields != PolicyFields.Bonus) {
                    if (etBonusRate.text.toString() != policyDetail.bonusRate.toString()) {
                        etBonusRate.setText(policyDetail.bonusRate.toString())
                    }
                }

                if (fields != PolicyFields.BonusStepRate) {
                    if (etBonusStepRate.text.toString() != policyDetail.bonusStepRate.toString()) {
                        etBonusStepRate.setText(policyDetail.bonusStepRate.toString())
                    }
                }

                if (fields != PolicyFields.BonusAftrePpt) {
                    if (etBonusAfterPpt.text.toString() != policyDetail.bonusRateAfterPPT.toString()) {
                        etBonusAfterPpt.setText(policyDetail.bonusRateAfterPPT.toString())
                    }
                }

                if (fields != PolicyFields.Loyalty) {
                    if (etLoyatlyRate.text.toString() != policyDetail.laRate.toString()) {
                        etLoyatlyRate.setText(policyDetail.laRate.toString())
                    }
                }


                // Premium, GST, total and maturity are computed values with no PolicyFields guard,
                // so they refresh on every update.
                if (tvBasicPremium.text.toString() != policyDetail.premium.format()) {
                    tvBasicPremium.setText(policyDetail.premium.format())
                }

                val gst = policyDetail.let {
                    it.plan.gstAmount(
                        basicPremium = it.premium,
                        policyDetail = it,
                        doc = it.doc,
                        holderDOB = it.doc
                    )
                }

                if (gst.format() != tvGst.text.toString()) tvGst.setText(gst.format())

                // The displayed total is the basic premium plus GST.
                if (tvPremium.text.toString() != (policyDetail.premium + gst).toString()) {
                    tvPremium.setText((policyDetail.premium + gst).format())
                }

                if (tvMaturity.text.toString() != maturity.toString()) {
                    tvMaturity.setText(maturity.format())
                }

                if (fields != PolicyFields.Proposer) {
                    if (etProposerAge.text.toString() != policyDetail.proposerAge.toString()) {
                        etProposerAge.setText(policyDetail.proposerAge.toString())
                    }
                }

                if (fields != PolicyFields.JointHolder) {
                    if (etJointHolderAge.text.toString() != policyDetail.jointHolderAge.toString()) {
                        etJointHolderAge.setText(policyDetail.jointHolderAge.toString())
                    }
                }
            }
        }
    }
}
