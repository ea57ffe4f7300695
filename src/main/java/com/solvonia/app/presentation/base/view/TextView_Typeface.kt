/*
 * Applies asset fonts to any TextView, mirroring the TextInputLayout helpers but reading the
 * AppTextView styleable.
 */
package com.solvonia.app.presentation.base.view

import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import com.solvonia.app.R

fun TextView.setTypefaceLocatedAt(assetsPath: String) {
    typeface = Typeface.createFromAsset(context.assets, assetsPath)
}

fun TextView.setTextStyle(style: AppTextStyle) {
    setTypefaceLocatedAt(style.path)
}

fun TextView.applyTypeface(
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) {
    // Attribute values resolve from attrs, then defStyleAttr, then defStyleRes, then the theme.
    context.theme.obtainStyledAttributes(
        attrs, R.styleable.AppTextView, defStyleAttr, defStyleRes
    ).run {
        try {
            val styleValue = getInteger(R.styleable.AppTextView_textStyle, 0)
            // For example, a value of 1 selects the second AppTextStyle constant, while a value of
            // 99 finds nothing and falls back to REGULAR.
            val textStyle = AppTextStyle.values().find { it.ordinal == styleValue }
            setTextStyle(textStyle ?: AppTextStyle.REGULAR)
        }
        finally {
            recycle()
        }
    }
}
