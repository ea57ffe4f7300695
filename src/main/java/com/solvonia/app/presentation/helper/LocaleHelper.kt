/*
 * One function sets the process-wide default locale and returns a context whose resources use that
 * language.
 */
package com.solvonia.app.presentation.helper

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

/**
 * Forces one language for the whole app, whatever the device's setting.
 */
object LocaleHelper {

    /**
     * Makes language the default locale and returns context wrapped in a configuration that uses
     * it, for Application/Activity.attachBaseContext.
     */
    fun onAttach(context: Context, language: String): Context {
        val locale = Locale(language)
        // The default locale is JVM-wide, so string formatting without an explicit Locale follows
        // it too.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Layout direction follows the language, so a right-to-left language mirrors the layouts.
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
