/*
 * OkHttp interceptor that adds a Bearer Authorization header with the stored access token to each
 * outgoing request. When the token is null or empty, the request passes through unchanged.
 */
package com.solnobex.bima.core.data.remote

import com.solnobex.bima.core.data.local.AuthTokenDataStore

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor(private val tokenDataStore: AuthTokenDataStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().signedRequest())
    }

    private fun Request.signedRequest(): Request {
        val accessToken = tokenDataStore.accessToken

        if (accessToken.isNullOrEmpty()) {
            return this
        }
        // header replaces any Authorization header already on the request.
        return this.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
