/*
 * Accumulates pretty-printed text in which offsetLevel tracks nesting depth. Each append that does
 * not ignore the offset is prefixed with tabSize times offsetLevel spaces.
 */
package com.solvonia.app.model.repository.remote.graphql

class GraphQLPrettyBuilder(
    private val tabSize: Int = 3,
    private var offsetLevel: Int = 0
) {
    val stringBuilder = StringBuilder()

    fun incrementOffsetLevel() {
        offsetLevel++
    }

    fun decrementOffsetLevel() {
        offsetLevel--
    }

    fun append(value: String, ignoreOffset: Boolean = false) {
        if (!ignoreOffset) {
            // With tabSize 3 and level 2, six spaces are written, while a level of zero or below
            // gives an empty range and no spaces.
            val offsetSize = tabSize * offsetLevel
            (1..offsetSize).forEach { _ ->
                stringBuilder.append(' ')
            }
        }
        stringBuilder.append(value)
    }

    fun newLine() {
        append("\n", true)
    }

    companion object {
        const val TAG = "PrettyApi"
    }

    override fun toString(): String {
        return stringBuilder.toString()
    }

}
