/*
 * Reads plans from planListService and turns each record into a PlanListModel, converting the raw
 * plan type with PlanHelper.planType and copying the other fields unchanged. all and active wrap
 * one emission in a cold flow, so the service is called only when the flow is collected, and again
 * on every new collection. findById and findByNo call the service directly in the caller's
 * coroutine and return the first matching record or null. No state is kept between calls.
 */
package com.solnobex.bima.features.planlist.data

import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.services.plan.PlanListService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlanListRepository(internal val planListService: PlanListService) {

    suspend fun all(): Flow<List<PlanListModel>> {
        // flowOn makes the service call and the mapping in this block run on Dispatchers.IO, while
        // the collector stays in its own context.
        return flow {
            // Plan numbers sort as text, so "10" comes before "9".
            emit(
                planListService.all().map {
                    PlanListModel(
                        it.id,
                        it.no,
                        it.name,
                        PlanHelper.planType(it.planType),
                        it.start,
                        it.expiry,
                        it.minAge,
                        it.maxAge,
                        it.term,
                        it.mode,
                        it.minSa,
                        it.saMultipleOf
                    )
                }.sortedBy { it.no }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Loads the whole list each time; if ids repeat, the first in service order wins.
     */
    suspend fun findById(planId: Int): PlanListModel? {
        return planListService.all().find { it.id == planId }?.let {
            PlanListModel(
                it.id,
                it.no,
                it.name,
                PlanHelper.planType(it.planType),
                it.start,
                it.expiry,
                it.minAge,
                it.maxAge,
                it.term,
                it.mode,
                it.minSa,
                it.saMultipleOf
            )
        }
    }

    suspend fun findByNo(planNo: String): PlanListModel? {
        // Matching is exact and case-sensitive; with no match it returns null.
        return planListService.all().find { it.no == planNo }?.let {
            PlanListModel(
                it.id,
                it.no,
                it.name,
                PlanHelper.planType(it.planType),
                it.start,
                it.expiry,
                it.minAge,
                it.maxAge,
                it.term,
                it.mode,
                it.minSa,
                it.saMultipleOf
            )
        }
    }

    // Active plans are those without an expiry date
    suspend fun active(): Flow<List<PlanListModel>> {
        return flow {
            // Both null and "" expiry count as active; any other text, even spaces, drops the
            // plan.
            emit(planListService
                .all()
                .filter { it.expiry.isNullOrEmpty() }
                .map {
                    PlanListModel(
                        it.id,
                        it.no,
                        it.name,
                        PlanHelper.planType(it.planType),
                        it.start,
                        it.expiry,
                        it.minAge,
                        it.maxAge,
                        it.term,
                        it.mode,
                        it.minSa,
                        it.saMultipleOf
                    )
                }
                .sortedBy { it.no }
            )
        }.flowOn(Dispatchers.IO)
    }
}
