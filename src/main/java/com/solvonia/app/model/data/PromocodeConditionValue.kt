/*
 * Realm-stored condition value: an id and an optional description.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class PromocodeConditionValue : RealmObject()
{
    var id: String = ""

    var description: String? = ""
}
