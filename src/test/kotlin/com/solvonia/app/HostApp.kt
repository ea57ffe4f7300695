/*
 * Before App's own start-up runs, asks the package manager for the manifest's providers and builds
 * each one through Robolectric, passing its ProviderInfo to create.
 */
package com.solvonia.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part of starting App (robolectric.properties names it): Android creates the
 * manifest's content providers (Firebase's start-up, the FileProvider) before Application.onCreate,
 * which Robolectric does not do by itself.
 */
class HostApp : App() {
    override fun onCreate() {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        // providers is null when the manifest declares none, and then nothing is built.
        packageManager.getPackageInfo(packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }
}
