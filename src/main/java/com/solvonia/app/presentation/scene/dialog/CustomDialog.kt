/*
 * Builds a themed Dialog from a fixed layout, fills its title, message and single button from
 * TextResource values resolved against the given context, then shows it and returns it so the
 * caller can dismiss it later.
 */
package com.solvonia.app.presentation.scene.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.utlis.extensions.gone
import com.solvonia.app.presentation.utlis.extensions.show

object CustomDialog {

    /**
     * Only the message is required; by default there is no title, the button reads the OK string,
     * a click only closes the dialog, and touching outside does not close it.
     */
    class Args(
        val messageRes: TextResource,
        val titleRes: TextResource? = null,
        val actionTextRes: TextResource = TextResource(textResId = R.string.alert_ok),
        val action: () -> Unit = { },
        val cancelOnTouchOutside: Boolean = false
    )

    fun show(context: Context, args: Args): Dialog {
        val d = Dialog(context, R.style.DialogCustom)
        d.setContentView(R.layout.custom_alert_dialog)
        val tv = d.findViewById<TextView>(R.id.title)
        // A null title hides the title view instead of leaving an empty line.
        if (args.titleRes == null) {
            tv.gone()
        } else {
            tv.show()
            tv.text = args.titleRes.toValue(context)
        }
        d.findViewById<AppTextView>(R.id.text).text = args.messageRes.toValue(context)
        val btnOK = d.findViewById<Button>(R.id.buttonPositive)
        btnOK.text = args.actionTextRes.toValue(context)
        btnOK.setOnClickListener {
            args.action.invoke()
            d.dismiss()
        }
        d.setCanceledOnTouchOutside(args.cancelOnTouchOutside)
        d.show()
        return d
    }
}
