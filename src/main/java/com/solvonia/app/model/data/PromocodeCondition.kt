/*
 * Realm-stored promo condition: an optional type string and its list of values.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject

open class PromocodeCondition : RealmObject()
{
    var type: String? = ""

    var values: RealmList<PromocodeConditionValue> = RealmList()
}
