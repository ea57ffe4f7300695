/*
 * Mirrors TextResource, with resource entry names in place of ids. deserialize rebuilds a
 * TextResource recursively, looking each name up as a string in the app package.
 */
package com.solvonia.app.presentation.feedback

import android.content.res.Resources

class TextResourceNormalized(
    private val text: String? = null,
    private val textResId: String? = null,
    private val pattern: TextResourceNormalized? = null,
    private val args: List<TextResourceNormalized>? = null
) {

    fun deserialize(resources: Resources): TextResource {
        if (text != null) return TextResource(text = text)
        if (textResId != null) {
            @Suppress("DiscouragedApi")
            val id = resources.getIdentifier(textResId, "string", "com.solvonia.app")
            return TextResource(textResId = id)
        }
        val list = args!!.map { it.deserialize(resources) }
        return TextResource(pattern = pattern!!.deserialize(resources), args = list)
    }
}
