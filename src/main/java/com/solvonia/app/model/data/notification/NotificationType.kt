/*
 * Pairs each numeric notification TypeId with the params class for that type. Unknown pairs -1
 * with NotificationParams and is the default type in BaseNotificationParams. AddTicket and
 * ReturnTicket share TicketNotificationParams, and ids 11 to 14 are unused.
 */
package com.solvonia.app.model.data.notification

enum class NotificationType(val TypeId: Int, val notificationClass: Class<out BaseNotificationParams>) {
    Unknown(-1, NotificationParams::class.java),
    BonusChange(9, BonusChangeNotificationParams::class.java),
    BirthdayCongratulation(10, BirthdayCongratulationNotificationParams::class.java),

    BirthdayGetPromoCode(15, BirthdayGetPromoCodeNotificationParams::class.java),
    TicketTransferSender(16, TicketTransferSenderNotificationParams::class.java),
    TicketTransferReceiver(17, TicketTransferReceiverNotificationParams::class.java),
    EditProfile(18, EditProfileNotificationParams::class.java),
    AddTicket(19, TicketNotificationParams::class.java),
    ReturnTicket(20, TicketNotificationParams::class.java)
}
