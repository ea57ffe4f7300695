/*
 * Realm-stored trailer with id, trailer and preview strings. Its id is not a primary key, so
 * duplicates are allowed.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class MovieTrailer : RealmObject() {

    var id: String? = null
        set(value) {
            field = value
        }

    var trailer: String? = null
        set(value) {
            field = value
        }

    var preview: String? = null
        set(value) {
            field = value
        }

}
