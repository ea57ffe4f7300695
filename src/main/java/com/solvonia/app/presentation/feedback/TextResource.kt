/*
 * Describes text as a literal string, a string resource id, or a format pattern whose arguments
 * are themselves TextResources, and these are checked in that order. toValue resolves it to a
 * String through a Context, and toString describes it without resolving. serialize converts it
 * recursively into TextResourceNormalized, with resource ids replaced by entry names.
 */
package com.solvonia.app.presentation.feedback

import android.content.Context
import android.content.res.Resources

class TextResource(
    private val text: String? = null,
    private val textResId: Int? = null,
    private val pattern: TextResource? = null,
    private val args: List<TextResource>? = null
) {

    fun toValue(context: Context): String {
        // If neither text nor id is set, pattern and args must both be non-null or the !! throws.
        if (text != null) return text
        if (textResId != null) return context.getString(textResId)
        // Formatted text: resolve the arguments, then apply them to the resolved pattern
        val values = args!!.map { it.toValue(context) }.toTypedArray()
        // Uses the default locale; for example, pattern "%s of %s" with args "3" and "5" gives "3
        // of 5".
        return String.format(pattern!!.toValue(context), *values)
    }

    override fun toString(): String {
        if (text != null) return "TextResource: $text"
        if (textResId != null) return "TextResource: StringResId"
        return "TextResourceFormatted: pattern: $pattern; args: ${args!!.joinToString { it.toString() }}"
    }

    fun serialize(resources: Resources): TextResourceNormalized {
        if (text != null) return TextResourceNormalized(text = text)
        if (textResId != null) return TextResourceNormalized(textResId = resources.getResourceEntryName(textResId))
        val list = args!!.map { it.serialize(resources) }
        return TextResourceNormalized(pattern = pattern!!.serialize(resources), args = list)
    }
}
