/*
 * A Realm-persisted city keyed by id, with a name and linked Theater records.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class City: RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var theaters: RealmList<Theater> = RealmList()
}
