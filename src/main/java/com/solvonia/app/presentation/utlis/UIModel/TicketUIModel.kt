/*
 * Mutable data class holding one ticket for display: transaction, payment, theater, hall, showtime
 * and movie details, seats, items and hall scheme. Most fields default to empty strings, empty
 * lists or the time of construction, while scheme and endTime default to null.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Technology
import com.solvonia.app.model.data.TicketItem
import java.util.Date

/**
 * Equality and copy cover every constructor property, dates included.
 */
data class TicketUIModel (
    var transactionId: String? = "",
    var status: String? = "",
    var transactionDate: Date? = Date(),
    var paymentSystemId: String? = "",
    var paymentSystemTransactionId: String? = "",
    var theaterId: String? = "",
    var theaterName: String? = "",
    var hallId: String? = "",
    var hallName: String? = "",
    var showtimeId: String? = "",
    var movieId: String? = "",
    var movieDate: Date? = Date(),
    var movieName: String? = "",
    var technology: Technology? = Technology(),
    var paymentStatus: String? = "",
    var seats: List<ProfileTicketSeatUI> = listOf(),
    var items: List<TicketItem> = listOf(),
    var age: String = "",
    var poster: String = "",
    var scheme: HallScheme? = null,
    val endTime: Date? = null
    )
