/*
 * Pairs a gender value with its localized display name for selection lists.
 */
package com.solvonia.app.presentation.utlis.UIModel

data class GenderUIItem(
        val gender: UserUIModel.Gender,
        val localName: String
)
