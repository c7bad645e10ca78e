/*
 * Plain data holder pairing a caption and description with an icon string.
 */
package com.solnobex.bima.features.planinfo.data

data class PlanInfoMainPageModel(
    val caption: String,
    val description: String,
    val icon: String,
)
