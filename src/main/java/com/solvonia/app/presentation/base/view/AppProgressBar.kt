package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The app's progress spinner. AppButton.startProcessing shows it in place of the button's text and
 * stopProcessing hides it again, so it must share the button's ConstraintLayout parent.
 */
class AppProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)
