/*
 * Date helpers for LocalDate values: a day/month/year display string and a MaterialDatePicker
 * builder preset to a given day.
 */
package com.solnobex.bima.core.ui.extension

import com.google.android.material.datepicker.MaterialDatePicker
import com.solnobex.insuranceplan.extension.indianFormat
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Delegates with the pattern dd/MM/yyyy, so 31 Jan 2020 becomes 31/01/2020.
 */
fun LocalDate.indianFormat(): String = indianFormat(format = "dd/MM/yyyy")

/**
 * Returns the builder unbuilt, so the caller can still set a title or other options.
 */
fun materialDatePicker(date: LocalDate?): MaterialDatePicker.Builder<Long> =
    MaterialDatePicker.Builder.datePicker().apply {
        // The picker's selection is epoch millis at UTC midnight. For example, 31 Jan 2020 maps to
        // the millis of 2020-01-31T00:00Z. A null date leaves no preset selection.
        if (date != null) setSelection(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    }
