/*
 * Adds no behaviour of its own; callers reach the public prefsDataSource directly to check or
 * record asked permissions.
 */
package com.solvonia.app.model.domain

import javax.inject.Inject

class PermissionDataModel @Inject constructor(val prefsDataSource: PrefsDataSource) : DataModel {

    interface PrefsDataSource {
        fun isAlreadyAskPermission(permissions: String): Boolean
        fun addAskPermission(permissions: Array<String>)
    }
}
