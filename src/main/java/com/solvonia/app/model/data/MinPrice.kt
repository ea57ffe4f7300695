/*
 * Realm-stored single integer price, zero until set; it has no primary key.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class MinPrice : RealmObject() {

    var minPrice: Int = 0
        set(value) {
            field = value
        }

}
