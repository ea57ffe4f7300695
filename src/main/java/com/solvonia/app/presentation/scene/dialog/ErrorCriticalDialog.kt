/*
 * Shows a blocking error alert as a DialogFragment: the message and action label travel in its
 * arguments Bundle, while the callback is set on the public property by the caller. onCreate
 * resolves the texts, onCreateDialog builds the alert from them, and the OK button, the dismiss
 * listener and onCancel each call finishAndRemoveTask on the host activity.
 */
package com.solvonia.app.presentation.scene.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.Log

class ErrorCriticalDialog : DialogFragment() {

    private var message: String? = null
    private var textActionButton: String? = null
    /**
     * Not kept in the arguments, so it must be set before onCreateDialog runs; while it is null no
     * positive button is added.
     */
    var action: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Default text, kept when there are no arguments or when newInstance left out the MESSAGE
        // key because it got a null message.
        message = resources.getString(R.string.error_something_wrong)
        if (args != null) {
            message = args.getString(Companion.MESSAGE) ?: message
            textActionButton = args.getString(Companion.TEXT_ACTION)
        }
        Log.d()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d()
        context?.let {
            val builder = AlertDialog.Builder(ContextThemeWrapper(context!!, R.style.AlertDialogCustom))
            builder.setMessage(message)
                .setNeutralButton(R.string.alert_ok) { _, _ ->
                    activity?.finishAndRemoveTask()
                }
            // The positive button appears only when both the action and its label are non-null.
            action?.let { action ->
                textActionButton?.let {
                    builder.setPositiveButton(it) { d, id ->
                        action()
                        d.dismiss()
                    }
                }
            }
            // Closing the dialog in any way finishes the whole task
            builder.setOnDismissListener {
                activity?.finishAndRemoveTask()
            }

            return builder.create()
        }
        // Reached only when the fragment has no context, in which case the framework's default
        // dialog is used.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.d()
        activity?.finishAndRemoveTask()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        private const val TEXT_ACTION = "TEXT_ACTION"
        /**
         * Null values are not stored at all, so onCreate falls back to its defaults.
         */
        fun newInstance(message: String?, textActionButton: String?): ErrorCriticalDialog {
            val args = Bundle()
            message?.let {
                args.putString(
                    Companion.MESSAGE,
                    message
                )
            }
            textActionButton?.let {
                args.putString(
                    TEXT_ACTION,
                    textActionButton
                )
            }
            val fragment = ErrorCriticalDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
