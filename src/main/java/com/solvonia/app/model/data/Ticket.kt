/*
 * Realm-stored purchased ticket keyed by transaction id, linking its items, seats, technology and
 * extra info with theater, showtime, movie and payment details.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Ticket : RealmObject() {
    /**
     * Nullable key that defaults to an empty string, not null.
     */
    @PrimaryKey var transactionId: String? = ""
    var theaterId: String? = ""
    var theaterName: String? = ""
    var showtimeId: String? = ""
    var realMovieId: String? = ""
    var movieName: String? = ""
    /**
     * This date and transactionDate both default to the moment the object is built.
     */
    var movieDate: Date? = Date()
    var paymentStatus: String? = ""
    var paymentSystemId: String? = ""
    var paymentSystemTransactionId: String? = ""
    var transactionDate: Date? = Date()
    var hallName: String = ""
    var hallId: String? = ""
    var status: String? = ""
    var items = RealmList<TicketItem>()
    var extra: ExtraTicketInfo? = null
    var movieEndDate: Date? = null
    /**
     * Starts as a new Technology with an empty id, while extra starts null.
     */
    var technology: Technology? = Technology()
    var seats = RealmList<ProfileTicketSeat>()
}
