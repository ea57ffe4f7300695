package com.solvonia.app.presentation.utlis.extensions

object Fragment_App {
    private const val MIN_HEIGHT_PX_TO_CONSIDER_AS_KEYBOARD = 150
    fun shouldHideNonImportantViews(verticalInset: Int): Boolean {
        return isKeyboard(verticalInset)
    }

    fun isKeyboard(height: Int): Boolean {
        // Strictly greater, so an inset of exactly 150 px is not treated as a keyboard.
        return height > MIN_HEIGHT_PX_TO_CONSIDER_AS_KEYBOARD
    }
}
