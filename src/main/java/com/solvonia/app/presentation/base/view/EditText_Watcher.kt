/*
 * Adapts an EditText's TextWatcher to three optional lambdas, so a caller can pass only the
 * callbacks it needs as named arguments.
 */
package com.solvonia.app.presentation.base.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addTextChangedListener(
    beforeChanged: ((sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    onChanged: ((sequence: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterChanged: ((s: Editable?) -> Unit)? = null
) {
    // Each callback forwards its arguments unchanged and in the same order, and does nothing when
    // the matching lambda is null.
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChanged?.invoke(sequence, start, count, after)
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged?.invoke(sequence, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterChanged?.invoke(s)
        }
    }

    // Every call registers a fresh watcher alongside any already attached.
    addTextChangedListener(watcher)
}
