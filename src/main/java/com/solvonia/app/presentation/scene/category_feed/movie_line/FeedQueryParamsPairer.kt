/*
 * Zips query params with a boolean flag into a pair, params first, for consumers that read it by
 * position.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.domain.FeedDataModel

internal object FeedQueryParamsPairer : Function2<FeedDataModel.FeedQueryParams, Boolean, Pair<FeedDataModel.FeedQueryParams, Boolean>> {
    override fun invoke(p1: FeedDataModel.FeedQueryParams, p2: Boolean): Pair<FeedDataModel.FeedQueryParams, Boolean> = Pair(p1, p2)
}
