/*
 * Registers the auth feature's dependencies in Koin, from use case through Retrofit service and
 * repository to two view models. Each get() is resolved by the expected type, so a Retrofit
 * instance must be declared in another loaded module.
 */
package com.solnobex.bima.features.auth

import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.features.auth.data.remote.AuthService
import com.solnobex.bima.features.auth.data.repository.AuthRepository
import com.solnobex.bima.features.auth.data.repository.AuthRepositoryImpl
import com.solnobex.bima.features.auth.domain.usecase.LoginUseCase
import com.solnobex.bima.features.auth.ui.LoginViewModel
import com.solnobex.bima.features.auth.ui.SignupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val authModule = module {
    // Domain
    factory { LoginUseCase() }

    // Data
    factory { (get() as Retrofit).create(AuthService::class.java) }
    // Bound to the interface, so consumers asking for AuthRepository receive this implementation.
    factory<AuthRepository> { AuthRepositoryImpl(get()) }

    // UI
    viewModel { LoginViewModel(get(), get()) }
    // Both arguments resolve by constructor parameter types.
    viewModel { SignupViewModel(get(), get()) }
}
