/*
 * Realm-stored flags that mark which profile fields are missing, and both start false.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class UncompletedProfileInfo: RealmObject() {

    var missingBirthday = false
    var missingEmail = false
}
