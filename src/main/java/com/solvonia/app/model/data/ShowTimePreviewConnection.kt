/*
 * One page of showtime previews as edges, with optional paging info.
 */
package com.solvonia.app.model.data

import io.realm.RealmList

open class ShowTimePreviewConnection {
    var edges = RealmList<ShowTimePreviewEdge>()
    var pageInfo: PageInfo? = null
}
