/*
 * Error handler that swallows any throwable and does nothing with it.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

internal object FavoriteRemoveErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
