/*
 * Reads rate rows from a comma-separated asset file on first use. A lookup returns the first row
 * whose term, year and sa ranges all contain the query, or null if none does.
 */
package com.solnobex.insuranceplan.services.bonus

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

class LaRateServiceImpl(private val context: Context, private val fileName: String) : LaRateService {
    /**
     * Lazy, so the asset is opened only when rate or rates is first called; unlike the nullable
     * name in FabRateServiceImpl, this name is opened directly.
     */
    private val _rates by lazy { updateList() }

    /**
     * duration is compared against fromYear..toYear, all inclusive; rows are scanned in file
     * order, so when two rows both cover term 20 and duration 3 the earlier one wins.
     */
    override fun rate(term: Int, duration: Int, sa: Long): LaRateEntity? = _rates.firstOrNull {
        term in it.fromTerm..it.toTerm && duration in it.fromYear..it.toYear && sa in it.fromSa..it.toSa
    }

    override fun rates(): List<LaRateEntity> = _rates


    private fun updateList(): List<LaRateEntity> = arrayListOf<LaRateEntity>().also { result ->
        val stream = context.assets.open(fileName)
        val reader = InputStreamReader(stream)
        val buffer = BufferedReader(reader)
        var line: String?

        buffer.use {
        do {
            line = buffer.readLine()

            if (line != null) {
                // Fields are read in the order fromTerm, toTerm, fromYear, toYear, fromSa, toSa,
                // rate; a field that does not parse becomes 0, so a text header line turns into an
                // all-zero row.
                val array = line.split(",").map { it.trim() }
                result += LaRateEntity(
                    fromTerm = array[0].toIntOrNull() ?: 0,
                    toTerm = array[1].toIntOrNull() ?: 0,
                    fromYear = array[2].toIntOrNull() ?: 0,
                    toYear = array[3].toIntOrNull() ?: 0,
                    fromSa = array[4].toLongOrNull() ?: 0,
                    toSa = array[5].toLongOrNull() ?: 0,
                    rate = array[6].toDoubleOrNull() ?: 0.0
                )
            }
        } while (line != null)
        }
    }
}
