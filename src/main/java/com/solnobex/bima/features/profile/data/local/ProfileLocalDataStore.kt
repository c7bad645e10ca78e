/*
 * Keeps the user's profile fields in SharedPreferences and caches them in memory. Each key is read
 * once, when the object is built. After that every getter returns the cached field, and every
 * setter queues a write with apply and then updates the cache. clearAll resets the cache through
 * those same setters, then removes all six keys with a synchronous commit.
 */
package com.solnobex.bima.features.profile.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.net.toUri

class ProfileLocalDataStore(private val prefs: SharedPreferences) :
    ProfileDataStore {

    /**
     * These values are a snapshot taken once at construction, so later changes made to these keys
     * by other code do not reach the cached properties below.
     */
    private val _name = prefs.getString(PROFILE_NAME, DEFAULT_NAME)
    private val _branch = prefs.getString(PROFILE_BRANCH, DEFAULT_BRANCH)
    private val _email = prefs.getString(PROFILE_EMAIL, DEFAULT_EMAIL)
    private val _mobile = prefs.getString(PROFILE_MOBILE, DEFAULT_MOBILE)
    private val _address = prefs.getString(PROFILE_ADDRESS, DEFAULT_ADDRESS)
    private val _profileImagePath = prefs.getString(PROFILE_IMAGE_PATH, null)

    override var name = _name ?: DEFAULT_NAME
        set(value) {
            // edit without arguments applies asynchronously, so the cache updated on the next line
            // is what readers see right away.
            prefs.edit {
                putString(PROFILE_NAME, value)
            }
            field = value
        }

    override var branch = _branch ?: DEFAULT_BRANCH
        set(value) {
            prefs.edit {
                putString(PROFILE_BRANCH, value)
            }
            field = value
        }

    override var mobile = _mobile ?: DEFAULT_MOBILE
        set(value) {
            prefs.edit {
                putString(PROFILE_MOBILE, value)
            }
            field = value
        }

    override var email = _email ?: DEFAULT_EMAIL
        set(value) {
            prefs.edit {
                putString(PROFILE_EMAIL, value)
            }
            field = value
        }

    override var address = _address ?: DEFAULT_ADDRESS
        set(value) {
            prefs.edit {
                putString(PROFILE_ADDRESS, value)
            }
            field = value
        }

    /**
     * The image is stored as the Uri's string form and parsed back with toUri; a missing key gives
     * null.
     */
    override var profileImagePath = _profileImagePath?.toUri()
        set(value) {
            prefs.edit {
                // A null Uri writes a null string, which SharedPreferences treats as removing the
                // key.
                putString(PROFILE_IMAGE_PATH, value?.toString())
            }
            field = value
        }

    override fun clearAll() {
        // The values cached here go back to their defaults too, so the profile shown is cleared.
        name = DEFAULT_NAME; branch = DEFAULT_BRANCH; mobile = DEFAULT_MOBILE
        email = DEFAULT_EMAIL; address = DEFAULT_ADDRESS; profileImagePath = null
        // edit(true) commits synchronously, so the keys are gone from disk before clearAll
        // returns, and a store built afterwards reads only defaults.
        prefs.edit(true) {
            remove(PROFILE_NAME)
            remove(PROFILE_BRANCH)
            remove(PROFILE_EMAIL)
            remove(PROFILE_MOBILE)
            remove(PROFILE_ADDRESS)
            remove(PROFILE_IMAGE_PATH)
        }
    }

    companion object {
        private const val PROFILE_NAME = "PROFILE_NAME"
        private const val PROFILE_BRANCH = "PROFILE_BRANCH"
        private const val PROFILE_MOBILE = "PROFILE_MOBILE"
        private const val PROFILE_EMAIL = "PROFILE_EMAIL"
        private const val PROFILE_ADDRESS = "PROFILE_ADDRESS"
        private const val PROFILE_IMAGE_PATH = "PROFILE_IMAGE_PATH"

        const val DEFAULT_NAME = "BimaMita"
        private const val DEFAULT_BRANCH = "Mumbai"
        private const val DEFAULT_MOBILE = "9000 000 000"
        private const val DEFAULT_EMAIL = "support@company.example"
        private const val DEFAULT_ADDRESS =
            "Unit 1, Example Building, Example Street, Example City - 000000"
    }
}
