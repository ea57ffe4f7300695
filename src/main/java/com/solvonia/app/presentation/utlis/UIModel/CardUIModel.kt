/*
 * UI copy of a MasterPassCard's name, mask, expiry flag and default flag; mapCard copies each
 * field across unchanged.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.MasterPassCard

class CardUIModel(
        var name: String = "",
        var mask: String = "",
        var expired: Boolean? = null,
        var default: Boolean = false
) {
    companion object {

        fun mapCard(card: MasterPassCard) =
                CardUIModel(card.name, card.mask, card.expired, card.default)
    }
}
