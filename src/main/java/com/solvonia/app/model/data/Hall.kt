/*
 * Realm-persisted hall keyed by its id, with a name and a list of Technology objects that starts
 * empty.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Hall() : RealmObject() {

    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var technologies: RealmList<Technology> = RealmList()
}
