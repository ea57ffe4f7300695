/*
 * Requests fine and coarse location through checkPermissions with the given tag. On Android Q and
 * later, background location is requested as well.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.Manifest
import android.app.Activity
import android.os.Build
import com.solvonia.app.presentation.helper.PermissionViewModel

fun PermissionViewModel.requestLocationPermissions(activity: Activity, tag: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        checkPermissions(
            activity,tag,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    } else {
        checkPermissions(activity,tag,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
    }
}
