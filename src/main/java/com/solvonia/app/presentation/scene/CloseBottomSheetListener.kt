/*
 * Single callback contract for code that can close a bottom-sheet menu.
 */
package com.solvonia.app.presentation.scene

interface CloseBottomSheetListener {
    fun closeMenu(): Unit
}
