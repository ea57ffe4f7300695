/*
 * Walks both strings with separate indexes, because a digit run may be longer in one string than
 * in the other. Each run is read whole and compared by value, and then both indexes jump past
 * their runs.
 */
package com.solvonia.app.presentation.utlis

/**
 * Orders strings as people read the numbers in them: runs of digits compare by their value, so "2"
 * comes before "10" and "A9" before "A10". Other characters compare one by one, and null comes
 * first.
 */
class NaturalOrderComparator : Comparator<String?> {

    override fun compare(a: String?, b: String?): Int {
        if (a == null || b == null) return compareValues(a, b)
        var i = 0
        var j = 0
        while (i < a.length && j < b.length) {
            if (a[i].isDigit() && b[j].isDigit()) {
                val endA = digitRunEnd(a, i)
                val endB = digitRunEnd(b, j)
                // Leading zeros do not count: "007" and "7" have the same value.
                val numberA = a.substring(i, endA).trimStart('0')
                val numberB = b.substring(j, endB).trimStart('0')
                // Once leading zeros are dropped, a longer run is a larger number, so only runs of
                // equal length need a character compare. "9" against "10" gives 1 - 2 = -1.
                val result = if (numberA.length != numberB.length) numberA.length - numberB.length
                else numberA.compareTo(numberB)
                if (result != 0) return result
                i = endA
                j = endB
            } else {
                if (a[i] != b[j]) return a[i] - b[j]
                i++
                j++
            }
        }
        // A string that is a prefix of the other comes first; equal values fall back to plain order.
        val rest = (a.length - i) - (b.length - j)
        // "007" against "7" leaves nothing in either string, so plain order decides and "007"
        // comes first, which keeps unequal strings apart.
        return if (rest != 0) rest else a.compareTo(b)
    }

    private fun digitRunEnd(s: String, start: Int): Int {
        var end = start
        while (end < s.length && s[end].isDigit()) end++
        return end
    }
}
