/*
 * Contract for the profile data layer: fetch the profile, stream an image by URL, save the profile
 * with an optional image part, and delete it.
 */
package com.solnobex.bima.features.profile.data.remote

import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.features.profile.domain.model.Profile
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface ProfileRepository {
    suspend fun getProfile(): ResultWrapper<Profile>
    suspend fun ProfileImage(imageUrl: String): ResultWrapper<ResponseBody>
    suspend fun deleteProfile()
    suspend fun saveProfile(profile: Profile, profileImage: MultipartBody.Part?) : ResultWrapper<Profile>
}
