/*
 * Represents a size as raw pixels or as a dimension resource id. It resolves the size to pixels
 * through a Context, and serialize swaps the id for its resource entry name.
 */
package com.solvonia.app.presentation.feedback

import android.content.Context
import android.content.res.Resources

class DimenResource(
    private val pixels: Int? = null,
    private val dimenResId: Int? = null
) {

    /**
     * Pixels win when both are set; if neither is set, dimenResId!! throws.
     */
    fun toValue(context: Context): Int =
        pixels ?: context.resources.getDimensionPixelSize(dimenResId!!)

    override fun toString(): String =
        if (pixels != null) "DimenResource: $pixels" else "DimenResource: DimenResId"

    fun serialize(resources: Resources): DimenResourceNormalized =
        if (pixels != null) {
            DimenResourceNormalized(pixels = pixels)
        } else {
            DimenResourceNormalized(dimenResId = resources.getResourceEntryName(dimenResId!!))
        }
}
