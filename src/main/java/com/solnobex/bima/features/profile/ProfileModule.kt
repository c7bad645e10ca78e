/*
 * Wires the profile feature into Koin. The Retrofit-built ProfileService and the local data store
 * feed ProfileRepositoryImpl, and ProfileViewModel takes two injected dependencies. The data store
 * is a single, so every consumer shares one in-memory cache of profile values.
 */
package com.solnobex.bima.features.profile

import com.solnobex.bima.features.profile.data.local.ProfileDataStore
import com.solnobex.bima.features.profile.data.local.ProfileLocalDataStore
import com.solnobex.bima.features.profile.data.remote.ProfileRepository
import com.solnobex.bima.features.profile.data.remote.ProfileRepositoryImpl
import com.solnobex.bima.features.profile.data.remote.ProfileService
import com.solnobex.bima.features.profile.ui.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val profileModule = module {
    factory<ProfileRepository> { ProfileRepositoryImpl(get(), get(), get()) }
    factory { get<Retrofit>().create(ProfileService::class.java) }
    single<ProfileDataStore> { ProfileLocalDataStore(get()) }
    viewModel { ProfileViewModel(get(), get()) }
}
