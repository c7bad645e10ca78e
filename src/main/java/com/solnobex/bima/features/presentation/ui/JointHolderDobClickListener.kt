/*
 * When invoked, opens a date picker for the joint holder's date of birth, built from the stored
 * value; DocPicker-style confirmation goes through JointHolderDobPickerPositiveListener to the
 * view model.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.extension.materialDatePicker

class JointHolderDobClickListener(val fragment: PlanEditFragment) : () -> Unit {
    override fun invoke() {
        showPicker()
    }

    private fun showPicker() {
        // Each safe call yields null if the state, the policy detail or the joint holder is
        // missing, and that null reaches materialDatePicker.
        val jointholderDb = fragment.vm.stateLiveData.value?.policyDetail?.jointHolder?.dob
        val picker =
            materialDatePicker(jointholderDb).build()
        picker.addOnPositiveButtonClickListener(JointHolderDobPickerPositiveListener(this))
        picker.show(fragment.activity?.supportFragmentManager!!, fragment.JOINT_HOLDER_DOB_PICKER_TAG)
    }
}
