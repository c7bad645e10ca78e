/*
 * Holds compile-time constant relative paths to text asset files grouped under bonus, premium and
 * surrender folders.
 */
package com.solnobex.insuranceplan.lic.helpers

object AssetPath {
    const val BONUS_ENP = "common/bonus/bonus_enp.txt"
    const val FAB_ENP = "common/bonus/fab_enp.txt"
    const val PREMIUM_814 = "lic814/premium_814.txt"
    const val PREMIUM_855 = "lic855/premium_855_opt1_male.txt"
    const val SSV_1A = "common/surrender/ssv_1a.txt"
}
