/*
 * States a permission check or request can end in. Each carries the permissions and a caller tag,
 * which is mutable because PermissionViewModel overwrites it on emission.
 */
package com.solvonia.app.presentation.helper

sealed class PermissionState(var permissions: Array<String>, var tag: Int) {
    class NeverAskBefore(permissions: Array<String>, tag: Int) : PermissionState(permissions, tag)
    class MayAsk(permissions: Array<String>, tag: Int) : PermissionState(permissions, tag)
    class BlockAsk(permissions: Array<String>, tag: Int) : PermissionState(permissions, tag)
    class NotGranted(permissions: Array<String>, tag: Int) : PermissionState(permissions, tag)
    class Granted(permissions: Array<String>, tag: Int) : PermissionState(permissions, tag)
}
