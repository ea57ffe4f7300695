/*
 * String helpers for HTML spans, date formatting, class-name tags, hyphen and underscore swapping,
 * spacing after numbers, padding ticket places and reading OTP codes.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.text.Spanned

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import java.text.DateFormat
import java.util.Date

import kotlin.reflect.KClass

fun String.toHtmlSpan(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun dateToString(date: Date?): String? = date?.let {
    DateFormat.getDateInstance().format(date)
}

fun String.isLookLike(secondString: String) =
    this.contains(secondString) || secondString.contains(this)

/**
 * The !! throws when the class has no qualified name, such as an anonymous class.
 */
fun String.Companion.getAppTag(myClass: KClass<*>) = myClass.qualifiedName!!

val Fragment.appTag: String?
    get() = this::class.qualifiedName

@JvmName("appTagOf")
fun Fragment.getAppTag() = appTag

fun String.toAlias(): String {
    return this.replace("-", "_")
}

fun String.toID(): String {
    return this.replace("_", "-")
}

fun String.nonBreakingSpaceAfterNumbers(): String {
    // Entry i holds whether char i is a digit, and the lookup at index - 1 tests the char before.
    // In "10 kg", the space at index 2 becomes U+202F.
    val isPreviousNumber = this.map(Char::isDigit)
    val nbspIndexes = this.mapIndexedNotNull { index, char ->
        val prev = isPreviousNumber.getOrElse(index - 1) { false }
        index.takeIf { prev && char == ' ' }
    }

    return nbspIndexes.takeIf(List<Int>::isNotEmpty)?.let {
        this.toCharArray()
            .apply { it.forEach { asIndex -> this[asIndex] = '\u202F' } }
            .let(::String)
    } ?: this
}

fun String.convertTicketPlaceToUi(): String {
    // "5" becomes "05", while "12" and "A" are returned unchanged.
    return if (toIntOrNull() != null && length == 1) "0%s".format(this) else this
}
/**
 * Non-digits are removed before the first four digits are taken. Input with fewer than four digits
 * makes substring throw.
 */
fun String.firstFourNumbersForOTP() =
        replace("[^0-9]".toRegex(), "").substring(0, 4)
