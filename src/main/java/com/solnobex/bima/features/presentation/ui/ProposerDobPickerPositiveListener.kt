package com.solnobex.bima.features.presentation.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.solnobex.bima.core.ui.extension.indianFormat
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class ProposerDobPickerPositiveListener(private val parent: ProposerDobClickListener) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker returns epoch milliseconds at UTC midnight, read here in UTC so the
        // selected day is kept in every device zone.
        val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
            .indianFormat()
        parent.fragment.vm.handleEvent(PlanEditViewState.Event.ProposerDobChanged(date))
    }
}
