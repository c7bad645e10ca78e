/*
 * Holds the profile screen's immutable state, the actions that produce new state, and the events
 * the screen emits, all grouped under one holder class. Events carry raw user input such as edited
 * fields, a picked image, save or logout. Actions carry outcomes such as a loaded profile,
 * validated values with their errors, or save results. ViewStateEvent fields wrap one-shot
 * signals, like a message to show, closing the fragment, or a profile to persist.
 */
package com.solnobex.bima.features.profile.ui

import android.net.Uri
import com.solnobex.bima.core.ui.viewmodel.BaseAction
import com.solnobex.bima.core.ui.viewmodel.BaseViewState
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.auth.domain.model.AuthenticationState
import com.solnobex.bima.features.profile.domain.model.Profile
import com.solnobex.insuranceplan.core.exceptions.AppValidationError
import okhttp3.MultipartBody

class ProfileViewState {

    /**
     * Defaults describe a blank profile that is unauthenticated and not loading. Each nullable
     * ViewStateEvent field is null when no one-shot signal is pending.
     */
    data class ViewState(
        val id: Long = 0,
        val name: String = "",
        val branch: String = "",
        val mobile: String = "",
        val address: String? = null,
        val authenticationState: AuthenticationState = AuthenticationState.UNAUTHENTICATED,
        val profileImage: Uri? = null,
        val isLoading: Boolean = false,
        val loginStarted: Boolean = false,
        val errors: Set<AppValidationError> = emptySet(),
        val oneTimeMessage: ViewStateEvent<String>? = null,
        val closeFragment: ViewStateEvent<String>? = null,
        val saveProfileToPreferences: ViewStateEvent<Profile>? = null,
    ) : BaseViewState

    sealed class Action : BaseAction {

        /**
         * Pairs the loaded profile with an optional persistence signal; null means nothing is to
         * be saved to preferences.
         */
        data class OnLoadSuccess(
            val profile: Profile,
            val saveProfileToPreferences: ViewStateEvent<Profile>?,
        ) : Action()

        data class OnLoadFailure(val message: String) : Action()

        data class AuthenticationChanged(val authenticationState: AuthenticationState) : Action()

        data class ProfileImageChanged(val profileImage: Uri) : Action()

        /**
         * The error set belongs to the new value, so an empty set means the name passed
         * validation.
         */
        data class NameChangeSuccess(val name: String, val errors: Set<AppValidationError>) : Action()

        data class BranchChangeSuccess(val branch: String, val errors: Set<AppValidationError>) : Action()

        data class MobileChangeSuccess(val mobile: String, val errors: Set<AppValidationError>) : Action()

        data class SaveSuccess(val profile: Profile) : Action()

        data class SaveFailure(val errors: Set<AppValidationError>) : Action()

        data class DisplayMessage(val message: String) : Action()

        data class LoginStarted(val loginStarted: Boolean) : Action()
    }

    sealed class Event {
        /**
         * profileImage is null when no image part is sent with the profile.
         */
        data class SaveClicked(val profile: Profile, val profileImage: MultipartBody.Part?) : Event()

        object LogoutClicked : Event()

        data class LoginStarted(val loginStarted: Boolean) : Event()

        data class ProfileImageChanged(val profileImage: Uri) : Event()

        data class NameChanged(val name: String) : Event()

        data class BranchChanged(val branch: String) : Event()

        data class MobileChanged(val mobile: String) : Event()
    }
}
