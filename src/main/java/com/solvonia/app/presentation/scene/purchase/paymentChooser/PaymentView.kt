/*
 * A single callback through which the payment chooser asks its host to show a given fragment.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser

import androidx.fragment.app.Fragment

/**
 * The host of PaymentChooserFragment. Google Pay answers through the activity's onActivityResult,
 * so the fragment hands itself over before it asks for payment data.
 */
interface PaymentView {
    fun showSelectedFragment(fragment: Fragment)
}
