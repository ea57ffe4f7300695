/*
 * Realm-stored tag keyed by id, with a title; both default to empty.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Tag(
        @PrimaryKey
        var id: String = "",
        var title: String = ""
) : RealmObject()
