/*
 * Whether a keyboard counts as shown, and its height in pixels.
 */
package com.solvonia.app.presentation.utlis.extensions

data class KeyboardLayoutChange(val isShown: Boolean, val keyboardHeight: Int)
