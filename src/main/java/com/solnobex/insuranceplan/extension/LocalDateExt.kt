/*
 * Date helpers that step by years or months, pick the earlier or later of two dates, and format a
 * date with a pattern. The step functions move forward instead of clamping to a shorter month end.
 * The JvmName top-level overloads give Java callers the same logic under distinct names.
 */
package com.solnobex.insuranceplan.extension

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun LocalDate.addYears(value: Long): LocalDate
{
    var t = this.plusYears(value)
    // plusYears clamps to month end, so 2020-02-29 plus 1 year gives 2021-02-28. Stepping back
    // gives 2020-02-28, which is before the start, so a day is added. That makes 2021-03-01, whose
    // year-back value 2020-03-01 is not before the start.
    while ((t.minusYears(value)) < this)
    {
        t = t.plusDays(1)
    }
    return t
}

fun LocalDate.addYears(value: Int) = addYears(value.toLong())

@JvmName("addYearsTo")
fun addYears(date: LocalDate, years: Long) = date.addYears(years)

fun LocalDate.addMonths(value: Long): LocalDate
{
    var t = this.plusMonths(value)
    // The same roll-forward applies to months: 2024-01-31 plus 1 month gives 2024-02-29. Stepping
    // back gives 01-29, which is too early, so the result becomes 2024-03-01.
    while ((t.minusMonths(value)) < this)
    {
        t = t.plusDays(1)
    }
    return t
}

fun LocalDate.latest(date2: LocalDate): LocalDate
{
    // When the two dates are equal, date2 is returned.
    return if (!this.isAfter(date2)) date2 else this
}

fun LocalDate.earliest(date2: LocalDate): LocalDate
{
    return if (this.isAfter(date2)) date2 else this
}

@JvmName("latestOf")
fun latest(date1: LocalDate, date2: LocalDate) = date1.latest(date2)

@JvmName("earliestOf")
fun earliest(date1: LocalDate, date2: LocalDate) = date1.earliest(date2)

fun LocalDate.indianFormat(format: String = "dd/MM/yyyy"): String
{
    val formatter = DateTimeFormatter.ofPattern(format)
    return this.format(formatter)
}
