/*
 * Realm-persisted bonus entry keyed by id, with its theater, title, type and integer price.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BonusItem : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var theaterId: String = ""
    var title: String = ""
    var type: String = ""
    var price: Int = 0
}
