/*
 * A Realm object without a primary key holding two optional strings.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class ExtraTicketInfo: RealmObject() {
    var bigPoster: String? = null
    var ageLimit: String? = null
}
