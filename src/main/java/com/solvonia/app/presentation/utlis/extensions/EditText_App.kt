package com.solvonia.app.presentation.utlis.extensions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import kotlin.Unit

fun EditText.actionEvents(actionEvent: Int): Observable<Unit> {
    // Only editor actions whose id equals actionEvent pass; each is mapped to Unit.
    return RxTextView.editorActionEvents(this) { it.actionId() == actionEvent }.map { }

}

fun EditText.doneActions(): Observable<Unit> {
    return this.actionEvents(EditorInfo.IME_ACTION_DONE)
}

fun EditText.nextActions(): Observable<Unit> {
    return this.actionEvents(EditorInfo.IME_ACTION_NEXT)
}

fun EditText.backspaceEvents(): Observable<Unit> {
    return RxView.keys(this) {
        // Only key-down is counted, so one delete press emits once, not also on key-up. A counted
        // press is consumed, so only one in an empty field counts; elsewhere the key deletes.
        it.keyCode == KeyEvent.KEYCODE_DEL && it.action == KeyEvent.ACTION_DOWN && text.isEmpty()
    }.map { }
}
