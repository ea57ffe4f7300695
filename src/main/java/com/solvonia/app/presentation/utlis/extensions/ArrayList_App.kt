/*
 * Returns null instead of throwing when the index is at or past the list's end.
 */
package com.solvonia.app.presentation.utlis.extensions

fun <T> List<T>.getItemOrNull(index: Int): T? {
    if (index >= this.size)
        return null
    return this[index]
}
