/*
 * Takes the resume flag, the second element, from a params-and-flag pair.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.domain.FeedDataModel

internal object ResumedSelector : Function1<Pair<FeedDataModel.FeedQueryParams, Boolean>, Boolean> {
    override fun invoke(it: Pair<FeedDataModel.FeedQueryParams, Boolean>): Boolean = it.second
}
