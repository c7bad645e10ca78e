/*
 * Defines the login screen's state contract. ViewState holds a loading flag, the login response,
 * validation errors and one-shot events. Event covers user input, and Action covers results such
 * as error sets, a response or a message.
 */
package com.solnobex.bima.features.auth.ui

import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.auth.data.model.LoginResponse
import com.solnobex.bima.features.auth.domain.model.AuthenticationState
import com.solnobex.insuranceplan.core.exceptions.AppValidationError

class LoginViewState {
    /**
     * Defaults give an idle state with no errors and an empty LoginResponse; both ViewStateEvent
     * fields are null when nothing is pending.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val loginResponse: LoginResponse = LoginResponse(),
        val errors: Set<AppValidationError> = emptySet(),
        val oneTimeMessage: ViewStateEvent<String>? = null,
        val loginSuccess: ViewStateEvent<AuthenticationState>? = null,
    ) : BaseViewState

    /**
     * LoginClicked carries both credentials together, while each change event carries only its own
     * field.
     */
    sealed class Event {
        data class LoginClicked(val email: String, val password: String) : Event()
        data class LoginIdChanged(val email: String) : Event()
        data class PasswordChanged(val password: String) : Event()

    }

    /**
     * Failure and both change actions carry a Set of AppValidationError, so each error appears at
     * most once.
     */
    sealed class Action : BaseAction {
        data class LoginFailure(
            val errors: Set<AppValidationError>
        ) : Action()

        data class LoginSuccess(
            val loginResponse: LoginResponse
        ) : Action()

        data class LoginIdChangeSuccess(
            val errors: Set<AppValidationError>
        ) : Action()

        data class PasswordChangeSuccess(
            val errors: Set<AppValidationError>
        ) : Action()

        data class DispalyMessage(
            val message: String
        ) : Action()
    }
}
