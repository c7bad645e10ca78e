/*
 * Implements the profile repository over the Retrofit service. Each request gets a bearer header
 * built from the stored access token and runs through safeApiCall with the injected dispatcher.
 * Saving first checks the Profile with profileValidator, and invalid input returns
 * ValidationErrors without any network call. Valid input is copied into ProfileAddInput,
 * serialized to JSON by Moshi and sent as the multipart "profile" part with the optional image.
 * The id then picks between add and update.
 */
package com.solnobex.bima.features.profile.data.remote

import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.core.data.remote.safeApiCall
import com.solnobex.bima.features.profile.domain.model.Profile
import com.solnobex.bima.features.profile.domain.model.profileValidator
import com.solnobex.insuranceplan.core.exceptions.AppValidationError
import com.solnobex.insuranceplan.core.exceptions.AppValidationException
import com.squareup.moshi.Moshi
import io.konform.validation.Invalid
import io.konform.validation.Valid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The dispatcher is handed to safeApiCall for every request and defaults to Dispatchers.IO.
 */
class ProfileRepositoryImpl(private val profileService: ProfileService, private val tokenLocalDataStore: AuthTokenDataStore, private val moshi: Moshi,private val dispatcher: CoroutineDispatcher = Dispatchers.IO )
    :ProfileRepository {
    override suspend fun getProfile(): ResultWrapper<Profile> {
        return safeApiCall(dispatcher) {
            // The token is read inside the lambda when the call runs, so the current stored value
            // is used, not one captured at construction.
            profileService.getProfile("Bearer ${tokenLocalDataStore.accessToken}")
        }
    }

    override suspend fun ProfileImage(imageUrl: String): ResultWrapper<ResponseBody> {
        return safeApiCall(dispatcher) {
            profileService.getProfileImage( imageUrl,"Bearer ${tokenLocalDataStore.accessToken}")
        }
    }

    override suspend fun saveProfile(
        profile: Profile,
        profileImage: MultipartBody.Part?
    ): ResultWrapper<Profile> {
        // The Valid branch is empty, so control falls through to building the request; only
        // Invalid returns early.
        when(val validateResult = profileValidator.validate(profile)){
            is Valid ->{

            }
            is Invalid ->{
                // Each konform error is mapped to its message and data path and collected into a
                // set inside one AppValidationException.
                return ResultWrapper.ValidationErrors(
                    AppValidationException(
                        validateResult.errors.map { it -> AppValidationError(it.message, it.dataPath) }
                            .toSet()
                    )
                )
            }

        }
        val guardianAddInput = ProfileAddInput(id = profile.id, name = profile.name, branch = profile.branch, mobile = profile.mobile, address = profile.address)
        val profileAdapter = moshi.adapter(ProfileAddInput::class.java)
        val json = profileAdapter.toJson(guardianAddInput)
        // The literal is a well-formed media type, so the part is labelled as UTF-8 JSON rather
        // than left untyped.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody: RequestBody = json.toRequestBody(mediaType)
        // The request body is built once before this call and reused by whichever branch runs.
        return safeApiCall(dispatcher) {
            // a zero id means the profile does not exist yet on the server
            if(profile.id==0L){

                profileService.addProfile(
                    "Bearer ${tokenLocalDataStore.accessToken}",
                    requestBody,
                    profileImage
                )
            }else{
                profileService.updateProfile(
                    "Bearer ${tokenLocalDataStore.accessToken}",
                    requestBody,
                    profileImage
                )
            }

    }
    }

    override suspend fun deleteProfile() {
        TODO("Not yet implemented")
    }


}
