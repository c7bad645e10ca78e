/*
 * A contract for reading and writing the locally kept profile fields and image Uri, and for wiping
 * them all.
 */
package com.solnobex.bima.features.profile.data.local

import android.net.Uri

interface ProfileDataStore {
    
    var name: String
    var branch: String
    var mobile: String
    var email: String
    var address: String
    var profileImagePath: Uri?

    /**
     * Clears all stored profile data.
     */
    fun clearAll()
}
