/*
 * Groups the signup screen's types: ViewState holds the form text, a loading flag, a validation
 * error set and optional one-shot ViewStateEvent payloads; Action subtypes pair a changed value
 * with its errors; Event subtypes carry user input.
 */
package com.solnobex.bima.features.auth.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.auth.data.model.SignupInputModel
import com.solnobex.insuranceplan.core.exceptions.AppValidationError

class SignupViewState {
    data class ViewState(
        val name : String = "",
        val email: String = "",
        val password: String = "",
        val isLoading: Boolean = false,
        val errors: Set<AppValidationError> = emptySet(),
        val oneTimeMessage: ViewStateEvent<String>? = null,
        val closeFragment: ViewStateEvent<String>? = null,
    ) : BaseViewState

    sealed class Action : BaseAction {
        object SaveSuccess : Action()
        data class SaveFailure(val errors: Set<AppValidationError>) : Action()
        /**
         * Each change action carries the new value together with its error set, so one copy can
         * replace both state fields.
         */
        data class NameChangeSuccess(
            val name: String,
            val errors: Set<AppValidationError>
        ) : Action()

        data class EmailChangeSuccess(
            val email: String,
            val errors: Set<AppValidationError>
        ) : Action()

        data class PasswordChangeSuccess(
            val password: String,
            val errors: Set<AppValidationError>
        ) : Action()

        data class DispalyMessage(val message: String) : Action()
    }

    sealed class Event {
        data class NameChanged(val name: String) : Event()
        data class EmailChanged(val email: String) : Event()
        data class PasswordChanged(val password: String) : Event()
        /**
         * Carries the whole form as one SignupInputModel instead of separate field values.
         */
        data class SaveClicked(val signUpInputModel: SignupInputModel) : Event()
    }
}
