package com.solnobex.bima.features.presentation.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.solnobex.bima.core.ui.extension.indianFormat
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class JointHolderDobPickerPositiveListener(private val parent: JointHolderDobClickListener) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker returns epoch milliseconds, read here in the device zone. Selection 0 gives
        // 1970-01-01 at UTC+05:30 but 1969-12-31 at UTC-05:00.
        val date = Instant.ofEpochMilli(selection).atZone(ZoneId.systemDefault()).toLocalDate()
            .indianFormat()
        // Updates only the joint holder's dob.
        parent.fragment.vm.handleEvent(PlanEditViewState.Event.JointHolderDobChanged(date))
    }
}
