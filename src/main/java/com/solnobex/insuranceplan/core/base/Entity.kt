/*
 * Fixes the entity key type to Int for BaseEntity.
 */
package com.solnobex.insuranceplan.core.base

interface Entity : BaseEntity<Int>
