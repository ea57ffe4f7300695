package com.solvonia.app.presentation.scene.category_feed.movie_line

/**
 * Ошибка при отметке "просмотрено", заглушка
 */
internal object MarkAsViewedErrorHandler : (Throwable) -> Unit {
    /**
     * The throwable is dropped: nothing is logged or rethrown.
     */
    override fun invoke(throwable: Throwable) {
    }

}
