/*
 * Realm-persisted record keyed by hallId, holding the hall's name and a list of Seat objects that
 * starts empty.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class HallScheme() : RealmObject() {

    @PrimaryKey
    var hallId: String = ""
    var hallName: String = ""
    var seats: RealmList<Seat> = RealmList()
}
