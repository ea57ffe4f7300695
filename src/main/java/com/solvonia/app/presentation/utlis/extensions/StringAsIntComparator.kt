/*
 * Sorts strings with compareAsInt, for APIs that take a Comparator<String>.
 */
package com.solvonia.app.presentation.utlis.extensions

import java.util.Comparator

class StringAsIntComparator : Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        return s1.compareAsInt(s2)
    }
}
