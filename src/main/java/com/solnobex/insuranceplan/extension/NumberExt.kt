/*
 * Number helpers for rounding, for Indian-locale amount text and for compacting a set of integers
 * into range text. The Long and Int format overloads widen to Double and share one formatter path.
 * Its flags set the fraction digits and whether the rupee sign is shown.
 */
package com.solnobex.insuranceplan.extension

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun Double.round(decimals: Int): Double
{
    var multiplier = 1.0
    // Zero or negative decimals leave the multiplier at 1, which rounds to a whole number.
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

fun Double.roundHalfDown(decimals: Int = 0): Double
{
    // BigDecimal(Double) takes the exact binary value of the double, so a value stored just under
    // a .5 boundary rounds down.
    return BigDecimal(this).setScale(decimals, RoundingMode.HALF_DOWN).toDouble()
}

/**
 * compact and roundOffTag show up to two decimals without trailing zeros (7.50 as "7.5");
 * singleDig shows one decimal.
 */
fun Double.format(showCurrency: Boolean = false, showDecimal: Boolean = false, compact: Boolean = false,
                  singleDig: Boolean = false, roundOffTag: Boolean = false): String
{
    // The en-IN locale groups digits in the Indian style, for example 12,34,567.
    val locale = Locale("en", "IN")
    val formatter: NumberFormat = DecimalFormat.getCurrencyInstance(locale)
    val decFormat = formatter as DecimalFormat
    val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
    if (showCurrency)
    {
        symbols.currencySymbol = "₹"
    }
    else
    {
        symbols.currencySymbol = ""
    }
    var amount = this
    if (showDecimal || compact || singleDig || roundOffTag)
    {
        // Pre-round half-down so the shown decimals follow HALF_DOWN rather than the
        // formatter's HALF_EVEN.
        amount = amount.roundHalfDown(if (singleDig) 1 else 2)
        decFormat.maximumFractionDigits = if (singleDig) 1 else 2
        // Without this, the currency instance's default minimum fraction digits would pad 7.5 as
        // 7.50.
        if (compact || roundOffTag) decFormat.minimumFractionDigits = 0
    }
    else
    {
        decFormat.maximumFractionDigits = 0
    }
    decFormat.decimalFormatSymbols = symbols
    return decFormat.format(amount).trim()
}

fun Long.format(showCurrency: Boolean = false, showDecimal: Boolean = false): String
{
    return this.toDouble().format(showCurrency, showDecimal)
}

fun Int.format(showCurrency: Boolean = false) = this.toLong().format(showCurrency)

fun format(value: Long) = value.format()

fun Collection<Int>.toRangesString(): String
{
    if (this.isEmpty()) return ""
    // Two or fewer inputs are just sorted, deduplicated and joined, with no range text.
    if (this.size <= 2) return this.toSortedSet().joinToString(",")

    val result = mutableListOf<String>()
    var start: Int? = null
    var end: Int? = null
    // The sorted set removes duplicates. Example: [8,1,2,3,5,7] becomes "1..3,5,7,8". The gap
    // after 3 flushes "1..3", the gap after 5 flushes "5", and the final flush gives "7,8".
    for (i in this.toSortedSet())
    {
        if (end != null)
        {
            if (i != end + 1) // not consecutive
            {
                _addRangeString(result, start!!, end)
                start = i
            }
        }
        else
        {
            start = i
        }
        end = i
    }
    start?.let { _addRangeString(result, it, end!!) }
    return result.joinToString(",")
}

/**
 * A run of two numbers is written as a pair instead of "a..b".
 */
private fun _addRangeString(rangeStrings: MutableList<String>, start: Int, prev: Int)
{
    rangeStrings.add(
        if (start == prev)
            start.toString()
        else if (start + 1 == prev)
            "$start,$prev"
        else
            "$start..$prev"
    )
}
