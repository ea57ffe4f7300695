/*
 * Realm-stored technology record keyed by id, with optional format and aggregate-technology ids
 * and names.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Technology : RealmObject() {
    @PrimaryKey var id: String = ""
    var idFormat: String? = null
    var name: String = ""
    var nameFormat: String? = null
    var idAggrTechnology: String? = null
    var nameAggrTechnology: String? = null
}
