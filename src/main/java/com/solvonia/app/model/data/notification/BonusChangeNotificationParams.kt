/*
 * Bonus change params: bonus change, bonus count, transaction id and time.
 */
package com.solvonia.app.model.data.notification

class BonusChangeNotificationParams : BaseNotificationParams() {
    var Change_of_bonuses = 0
    var Time = 0L
    var Transaction_id = ""
    var Count_of_bonuses = 0
}
