/*
 * Loads bonus rate rows from a comma-separated asset file and answers lookups against them. The
 * lazy list is filled by updateList on first access and then cached, and both rate and rates read
 * that list. A lookup returns the first row, in sorted order, whose term, sum assured and date
 * ranges contain the inputs and whose revision flag matches.
 */
package com.solnobex.insuranceplan.services.bonus

import android.content.Context
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.BufferedReader
import java.io.InputStreamReader

class BonusRateServiceImpl(private val context: Context, private val fileName: String?) : BonusRateService {

    /**
     * The default lazy delegate is synchronized, so concurrent first callers share a single parse.
     */
    private val rates : List<BonusRateEntity> by lazy {
        updateList()
    }

    override fun rate(term: Int, sa: Long, calculationOn: LocalDate, revision: Boolean): BonusRateEntity? {
        // Bounds are inclusive: term 10 matches a row with fromTerm 10 and toTerm 20. find returns
        // the earliest match in sorted order, or null if no row matches.
        return rates.find {
            (term in it.fromTerm..it.toTerm) &&
                    (sa in it.fromSa..it.toSa) &&
                    (calculationOn in it.fromDoc..it.toDoc) &&
                    (revision == it.revision)
        }
    }

    override fun rates(): List<BonusRateEntity> {
        return rates
    }

    private fun updateList(): List<BonusRateEntity> {
        val rates: MutableList<BonusRateEntity> = mutableListOf()
        // A null or empty file name gives an empty table, so every lookup returns null.
        if (fileName.isNullOrEmpty()) return rates
        val inputStream = context.assets.open(fileName)
        val bufferReader = BufferedReader(InputStreamReader(inputStream))
        try {
        do {
            val line = bufferReader.readLine()
            if (line != null) {
                // Column 0 is skipped and columns 1 to 9 are read. A numeric field that does not
                // parse becomes 0, and a line with fewer than ten fields throws out of the lazy
                // initializer.
                val items = line.split(",").map { it.trim() }
                rates.add(
                    BonusRateEntity(
                        valuationYear = (items[1].toIntOrNull()?: 0),
                        fromSa = (items[2].toLongOrNull()?: 0),
                        toSa = (items[3].toLongOrNull()?: 0),
                        fromTerm = (items[4].toIntOrNull()?: 0),
                        toTerm = (items[5].toIntOrNull()?: 0),
                        fromPpt = 0,
                        toPpt = 0,
                        rate = (items[6].toDoubleOrNull()?: 0.0),
                        fromDoc = try {
                            LocalDate.parse(items[7], DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                        } catch (e: Exception) {
                            // An unparseable start date becomes LocalDate.MIN, which leaves the
                            // range open below.
                            LocalDate.MIN
                        },
                        toDoc = try {
                            LocalDate.parse(items[8], DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                        } catch (e: Exception) {
                            // An unparseable end date also becomes MIN, so the range holds no date
                            // after MIN.
                            LocalDate.MIN
                        },
                        revision = (items[9].toInt() == 1)
                    )
                )
            }
        } while (line != null)
        } finally {
            bufferReader.close()
        }
        // When ranges overlap, this order decides which row find picks: lowest valuation year
        // first, then fromTerm, then fromDoc.
        return rates.sortedWith(compareBy<BonusRateEntity> { it.valuationYear }.thenBy { it.fromTerm }.thenBy { it.fromDoc })
    }
}
