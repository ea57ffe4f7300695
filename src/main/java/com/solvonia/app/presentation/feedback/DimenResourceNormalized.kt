/*
 * Stores a size as pixels or as a dimension resource entry name, and deserialize turns it back
 * into a DimenResource.
 */
package com.solvonia.app.presentation.feedback

import android.content.res.Resources

class DimenResourceNormalized(
    private val pixels: Int? = null,
    private val dimenResId: String? = null
) {

    fun deserialize(resources: Resources): DimenResource =
        if (pixels != null) {
            DimenResource(pixels = pixels)
        } else {
            DimenResource(
                dimenResId = @Suppress("DiscouragedApi")
                resources.getIdentifier(dimenResId!!, "dimen", "com.solvonia.app")
            )
        }
}
