/*
 * Mutable pair of a timestamp and a counter, both starting at zero.
 */
package com.solvonia.app.presentation.utlis.extensions

data class ClickEvent(
    var time: Long = 0L,
    var conter: Int = 0
)
