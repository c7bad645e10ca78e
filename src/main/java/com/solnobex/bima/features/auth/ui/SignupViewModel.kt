/*
 * Holds the signup form's state and turns UI events into actions that onReduceState folds into new
 * copies of that state. Editing a field stores the value and clears any validation error for that
 * field. Saving calls the repository's signup and, if it succeeds, logs in through the injected
 * LoginViewModel before the success action is sent. Network, generic and thrown errors become
 * one-time messages, while server validation errors replace the form's error set.
 */
package com.solnobex.bima.features.auth.ui

import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.auth.data.model.SignupInputModel
import com.solnobex.bima.features.auth.data.repository.AuthRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class SignupViewModel(
    private val authRepository: AuthRepository,
    private val loginViewModel: LoginViewModel
) :
    BaseViewModel<SignupViewState.ViewState, SignupViewState.Action>(SignupViewState.ViewState()) {
    /**
     * Single entry point for UI events; each handled event goes to its own private handler.
     */
    fun handleEvent(event: SignupViewState.Event) {
        // Only the event type is logged; events may carry the password
        Timber.d("Handle Event : ${event.javaClass.simpleName}")
        // Any event type not listed falls to the empty else branch and is ignored.
        when (event) {
            is SignupViewState.Event.NameChanged -> nameChanged(event.name)
            is SignupViewState.Event.EmailChanged -> emailChanged(event.email)
            is SignupViewState.Event.PasswordChanged -> passwordChanged(event.password)
            is SignupViewState.Event.SaveClicked -> saveClicked(event.signUpInputModel)
            else -> {
            }
        }
    }

    /**
     * Every branch returns a copy of the current state, so fields the action does not name keep
     * their previous values.
     */
    override fun onReduceState(viewAction: SignupViewState.Action): SignupViewState.ViewState =
        when (viewAction) {
            is SignupViewState.Action.NameChangeSuccess -> {
                state.copy(
                    name = viewAction.name,
                    errors = viewAction.errors
                )
            }
            is SignupViewState.Action.EmailChangeSuccess -> {
                state.copy(
                    email = viewAction.email,
                    errors = viewAction.errors
                )
            }
            is SignupViewState.Action.PasswordChangeSuccess -> {
                state.copy(
                    password = viewAction.password,
                    errors = viewAction.errors
                )
            }

            is SignupViewState.Action.SaveSuccess -> {
                // Only the one-shot closeFragment event is set; the name, email, password and
                // errors stay as they were.
                state.copy(closeFragment = ViewStateEvent("Signup Successful"))
            }
            is SignupViewState.Action.SaveFailure -> {
                // The whole error set is replaced by the server's validation errors, not merged
                // with the existing errors.
                state.copy(errors = viewAction.errors)
            }
            is SignupViewState.Action.DispalyMessage -> {
                state.copy(oneTimeMessage = ViewStateEvent(viewAction.message))
            }
        }

    private fun saveClicked(signUpInputModel: SignupInputModel) {
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before signup or login finishes.
        viewModelScope.launch {
            when (val wrapper = authRepository.signup(signUpInputModel)) {
                is ResultWrapper.Success -> {
                    try {
                        val email = signUpInputModel.email
                        val password = signUpInputModel.password
                        // After a successful signup, log in through the login view model with the
                        // same email and password, and wait for it. SaveSuccess is sent only if
                        // that login succeeded; otherwise its message, or the exception's, is shown.
                        loginViewModel.loginClicked(email, password).join()
                        // The login view model's state is read only after join returns; if that
                        // state is null, the fallback text "Login failed" is shown.
                        val login = loginViewModel.stateLiveData.value
                        if (login?.loginSuccess != null) sendAction(SignupViewState.Action.SaveSuccess)
                        else sendAction(SignupViewState.Action.DispalyMessage(login?.oneTimeMessage?.toString() ?: "Login failed"))
                    } catch (e: Exception) {
                        sendAction(SignupViewState.Action.DispalyMessage(e.message.toString()))
                    }
                }
                is ResultWrapper.NetworkError -> {
                    sendAction(SignupViewState.Action.DispalyMessage("Network Error"))
                }
                is ResultWrapper.GenericError -> {
                    // Falls back to "Unknown Error" when the error body or its description is
                    // null.
                    sendAction(SignupViewState.Action.DispalyMessage(wrapper.error?.error_description ?: "Unknown Error"))
                }
                is ResultWrapper.ValidationErrors -> {
                    sendAction(SignupViewState.Action.SaveFailure(wrapper.errors.validationErrors))
                }
            }
        }
    }

    private fun nameChanged(name: String) {
        // Field names carry a leading dot. For example, if the errors are for ".name" and
        // ".email", typing a name keeps only the ".email" error.
        sendAction(SignupViewState.Action.NameChangeSuccess(name, state.errors.filter { it.fieldName != ".name" }.toSet()))
    }

    private fun emailChanged(email: String) {
        sendAction(SignupViewState.Action.EmailChangeSuccess(email, state.errors.filter { it.fieldName != ".email" }.toSet()))
    }

    private fun passwordChanged(password: String) {
        sendAction(SignupViewState.Action.PasswordChangeSuccess(password, state.errors.filter { it.fieldName != ".password" }.toSet()))
    }
}
