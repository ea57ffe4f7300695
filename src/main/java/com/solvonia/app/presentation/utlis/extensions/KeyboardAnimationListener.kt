/*
 * Callback letting a caller edit the keyboard ConstraintSet before it is applied.
 */
package com.solvonia.app.presentation.utlis.extensions

import androidx.constraintlayout.widget.ConstraintSet

interface KeyboardAnimationListener {
    fun onKeyboardChange(isShown: Boolean, constraintSet: ConstraintSet?)
}
