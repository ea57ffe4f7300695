/*
 * Realm-stored minimum price, with a fractional cash amount and a whole bonus amount.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class ShowTimePreviewPrice : RealmObject() {
    var cashAmount = 0f
    var bonusAmount = 0
}
