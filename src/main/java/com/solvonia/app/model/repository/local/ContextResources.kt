/*
 * Forwards every lookup to the wrapped Context, via ContextCompat for colours and drawables.
 */
package com.solvonia.app.model.repository.local

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * ResourcesProvider over a Context, so models can read strings, colours and drawables without
 * holding Android resources themselves.
 */
class ContextResources(private val context: Context) : ResourcesProvider {

    override fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    /**
     * The !! makes a null from ContextCompat throw, since this override returns a non-null
     * Drawable.
     */
    override fun getDrawable(resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!

    /**
     * With no arguments the text skips format parsing, so a lone % is returned as written.
     */
    override fun getString(resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)
}
