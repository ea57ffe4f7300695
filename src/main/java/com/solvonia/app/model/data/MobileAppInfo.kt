/*
 * Realm-stored set of three boolean flags, each false until set; without a primary key, Realm
 * cannot upsert it by id.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class MobileAppInfo : RealmObject() {

    var permitBooking: Boolean = false
        set(value) {
            field = value
        }

    var permitSale: Boolean = false
        set(value) {
            field = value
        }

    var hidden: Boolean = false
        set(value) {
            field = value
        }
}
