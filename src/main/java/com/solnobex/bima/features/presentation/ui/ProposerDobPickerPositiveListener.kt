package com.solnobex.bima.features.presentation.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.solnobex.bima.core.ui.extension.indianFormat
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class ProposerDobPickerPositiveListener(private val parent: ProposerDobClickListener) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker returns epoch milliseconds, read here in the device zone. A zone west of UTC
        // can turn a UTC-midnight selection into the previous day.
        val date = Instant.ofEpochMilli(selection).atZone(ZoneId.systemDefault()).toLocalDate()
            .indianFormat()
        parent.fragment.vm.handleEvent(PlanEditViewState.Event.ProposerDobChanged(date))
    }
}
