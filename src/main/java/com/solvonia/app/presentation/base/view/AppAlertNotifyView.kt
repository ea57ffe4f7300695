/*
 * A ConstraintLayout that inflates the alert message layout into itself when constructed and holds
 * a mutable integer returnCode that starts at -1.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvonia.app.R

class AppAlertNotifyView
    @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttrs: Int = 0
    ) : ConstraintLayout(context, attributeSet, defStyleAttrs) {

    var returnCode = -1

    init {
        // Passing true for attachToRoot adds the inflated views as children of this layout rather
        // than returning a detached tree.
        LayoutInflater.from(context).inflate(R.layout.app_alert_message_view, this, true)
    }
}
