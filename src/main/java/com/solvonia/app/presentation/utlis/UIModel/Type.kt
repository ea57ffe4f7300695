/*
 * Three kinds, each storing its own name as stringValue.
 */
package com.solvonia.app.presentation.utlis.UIModel

enum class Type (val stringValue: String) {
    FILTER_TAG_LIST("FILTER_TAG_LIST"),
    DATE("DATE"),
    TIME("TIME")
}
