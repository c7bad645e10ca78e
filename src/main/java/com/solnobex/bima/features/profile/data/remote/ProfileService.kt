/*
 * Retrofit endpoints for the profile API. Every method takes the full Authorization header value.
 * Add and update send the profile JSON as a multipart part named "profile", followed by an
 * optional file part.
 */
package com.solnobex.bima.features.profile.data.remote

import com.solnobex.bima.features.profile.domain.model.Profile
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ProfileService {
    @GET("api/v1/profile/")
    suspend fun getProfile(
        @Header("Authorization") token: String,
    ): Profile

    @Multipart
    @POST("api/v1/profile/")
    suspend fun addProfile( @Header("Authorization") token: String,
                            @Part("profile") profile: RequestBody,
                            @Part file: MultipartBody.Part?
    ) : Profile

    @Multipart
    @PUT("api/v1/profile")
    suspend fun updateProfile( @Header("Authorization") token: String,
                            @Part("profile") profile: RequestBody,
                            @Part file: MultipartBody.Part?
    ) : Profile

    @Streaming
    @GET
    suspend fun getProfileImage(
        @Url imageUrl: String,
        @Header("Authorization") token: String

    ): ResponseBody
}
