/*
 * Params class with no own fields, paired with NotificationType.Unknown.
 */
package com.solvonia.app.model.data.notification

class NotificationParams : BaseNotificationParams() {
}
