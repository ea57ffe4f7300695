/*
 * Realm-stored message keyed by a unique id, with text, date and read flag; every field is
 * nullable, so a null read state differs from false.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Message : RealmObject() {

    @PrimaryKey var id: String? = null
        set(value) {
            field = value
        }

    var message: String? = null
        set(value) {
            field = value
        }

    var date: Date? = null
        set(value) {
            field = value
        }

    var read: Boolean? = null
        set(value) {
            field = value
        }
}
