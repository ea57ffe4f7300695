/*
 * Builds the ticket detail screen: it loads one ticket by transaction id, copies its hall scheme
 * out of Realm, marks the ticket's seats as selected and wraps the result in a TicketUIModel.
 * backgroundFetchData must run first, because it assigns the two connectable observables,
 * ticketUIModel and the theater id. getTheaterByID reads that theater id. back and refundEvent
 * only forward to NavigationManager.
 */
package com.solvonia.app.presentation.scene.tickets.detail

import com.solvonia.app.R
import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showTicketRefund
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.UIModel.TheaterUIModel
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.UIModel.mapToUI
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.observableTransformerClickEvent

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observables.ConnectableObservable

import javax.inject.Inject

class TicketDetailViewModel @Inject constructor(
    private val mTicketsDataModel: TicketsDataModel,
    private val mTheaterDataModel: TheatersDataModel,
    private val mNavigationManager: NavigationManager,
    private val mResources: ResourcesProvider,
    private val mErrorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * Assigned only inside backgroundFetchData, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataObservable: ConnectableObservable<TicketUIModel>
    lateinit var dataObservableState: ConnectableObservable<ViewModelState>
    /**
     * Kept across fetches and replaced only when the loaded ticket has a hallId.
     */
    private var mScheme: HallScheme? = null
    /**
     * Set only when a fetched ticket has a theaterId, so getTheaterByID throws
     * UninitializedPropertyAccessException until then.
     */
    private lateinit var mTheaterId: String
    var ticketUIModel: TicketUIModel? = null

    fun back() {
        mNavigationManager.back()
    }

    fun refundEvent(transactionId: String): ObservableTransformer<Unit, Unit> {
        return observableTransformerClickEvent {
            mNavigationManager.showTicketRefund(transactionId)
        }
    }

    fun backgroundFetchData(transactionId: String): Observable<TicketUIModel> {
        return Observable.create { emitter: ObservableEmitter<TicketUIModel> ->
            val ticket = mTicketsDataModel.getTicket(transactionId)
                    ?: Ticket()
            ticket.theaterId?.let { mTheaterId = it }

            ticket.hallId?.let { hallId ->
                mScheme = mTheaterDataModel
                        .getHallSchemes(hallId)
                        ?.let { it.realm?.copyFromRealm(it) }
            }

            // Reset every seat, then mark the ones belonging to this ticket
            mScheme?.seats?.forEach { it.seatState = "VACANT" }
            // Each ticket seat scans every scheme seat. For example, 2 ticket seats in a 200-seat
            // hall take 400 id comparisons.
            ticket.seats.forEach { ticketSeat ->
                mScheme?.seats?.run {
                    this.forEach {
                        if (it.id == ticketSeat.seatId) it.seatState = "SELECTED"
                    }
                }
            }

            ticketUIModel = TicketUIModel(
                ticket.transactionId,
                ticket.status,
                ticket.transactionDate,
                ticket.paymentSystemId,
                ticket.paymentSystemTransactionId,
                ticket.theaterId,
                ticket.theaterName,
                ticket.hallId,
                ticket.hallName,
                ticket.showtimeId,
                ticket.realMovieId,
                ticket.movieDate,
                ticket.movieName,
                ticket.technology,
                ticket.paymentStatus,
                ticket.seats.map { it.mapToUI() },
                ticket.items,
                ticket.extra?.ageLimit.toString(),
                ticket.extra?.bigPoster.toString(),
                mScheme,
                ticket.movieEndDate
            )

            // Emits at most one model and then completes.
            ticketUIModel?.let { emitter.onNext(it) }
            emitter.onComplete()
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .also {
                    // replay(1) caches the single model so later subscribers still receive it, and
                    // connect starts the fetch immediately.
                    dataObservable = it
                    dataObservable.connect()
                    // The state stream subscribes to the replayed dataObservable, so the fetch
                    // block is not run a second time. It maps each model to true before handing it
                    // to connectableViewModelState.
                    dataObservableState = dataObservable.map { true }.connectableViewModelState(mErrorConsumer)
                    dataObservableState.connect()
                }
    }

    @Throws(LocalException::class)
    fun getTheaterByID(): TheaterUIModel =
            mTheaterDataModel.theaters().firstOrNull { it.id == mTheaterId }?.let {
                TheaterUIModel(
                    it.id,
                    it.name,
                    it.address,
                    it.lat,
                    it.lon,
                    it.phones,
                    it.photos,
                    it.descriptionUrl)
            } ?: throw LocalException(mResources.getString(R.string.error_something_wrong))
}
