/*
 * Shows a birthday offer alert with a custom centered title and three buttons: cancel, open a
 * details web page in the browser, and apply. newInstance stores the message in the arguments and
 * hands over the promocode fragment through setModel. onCreate then keeps that fragment as
 * birthdayView, and onCreateDialog wires the apply button to its applyPromocodeView.
 */
package com.solvonia.app.presentation.scene.dialog.birthday

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment

class BirthdayDialog : DialogFragment() {

    private var message: Int? = null
    /**
     * Held only in memory, not in the arguments, so it must be set through setModel or newInstance
     * before onCreate, or the lateinit read there throws.
     */
    lateinit var purchasePromocodeInputFragment: PurchasePromocodeInputFragment
    lateinit var birthdayView: BirthdayView

    fun setModel(purchasepromocodeInputFragment: PurchasePromocodeInputFragment) {
        this.purchasePromocodeInputFragment = purchasepromocodeInputFragment
    }

    interface BirthdayView {
        fun applyPromocodeView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            message = args.getInt(Companion.MESSAGE)
        }

        // The assignment requires PurchasePromocodeInputFragment to implement BirthdayView.
        birthdayView = purchasePromocodeInputFragment

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Unlike the error dialogs, there is no fallback for a missing context: context!! throws
        // when the fragment has none.
        val builder = AlertDialog.Builder(ContextThemeWrapper(context!!, R.style.AlertDialogBirthday))
        val title = TextView(activity)
        title.text = this.getString(R.string.birthday_dialog_title)
        title.setPadding(10, 10, 10, 10)
        title.setGravity(Gravity.CENTER)
        title.textSize = 20f
        title.setTextColor(Color.BLACK)
        builder.setCustomTitle(title)

        // Each button also closes the dialog after its click, as AlertDialog buttons do; apply
        // forwards to birthdayView so the promocode fragment can act on it.
        builder.setMessage(R.string.birthday_dialog_message)
            .setNeutralButton(this.getString(R.string.alert_cancel)) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(this.getString(R.string.alert_more_details)) { _, _ ->
                this.activity?.let {
                    "https://cinema.example/club/#bDayInfo".openInBrowser(it);
                }
            }.setNegativeButton(R.string.alert_to_apply) { _, _ ->
                birthdayView.applyPromocodeView()
            }
        return builder.create()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        fun newInstance(message: Int?, purchasePromocodeInputFragment: PurchasePromocodeInputFragment): BirthdayDialog {
            val args = Bundle()
            message?.let {
                args.putInt(Companion.MESSAGE,
                        message)
            }
            val fragment = BirthdayDialog()
            fragment.arguments = args
            fragment.setModel(purchasePromocodeInputFragment)
            return fragment
        }
    }
}
