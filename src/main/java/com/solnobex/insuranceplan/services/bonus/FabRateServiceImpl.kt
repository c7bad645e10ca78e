/*
 * Reads rate rows from a comma-separated asset file once, on first use. Each lookup returns the
 * rate of the first row whose premium-paid and sa ranges both contain the query.
 */
package com.solnobex.insuranceplan.services.bonus

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

class FabRateServiceImpl(private val context: Context, private val fileName: String?) : FabRateService {

    /**
     * Parsed on the first call to rate or rates, so the asset is read once per instance and any
     * read error surfaces at that call.
     */
    private val _rates by lazy { updateList() }

    /**
     * Both ranges are inclusive and rows are checked in file order, so overlapping rows resolve to
     * the earliest; premiumPaid 5 against rows 1..4 and 6..9 finds nothing and gives 0.0.
     */
    override fun rate(premiumPaid: Int, sa: Long): Double = _rates.firstOrNull {
        premiumPaid in it.fromPremiumPaid..it.toPremiumPaid && sa in it.fromSa..it.toSa
    }?.rate ?: 0.0


    override fun rates(): List<FabRateEntity> = _rates


    private fun updateList(): List<FabRateEntity> = arrayListOf<FabRateEntity>().also { result ->
        if(fileName.isNullOrEmpty()) return@also
        val stream = context.assets.open(fileName)
        val reader = InputStreamReader(stream)
        val buffer = BufferedReader(reader)
        var line: String?

        buffer.use {
        do {
            line = buffer.readLine()

            if (line != null) {
                // Fields are read in the order fromSa, toSa, fromPremiumPaid, toPremiumPaid, rate;
                // any field that does not parse becomes 0.
                val array = line.split(",").map { it.trim() }
                result += FabRateEntity(
                    fromSa = array[0].toLongOrNull() ?: 0,
                    toSa = array[1].toLongOrNull() ?: 0,
                    fromPremiumPaid = array[2].toIntOrNull() ?: 0,
                    toPremiumPaid = array[3].toIntOrNull() ?: 0,
                    rate = array[4].toDoubleOrNull() ?: 0.0
                )
            }
        } while (line != null)
        }
    }
}
