/*
 * Parses a headerless CSV asset into SSV rate rows the first time a rate is requested. It then
 * returns the matching row's rate divided by 100, or 0.0 when no row matches.
 */
package com.solnobex.insuranceplan.services.surrender

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 *
 * Format of file: Simple comma separated values (CSV) without a header.
 *
 * Index (from zero) | Field Name
 * 0 | term
 * 1 | year
 * 2 | rate per 100
 *
 */
class SsvRateServiceImpl(
    private val context: Context,
    private val fileName: String?
) : SsvRateService {
    private val rates: List<SsvRateEntity> by lazy { updateList() }

    /**
     * Example: a row 15,5,50 makes rate(15, 5.0) return 0.5, while rate(15, 6.0) with no such row
     * returns 0.0.
     */
    override fun rate(term: Int, year: Double): Double {
        // rates are stored per 100; convert into a multiplier
        return (rates.firstOrNull { it.term == term && it.year == year }?.rate ?: 0.0) / 100.0
    }

    private fun updateList(): List<SsvRateEntity> {
        val rates = mutableListOf<SsvRateEntity>()

        // A null or empty fileName skips the asset entirely, leaving an empty list.
        if (!fileName.isNullOrEmpty()) {
            BufferedReader(InputStreamReader(context.assets.open(fileName))).use { reader ->
            var line: String?
            do{
                line = reader.readLine()
                line?.let {
                    val items = it.split(",").map {v -> v.trim() }
                    // Fields that do not parse become zero, so such rows still enter the list.
                    val term = items[0].trim().toIntOrNull() ?: 0
                    val year = items[1].trim().toDoubleOrNull() ?: 0.0
                    val rate = items[2].trim().toDoubleOrNull() ?: 0.0
                    rates.add(SsvRateEntity(
                        term, year, rate
                    ))
                }
            } while (line != null)
            }
        }
        return rates
    }
}
