/*
 * Adds two age dialogs to MovieDetailsFragment. Each call builds a new title-less Dialog with the
 * app theme and a layout filled with the given age. One dialog tells the user they are too young
 * and only closes. The other asks the user to confirm the age and runs the callback only when yes
 * is pressed.
 */
package com.solvonia.app.presentation.scene.moviedetails

import android.app.Dialog
import android.view.Window

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppTextView

fun MovieDetailsFragment.showTooYoungDialog(age: Int) {
    val tooYoungDialog = Dialog(requireContext(), R.style.AppTheme)
    tooYoungDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    tooYoungDialog.setContentView(R.layout.fragment_too_young)

    // The plural form is chosen by age and the age is also passed as its format argument. The
    // result is then inserted into the title template.
    val plurals = resources.getQuantityString(R.plurals.too_young_title_suffix, age, age)

    tooYoungDialog.findViewById<AppTextView>(R.id.tooYoungTitle).text =
        String.format(tooYoungDialog.context.getString(R.string.too_young_title), plurals)
    tooYoungDialog.findViewById<AppTextView>(R.id.description).text =
        String.format(tooYoungDialog.context.getString(R.string.too_young_description), age)
    tooYoungDialog.findViewById<AppButton>(R.id.okButton).setOnClickListener { it ->
        tooYoungDialog.cancel()
    }

    tooYoungDialog.show()
}

fun MovieDetailsFragment.showAskAgeFragment(age: Int, yesCallback: () -> Unit) {
    val askAgeFragment = Dialog(requireContext(), R.style.AppTheme)
    askAgeFragment.requestWindowFeature(Window.FEATURE_NO_TITLE)
    askAgeFragment.setContentView(R.layout.fragment_ask_age)

    askAgeFragment.findViewById<AppTextView>(R.id.title).text =
        String.format(askAgeFragment.context.getString(R.string.ask_age_title), age)

    // The dialog is cancelled before the callback runs, so it is closed even if the callback
    // navigates away; the no button only cancels it.
    askAgeFragment.findViewById<AppButton>(R.id.yesButton).setOnClickListener {
        askAgeFragment.cancel()
        yesCallback()
    }
    askAgeFragment.findViewById<AppButton>(R.id.noButton).setOnClickListener {
        askAgeFragment.cancel()
    }

    askAgeFragment.show()
}
