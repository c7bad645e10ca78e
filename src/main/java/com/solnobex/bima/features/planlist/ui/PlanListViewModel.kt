/*
 * Loads plans from the repository, filters them by name and turns each step into an action that
 * onReduceState folds into a new view state. Both events and onLoadData go through getPlanList,
 * reusing the current query or expired flag for the value the event leaves unchanged. Only the
 * latest load is kept, in loadJob.
 */
package com.solnobex.bima.features.planlist.ui

import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.planlist.data.PlanListRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class PlanListViewModel(
    private val planListRepository: PlanListRepository
) : BaseViewModel<PlanListState.ViewState, PlanListState.Action>(PlanListState.ViewState()) {

    private var loadJob: Job? = null

    fun handleEvent(event: PlanListState.Event) {
        Timber.d("Handle Event : $event")
        when (event) {
            is PlanListState.Event.IncludeExpiredClicked -> {
                getPlanList(state.query, event.includeExpired)
            }
            is PlanListState.Event.Search -> {
                getPlanList(event.query, state.includeExpired)
            }
        }
    }

    override fun onLoadData() {
        getPlanList(state.query, state.includeExpired)
    }

    private fun getPlanList(query: String, includeExpired: Boolean) {
        // Cancelling the previous collection first stops an older flow from emitting Success with
        // stale filters after the new request.
        loadJob?.cancel()
        sendAction(PlanListState.Action.Loading())
        loadJob = viewModelScope.launch {
            try {
                val plansFlow = if (includeExpired) planListRepository.all()
                else planListRepository.active()
                // Each emission is filtered again and sent, so the list keeps following the
                // repository until the job is cancelled; an empty query keeps every plan.
                plansFlow.collect {
                    val filtered = it.filter { plan -> plan.nameWithNo.contains(query, ignoreCase = true) }
                    sendAction(PlanListState.Action.Success(filtered, query, includeExpired))
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer getPlanList ends quietly instead of
                // showing as Failure.
                throw e
            } catch (e: Exception) {
                // A null message becomes the text "null".
                sendAction(PlanListState.Action.Failure(e.message.toString()))
            }
        }
    }

    /**
     * Loading and Failure clear plans but keep the previous query and includeExpired; only Success
     * records the filters it loaded with.
     */
    override fun onReduceState(viewAction: PlanListState.Action): PlanListState.ViewState =
        when (viewAction) {
            is PlanListState.Action.Loading -> state.copy(
                loading = true,
                error = null,
                plans = listOf()
            )
            is PlanListState.Action.Success -> state.copy(
                loading = false,
                error = null,
                plans = viewAction.plans,
                includeExpired = viewAction.includeExpired,
                query = viewAction.query
            )
            is PlanListState.Action.Failure -> state.copy(
                loading = false,
                error = ViewStateEvent(viewAction.errorMessages),
                plans = listOf()
            )
        }
}
