/*
 * Realm-persisted edge that pairs a feed item node with its cursor string, which starts empty.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class FeedItemEdge() : RealmObject(){

    var cursor : String = ""
    var node : FeedItem? = null

}
