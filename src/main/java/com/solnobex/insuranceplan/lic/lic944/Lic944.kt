/*
 * Registers Aadhar Shila as a subclass of Lic943 that forwards the four rate services unchanged.
 * It overrides only the id, number, name and gender flags, so every rule and helper call comes
 * from Lic943.
 */
package com.solnobex.insuranceplan.lic.lic944

import com.solnobex.insuranceplan.lic.lic943.Lic943
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.LaRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

/**
 * Aadhar Shila: Aadhar Stambh (Lic943) for female lives, with its own premium table.
 */
class Lic944(
    premiumRateService: PremiumRateService,
    gsvRateService: GsvRateService,
    ssvRateService: SsvRateService,
    laRateService: LaRateService
) : Lic943(premiumRateService, gsvRateService, ssvRateService, laRateService) {
    override val id = 944
    override val no = "944"
    override val name = "Aadhar Shila"
    /**
     * The swapped flags make the plan female-only.
     */
    override val maleAllowed = false
    override val femaleAllowed = true
}
