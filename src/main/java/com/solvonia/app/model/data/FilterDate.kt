/*
 * Realm-persisted date range with nullable Long bounds, which FilterValue.clear resets to null.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class FilterDate(var since:Long? = null, var till:Long? = null) : RealmObject() {

}
