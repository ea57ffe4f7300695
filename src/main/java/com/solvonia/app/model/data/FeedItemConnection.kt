/*
 * Realm-persisted page of feed items, holding cursor-bearing edges and optional page info.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject

open class FeedItemConnection() : RealmObject() {
    var edges : RealmList<FeedItemEdge> = RealmList()
    var pageInfo: PageInfo? = null
}
