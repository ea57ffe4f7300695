/*
 * An AppCompatEditText that passes its XML attributes to applyTypeface and opts out of autofill.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class AppTextInputEditText
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : AppCompatEditText(context, attrs) {

    init {
        applyTypeface(attrs)
    }

    // Reporting AUTOFILL_TYPE_NONE tells the autofill framework that this field has no value to
    // fill in or save.
    override fun getAutofillType(): Int = AUTOFILL_TYPE_NONE
}
