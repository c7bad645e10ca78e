/*
 * Two cancer cover choices, separating level cover from increasing cover.
 */
package com.solnobex.insuranceplan.core.plan

enum class CancerCoverOption {
    LevelSumInsured,
    IncreasingSumAssured
}
