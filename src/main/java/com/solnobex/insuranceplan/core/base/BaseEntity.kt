/*
 * Declares a nullable id of any key type for entities.
 */
package com.solnobex.insuranceplan.core.base

interface BaseEntity<TPrimaryKey> {
    val id: TPrimaryKey?
}
