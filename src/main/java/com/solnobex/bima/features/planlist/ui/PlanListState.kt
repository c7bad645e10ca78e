/*
 * Defines the plan list screen's contract: the events the screen raises, the view state it
 * renders, and the actions the view model reduces into that state. Each event carries only one
 * filter value, while Success carries both filters so the reducer stores them together.
 */
package com.solnobex.bima.features.planlist.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.planlist.data.PlanListModel

class PlanListState {

    sealed class Event {
        data class Search(val query: String) : Event()
        data class IncludeExpiredClicked(val includeExpired: Boolean) : Event()
    }

    /**
     * Defaults mean a loading screen with no plans, only active plans and an empty query.
     */
    data class ViewState(
        val loading: Boolean = true,
        val error: ViewStateEvent<String>? = null,
        val plans: List<PlanListModel> = listOf(),
        val includeExpired: Boolean = false,
        val query: String = ""
    ) : BaseViewState

    sealed class Action : BaseAction {
        class Loading : Action()
        data class Success(
            val plans: List<PlanListModel>,
            val query: String,
            val includeExpired: Boolean
        ) : Action()

        data class Failure(val errorMessages: String) : Action()
    }
}
