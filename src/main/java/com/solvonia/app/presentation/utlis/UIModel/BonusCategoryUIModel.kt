/*
 * A titled position range that is active when positionEnd is not below positionStart, so 3..3 is
 * active.
 */
package com.solvonia.app.presentation.utlis.UIModel

class BonusCategoryUIModel(val title: String, var positionStart: Int = 0, var positionEnd: Int = 0) {

    val isActive
        get() = positionEnd - positionStart >= 0
}
