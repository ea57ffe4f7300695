/*
 * Realm-stored label keyed by a unique string id with a title; Movie.label links to it.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Label : RealmObject() {

    @PrimaryKey var id: String = ""
        set(value) {
            field = value
        }

    var title: String = ""
        set(value) {
            field = value
        }
}
