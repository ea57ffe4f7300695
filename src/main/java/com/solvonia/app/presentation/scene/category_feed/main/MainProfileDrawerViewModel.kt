/*
 * Backs the main screen's profile drawer. It turns drawer item clicks into navigation or logout.
 * It exposes Rx streams from the data models: the seat count across actual tickets, the promo code
 * count, unread messages, the mapped current user, the feed theater id and the auth token.
 * updateUser starts a user reload and keeps its state in userStateObservable, which is the only
 * field this class changes; loadTickets fetches tickets with the current auth token and only logs
 * failures.
 */
package com.solvonia.app.presentation.scene.category_feed.main

import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.data.User
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.model.repository.local.dataBaseRxUtil.ObservableDataBaseObject
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.base.view.NavigationItem
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showBirthdayTicket
import com.solvonia.app.presentation.navigation.showBonuses
import com.solvonia.app.presentation.navigation.showCinemas
import com.solvonia.app.presentation.navigation.showClubCard
import com.solvonia.app.presentation.navigation.showFavoriteMovies
import com.solvonia.app.presentation.navigation.showMainTheaters
import com.solvonia.app.presentation.navigation.showMessages
import com.solvonia.app.presentation.navigation.showPaymentCards
import com.solvonia.app.presentation.navigation.showProfileInfo
import com.solvonia.app.presentation.navigation.showPromos
import com.solvonia.app.presentation.navigation.showPushSettings
import com.solvonia.app.presentation.navigation.showRestorePassword
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.navigation.showTickets
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.demoTest.DemoTestFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.observableTransformerClickEvent
import com.solvonia.app.presentation.utlis.mapper.mapByAnnotation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class MainProfileDrawerViewModel @Inject constructor(
        internal val authDataModel: AuthDataModel,
        internal val userDataModel: UserDataModel,
        private val feedDataModel: FeedDataModel,
        private val messageDataModel: MessageDataModel,
        private val ticketsDataModel: TicketsDataModel,

        internal val navigationManager: NavigationManager,

        private val errorConsumer: ErrorConsumer
) : BaseViewModel {
    /**
     * Null until updateUser first runs; each call replaces it with a new, already connected
     * stream, so observers of the previous value keep watching the earlier load.
     */
    var userStateObservable: Observable<ViewModelState>? = null

    fun updateRegistrationStatus() {
        authDataModel.updateRegistrationStatus(AuthService.Status.MAIN)
    }

    /**
     * Each incoming item runs its side effect inside flatMap and then yields exactly one Unit, so
     * downstream receives one Unit per click whichever branch was taken.
     */
    fun navigationChangedEvent(): ObservableTransformer<NavigationItem, Unit> {
        return ObservableTransformer {
            it.flatMap {
                when (it) {
                    NavigationItem.DEBUG_MENU -> navigationManager.show(DemoTestFragment())
                    NavigationItem.CLUB_CARD -> navigationManager.showClubCard()
                    NavigationItem.PROFILE -> navigationManager.showProfileInfo()
                    NavigationItem.FAVORITE -> navigationManager.showFavoriteMovies()
                    NavigationItem.CREDIT_CARD -> navigationManager.showPaymentCards()
                    NavigationItem.MESSAGES -> navigationManager.showMessages()
                    NavigationItem.BONUSES -> navigationManager.showBonuses()
                    NavigationItem.PROMOS -> navigationManager.showPromos()
                    NavigationItem.TICKETS -> navigationManager.showTickets()
                    NavigationItem.BIRTHDAY_TICKET -> navigationManager.showBirthdayTicket()
                    NavigationItem.SETTINGS -> navigationManager.showPushSettings()
                    NavigationItem.THEATERS -> navigationManager.showCinemas()
                    NavigationItem.SUPPORT -> navigationManager.showSupport()
                    // The user data model is logged out before the auth data model; both are
                    // called directly inside this flatMap, before the Unit is emitted.
                    NavigationItem.LOGOUT -> {
                        userDataModel.logout()
                        authDataModel.logout()
                    }
                }
                Observable.just(Unit)
            }
        }
    }

    fun authTokenObservable(): Observable<Opt<String>> {
        return authDataModel.authTokenObservable()
    }

    /**
     * Emits a fresh sum on each change of the actual-tickets result, and 0 when it is empty; the
     * identity lambda passes each element through unmapped.
     */
    fun bindTicketsCount(): Observable<Int> {
        // Counts seats, not tickets: two tickets with 2 and 3 seats give 5.
        return RealmObservableList(ticketsDataModel.getActualTickets()) { it }
                .changes()
                .map { ticketsList -> ticketsList.list.sumBy { it.seats.size } }
    }

    /**
     * Emits the promo code list size on every change of the stored list, starting from 0 when
     * there are none.
     */
    fun bindPromoCodeCount(): Observable<Int> {
        return RealmObservableList(feedDataModel.getPromocodes()) { it }
                .changes()
                .map { it.list.size }
    }

    fun getUnreadMessageCount(): Observable<Int> {
        return messageDataModel.unreadMessageCount()
    }

    /**
     * The stored user is wrapped in Opt so an absent user can still be emitted; fields are copied
     * into UserUIModel by annotation, except gender, which is converted through
     * Gender.fromStringValue instead of copied as is.
     */
    fun bindUserData(): Observable<Opt<UserUIModel>> {
        return ObservableDataBaseObject(
                { Opt(userDataModel.getUser()) },
                { user: User -> mapByAnnotation(user, UserUIModel(), hashMapOf("gender" to { gender: Any? -> UserUIModel.Gender.fromStringValue(gender) })) })
                .create()
    }

    fun bindFeedTheaterId(): Observable<String> {
        return feedDataModel.feedTheaterIdObservable()
    }

    /**
     * Synchronous lookup that returns null when the feed data model has no theater for this id.
     */
    fun getFeedTheater(id: String): Theater? = feedDataModel.getFeedTheater(id)

    /**
     * Every click emission triggers the restore-password screen and passes a Unit on.
     */
    fun forgetPassword(): ObservableTransformer<Unit, Unit> = observableTransformerClickEvent { navigationManager.showRestorePassword() }

    fun showTheaters(): ObservableTransformer<Unit, Unit>
            = observableTransformerClickEvent { navigationManager.showMainTheaters() }

    /**
     * connect() is called at once, so the load begins here even before anything subscribes to
     * userStateObservable; errors are handed to errorConsumer through connectableViewModelState.
     */
    fun updateUser() {
        userStateObservable =  userDataModel.loadUser()
                .connectableViewModelState(errorConsumer)
                .also { it.connect() }
    }

    /**
     * fromCallable reads the token only on subscription; if authTokenOrError throws, the flatMap
     * is skipped and the error is just logged. Loaded results are ignored here, and the caller
     * owns the returned Disposable.
     */
    fun loadTickets(): Disposable {
        return Observable.fromCallable { authDataModel.authTokenOrError() }
                .flatMap { ticketsDataModel.loadTickets(it) }
                .subscribeBy(
                        onError = { Log.e(it) },
                        onNext = {  }
                )
    }

    /**
     * Returns the message data model's refresh result unchanged.
     */
    fun loadMessage(): Boolean {
        return messageDataModel.refresh()
    }
}
