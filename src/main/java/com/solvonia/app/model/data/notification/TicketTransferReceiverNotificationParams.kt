/*
 * Params for the receiving side of a ticket transfer, with Imax_id_sender.
 */
package com.solvonia.app.model.data.notification

class TicketTransferReceiverNotificationParams : BaseNotificationParams() {
    var Ticket_id = ""
    var Ticket_info = ""
    var Imax_id_sender = ""
}
