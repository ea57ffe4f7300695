/*
 * Realm-persisted tag holding an id, a name and a select flag, which is unselected by default.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class FilterTag(var tagId: String = "",var tagName: String = "", var select: Boolean = false) : RealmObject() {
}
