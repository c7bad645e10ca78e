/*
 * Adds up the Long that the selector picks from each element, so an empty iterable gives 0.
 */
package com.solnobex.insuranceplan.extension

fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long
{
    var sum = 0.toLong()
    for (element in this)
    {
        sum += selector(element)
    }
    return sum
}
