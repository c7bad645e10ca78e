/*
 * Registers a Koin module that supplies the plan info screen's PlanInfoViewModel, built with no
 * constructor arguments.
 */
package com.solnobex.bima.features.planinfo

import com.solnobex.bima.features.planinfo.ui.PlanInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val planInfoModule = module {
    viewModel { PlanInfoViewModel() }
}
