/*
 * Identifies each debug row, and DebugActionUiModel.isSame compares rows by this value.
 */
package com.solvonia.app.presentation.scene.demoTest.models

enum class DebugActionId {
    HEADER_INFO,
    DUMP_SALES_FORCE,
    ACTION_1,
    ACTION_2,
    ACTION_3,
    ACTION_4,
}
