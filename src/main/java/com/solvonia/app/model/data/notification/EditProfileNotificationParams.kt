/*
 * Params for the EditProfile type, holding only the base fields.
 */
package com.solvonia.app.model.data.notification

class EditProfileNotificationParams : BaseNotificationParams() {
}
