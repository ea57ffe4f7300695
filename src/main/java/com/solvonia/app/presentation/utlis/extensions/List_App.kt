/*
 * Copies any collection's elements, in iteration order, into a new RealmList.
 */
package com.solvonia.app.presentation.utlis.extensions

import io.realm.RealmList

fun <T> Collection<T>.toRealmList(): RealmList<T> {
    return RealmList<T>().apply {
        addAll(this@toRealmList)
    }
}
