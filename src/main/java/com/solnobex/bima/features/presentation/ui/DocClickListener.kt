/*
 * When invoked, opens a date picker built by materialDatePicker from the stored doc value; a
 * confirmed date goes to DocPickerPositiveListener, which sends it to the view model.
 */
package com.solnobex.bima.features.presentation.ui

import com.solnobex.bima.core.ui.extension.materialDatePicker

class DocClickListener(val fragment: PlanEditFragment) : () -> Unit {
    override fun invoke() {
        showPicker()
    }

    private fun showPicker() {
        // This is null until state with a policy detail exists, and the null is passed on to
        // materialDatePicker.
        val doc = fragment.vm.stateLiveData.value?.policyDetail?.doc
        val picker =
            materialDatePicker(doc).build()
        picker.addOnPositiveButtonClickListener(DocPickerPositiveListener(this))
        picker.show(fragment.activity?.supportFragmentManager!!, fragment.DOC_PICKER_TAG)
    }
}
