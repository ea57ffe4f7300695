package com.solvonia.app.presentation.scene.category_feed.movie_line

/**
 * Преобразует тэг в CharSequence без изменений
 */
internal object TagToCharSequenceMapper : (String) -> CharSequence {
    /**
     * String already implements CharSequence, so the same instance is returned with no copy.
     */
    override fun invoke(tag: String): CharSequence {
        return tag
    }

}
