/*
 * Registers with Koin one private SharedPreferences file and an AuthTokenLocalDataStore built on
 * it. Both are single, so every consumer of AuthTokenDataStore, the token authenticator included,
 * reads and writes the same stored tokens.
 */
package com.solnobex.bima.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.core.data.local.AuthTokenLocalDataStore
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val localModule = module {
    single { getSharedPrefs(androidApplication()) }
    single<AuthTokenDataStore> { AuthTokenLocalDataStore(get()) }
}

fun getSharedPrefs(androidApplication: Application): SharedPreferences {
    return androidApplication.getSharedPreferences("default", Context.MODE_PRIVATE)
}
