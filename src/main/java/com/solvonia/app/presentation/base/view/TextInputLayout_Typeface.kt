/*
 * Loads a font from the app's assets into a TextInputLayout, either by path, by AppTextStyle, or
 * from the textStyle attribute in XML or theme styles.
 */
package com.solvonia.app.presentation.base.view

import android.graphics.Typeface
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputLayout
import com.solvonia.app.R

fun TextInputLayout.setTypefaceLocatedAt(assetsPath: String) {
    typeface = Typeface.createFromAsset(context.assets, assetsPath)
}

fun TextInputLayout.setTextStyle(style: AppTextStyle) {
    setTypefaceLocatedAt(style.path)
}

fun TextInputLayout.applyTypeface(
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) {
    context.theme.obtainStyledAttributes(
        attrs, R.styleable.AppTextInputLayout, defStyleAttr, defStyleRes
    ).run {
        try {
            // The attribute is matched by enum ordinal. A missing attribute reads 0, and a value
            // with no matching ordinal falls back to REGULAR.
            val styleValue = getInteger(R.styleable.AppTextInputLayout_textStyle, 0)
            val textStyle = AppTextStyle.values().find { it.ordinal == styleValue }
            setTextStyle(textStyle ?: AppTextStyle.REGULAR)
        }
        finally {
            // recycle runs in finally, so the TypedArray is released even if loading the font
            // throws.
            recycle()
        }
    }
}
