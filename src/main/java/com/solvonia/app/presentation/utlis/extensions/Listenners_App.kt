/*
 * Runs an action on a list view with its item click listener detached, then restores it.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.widget.ListView

fun ListView.silentlyForClickListener(action: (ListView) -> Unit) {
    val temp = onItemClickListener
    onItemClickListener = null
    action(this)
    onItemClickListener = temp
}
