/*
 * Labels which credential a request needs, read from the request's tag. Untagged requests resolve
 * to NONE.
 */
package com.solnobex.bima.core.data.remote

import okhttp3.Request

enum class AuthorizationType {
    ACCESS_TOKEN,
    CLIENT_CREDENTIALS,
    NONE;

    companion object {
        fun fromRequest(request: Request): AuthorizationType {
            return request.tag(AuthorizationType::class.java) ?: NONE
        }
    }
}
