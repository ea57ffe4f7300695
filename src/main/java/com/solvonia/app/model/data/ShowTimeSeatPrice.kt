/*
 * Realm-stored cash and bonus price for one sector and seat type of a showtime.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class ShowTimeSeatPrice : RealmObject() {
    var idShowtime = ""
    var idSector = ""
    var idTypeOfSeat = ""
    var cashAmount = 0.0
    var bonusAmount = 0
}
