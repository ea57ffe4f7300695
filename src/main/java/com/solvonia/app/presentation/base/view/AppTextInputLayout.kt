/*
 * A TextInputLayout that can upper-case its hint and colors the inner edit text with the error
 * color while an error is set. At construction it reads the superclass's error view by reflection
 * to learn that color, then reads the textAllCaps attribute. setError switches the text color and
 * remembers the normal color the first time it runs.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.solvonia.app.R

class AppTextInputLayout
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : TextInputLayout(context, attrs) {

    private var errorTextView: TextView? = null
    private var textColor: Int? = null
    private var textAllCaps: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.AppTextInputLayout, 0, 0).apply {

            try {
                // Отключаем проверку доступа, чтобы вытащить приватное поле/метод
                val field = (this@AppTextInputLayout.javaClass.superclass as Class<*>).getDeclaredField("mErrorView")
                field.isAccessible = true

                // If the field lookup fails, the exception is only printed, errorTextView stays
                // null, and textAllCaps keeps false because its read comes later.
                errorTextView = field.get(this@AppTextInputLayout) as TextView

                field.isAccessible = false
                textAllCaps = getBoolean(R.styleable.AppTextInputLayout_textAllCaps, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        applyTypeface(attrs)
    }

    override fun setHint(hint: CharSequence?) {
        // toUpperCase without arguments uses the default locale.
        super.setHint(if (textAllCaps) hint?.toString()?.toUpperCase() else hint)
    }

    override fun setError(error: CharSequence?) {
        super.setError(error)

        // The first call saves the edit text's own color, and later calls reuse the saved value so
        // the error color is never stored as the normal one.
        val currentTextColor = textColor ?: editText?.currentTextColor ?: Color.TRANSPARENT
        // Holo red light is used when no error view was found.
        val errorColor = errorTextView?.currentTextColor ?: ContextCompat.getColor(context, android.R.color.holo_red_light)

        editText?.setTextColor(if (error != null) errorColor else currentTextColor)
        if (textColor == null) textColor = currentTextColor
    }
}
