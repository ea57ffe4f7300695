/*
 * Backs a ticket refund screen: it loads a stored ticket by transaction id into a sorted seat
 * list, keeps the seat list the view reports, and on each refund trigger sends those seats to the
 * tickets data model. The view must apply refundListChanged before refund, because refund reads
 * the stored seat stream when its transformer is applied. The ticket must also have been found by
 * fetchData first, since refund reads its transaction id. After each refund emission, tickets and
 * the user are reloaded in the background.
 */
package com.solvonia.app.presentation.scene.profile.info

import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.tickets.refund.adapter.TicketSeat
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.RowAndPlacesOneListComparator
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class TicketRefundViewModel @Inject constructor(private val navigationManager: NavigationManager,
                                                private val ticketsDataModel: TicketsDataModel,
                                                private val authDataModel: AuthDataModel,
                                                private val userDataModel: UserDataModel,
                                                private val errorConsumer: ErrorConsumer) : BaseViewModel {

    /**
     * Assigned only when mapEntity receives a non-null ticket; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticket: Ticket
    /**
     * Set by refundListChanged and read by refund.
     */
    private lateinit var refundListChangedObservable: Observable<List<TicketSeat>>
    lateinit var refundObservableState: Observable<ViewModelState>

    fun back() {
        navigationManager.back()
    }

    fun fetchData(transactionId: String): Observable<List<TicketSeat>> {
        return Observable.just(mapEntity(ticketsDataModel.getTicket(transactionId)))
    }

    /**
     * A null entity yields an empty list and leaves ticket unset; every seat starts with false as
     * its last argument, and a null seatId or transactionId makes the !! throw.
     */
    private fun mapEntity(entity: Ticket?): List<TicketSeat> {
        val list = mutableListOf<TicketSeat>()
        entity?.let { dbTicket ->
            ticket = dbTicket
            list.addAll(dbTicket.seats.map {
                TicketSeat(it.seatId!!,
                        it.seat,
                        it.row,
                        dbTicket.hallName,
                        it.hasGlasses,
                        it.transactionId!!,
                        false)
            })
        }
        return list.sortedWith(RowAndPlacesOneListComparator())
    }

    /**
     * withLatestFrom pairs each trigger with the latest seat list, so triggers that arrive before
     * any list has been emitted are dropped.
     */
    fun refund(dataDisposable: CompositeDisposable): ObservableTransformer<Unit, ViewModelState> = ObservableTransformer { upstream ->
        refundObservableState = upstream.withLatestFrom(refundListChangedObservable, BiFunction<Unit, List<TicketSeat>, List<TicketSeat>> { _, listTicketSeat -> listTicketSeat })
                .flatMap { listTicketSeat ->
                    // Seat ids grouped by the transaction they belong to
                    val seatsByTransaction = HashMap<String, ArrayList<String>>()
                    // For example, seats a and b in transaction t1 and seat c in t2 give {t1: [a,
                    // b], t2: [c]}.
                    for (seat in listTicketSeat) {
                        if (seatsByTransaction[seat.transactionId] == null) {
                            seatsByTransaction[seat.transactionId] = ArrayList()
                        }
                        seatsByTransaction[seat.transactionId]!!.add(seat.id)
                    }
                    // Besides the grouping, it passes the ticket's own transaction id, every seat
                    // id as a flat list, and the count of seats with glasses.
                    ticketsDataModel.refund(authDataModel.authTokenOrError(),
                            seatsByTransaction,
                            ticket.transactionId!!, listTicketSeat.map { it.id }, listTicketSeat.filter { it.hasGlasses }.size)
                            .doOnNext {
                                // Runs on every emission of the refund result, not only on
                                // completion.
                                updateAfterComplete(dataDisposable)
                            }.connectableViewModelState(errorConsumer)
                            .autoConnect()
                }
        refundObservableState
    }

    fun refundListChanged(): ObservableTransformer<List<TicketSeat>, Int> = ObservableTransformer { upstream ->
        refundListChangedObservable = upstream
        // Emits the number of seats in each list the view sends.
        upstream.map { it.size }
    }

    private fun updateAfterComplete(dataDisposable: CompositeDisposable) {
        // The subscriptions go into the caller's CompositeDisposable, so they end when it is
        // cleared; each load retries once and only logs a final error.
        dataDisposable.add(ticketsDataModel.loadTickets(authDataModel.authTokenOrError(), true)!!
                .retry(1)
                .subscribeBy(onError = {
                    Log.e(it)
                }))
        dataDisposable.add(userDataModel.loadUser()
                .retry(1)
                .subscribeBy(onError = {
                    Log.e(it)
                }))
    }
}
