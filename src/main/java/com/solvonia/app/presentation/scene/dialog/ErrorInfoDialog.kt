/*
 * Shows an informational error alert as a DialogFragment with a single OK button and no effect on
 * the activity. The message comes from the arguments Bundle written by newInstance or defaults to
 * a generic error string. onCreate assigns the lateinit message on both branches, and
 * onCreateDialog, which the framework calls after onCreate, reads it.
 */
package com.solvonia.app.presentation.scene.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.Log

class ErrorInfoDialog : DialogFragment() {

    private lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            message = args.getString(Companion.MESSAGE) ?: resources.getString(R.string.error_something_wrong)
        } else {
            message = resources.getString(R.string.error_something_wrong)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d()
        context?.let {
            val builder = AlertDialog.Builder(ContextThemeWrapper(context!!, com.solvonia.app.R.style.AlertDialogCustom))
            builder.setMessage(message)
                .setPositiveButton(R.string.alert_ok) { _, _ ->

                }
            return builder.create()
        }

        Log.d("warning never call")
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        /**
         * A null message leaves the Bundle empty, which onCreate treats the same as having no
         * arguments.
         */
        fun newInstance(message: String?): ErrorInfoDialog {
            val args = Bundle()
            message?.let {
                args.putString(
                    Companion.MESSAGE,
                    message
                )
            }
            val fragment = ErrorInfoDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
