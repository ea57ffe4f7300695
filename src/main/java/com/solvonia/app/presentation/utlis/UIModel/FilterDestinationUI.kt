/*
 * Names where a filter is used: either a details screen tied to one id, or the main screen.
 * factory picks the subtype from a tag key, and each subtype's stringValue then serves as the
 * destination key, for example as the prefix of a tag type.
 */
package com.solvonia.app.presentation.utlis.UIModel

sealed class FilterDestinationUI(open var stringValue: String) {
    companion object {
        fun factory(tagKey: String, movieId: String?): FilterDestinationUI {
            return when(tagKey) {
                "DETAIL" -> {
                    // Only the key "DETAIL" reaches this branch, and a null movieId throws here;
                    // any other key, including an empty one, yields Main.
                    Details(movieId!!)
                }
                else -> {
                    Main()
                }
            }
        }
    }

    class Details(
            var id: String,
            override var stringValue: String = "DETAIL"
    ) : FilterDestinationUI(stringValue) {

        /**
         * Equal only to another Details with the same id and the same stringValue.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Details

            if (id != other.id) return false
            if (stringValue != other.stringValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + stringValue.hashCode()
            return result
        }
    }

    class Main(
            override var stringValue: String = "MAIN"
    ) : FilterDestinationUI(stringValue) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Main

            if (stringValue != other.stringValue) return false

            return true
        }

        override fun hashCode(): Int {
            return stringValue.hashCode()
        }
    }
}
