/*
 * Boots the application process: onCreate first starts the Koin dependency container with the
 * Android context and the core and feature modules, then plants a Timber debug tree, initializes
 * the insurance plan library and finally the ThreeTen time zone data.
 */
package com.solnobex.bima

import android.app.Application

import com.jakewharton.threetenabp.AndroidThreeTen
import com.solnobex.bima.core.di.localModule
import com.solnobex.bima.core.di.remoteModule
import com.solnobex.bima.features.auth.authModule
import com.solnobex.bima.features.planinfo.planInfoModule
import com.solnobex.bima.features.planlist.planListModule
import com.solnobex.bima.features.presentation.presentationModule
import com.solnobex.bima.features.profile.profileModule
import com.solnobex.insuranceplan.InsurancePlan

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import timber.log.Timber

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        initKoin()
        initTimber()
        initInsurance()
        AndroidThreeTen.init(this)
    }

    private fun initInsurance() {
        InsurancePlan.init(this)
    }

    private fun initTimber() {
        // The debug tree is planted with no build-type check, so Timber logs in every build.
        Timber.plant(Timber.DebugTree())
    }

    private fun initKoin() {
        startKoin {
            // Koin 2.1 times module loading at INFO with a kotlin.time class that today's Kotlin changed.
            printLogger(Level.ERROR)
            androidContext(this@App)
            // Only definitions from the modules listed here can be resolved.
            modules(localModule, remoteModule, planListModule, presentationModule, authModule, profileModule, planInfoModule)
        }
    }
}
