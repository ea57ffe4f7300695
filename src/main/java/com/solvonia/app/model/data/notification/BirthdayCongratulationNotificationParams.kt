/*
 * Birthday congratulation params, adding a Promo_code string to the base fields.
 */
package com.solvonia.app.model.data.notification

class BirthdayCongratulationNotificationParams : BaseNotificationParams() {
    var Promo_code = ""
}
