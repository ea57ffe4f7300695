/*
 * A Realm-persisted card record keyed by id, with isKiev and isPrimary flags.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Card: RealmObject() {
    @PrimaryKey
    var id: String = ""
    var card: String = ""
    var rcId: String = ""
    var rcToken: String = ""
    var isKiev: Boolean = false
    var isPrimary: Boolean = false
}
