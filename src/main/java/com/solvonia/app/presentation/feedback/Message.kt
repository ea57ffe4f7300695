/*
 * Selects whether Feedback data is shown as a snack bar or a dialog.
 */
package com.solvonia.app.presentation.feedback

sealed class Message {
    class SnackBar(
        val data: Feedback.Data
    ) : Message()

    class Dialog(
        val data: Feedback.Data
    ) : Message()
}
