/*
 * Exposes the current tickets to the UI as a stream of list changes, and turns ticket taps into
 * navigation. tickets() wraps the domain model's actual tickets in a RealmObservableList that maps
 * each ticket to a TicketUIModel. itemSelectedEvent() is a transformer the view applies to its
 * click stream. back() only delegates to the navigation manager.
 */
package com.solvonia.app.presentation.scene.tickets

import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showTicketDetails
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.UIModel.mapToUI
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class TicketsViewModel @Inject constructor(
    private val ticketsDataModel: TicketsDataModel,
    private val navigationManager: NavigationManager
) : BaseViewModel {

    fun back(){ navigationManager.back() }

    /**
     * The lambda turns one domain ticket into its UI form and logs a TICKET_CHANGE key event on
     * every call. realMovieId becomes movieId, and age and poster are read as strings from the
     * optional extra.
     */
    fun tickets(): Observable<ObservableList.Changes<List<TicketUIModel>>> = RealmObservableList(ticketsDataModel.getActualTickets()) { ticket ->
        CrashlyticsApp.keyEvent("TICKET_CHANGE","map Ticket")
        TicketUIModel(
            transactionId = ticket.transactionId,
            status = ticket.status,
            transactionDate = ticket.transactionDate,
            theaterId = ticket.theaterId,
            theaterName = ticket.theaterName,
            hallId = ticket.hallId,
            hallName = ticket.hallName,
            showtimeId = ticket.showtimeId,
            movieId = ticket.realMovieId,
            movieDate = ticket.movieDate,
            movieName = ticket.movieName,
            technology = ticket.technology,
            paymentStatus = ticket.paymentStatus,
            seats = ticket.seats.map {  it.mapToUI() },
            items = ticket.items,
            age = ticket.extra?.ageLimit.toString(),
            poster = ticket.extra?.bigPoster.toString(),
            endTime = ticket.movieEndDate
        )
    }.changes()

    fun itemSelectedEvent() = ObservableTransformer<TicketUIModel, Unit> {
        it.doOnNext {
            // transactionId must be non-null, because !! throws on null. Each element then becomes
            // Unit, so subscribers only learn that navigation ran.
            navigationManager.showTicketDetails(it.transactionId!!)
    }.map { Unit }}
}
