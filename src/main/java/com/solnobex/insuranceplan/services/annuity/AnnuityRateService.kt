/*
 * Contract for looking up annuity rate rows, for one term or for all terms, keyed by document
 * date, annuity option, age and joint age.
 */
package com.solnobex.insuranceplan.services.annuity

import com.solnobex.insuranceplan.core.plan.AnnuityOption
import org.threeten.bp.LocalDate

interface AnnuityRateService {
    fun rate(
        doc: LocalDate,
        annuityOption: AnnuityOption,
        age: Int,
        jointAge: Int,
        term: Int
    ): AnnuityRateEntity
    fun rates(
        doc: LocalDate,
        annuityOption: AnnuityOption,
        age: Int,
        jointAge: Int
    ): List<AnnuityRateEntity>
}
