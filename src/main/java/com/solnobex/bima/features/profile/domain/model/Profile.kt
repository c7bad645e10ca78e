/*
 * Holds a user profile that Moshi builds from JSON through a generated adapter, with only address
 * and imageUrl allowed to be null. Its companion keeps the length limits and patterns that
 * profileValidator checks.
 */
package com.solnobex.bima.features.profile.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "branch") val branch: String,
    @Json(name = "email") val email: String,
    @Json(name = "mobile") val mobile: String,
    @Json(name = "address") val address: String?,
    @Json(name = "imageUrl") val imageUrl: String?
) {
    companion object {
        const val NAME_MIN_LENGTH = 3
        const val NAME_MAX_LENGTH = 50

        const val BRANCH_MIN_LENGTH = 1
        const val BRANCH_MAX_LENGTH = 10

        const val MOBILE_NO_LENGTH = 10

        const val NAME_REG_EXPR = "^[a-zA-Z].*"
        const val BRANCH_REG_EXPR = "^[a-zA-Z0-9].*"
        /**
         * Exactly ten digits with the first between 6 and 9. For example, 9876543210 matches and
         * 5876543210 does not.
         */
        const val MOBILE_NO_REG_EXPR = "^[6-9]\\d{9}\$"

        fun toEmpty(): Profile = Profile(0, "", "", "", "", null, "")
    }
}
