/*
 * Answers OkHttp's authentication challenges by re-signing the failed request with a Bearer access
 * token. authenticate counts the earlier responses in the chain and goes on only while both stored
 * tokens are non-empty. createSignedRequest then holds a lock on this object and either reuses a
 * token another thread already stored or blocks on a refresh through the repository and saves the
 * new pair. Returning null makes OkHttp stop retrying and hand the failed response back.
 */
package com.solnobex.bima.core.data.remote

import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.features.auth.data.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class TokenRefreshAuthenticator(
    private val authRepository: AuthRepository,
    private val authTokenDataStore: AuthTokenDataStore
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // The first failure has no prior response, so its count is 0; after three re-signed
        // attempts the chain holds 3 and the request gives up.
        if (getRetryCount(response) <= 2) {
            if ((authTokenDataStore.accessToken.isNullOrEmpty()
                    .not()) && (authTokenDataStore.refreshToken
                    .isNullOrEmpty().not())
            ) {
                return createSignedRequest(response)
            }
        }
        return null

    }

    private fun getRetryCount(response: Response): Int {
        var count = 0
        var lastResponse = response.priorResponse
        while (lastResponse != null) {
            count++
            lastResponse = lastResponse.priorResponse
        }
        return count
    }

    private fun createSignedRequest(response: Response): Request?  = synchronized(this) {
        val currentToken = authTokenDataStore.accessToken
        val sentAuth = response.request.header("Authorization")
        // If the request went out with Bearer A but the store now holds B, another thread
        // refreshed while this one waited on the lock, so B is reused without a second refresh.
        if (sentAuth != null && !currentToken.isNullOrEmpty() && sentAuth != "Bearer $currentToken") {
            return@synchronized signWithToken(response.request, currentToken)
        }
        runBlocking{
            try {
                val tokenResponse =
                    authRepository.refreshToken(authTokenDataStore.refreshToken!!)
                // save refresh token and access token from refresh response
                when (tokenResponse) {

                    is ResultWrapper.Success->  {
                    authTokenDataStore.refreshToken = tokenResponse.value.refreshToken
                    authTokenDataStore.accessToken = tokenResponse.value.accessToken
                    return@runBlocking signWithToken(
                        response.request,
                        tokenResponse.value.accessToken
                    )}
                    else -> {
                        Timber.e("Failed to re-sign request")
                        return@runBlocking null
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t, "Failed to re-sign request")
                return@runBlocking null
            }

    }
    }

    /**
     * Signing request with fresh access token
     */
    private fun signWithToken(
        request: Request,
        accessToken: String
    ): Request = request.newBuilder().header("Authorization", "Bearer $accessToken").build()

}
