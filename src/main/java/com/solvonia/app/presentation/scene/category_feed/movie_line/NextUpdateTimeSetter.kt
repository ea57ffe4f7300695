/*
 * Moves the shared next-update time to the captured clock reading plus the wait time, ignoring its
 * boolean input.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import kotlin.jvm.internal.Ref

internal class NextUpdateTimeSetter(
    private val nextUpdateTime: Ref.LongRef,
    private val nowMillis: Long,
    private val waitTime: Long
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) { nextUpdateTime.element = nowMillis + waitTime }
}
