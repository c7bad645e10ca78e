package com.solnobex.bima.features.presentation.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.solnobex.bima.core.ui.extension.indianFormat
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class DocPickerPositiveListener(private val parent: DocClickListener) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker returns epoch milliseconds at UTC midnight. Converting in UTC keeps the day:
        // selection 0 reads as 1970-01-01 in any device zone.
        val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
            .indianFormat()
        // The date goes to the view model as formatted text, not as a LocalDate.
        parent.fragment.vm.handleEvent(PlanEditViewState.Event.DocChanged(date))
    }
}
