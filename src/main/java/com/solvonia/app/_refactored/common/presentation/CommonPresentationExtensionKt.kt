/*
 * Provides extension helpers that reformat date strings between patterns, toggle view visibility,
 * open a string or Uri with an ACTION_VIEW intent, and copy a list with matching items swapped.
 */
@file:JvmName("CommonPresentationExtensionKt")

package com.solvonia.app._refactored.common.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.RecyclerViewItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(ParseException::class)
fun String.toDateFormat(patternFrom: String, patternTo: String): String {
    // Throws ParseException when the text doesn't match patternFrom. Both formats use the device
    // default locale.
    val dateFrom = SimpleDateFormat(patternFrom, Locale.getDefault()).parse(this)
    return SimpleDateFormat(patternTo, Locale.getDefault()).format(dateFrom!!)
}

fun Date.toDateFormat(patternTo: String): String {
    return SimpleDateFormat(patternTo, Locale.getDefault()).format(this)
}

fun View.toggleVisibility() {
    // INVISIBLE also counts as not visible here, so it becomes VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun String.openInBrowser(context: Activity) {
    Uri.parse(this).openInBrowser(context)
}

fun String.openInBrowser(context: Context) {
    Uri.parse(this).openInBrowser(context)
}

fun Uri.openInBrowser(context: Context) {
    val webIntent = Intent(Intent.ACTION_VIEW)
    webIntent.data = this
    // Throws ActivityNotFoundException when no app handles the intent.
    context.startActivity(webIntent)
}

/**
 * Every item for which isSame(newValue) is true is replaced. Size and order are kept, and the
 * receiver list is unchanged.
 */
fun <T : RecyclerViewItem> List<T>.withUpdatedItem(newValue: T): List<T> {
    val new = ArrayList<T>(this.size)
    for (item in this) {
        if (item.isSame(newValue)) {
            new.add(newValue)
        } else {
            new.add(item)
        }
    }
    return new
}
