/*
 * Repackages a category-feed query result as a Triple for ApiService.queryCategoryFeed.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.domain.Connection
import com.solvonia.app.model.repository.remote.queries.CategoryFeedQL
import kotlin.Triple

internal object CategoryFeedResultToTriple : (
	CategoryFeedQL.Result) -> Triple<Connection<FeedItem.Value>, Connection<Ticket>?, Array<Movie>?>
{
	/**
	 * Order matters to destructuring callers: the feed connection comes first, then the nullable
	 * tickets connection, then the nullable favorite movies array.
	 */
	override fun invoke(it: CategoryFeedQL.Result) = Triple(it.feed, it.tickets, it.favorite)
}

/**
 * The mapping step of ApiService.queryCategoryFeed.
 */
internal fun queryCategoryFeedMapper(result: CategoryFeedQL.Result) = CategoryFeedResultToTriple(result)
