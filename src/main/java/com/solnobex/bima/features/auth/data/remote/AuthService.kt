/*
 * Retrofit calls for sign-in, token refresh and sign-up. The login and refresh calls post form
 * fields to a full URL given on each call, while signup posts a JSON body to a path under the
 * client's base URL.
 */
package com.solnobex.bima.features.auth.data.remote

import com.solnobex.bima.features.auth.data.model.LoginResponse
import com.solnobex.bima.features.auth.data.model.SignupInputModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthService {
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): LoginResponse

    /**
     * Same form shape as login, but grant_type and refresh_token come from the caller. It returns
     * a new LoginResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): LoginResponse

    @POST("api/v1/signup")
    suspend fun signup(@Body signupInputModel: SignupInputModel)
}
