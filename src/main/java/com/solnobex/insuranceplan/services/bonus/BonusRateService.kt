/*
 * Looks up the bonus rate row matching a policy, or lists all rows.
 */
package com.solnobex.insuranceplan.services.bonus

import org.threeten.bp.LocalDate

interface BonusRateService {
    fun rate(term: Int, sa: Long, calculationOn: LocalDate, revision: Boolean): BonusRateEntity?
    fun rates(): List<BonusRateEntity>
}
