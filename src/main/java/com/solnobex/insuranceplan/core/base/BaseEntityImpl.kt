/*
 * Gives entities equality, hashing and a string form that rest on the id alone.
 */
package com.solnobex.insuranceplan.core.base

abstract class BaseEntityImpl<TPrimaryKey> :  BaseEntity<TPrimaryKey> {

    abstract override val id: TPrimaryKey?

    override fun equals(other: Any?): Boolean {
        if (other == null)
        {
            return false
        }

        if (this === other)
        {
            return true
        }

        if (!BaseEntity::class.java.isAssignableFrom(other.javaClass))
        {
            return false
        }

        val otherEntity = other as BaseEntityImpl<*>

        // A null id never matches, not even another null id, so only the identity check above can
        // make such an entity equal. Entities of different classes with the same id compare equal.
        return this.id?.equals(otherEntity.id) ?: false
    }

    override fun hashCode():Int
    {
        var hashCode = 17
        if (this.id != null)
        {
            // Example: an id whose hash is 2 gives 17 + 2 * 31 = 79, and a null id gives 17.
            hashCode = hashCode + this.id!!.hashCode() * 31
        }
        return hashCode
    }

    override fun toString(): String
    {
        return "${javaClass.simpleName} $id"
    }

}
