/*
 * Params for the BirthdayGetPromoCode type, holding only the base fields.
 */
package com.solvonia.app.model.data.notification

class BirthdayGetPromoCodeNotificationParams : BaseNotificationParams() {
}
