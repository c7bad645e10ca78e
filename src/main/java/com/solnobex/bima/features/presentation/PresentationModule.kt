/*
 * Registers the three presentation view models with Koin, so screens obtain instances from the
 * container rather than constructing them.
 */
package com.solnobex.bima.features.presentation

import com.solnobex.bima.features.presentation.ui.PlanEditViewModel
import com.solnobex.bima.features.presentation.ui.PresentationReportViewModel
import com.solnobex.bima.features.presentation.ui.PresentationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val presentationModule = module {
    // get() looks up the constructor argument by type in Koin when the view model is created.
    viewModel { PresentationViewModel(get()) }
    viewModel { PresentationReportViewModel() }
    viewModel { PlanEditViewModel() }
}
