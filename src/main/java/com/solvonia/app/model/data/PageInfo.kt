/*
 * Realm-stored paging state: whether more pages exist either way, plus the boundary cursors.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class PageInfo : RealmObject()
{
    var hasNextPage: Boolean = false

    var hasPreviousPage: Boolean = false

    var startCursor: String? = null

    var endCursor: String? = null
}
