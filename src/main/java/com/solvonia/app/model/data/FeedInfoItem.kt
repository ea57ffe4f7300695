/*
 * A Realm-persisted feed entry keyed by id; its nullable text fields default to empty strings.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FeedInfoItem: RealmObject() {
    @PrimaryKey
    var id: String = ""
    var imageLink: String? = ""
    var title: String? = ""
    var message: String? = ""
    var linkTitle: String? = ""
    var link: String? = ""
}
