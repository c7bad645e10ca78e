package com.solnobex.bima.features.presentation.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.solnobex.bima.core.ui.extension.indianFormat
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class JointHolderDobPickerPositiveListener(private val parent: JointHolderDobClickListener) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker returns epoch milliseconds at UTC midnight, read here in UTC. Selection 0 gives
        // 1970-01-01 in every device zone.
        val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
            .indianFormat()
        // Updates only the joint holder's dob.
        parent.fragment.vm.handleEvent(PlanEditViewState.Event.JointHolderDobChanged(date))
    }
}
