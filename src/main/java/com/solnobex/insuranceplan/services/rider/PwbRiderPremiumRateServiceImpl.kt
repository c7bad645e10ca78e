/*
 * Loads a rider rate table with one rate per row from an Android asset file and looks rows up by
 * age and term. The first call to rate triggers the lazy read and sort; later lookups reuse that
 * list.
 */
package com.solnobex.insuranceplan.services.rider

import android.content.Context

import com.solnobex.insuranceplan.core.member.Gender

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class PwbRiderPremiumRateServiceImpl(private val context: Context, private val fileName: String) : RiderPremiumRateService {
    private val rates: List<RiderRateEntity> by lazy { updateList() }

    /**
     * Only age and term are matched; ppt and gender are not consulted. With duplicate rows, the
     * stable sort keeps file order, so the earliest wins; no match gives null.
     */
    override fun rate(age: Int, term: Int, ppt: Int, gender: Gender): RiderRateEntity? = rates.find {
        it.age == age && it.term == term
    }

    private fun updateList(): List<RiderRateEntity> {
        val list = mutableListOf<RiderRateEntity>()
        val inputStream: InputStream = context.assets.open(fileName)
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        bufferedReader.use { do {
            val line = bufferedReader.readLine()
            if (line!= null) {
                // Lines need at least three comma-separated fields or destructuring throws; extra
                // fields are ignored, and a header such as "age,term,rate" becomes (0, 0, 0.0).
                val (_age, _term, _rate) = line.split(",").map{ it.trim() }
                val age = _age.toIntOrNull() ?: 0
                val term = _term.toIntOrNull() ?: 0
                val rate = _rate.toDoubleOrNull() ?: 0.0
                // The term doubles as the premium paying term for this rider
                list.add(RiderRateEntity(age, term, term, rate, rate))
            }
        } while(line != null) }
        val sortedList = list.sortedWith(compareBy({ it.age }, { it.term }, { it.ppt }))
        return sortedList
    }
}
