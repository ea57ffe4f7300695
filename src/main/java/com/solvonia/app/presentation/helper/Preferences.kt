/*
 * Stores values in the app's private SharedPreferences. Objects are saved as Gson JSON strings
 * under a caller-chosen file and key, and are read back by deserializing into a given class. A
 * single Boolean flag is kept in the APP_PREFERENCES file under a key with the same name. Writes
 * go through apply, so they are queued in the background rather than finished when the call
 * returns.
 */
package com.solvonia.app.presentation.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

object Preferences {
    val APP_PREFERENCES = "APP_PREFERENCES"

    fun saveObjectToSharedPreference(
        context: Activity,
        preferenceFileName: String,
        serializedObjectKey: String,
        `object`: Any
    ) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
        val sharedPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()
        val gson = Gson()
        val serializedObject: String = gson.toJson(`object`)
        sharedPreferencesEditor.putString(serializedObjectKey, serializedObject)
        sharedPreferencesEditor.apply()
    }

    fun <GenericClass> getSavedObjectFromPreference(
        context: Context,
        preferenceFileName: String,
        preferenceKey: String,
        classType: Class<GenericClass>
    ): GenericClass? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
        // Returns null only when the key is missing; any stored value is parsed into classType, so
        // reading needs a class whose shape matches the object that was saved.
        if(sharedPreferences.contains(preferenceKey)){
            val gson = Gson()
            return gson.fromJson(sharedPreferences.getString(preferenceKey, ""), classType)
        }
        return null
    }

    fun saveElement(context: Context, isSave:Boolean) {
        val sharedPreferences= context.getSharedPreferences(APP_PREFERENCES,Context.MODE_PRIVATE)
        val editor= sharedPreferences?.edit()
        editor?.putBoolean(APP_PREFERENCES, isSave)
        editor?.apply()
    }

    /**
     * Gives false when the flag has never been saved.
     */
    fun loadElement(context: Context): Boolean? {
        val sharedPreferences=context.getSharedPreferences(APP_PREFERENCES,Context.MODE_PRIVATE)
        return sharedPreferences?.getBoolean(APP_PREFERENCES, false)

    }
}
