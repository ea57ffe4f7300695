/*
 * Ticket params shared by AddTicket and ReturnTicket, including a Tickets_ids list.
 */
package com.solvonia.app.model.data.notification

class TicketNotificationParams : BaseNotificationParams() {
    var Time = 0L
    var Transaction_id = ""
    var Showtime_id: String = ""
    var Tickets_ids = listOf<String>()
}
