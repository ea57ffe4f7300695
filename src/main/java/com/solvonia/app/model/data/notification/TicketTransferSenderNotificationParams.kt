/*
 * Params for the sending side of a ticket transfer, with Imax_id_receiver.
 */
package com.solvonia.app.model.data.notification

class TicketTransferSenderNotificationParams : BaseNotificationParams() {
    var Time = 0L
    var Ticket_id = ""
    var Ticket_info = ""
    var Imax_id_receiver = ""
}
