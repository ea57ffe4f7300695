/*
 * Returns a device id, computed on the first call and then served from SystemUtils.cachedId.
 */
@file:JvmName("SystemUtilsKt")

package com.solvonia.app._refactored.common.data.utils

import android.content.Context
import android.provider.Settings

import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.solvonia.app.presentation.utlis.Log

fun Context.getDeviceOrInstallationId(): String {
    if (SystemUtils.cachedId != null) {
        return SystemUtils.cachedId!!
    }

    // falls back to the Firebase installation id when the Android id is unavailable
    val id = runCatching {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
        .onFailure(Log::e)
        .getOrNull()
        ?: Tasks.await(FirebaseInstallations.getInstance().id)

    SystemUtils.cachedId = id
    return id
}
