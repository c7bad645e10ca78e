/*
 * Loads premium rate rows, each tagged with a policy option, from one comma-separated asset file
 * fixed at construction. It filters them by age, term, ppt and option. The rates property is lazy,
 * so the file is read on the first lookup and the parsed list is reused by every later call.
 */
package com.solnobex.insuranceplan.services.basicPremium

import android.content.Context
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.PolicyOption
import java.io.BufferedReader
import java.io.InputStreamReader

class PremiumRateServiceImpl(private val context: Context,private val fileName : String) : PremiumRateService {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still read the file only
     * once.
     */
    private val rates: PremiumRateList by lazy { updateList() }

    /**
     * Matching uses age, term, ppt and option; year and sa do not narrow the result, so the
     * earliest such row in file order wins.
     */
    override fun rate(age: Int, term: Int, ppt: Int,year : Int, sa : Long,  option: PolicyOption): PremiumRateEntity? {
        return rates.firstOrNull { it.term == term && it.ppt == ppt && it.age == age && it.option == option }
    }

    /** A null option keeps the rows of every option. */
    override fun rates(age : Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity> {
        // Gender does not take part in the filter.
        return rates.filter { it.age == age && (option == null || it.option == option) }
    }

    private fun updateList(): PremiumRateList {
        val rates : MutableList<PremiumRateEntity> = mutableListOf()
        val reader = BufferedReader(InputStreamReader(context.assets.open(fileName)))
        var mLine: String?
        try {
        do {
            mLine = reader.readLine()
            if (mLine != null) {
                val fields = mLine.split(",").map { it.trim() }
                val age = fields[0].toIntOrNull() ?: 0
                val term = fields[1].toIntOrNull() ?: 0
                val ppt = fields[2].toIntOrNull() ?: 0
                val rate = fields[3].toDoubleOrNull() ?: 0.0
                val class1 = fields[4].toDoubleOrNull() ?: 0.0
                // Optional sixth column selects the policy option
                var option = PolicyOption.Option1
                if(fields.size > 5){
                    val optionId = fields[5].toIntOrNull() ?: 0
                    // Ids 0 to 3 map to Option1 to Option4, and any other or unparsable id falls
                    // back to Option1; for example, a sixth field of 2 gives Option3.
                    option = when(optionId){
                        0 -> PolicyOption.Option1
                        1 -> PolicyOption.Option2
                        2 -> PolicyOption.Option3
                        3 -> PolicyOption.Option4
                        else -> PolicyOption.Option1
                    }
                }

                rates.add(
                    PremiumRateEntity(
                        age = age,
                        term = term,
                        ppt = ppt,
                        option = option,
                        rate = rate,
                        class1 = class1
                    )
                )
            }
        } while (mLine != null)
        } finally {
            // Closes the asset stream even when a line fails to parse.
            reader.close()
        }

        // The sort is stable, so rows that share age, term and ppt keep their file order.
        return rates.sortedWith(compareBy({ it.age }, { it.term }, { it.ppt }))
    }
}
