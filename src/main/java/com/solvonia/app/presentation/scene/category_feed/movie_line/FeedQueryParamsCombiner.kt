/*
 * Combiner for four latest values that builds feed query params from the theater id and the value
 * inside the token Opt.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.presentation.utlis.Log

internal object FeedQueryParamsCombiner : Function4<Unit, Boolean, Opt<String>, String, FeedDataModel.FeedQueryParams> {
    override operator fun invoke(
        p1: Unit,
        isResumedByCacheTime: Boolean,
        token: Opt<String>,
        theaterId: String
    ): FeedDataModel.FeedQueryParams {
        Log.d("FeedCategory combineLatest; isResumedByCacheTime: $isResumedByCacheTime theaterId: $theaterId")
        // The Unit trigger and the resume flag are only logged, but a new value from either still
        // produces new params.
        return FeedDataModel.FeedQueryParams(theaterId, token.value)
    }
}
