/*
 * Reads annuity rates from comma-separated text tables in the app assets. Each public method first
 * builds the asset path from the annuity option and document date, then calls updateList, which
 * refills the shared rates list with only the rows for the requested option, age and joint age.
 * rate then picks one term's row, while rates returns every kept row.
 */
package com.solnobex.insuranceplan.services.annuity

import android.content.Context
import com.solnobex.insuranceplan.core.plan.AnnuityOption
import org.threeten.bp.LocalDate
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class AnnuityRateService850(private val context: Context): AnnuityRateService {

    /**
     * Key of the loaded list; updateList compares its arguments with these fields and filename to
     * decide whether to reread the asset.
     */
    private var annuityOption: AnnuityOption = AnnuityOption.ForLife
    private var age: Int = 0
    private var jointAge: Int = 0
    private val rates = mutableListOf<AnnuityRateEntity>()
    private var filename: String = ""

    override fun rate(
        doc: LocalDate,
        annuityOption: AnnuityOption,
        age: Int,
        jointAge: Int,
        term: Int
    ): AnnuityRateEntity {
        updateList(annuityOption, age, jointAge, fileName(annuityOption, doc))
        // Takes the first row whose term matches; if none does, a row with all four rates at 0.0
        // is built, so a term missing from the table yields zeros rather than null.
        return rates.firstOrNull { it.term == term }
            ?: AnnuityRateEntity(annuityOption, age, jointAge, term, 0.0, 0.0, 0.0, 0.0)
    }

    override fun rates(
        doc: LocalDate,
        annuityOption: AnnuityOption,
        age: Int,
        jointAge: Int
    ): List<AnnuityRateEntity> {
        updateList(annuityOption, age, jointAge, fileName(annuityOption, doc))
        // Copies the list so the caller's result is unaffected when a later call clears and
        // refills rates.
        return rates.toList()
    }

    private fun updateList(
        annuityOption: AnnuityOption,
        age: Int,
        jointAge: Int,
        fileName: String
    ) {
        /*
         年金型
         年齢
         連生
         が異なる場合は表自体が異なるので再読み込み
         */
        if (annuityOption != this.annuityOption
            || age != this.age
            || jointAge != this.jointAge
            || fileName != filename
        ) {
            // Cleared before reading so rows from an earlier option or age never mix with the new
            // ones.
            rates.clear()

            val inputStream: InputStream = context.assets.open(fileName)
            val br = BufferedReader(InputStreamReader(inputStream))
            try {

            do {
                val line = br.readLine()
                if (line != null) {
                    // Columns are option code, age, joint age, term, then yearly, half-yearly,
                    // quarterly and monthly rates; a line with fewer than three fields throws on
                    // indexing.
                    val elements = line.split(",").map{ it.trim() }
                    val option = string2AnnuityOption(elements[0])
                    // An unparseable age or joint age becomes 0, so that row matches only requests
                    // with 0 there.
                    val _age = elements[1].toIntOrNull() ?: 0
                    val _jointAge = elements[2].toIntOrNull() ?: 0
                    if (option != null
                        && option == annuityOption
                        && age == _age
                        && _jointAge == jointAge) {
                        rates.add(
                            AnnuityRateEntity(
                                option,
                                age,
                                jointAge,
                                elements[3].toIntOrNull() ?: 0,
                                elements[4].toDoubleOrNull() ?: 0.0,
                                elements[5].toDoubleOrNull() ?: 0.0,
                                elements[6].toDoubleOrNull() ?: 0.0,
                                elements[7].toDoubleOrNull() ?: 0.0
                            )
                        )
                    }
                }
            } while (line != null)
            } finally {
                br.close()
            }
        }
    }

    private fun fileName(
        annuityOption: AnnuityOption,
        doc: LocalDate
    ): String {
        // Every option except ToSpouseRPP shares one base table.
        val base = when (annuityOption) {
            AnnuityOption.ForLife -> "ann_a-i"
            AnnuityOption.For5 -> "ann_a-i"
            AnnuityOption.For10 -> "ann_a-i"
            AnnuityOption.For15 -> "ann_a-i"
            AnnuityOption.For20 -> "ann_a-i"
            AnnuityOption.ReturnOfPurchasePrice -> "ann_a-i"
            AnnuityOption.Increasing3Percent -> "ann_a-i"
            AnnuityOption.ToSpouse50 -> "ann_a-i"
            AnnuityOption.ToSpouse100 -> "ann_a-i"
            AnnuityOption.ToSpouseRPP -> "ann_j"
        }
        // Documents on or after the cutoff read the suffixed table, earlier ones the plain one,
        // e.g. ForLife before it gives lic850/ann_a-i.txt.
        val docSuffix = if (doc >= LocalDate.of(2019, 8, 24)) "_20190824" else ""
        return "lic850/$base$docSuffix.txt"
    }

    /**
     * Maps the letter code in a row's first column to an option; unknown codes give null and the
     * row is skipped.
     */
    private fun string2AnnuityOption(option: String): AnnuityOption? {
        return when(option) {
            "A" -> AnnuityOption.ForLife
            "B" -> AnnuityOption.For5
            "C" -> AnnuityOption.For10
            "D" -> AnnuityOption.For15
            "E" -> AnnuityOption.For20
            "F" -> AnnuityOption.ReturnOfPurchasePrice
            "G" -> AnnuityOption.Increasing3Percent
            "H" -> AnnuityOption.ToSpouse50
            "I" -> AnnuityOption.ToSpouse100
            "J" -> AnnuityOption.ToSpouseRPP
            else -> null
        }
    }
}
