/*
 * Checks that createPlan returns a plan carrying the same id for each of the seventeen supported
 * ids, in list order, and that any other id throws AppException with a message naming that id.
 */
package com.solnobex.insuranceplan

import com.solnobex.insuranceplan.core.exceptions.AppException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsurancePlanTest {
    @Test
    fun everyFactoryIdGivesItsPlanAndAnUnknownIdTheFactoryError() {
        val ids = listOf(814, 855, 914, 915, 916, 917, 920, 921, 932, 933, 934, 936, 943, 944, 945, 947, 948)
        assertEquals(ids, ids.map { createPlan(it).id })
        // 815 names a rate-table folder, not a plan.
        assertEquals("Plan No 815 is not supported", assertThrows(AppException::class.java) { createPlan(815) }.message)
    }
}
