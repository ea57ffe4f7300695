@file:JvmName("WarningsKt")

package com.solvonia.app.presentation.scene.moviedetails

import com.solvonia.app.R
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.scene.dialog.CustomDialog

/**
 * The description becomes the dialog title and the title becomes the subtitle. Missing button text
 * falls back to the OK string.
 */
fun Covid.toCustomDialogArgs() = CustomDialog.Args(
    title = TextResource(description ?: ""),
    subtitle = title?.let { TextResource(it) },
    acceptButton = button?.let { TextResource(it) } ?: TextResource(null, R.string.alert_ok)
)
