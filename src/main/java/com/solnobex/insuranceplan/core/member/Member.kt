/*
 * Read-only person details, with the birth date as a threetenbp LocalDate.
 */
package com.solnobex.insuranceplan.core.member

import org.threeten.bp.LocalDate

interface Member {
  val id: Long
  val name: String
  val dob : LocalDate
  val gender: Gender
}
