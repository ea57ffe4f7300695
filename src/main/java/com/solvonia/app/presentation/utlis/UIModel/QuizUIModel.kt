/*
 * A mutable data class holding one quiz entry for display. Every field has a default, and
 * calendarDay defaults to the moment the instance is created.
 */
package com.solvonia.app.presentation.utlis.UIModel

import java.util.Date

data class QuizUIModel(
    var id: String = "",
    var type: String = "",
    var image: String = "",
    var technology: String = "",
    var quiz: String = "",
    var promo: String = "",
    var age: String = "",
    var title: String = "",
    var datetime: String = "",
    var theater: String = "",
    var place: String = "",
    var calendarDay: Date = Date(),
    var isAnswered: Boolean = false,
    var isFavorite: Boolean = false
)
