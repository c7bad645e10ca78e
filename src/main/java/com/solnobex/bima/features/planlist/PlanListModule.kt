/*
 * Koin bindings for the plan list feature: one service instance shared across the app, a new
 * repository per injection built on that service, and the view model built from the repository.
 */
package com.solnobex.bima.features.planlist

import com.solnobex.bima.features.planlist.data.PlanListRepository
import com.solnobex.bima.features.planlist.ui.PlanListViewModel
import com.solnobex.insuranceplan.services.plan.PlanListService
import com.solnobex.insuranceplan.services.plan.PlanListServiceImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val planListModule = module {
    // One PlanListServiceImpl for the whole Koin context; PlanInfoUnderwritingFragment injects
    // this same instance.
    single<PlanListService> { PlanListServiceImpl() }
    // A new repository each time one is requested.
    factory { PlanListRepository(get()) }
    // Scoped to the ViewModel owner, so it survives configuration changes.
    viewModel { PlanListViewModel(get()) }
}
