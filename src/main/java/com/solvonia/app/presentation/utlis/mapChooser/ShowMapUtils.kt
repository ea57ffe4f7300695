/*
 * Decides how to open a map location. It queries activities that can view a geo: URI, leaving out
 * packages whose name contains "yandex". With no match it opens browser directions, with one match
 * it launches that app directly, and with more it navigates to the chooser screen. configIntent
 * builds an explicit intent for whichever activity is picked. ChooserFragment uses the same two
 * methods.
 */
package com.solvonia.app.presentation.utlis.mapChooser

import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import android.content.Intent
import android.net.Uri

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showMapChooser

class ShowMapUtils(val context: Context, val lat: Double, val lon: Double) {

    /**
     * For example, lat 52.5 and lon 13.4 give "geo:52.5,13.4".
     */
    private val gmmIntentUri = Uri.parse("geo:$lat,$lon")
    /**
     * Used only to query which activities can handle it.
     */
    private val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

    fun showRouteOrChooser(navigationManager: NavigationManager) {
        val resolveInfoList = getResolveInfoList()
        // The count is taken after filtering, so with two non-Yandex map apps the chooser opens.
        when (resolveInfoList.size) {
            // No map app installed: open the route in the browser
            0 -> context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://www.google.com/maps/dir/Current+Location/$lat,$lon"
                    )
                )
            )
            // With exactly one app, no chooser UI is shown.
            1 -> context.startActivity(configIntent(resolveInfoList.get(0)))
            else -> navigationManager.showMapChooser(lat, lon)
        }
    }

    // Google and OSM apps get a navigation intent, others a plain geo intent
    fun configIntent(resolveInfo: ResolveInfo): Intent {
        // A substring test, so any package name containing "google" or "osm" anywhere gets the
        // navigation URI.
        return (if (resolveInfo.activityInfo.packageName.contains(
                "google"
            ) || resolveInfo.activityInfo.packageName.contains("osm")
        ) Intent(
            Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lon")
        )
        else Intent(Intent.ACTION_VIEW, gmmIntentUri))
            .also {
                // Setting the component makes the intent explicit, so it goes straight to the
                // selected activity and skips the system resolver.
                it.component = ComponentName(
                    resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name
                )

            }
    }

    // Installed apps able to show the location, excluding Yandex ones
    fun getResolveInfoList() =
        context.packageManager.queryIntentActivities(mapIntent, 0)
            .filter { !it.activityInfo.packageName.contains("yandex") }
}
