/*
 * Login screen view model. UI events enter through handleEvent, which either starts a repository
 * login or prunes field errors. Each outcome becomes an action passed to sendAction, and
 * onReduceState turns that action into a new copy of the view state. On a successful login the
 * returned tokens are written to authPrefs before the success action is sent.
 */
package com.solnobex.bima.features.auth.ui

import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.auth.data.model.LoginInput
import com.solnobex.bima.features.auth.data.repository.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val authPrefs: AuthTokenDataStore
) :
    BaseViewModel<LoginViewState.ViewState, LoginViewState.Action>(
        LoginViewState.ViewState()
    ) {

    /**
     * Routes each UI event. Only LoginClicked reaches the network; the two field-change events
     * work solely on errors already held in state.
     */
    fun handleEvent(event: LoginViewState.Event) {
        Timber.d("Handle Event : $event")
        when (event) {
            is LoginViewState.Event.LoginClicked -> loginClicked(event.email, event.password)
            is LoginViewState.Event.LoginIdChanged -> loginIdChanged()
            is LoginViewState.Event.PasswordChanged -> passwordChanged()
        }
    }


    /**
     * Builds every new state by copying the current one, so fields an action does not touch are
     * kept. Only LoginSuccess empties the errors set.
     */
    override fun onReduceState(viewAction: LoginViewState.Action): LoginViewState.ViewState {
        return when (viewAction) {

            is LoginViewState.Action.LoginFailure -> {
                // Replaces the whole errors set with the server's validation errors rather than
                // merging them with older ones.
                state.copy(errors = viewAction.errors)
            }

            is LoginViewState.Action.LoginSuccess -> {
                state.copy(
                    errors = setOf(),
                    loginResponse = viewAction.loginResponse,
                    loginSuccess = ViewStateEvent(authPrefs.getAuthenticationState())
                )
            }

            is LoginViewState.Action.LoginIdChangeSuccess -> {
                state.copy(
                    errors = viewAction.errors
                )
            }

            is LoginViewState.Action.PasswordChangeSuccess -> {
                state.copy(errors = viewAction.errors)
            }

            is LoginViewState.Action.DispalyMessage -> {
                state.copy(oneTimeMessage = ViewStateEvent(viewAction.message))
            }
        }
    }

    fun loginClicked(email: String, password: String) =
        viewModelScope.launch {

            // Each of the four ResultWrapper outcomes maps to exactly one action. Network and
            // generic failures become one-time messages, while validation failures become field
            // errors.
            when (val result = authRepository.login(LoginInput(email, password))) {
                is ResultWrapper.NetworkError -> {
                    sendAction(LoginViewState.Action.DispalyMessage("Network Error"))
                }
                is ResultWrapper.GenericError -> {
                    // Falls back to "Unknown Error" when the error body is null or has no
                    // error_description.
                    sendAction(
                        LoginViewState.Action.DispalyMessage(
                            result.error?.error_description ?: "Unknown Error"
                        )
                    )
                }
                is ResultWrapper.ValidationErrors -> {
                    sendAction(LoginViewState.Action.LoginFailure(result.errors.validationErrors))

                }
                is ResultWrapper.Success -> {
                    // Tokens are stored before LoginSuccess is sent, because the reducer reads
                    // authPrefs.getAuthenticationState() while building the loginSuccess event
                    // and so sees the prefs after this write.
                    authPrefs.accessToken = result.value.accessToken
                    authPrefs.refreshToken = result.value.refreshToken
                    sendAction(LoginViewState.Action.LoginSuccess(result.value))
                }
            }
        }


    private val loginJob = Job()

    private fun loginIdChanged() {

        // Drops only the errors for the edited field. For example, errors for ".email" and
        // ".password" become just ".password" once the login id changes.
        sendAction(LoginViewState.Action.LoginIdChangeSuccess(state.errors.filter { it.fieldName != ".email" }
            .toSet()))
    }

    private fun passwordChanged() {
        // Mirrors loginIdChanged, clearing the ".password" errors and keeping those for every
        // other field.
        sendAction(LoginViewState.Action.PasswordChangeSuccess(state.errors.filter { it.fieldName != ".password" }
            .toSet()))
    }


}
