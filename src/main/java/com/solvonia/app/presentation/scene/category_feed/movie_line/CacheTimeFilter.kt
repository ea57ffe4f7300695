/*
 * Predicate over resume flags that passes only when the flag is true and the captured clock
 * reading is later than the shared next-update time.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.presentation.utlis.Log
import kotlin.jvm.internal.Ref

internal class CacheTimeFilter(
    private val nowMillis: Long,
    private val nextUpdateTime: Ref.LongRef
) : Function1<Boolean, Boolean> {
    override fun invoke(isResumed: Boolean): Boolean {
        val shouldUpdate = (isResumed && nowMillis > nextUpdateTime.element)
        Log.d("FeedCategory FilterByCacheTime; shouldUpdate: $shouldUpdate")
        return shouldUpdate
    }
}
