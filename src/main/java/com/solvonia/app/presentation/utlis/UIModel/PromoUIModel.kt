/*
 * Mutable display model for a promo code; every field has a default, and the three dates default
 * to the current time at construction.
 */
package com.solvonia.app.presentation.utlis.UIModel

import java.util.Date

data class PromoUIModel(
    var code: String? = "",
    var description: String? = "",
    var comment: String? = "",
    var state: String? = "",
    var type: String? = "",
    var stateDescription: String? = "",
    var startDate: Date? = Date(),
    var endDate: Date? = Date(),
    var usedDate: Date? = Date(),
    var discount: Float = 0f,
    var count: Int = 0,
    var useDescription: String? = ""
)
