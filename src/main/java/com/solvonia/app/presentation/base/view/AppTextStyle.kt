/*
 * Maps each Roboto weight and its italic variant to the relative path of its font file under
 * fonts.
 */
package com.solvonia.app.presentation.base.view

enum class AppTextStyle(val path: String) {
    REGULAR("fonts/Roboto-Regular.ttf"),
    ITALIC("fonts/Roboto-Italic.ttf"),
    BOLD("fonts/Roboto-Bold.ttf"),
    BOLD_ITALIC("fonts/Roboto-BoldItalic.ttf"),
    MEDIUM("fonts/Roboto-Medium.ttf"),
    MEDIUM_ITALIC("fonts/Roboto-MediumItalic.ttf"),
    BLACK("fonts/Roboto-Black.ttf"),
    BLACK_ITALIC("fonts/Roboto-BlackItalic.ttf"),
    LIGHT("fonts/Roboto-Light.ttf"),
    LIGHT_ITALIC("fonts/Roboto-LightItalic.ttf"),
    THIN("fonts/Roboto-Thin.ttf"),
    THIN_ITALIC("fonts/Roboto-ThinItalic.ttf")
}
