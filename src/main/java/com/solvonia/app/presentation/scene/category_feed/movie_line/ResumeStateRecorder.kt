/*
 * Side effect on each params-and-flag pair: when the flag is false, it resets the shared
 * next-update time to 0, so a later cache-time check with a positive clock reading passes once the
 * flag is true.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.presentation.utlis.Log
import kotlin.jvm.internal.Ref

internal class ResumeStateRecorder(private val nextUpdateTime: Ref.LongRef) : Function1<Pair<FeedDataModel.FeedQueryParams, Boolean>, Unit> {
    override fun invoke(p1: Pair<FeedDataModel.FeedQueryParams, Boolean>) {
        val (_, isResumed) = p1
        Log.d("FeedCategory withLatestFrom; isResumed: $isResumed")
        if (!isResumed) nextUpdateTime.element = 0L
    }
}
