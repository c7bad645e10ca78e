/*
 * Base for Int-keyed entities, with equality and hashing from BaseEntityImpl.
 */
package com.solnobex.insuranceplan.core.base

abstract class EntityImpl : BaseEntityImpl<Int>(), Entity
