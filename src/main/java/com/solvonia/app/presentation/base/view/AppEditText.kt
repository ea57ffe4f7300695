/*
 * An EditText that passes its XML attributes to applyTypeface when it is constructed.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class AppEditText
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : EditText(context, attrs) {

    init {
        applyTypeface(attrs)
    }
}
