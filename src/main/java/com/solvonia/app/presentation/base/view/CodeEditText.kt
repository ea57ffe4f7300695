/*
 * Applies the typeface from the XML attributes, then switches the background between a normal and
 * an error underline drawable.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import com.solvonia.app.R

/**
 * Input for the SMS confirmation code. Its underline turns to the error style while the code is
 * marked wrong, like the phone field of the registration screen.
 */
class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    init {
        applyTypeface(attrs)
        // This runs after the XML attributes have been applied, so any background set in the
        // layout is replaced by the normal underline.
        setError(false)
    }

    fun setError(isError: Boolean) {
        setBackgroundResource(
            if (isError) R.drawable.edit_text_underline_error
            else R.drawable.edit_text_underline_auth
        )
    }
}
