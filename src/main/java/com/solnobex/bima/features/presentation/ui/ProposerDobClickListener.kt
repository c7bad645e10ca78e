/*
 * When invoked, opens a date picker for the proposer's date of birth, built from the stored value.
 * A confirmed date goes through ProposerDobPickerPositiveListener back to the view model.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.extension.materialDatePicker

class ProposerDobClickListener(val fragment: PlanEditFragment) : () -> Unit {
    override fun invoke() {
        showPicker()
    }

    private fun showPicker() {
        // This is null when the state, the policy detail or the proposer is missing, and
        // materialDatePicker receives that null.
        val proposerDob =
            fragment.vm.stateLiveData.value?.policyDetail?.proposer?.dob
        val picker =
            materialDatePicker(proposerDob).build()
        picker.addOnPositiveButtonClickListener(ProposerDobPickerPositiveListener(this))
        picker.show(fragment.activity?.supportFragmentManager!!, fragment.PROPOSER_DOB_PICKER_TAG)
    }
}
