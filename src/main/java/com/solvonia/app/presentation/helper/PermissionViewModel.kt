/*
 * Tracks runtime permission checks and requests and reports each outcome through one
 * BehaviorSubject. checkPermissions sorts the permissions into granted, never asked, may ask or
 * blocked states. requestPermissions records the ask in prefs, installs a one-shot result listener
 * on the fragment and starts the system request. The tag field links these calls to
 * observePermissionState: a call sets it, and the next emission seen by a subscriber is stamped
 * with it and then resets it to -1. The stamp and reset act on the shared state object, so only
 * one subscriber receives each emission.
 */
package com.solvonia.app.presentation.helper

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solvonia.app.model.domain.PermissionDataModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PermissionViewModel @Inject constructor(private val dataModel: PermissionDataModel) : BaseViewModel {

    private var tag: Int = -1
    private val permissionState: BehaviorSubject<PermissionState> = BehaviorSubject.create()

    // React on check permission or request permission
    fun observePermissionState(): Observable<PermissionState> = permissionState
        .map {
            // The pending tag replaces whatever tag the state was created with, including a
            // replayed state.
            it.tag = tag
            it
        }
        // Filter states not initiate by request or check permissions
        .filter { it.tag != -1 }
        .doOnNext { tag = -1 }

    fun checkPermissions(activity: Activity, tag: Int, vararg permissions: String) {
        // An empty call emits nothing and leaves the tag unchanged.
        if (permissions.isEmpty()) return

        // The vararg arrives as Array<out String>, and the state classes need Array<String>.
        @Suppress("UNCHECKED_CAST")
        val permissions = permissions as Array<String>
        this.tag = tag
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PERMISSION_GRANTED }) {
            // all permissions already granted
            permissionState.onNext(PermissionState.Granted(permissions, tag))
        } else {
            // NeverAskBefore is emitted if any permission was never asked. Once all have been
            // asked, BlockAsk is emitted when none needs a rationale, and MayAsk otherwise.
            if (permissions.all { dataModel.prefsDataSource.isAlreadyAskPermission(it) }) {
                // permission already request - ask again
                if (!permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                    permissionState.onNext(PermissionState.BlockAsk(permissions, tag))
                } else {
                    permissionState
                        .onNext(PermissionState.MayAsk(permissions, tag))
                }
            } else {
                // request permissions for first time
                permissionState.onNext(PermissionState.NeverAskBefore(permissions, tag))
            }
        }
    }

    fun requestPermissions(fragment: BaseFragment, permissionState: PermissionState) {
        requestPermissions(fragment, permissionState.tag, permissionState.permissions)
    }

    fun requestPermissions(fragment: BaseFragment, tag: Int, permissions: Array<String>) {
        this.tag = tag
        // The listener ignores other request codes and clears itself only for 102. An empty
        // grantResults, as from a cancelled request, emits nothing.
        fragment.requestPermissionListener = { requestCode, _, grantResults ->
            if (requestCode == REQUEST_PERMISSIONS) {
                fragment.requestPermissionListener = null

                if (grantResults.isNotEmpty()) {
                    if (grantResults.all { PERMISSION_GRANTED == it }) {
                        //All permissions are granted
                        permissionState.onNext(PermissionState.Granted(permissions, tag))
                    } else {
                        //Permission is denied
                        permissionState.onNext(PermissionState.NotGranted(permissions, tag))

                    }
                }
            }
        }
        // This is recorded before the request, so a later checkPermissions treats these
        // permissions as already asked.
        dataModel.prefsDataSource.addAskPermission(permissions)
        fragment.requestPermissions(permissions, REQUEST_PERMISSIONS)
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 102
    }
}
