/*
 * Loads premium rate rows from a comma-separated asset file named on each call and answers lookups
 * by age, term and ppt. Both public lookups call updateList first, and it reads the file only when
 * the name differs from the one last loaded. The rows and file-name fields therefore act as a
 * one-file cache shared by all calls. Rows loaded here carry no policy option.
 */
package com.solnobex.insuranceplan.services.basicPremium

import android.content.Context
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.PolicyOption
import java.io.BufferedReader
import java.io.InputStreamReader

class PremiumRateService855(private val context: Context) : PremiumRateService {

     /**
      * Sorted by age, then term, then ppt, and replaced as a whole after each complete read.
      */
     private var rates: PremiumRateList =  listOf()
    private var _fileName : String =""

    fun rate(age: Int, term: Int, ppt: Int,fileName : String): PremiumRateEntity? {
        updateList(fileName)
        return rates.firstOrNull { it.term == term && it.ppt == ppt && it.age == age  }
    }

    fun rates(age : Int, fileName : String): List<PremiumRateEntity> {
        updateList(fileName)
        return rates.filter { it.age == age  }
    }

    // Reloads the rate table only when a different file is requested
    private fun updateList(fileName : String) {
        if(_fileName.isNotEmpty() && _fileName == fileName && rates.size > 0)
            return
        val rates : MutableList<PremiumRateEntity> = mutableListOf()
        val reader = BufferedReader(InputStreamReader(context.assets.open(fileName)))
        var mLine: String?
        reader.use { do {
            mLine = reader.readLine()
            if (mLine != null) {
                // The columns are age, term, ppt, rate and class1; a value that does not parse,
                // such as a header word, becomes 0.
                val fields = mLine.split(",").map { it.trim() }
                val age = fields[0].toIntOrNull() ?: 0
                val term = fields[1].toIntOrNull() ?: 0
                val ppt = fields[2].toIntOrNull() ?: 0
                val rate = fields[3].toDoubleOrNull() ?: 0.0
                val class1 = fields[4].toDoubleOrNull() ?: 0.0

                rates.add(
                    PremiumRateEntity(
                        age = age,
                        term = term,
                        ppt = ppt,
                        option = null,
                        rate = rate,
                        class1 = class1
                    )
                )
            }
        } while (mLine != null) }

        // This is assigned only after the whole file is read, so a read that throws leaves the
        // previous table and file name in place.
        this.rates=  rates.sortedWith(compareBy({ it.age }, { it.term }, { it.ppt }))
        _fileName=fileName
    }

    override fun rate(age: Int, term: Int, ppt: Int,year : Int, sa : Long,  option: PolicyOption): PremiumRateEntity? {
        return null
    }

    override fun rates(age : Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? {
        return null
    }

}
