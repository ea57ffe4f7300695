package com.solvonia.app.presentation.scene.category_feed.movie_line

/**
 * Ошибка при добавлении в избранное игнорируется
 */
internal object AddToFavoriteErrorHandler : (Throwable) -> Unit {
    /**
     * Kept as a shared object so one instance can be passed wherever a (Throwable) -> Unit is
     * expected.
     */
    override fun invoke(throwable: Throwable) {
    }

}
