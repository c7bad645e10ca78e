package com.solnobex.insuranceplan.core.member

import org.threeten.bp.LocalDate

/**
 * As a data class, equality compares all four fields, including id.
 */
data class MemberImpl(
    override val id: Long,
    override val name: String,
    override val  dob: LocalDate,
    override val gender: Gender
) : Member {
    companion object {
        /**
         * Takes a gender that may be null; null counts as Male.
         */
        operator fun invoke(id: Long, name: String, dob: LocalDate, gender: Gender?) = MemberImpl(id, name, dob, gender ?: Gender.Male)
    }
}
