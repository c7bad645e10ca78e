/*
 * Drives a profile screen. Screen events enter through handleEvent. Repository results and field
 * edits become Action values passed to sendAction, and onReduceState turns each Action into a new
 * ViewState copy. A load calls the repository only when the stored authentication state allows it,
 * and maps network, HTTP and validation outcomes to different actions. A save follows the same
 * path with its own mapping. The field-change handlers read the current state's errors set and
 * drop the entry for the edited field.
 */
package com.solnobex.bima.features.profile.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.core.ui.viewmodel.BaseViewModel
import com.solnobex.bima.core.ui.viewmodel.ViewStateEvent
import com.solnobex.bima.features.auth.domain.model.AuthenticationState
import com.solnobex.bima.features.profile.data.remote.ProfileRepository
import com.solnobex.bima.features.profile.domain.model.Profile
import com.solnobex.bima.features.profile.ui.ProfileViewState.Action
import com.solnobex.bima.features.profile.ui.ProfileViewState.Action.*
import com.solnobex.bima.features.profile.ui.ProfileViewState.Event
import com.solnobex.bima.features.profile.ui.ProfileViewState.ViewState
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Loads and saves the user profile, routing every state change through sendAction and
 * onReduceState. The first state carries the stored sign-in, so a signed-in user is not sent to
 * Login before the profile has loaded.
 */
class ProfileViewModel(
    private val authPrefs: AuthTokenDataStore,
    private val profileRepository: ProfileRepository
) : BaseViewModel<ViewState, Action>(ViewState(authenticationState = authPrefs.getAuthenticationState())) {

    /**
     * Checks the stored sign-in first. INVALID_AUTHENTICATION or UNAUTHENTICATED ends the load
     * with an AuthenticationChanged action, and return@launch leaves only this coroutine, so
     * getProfile is never called.
     */
    override fun onLoadData() {
        super.onLoadData()
        viewModelScope.launch() {
            if (authPrefs.getAuthenticationState() == AuthenticationState.INVALID_AUTHENTICATION ||
                authPrefs.getAuthenticationState() == AuthenticationState.UNAUTHENTICATED
            ) {
                sendAction(AuthenticationChanged(authPrefs.getAuthenticationState())); return@launch
            }
            val result = profileRepository.getProfile()
            when (result) {
                is ResultWrapper.NetworkError -> {
                    // The error body may be null, so fixed text replaces the server's
                    // error_description in the message shown.
                    val errorDescription = result.error?.error_description ?: "Network Error"
                    sendAction(OnLoadFailure(errorDescription))
                }
                is ResultWrapper.GenericError -> when (result.code) {
                    // A 401 sets INVALID_AUTHENTICATION no matter what the store holds, and the
                    // reducer copies it straight into the view state.
                    401 -> sendAction(AuthenticationChanged(AuthenticationState.INVALID_AUTHENTICATION))
                    // A 404 counts as a user with no profile yet. An empty Profile loads as a
                    // success, which makes the state AUTHENTICATED. A null
                    // saveProfileToPreferences replaces any pending event, so nothing is written
                    // for this result.
                    404 -> {
                        val emptyProfile = Profile.toEmpty()
                        sendAction(OnLoadSuccess(profile = emptyProfile, saveProfileToPreferences = null))
                    }
                    else -> {
                        // Any other server fault keeps the stored sign-in; the reducer reads the
                        // authentication state for OnLoadFailure from the store as it is.
                        val errorDescription = result.error?.error_description ?: "Unknown Error"
                        sendAction(OnLoadFailure(errorDescription))
                    }
                }
                is ResultWrapper.Success -> {
                    // The profile is also wrapped in a ViewStateEvent, so the screen gets a single
                    // event to store it, apart from the fields the reducer copies.
                    sendAction(
                        OnLoadSuccess(
                            profile = result.value,
                            saveProfileToPreferences = ViewStateEvent(result.value)
                        )
                    )
                }
                is ResultWrapper.ValidationErrors -> sendAction(SaveFailure(result.errors.validationErrors))
            }
        }
    }


    /**
     * Unlike loading, any network or server failure here only shows a message and leaves the
     * authentication state as it is. A 401 is handled like any other error code.
     */
    private fun saveProfile(profile: Profile, profileImage: MultipartBody.Part?) {
        viewModelScope.launch() {
            when (val result = profileRepository.saveProfile(profile, profileImage)) {
                is ResultWrapper.NetworkError -> {
                    val errorDescription = result.error?.error_description ?: "Network Error"
                    sendAction(DisplayMessage(errorDescription))
                }
                is ResultWrapper.GenericError -> {
                    val errorDescription = result.error?.error_description ?: "Unknown Error"
                    sendAction(DisplayMessage(errorDescription))
                }
                is ResultWrapper.ValidationErrors -> sendAction(SaveFailure(result.errors.validationErrors))
                is ResultWrapper.Success -> {
                    // The reducer copies the saved profile into every shown field, raises
                    // closeFragment and queues the profile for storing.
                    sendAction(SaveSuccess(result.value))
                }
            }
        }
    }

    private suspend fun downloadProfileImage(imageUrl: String) {
        profileRepository.ProfileImage(imageUrl)
    }

    /**
     * Both OnLoadSuccess and SaveSuccess mark the user AUTHENTICATED and reset loginStarted; a
     * null imageUrl clears profileImage.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is OnLoadFailure -> state.copy(
            oneTimeMessage = ViewStateEvent(viewAction.message),
            authenticationState = authPrefs.getAuthenticationState()
        )
        is OnLoadSuccess -> state.copy(
            saveProfileToPreferences = viewAction.saveProfileToPreferences,
            id = viewAction.profile.id,
            name = viewAction.profile.name,
            branch = viewAction.profile.branch,
            mobile = viewAction.profile.mobile,
            address = viewAction.profile.address,
            authenticationState = AuthenticationState.AUTHENTICATED,
            profileImage = viewAction.profile.imageUrl?.let { Uri.parse(it) },
            loginStarted = false,
        )

        is SaveFailure -> state.copy(
            errors = viewAction.errors
        )
        is SaveSuccess -> state.copy(
            closeFragment = ViewStateEvent("Profile Saved Successfully"),
            saveProfileToPreferences = ViewStateEvent(viewAction.profile),
            id = viewAction.profile.id,
            name = viewAction.profile.name,
            branch = viewAction.profile.branch,
            mobile = viewAction.profile.mobile,
            address = viewAction.profile.address,
            authenticationState = AuthenticationState.AUTHENTICATED,
            profileImage = viewAction.profile.imageUrl?.let { Uri.parse(it) },
            loginStarted = false
        )
        is AuthenticationChanged -> state.copy(
            authenticationState = viewAction.authenticationState,
        )
        is LoginStarted -> state.copy(
            loginStarted = viewAction.loginStarted,
        )
        is DisplayMessage -> state.copy(
            oneTimeMessage = ViewStateEvent(viewAction.message)
        )
        is ProfileImageChanged -> state.copy(
            profileImage = viewAction.profileImage
        )
        is NameChangeSuccess -> state.copy(
            name = viewAction.name,
            errors = viewAction.errors,
        )
        is BranchChangeSuccess -> state.copy(
            branch = viewAction.branch,
            errors = viewAction.errors
        )
        is MobileChangeSuccess -> state.copy(
            mobile = viewAction.mobile,
            errors = viewAction.errors
        )
    }

    /**
     * Entry point for all screen events. Each event is logged, then it starts a save, edits a
     * field, or sends the matching action.
     */
    fun handleEvent(event: Event) {
        Timber.d("Handle Event : $event")
        when (event) {
            is Event.SaveClicked -> saveProfile(event.profile, event.profileImage)
            is Event.LoginStarted -> sendAction(LoginStarted(event.loginStarted))
            is Event.LogoutClicked -> {
                // The stored data is cleared before the state is read, so the action carries
                // whatever the store reports after logout rather than a fixed value.
                authPrefs.clearData()
                sendAction(AuthenticationChanged(authPrefs.getAuthenticationState()))
            }
            is Event.ProfileImageChanged -> {
                sendAction(ProfileImageChanged(event.profileImage))
            }
            is Event.NameChanged -> nameChanged(event.name)
            is Event.BranchChanged -> branchChanged(event.branch)
            is Event.MobileChanged -> mobileChanged(event.mobile)
        }
    }

    /**
     * Sends the new name with every error whose fieldName is exactly ".name" removed, so that
     * field's message goes away as soon as the user types, while errors for other fields stay.
     * Example: errors {.name, .mobile} becomes {.mobile}.
     */
    private fun nameChanged(name: String) {
        sendAction(
            NameChangeSuccess(
                name = name,
                errors = state.errors.filterNot { e ->
                    e.fieldName == ".name"
                }.toSet()
            )
        )
    }


    /**
     * Same pattern for the branch field, matching ".branch". Because it reads state.errors at call
     * time, the set it sends is built from the state as it is when the event arrives.
     */
    private fun branchChanged(branch: String) {
        sendAction(
            BranchChangeSuccess(
                branch = branch,
                errors = state.errors.filterNot { e ->
                    e.fieldName == ".branch"
                }.toSet()
            )
        )
    }

    /**
     * Same pattern for mobile, matching ".mobile". filterNot returns a list, so toSet turns the
     * result back into a set, and duplicates collapse.
     */
    private fun mobileChanged(mobile: String) {
        sendAction(
            MobileChangeSuccess(
                mobile = mobile,
                errors = state.errors.filterNot { e ->
                    e.fieldName == ".mobile"
                }.toSet()
            )
        )
    }
}
