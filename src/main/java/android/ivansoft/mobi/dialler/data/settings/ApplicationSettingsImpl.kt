/*
 * Stores each setting under its own key in a private SharedPreferences file, so every property
 * read or write goes straight to the preferences with no copy kept here. String settings pass
 * through getValueString and saveValue(String), and flags through getValueBoolean and
 * saveValue(Boolean); the constants at the end of the file tie each property to its key.
 */
package android.ivansoft.mobi.dialler.data.settings

import android.content.Context
import android.content.SharedPreferences

class ApplicationSettingsImpl(context: Context) : ApplicationSettings {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_APP_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates the preferences in memory at once and writes to disk in the background, so
     * the next getter already sees the new value.
     */
    private fun saveValue(value: String, nameParam: String) {
        sharedPreferences.edit().putString(nameParam, value).apply()
    }

     private fun saveValue(value: Boolean, nameParam: String) {
        sharedPreferences.edit().putBoolean(nameParam, value).apply()
    }

    private fun getValueString(nameParam: String):String {
        // A missing key yields the empty default; the elvis only covers a null stored under the
        // key.
        val res = sharedPreferences.getString(nameParam, "")
        return res ?: ""
    }

    private fun getValueBoolean(nameParam: String): Boolean {
        // A flag that was never saved reads as false, so debug, two-SIM and outbound modes all
        // start off.
        return sharedPreferences.getBoolean(nameParam, false)
    }

     override var ID: String
        get() = getValueString(SHARED_PREF_ID)
        set(id) = saveValue(id, SHARED_PREF_ID)

    override var phoneATS: String
        get() = getValueString(SHARED_PHONE_ATS)
        set(param) = saveValue(param, SHARED_PHONE_ATS)

    override var debugMode: Boolean
        get() = getValueBoolean(DEBUG_MODE)
        set(param) = saveValue(param, DEBUG_MODE)

    override var twoSimMode: Boolean
        get() = getValueBoolean(TWO_SIM_MODE)
        set(param) = saveValue(param, TWO_SIM_MODE)

    override var lastUpdateFirebaseToken: String
        get() = getValueString(LAST_UPDATE_FIREBASE_TOKEN)
        set(param) = saveValue(param, LAST_UPDATE_FIREBASE_TOKEN)

    override var phoneUser: String
        get() = getValueString(APP_PREFERENCES_PHONE_USER)
        set(param) = saveValue(param, APP_PREFERENCES_PHONE_USER)

    override var outboundWorkMode: Boolean
        get() = getValueBoolean(OUTBOUND_WORK_MODE)
        set(param) = saveValue(param, OUTBOUND_WORK_MODE)

}

/**
 * Renaming any of these keys orphans values already saved under the old name, which then read back
 * as defaults.
 */
private const val SHARED_PREF_APP_NAME = "DIALER_PREF"
private const val SHARED_PREF_ID = "SHARED_PREF_ID"
private const val SHARED_PHONE_ATS = "PHONE_ATS"
private const val DEBUG_MODE = "DEBUG_MODE"
private const val TWO_SIM_MODE = "TWO_SIM_MODE"
private const val LAST_UPDATE_FIREBASE_TOKEN = "LAST_UPDATE_FIREBASE_TOKEN"
private const val APP_PREFERENCES_PHONE_USER = "phone_USER"
private const val OUTBOUND_WORK_MODE = "OUTBOUND_WORK_MODE"
