/*
 * Abstracts lookup of colors, drawables and formatted strings by Android resource id.
 */
package com.solvonia.app.model.repository.local

import android.graphics.drawable.Drawable

interface ResourcesProvider {
    fun getColor(resId: Int): Int
    fun getDrawable(resId: Int): Drawable
    fun getString(resId: Int, vararg formatArgs: Any?): String
}
