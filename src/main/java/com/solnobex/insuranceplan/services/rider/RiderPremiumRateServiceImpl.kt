/*
 * Loads a rider rate table with separate male and female rates from an Android asset file and
 * finds the row matching age, term and ppt. The first call to rate triggers the lazy parse and
 * sort by age, term and ppt; later calls search that cached list.
 */
package com.solnobex.insuranceplan.services.rider

import android.content.Context

import com.solnobex.insuranceplan.core.member.Gender

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class RiderPremiumRateServiceImpl(private val context: Context, private val fileName: String): RiderPremiumRateService {
    private val rates: List<RiderRateEntity> by lazy { updateList() }

    /**
     * Gender is not used in matching; the returned entity carries both rates for the caller to
     * choose from, and an unknown combination yields null.
     */
    override fun rate(age: Int, term: Int, ppt: Int, gender: Gender): RiderRateEntity? =
        rates.find { it.age == age && it.term == term && it.ppt == ppt }

    private fun updateList(): List<RiderRateEntity> {
        val list = mutableListOf<RiderRateEntity>()
        val inputStream: InputStream = context.assets.open(fileName)
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        // use closes the reader, and with it the asset stream, even if parsing a line throws.
        bufferedReader.use { do {
            val line = bufferedReader.readLine()
            if (line != null) {
                // Lines need at least five comma-separated fields or destructuring throws; blank
                // or non-numeric fields parse to 0 or 0.0 rather than failing.
                val (_age, _term, _ppt, _rate_male, _rate_female) = line.split(",").map{
                    it.trim()
                }
                val age = _age.toIntOrNull() ?: 0
                val term = _term.toIntOrNull() ?: 0
                val ppt = _ppt.toIntOrNull() ?: 0
                val male = _rate_male.toDoubleOrNull() ?: 0.0
                val female = _rate_female.toDoubleOrNull() ?: 0.0
                list.add(RiderRateEntity(age, term, ppt, male, female))
            }
        } while(line != null) }
        val sortedList = list.sortedWith(compareBy({ it.age }, { it.term }, { it.ppt }))
        return sortedList
    }
}
