package com.solvonia.app.presentation.scene.category_feed.movie_line

/**
 * Пустое действие для обработки ошибки
 */
internal object OnErrorPlaceholder : () -> Unit {
    /**
     * Does nothing, so callers needing a () -> Unit error action can pass it in place of a real
     * handler.
     */
    override fun invoke() {
    }

}
