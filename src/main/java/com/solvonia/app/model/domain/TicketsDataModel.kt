/*
 * Ticket data is read from a local Realm-backed source and refreshed or refunded through a remote
 * source. Loading fetches tickets remotely, turns the connection into feed items and stores them
 * locally. A refund removes the refunded seats locally once the remote call emits.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.Ticket
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TicketsDataModel @Inject constructor(private val localDataSource: LocalDataSource, private val remoteDataSource: RemoteDataSource, private val feedDataModel: FeedDataModel) : DataModel {

    fun getTicket(transactionId: String): Ticket? {
        return localDataSource.getTicket(transactionId)
    }

    interface RemoteDataSource {
        fun queryTickets(authToken: String, forceSync: Boolean): Observable<Connection<Ticket>>
        fun refundTickets(authToken: String, seat: HashMap<String, ArrayList<String>>): Observable<Boolean>
    }

    interface LocalDataSource {
        fun getTickets(): RealmQuery<Ticket>
        fun getTicket(transactionId: String): Ticket?
        fun saveTickets(ticketFeedItems: Array<FeedItem>)
        fun deleteSeats(localTicketTransaction: String, seats: List<String>, itemCount: Int)
    }

    fun getActualTickets(): RealmResults<Ticket> {
        val dateFuture = FeedDataModel.nowMinusTicketDeadlineOffset()
        // Both conditions sit in one group and are joined by AND: a ticket needs a non-null
        // movieEndDate and a movieDate no earlier than the deadline-offset time.
        return localDataSource.getTickets().beginGroup().isNotNull("movieEndDate").greaterThanOrEqualTo("movieDate", dateFuture).endGroup().findAll()
    }

    fun getAllTickets(): RealmResults<Ticket> {
        return localDataSource.getTickets().findAll()
    }

    /**
     * Nothing runs until subscribed; because delay uses RxJava's computation scheduler by default,
     * saveTickets runs there rather than on the main thread chosen by observeOn.
     */
    fun loadTickets(authToken: String, forceSync: Boolean = false): Observable<Array<FeedItem>> {
        return remoteDataSource.queryTickets(authToken, forceSync)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { connection -> FeedDataModel.categoryFeedFromConnection(connection) }
                .delay(250, TimeUnit.MILLISECONDS)
                .doOnNext { localDataSource.saveTickets(it) }
    }

    /**
     * deleteFromLocal runs for every emitted value, whether the Boolean is true or false; an error
     * emission skips it.
     */
    fun refund(authToken: String, seat: HashMap<String, ArrayList<String>>, localTransactionId: String, idsArray: List<String>, itemCount: Int): Observable<Boolean> {
        return remoteDataSource.refundTickets(authToken, seat)
                .doOnNext { deleteFromLocal(localTransactionId, idsArray, itemCount) }
    }


    fun deleteFromLocal(localTicketTransaction: String, seats: List<String>, itemCount: Int) = localDataSource.deleteSeats(localTicketTransaction, seats, itemCount)
}
