/*
 * Groups SucRecord items by their member and medicalType pair, so that Kotlin Grouping operations
 * such as eachCount or fold can run over them.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import kotlin.collections.Grouping

class SucRecordGrouping(private val groupingBy: Iterable<SucRecord>) : Grouping<SucRecord, Pair<*, *>>
{
    override fun sourceIterator(): Iterator<SucRecord> = groupingBy.iterator()
    override fun keyOf(element: SucRecord): Pair<*, *> = Pair(element.member, element.medicalType)
}
