/*
 * Contract for a suspending login call that takes and returns LoginInput.
 */
package com.solnobex.bima.features.auth.domain.repository

import com.solnobex.bima.features.auth.data.model.LoginInput

interface AuthRepository {
    suspend fun login(login: LoginInput):LoginInput
}
