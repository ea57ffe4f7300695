/*
 * Persists assorted app flags and values under the same preference file name that AuthService
 * uses, each under its own key. Every property setter writes to disk only when the value changes,
 * and init restores all stored values through those setters once prefs exists. Permissions already
 * asked for are kept in an in-memory set that is mirrored to a string set in the preferences.
 */
package com.solvonia.app.model.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.CardDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.domain.PermissionDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.TheatersDataModel

class PrefsDataStore(context: Context) : PurchaseDataModel.PrefsDataSource, CardDataModel.PrefsDataSource, TheatersDataModel.PrefsDataSource,
                                            FeedDataModel.PrefsDataStore, AuthDataModel.PrefsDataSource, MessageDataModel.PrefsDataSource, PermissionDataModel.PrefsDataSource {

    companion object {
        private const val PREFS_KEY = "PREFS_KEY"
        private const val PRIMARY_CARD_ID_KEY = "PRIMARY_CARD_ID_KEY"
        private const val WAS_SHOWN_SCANNER_KEY = "WAS_SHOWN_SCANNER_KEY"
        private const val HAS_PURCHASES_KEY = "HAS_PURCHASES_KEY"
        private const val FEED_TO_START = "FEED_TO_START"
        private const val PERMISSIONS = "PERMISSIONS"
        private const val LAST_LOGIN = "LAST_LOGIN"
        private const val LAST_PASSWORD = "LAST_PASSWORD"
        private const val LAST_USER_CARD_ID = "LAST_USER_CARD_ID"
        private const val LAST_SYNC_TIME = "LAST_SYNC_TIME_RESET"
    }

    private var prefs: SharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
    /**
     * Replaced in init with a copy of the stored set; addAskPermission and isAlreadyAskPermission
     * work on this copy.
     */
    private var alreadyAskPermission: HashSet<String> = hashSetOf()

    override var hasPurchases: Boolean = false
        set(value) {
            if (field!=value) {
                field = value
                saveHasPurchases()
            }
        }

    /**
     * Rewrites the whole accumulated set on each call; duplicates are absorbed by the set.
     */
    override fun addAskPermission(permissions: Array<String>) {
        alreadyAskPermission.addAll(permissions)
        prefs.edit().putStringSet(PERMISSIONS, alreadyAskPermission).apply()
    }

    /**
     * Checks a single permission string by exact match against everything recorded so far.
     */
    override fun isAlreadyAskPermission(permissions: String): Boolean {
        return alreadyAskPermission.contains(permissions)
    }

    override var wasShownScanner: Boolean = false
        set(value) {
            if (field!=value) {
                field = value
                saveWasShownScanner()
            }
        }
    override var feedToStart: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                saveFeedToStart()
            }
        }
    /**
     * An empty string, not null, stands for no primary card; the setter persists it only on
     * change.
     */
    override var primaryCardID: String = ""
        set(value) {
            if(field != value) {
                field = value
                savePrimaryCardID()
            }
        }
    override var lastLogin: String? = null
        set(value) {
            if(field != value) {
                field = value
                saveLastLogin()
            }
        }
    override var lastPassword: String? = null
        set(value) {
            if(field != value) {
                field = value
                saveLastPassword()
            }
        }
    override var lastUserCardId: String? = null
        set(value) {
            if(field != value) {
                field = value
                saveLastUserCardId()
            }
        }
    /**
     * Written inline with putLong rather than through a save helper, under the LAST_SYNC_TIME key
     * constant.
     */
    override var lastSyncTime: Long = 0
        set(value) {
            if (field != value) {
                field = value
                prefs.edit().putLong(LAST_SYNC_TIME, field).apply()
            }
        }

    private fun saveHasPurchases() {
        prefs.edit().putBoolean(HAS_PURCHASES_KEY, hasPurchases).apply()
    }

    private fun saveWasShownScanner() {
        prefs.edit().putBoolean(WAS_SHOWN_SCANNER_KEY, wasShownScanner).apply()
    }

    private fun saveFeedToStart() {
        prefs.edit().putBoolean(FEED_TO_START, feedToStart).apply()
    }

    private fun savePrimaryCardID() {
        prefs.edit().putString(PRIMARY_CARD_ID_KEY, primaryCardID).apply()
    }

    private fun saveLastLogin() {
        prefs.edit().putString(LAST_LOGIN, lastLogin).apply()
    }
    private fun saveLastPassword() {
        prefs.edit().putString(LAST_PASSWORD, lastPassword).apply()
    }
    private fun saveLastUserCardId() {
        prefs.edit().putString(LAST_USER_CARD_ID, lastUserCardId).apply()
    }

    /**
     * Runs last, after prefs and every property initializer. A stored value that differs from the
     * property default goes through its setter and is written back unchanged, while a value equal
     * to the default skips the write.
     */
    init {
        hasPurchases = prefs.getBoolean(HAS_PURCHASES_KEY, false)
        wasShownScanner = prefs.getBoolean(WAS_SHOWN_SCANNER_KEY, false)
        feedToStart = prefs.getBoolean(FEED_TO_START, false)
        lastSyncTime = prefs.getLong(LAST_SYNC_TIME, 0)
        // The non-null default "" lets the !! hold when the key is absent.
        primaryCardID = prefs.getString(PRIMARY_CARD_ID_KEY, "")!!
        // The stored set is copied so that later addAll calls change only this object, not the set
        // the preferences returned.
        alreadyAskPermission =  prefs.getStringSet(PERMISSIONS, hashSetOf())!!.toHashSet()
        lastLogin = prefs.getString(LAST_LOGIN,null)
        lastPassword = prefs.getString(LAST_PASSWORD,null)
        lastUserCardId = prefs.getString(LAST_USER_CARD_ID,null)
    }


}
