/*
 * Moshi-generated JSON body for adding or updating a profile, holding the Profile fields the
 * repository copies in; id defaults to zero.
 */
package com.solnobex.bima.features.profile.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileAddInput (
    @Json(name = "id") val id :Long = 0,
    @Json(name = "name") val name : String,
    @Json(name = "branch") val branch : String,
    @Json(name = "mobile") val mobile : String,
    @Json(name = "address") val address :String?
)
