/*
 * Reduces the mark-as-viewed response to its result flag for announcements; the private singleton
 * is reached only through the internal wrapper below.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MovieQL

private object MarkAsViewedMapper : (MovieQL.MarkAsViewedResult) -> Boolean {
    override fun invoke(it: MovieQL.MarkAsViewedResult) = it.result
}

/**
 * The mapping step of ApiService.markAnnouncementsAsViewed.
 */
internal fun markAnnouncementsAsViewedMapper(result: MovieQL.MarkAsViewedResult) = MarkAsViewedMapper(result)
