@file:JvmName("WarningsKt")

package com.solvonia.app.presentation.scene.moviedetails

import com.solvonia.app.R
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.scene.dialog.CustomDialog

/**
 * The description becomes the dialog message and the title becomes the dialog title (hidden when
 * missing). Missing button text falls back to the OK string.
 */
fun Covid.toCustomDialogArgs() = CustomDialog.Args(
    messageRes = TextResource(description ?: ""),
    titleRes = title?.let { TextResource(it) },
    actionTextRes = button?.let { TextResource(it) } ?: TextResource(null, R.string.alert_ok)
)
