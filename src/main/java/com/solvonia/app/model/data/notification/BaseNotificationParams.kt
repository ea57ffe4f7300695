/*
 * Sealed base for notification params, with empty defaults and the Unknown type.
 */
package com.solvonia.app.model.data.notification

sealed class BaseNotificationParams {
    var MesId = ""
    var Title = ""
    var CityId = ""
    var type = NotificationType.Unknown
}
