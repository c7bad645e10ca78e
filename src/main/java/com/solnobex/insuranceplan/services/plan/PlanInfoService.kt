/*
 * Parses a tab-separated asset file into PlanInfoEntity rows and hands them out sorted by their
 * order value. The file is read only once, the first time features() is called, and later calls
 * return the same list. Any exception ends parsing quietly, so callers get whatever rows were read
 * before it, or an empty list.
 */
package com.solnobex.insuranceplan.services.plan

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

class PlanInfoService (
    private val context: Context,
    private val fileName: String
) {

    /**
     * Delegated with lazy, so the asset is read on first access and the parsed list is cached for
     * the life of this service.
     */
    private val featureList by lazy {
        loadPlanInfo()
    }

    fun features() = featureList

    private fun loadPlanInfo(): List<PlanInfoEntity> {
        val result = mutableListOf<PlanInfoEntity>()
        try {
            // If the asset cannot be opened, the exception is caught below and the result is an
            // empty list.
            val inputStream = context.assets.open(fileName)
            BufferedReader(InputStreamReader(inputStream)).use { bufferReader ->

            var line: String?
            do {
                line = bufferReader.readLine()
                if(line == null) break
                // Tab-separated columns: caption, description, type, order, icon name
                val fields = line.split("\t").map { it.trim() }

                val caption = fields[0]
                val description = fields[1]
                val type = fields[2]
                // An order that is missing or not a number becomes 0, so a row with order "x"
                // sorts before a row with order 1.
                val order = fields[3].toIntOrNull() ?: 0
                val iconName = fields[4]

                result.add(
                    PlanInfoEntity(
                        caption = caption,
                        description = description,
                        order = order,
                        type = type,
                        iconName = iconName
                    )
                )
            } while ( line != null )
            }


        } catch (eof: Exception){
            // A read error or malformed line ends parsing; entries read so far are kept
        }
        // The sort is stable, so rows with equal order keep their file order.
        return result.sortedBy { it.order }
    }

}
