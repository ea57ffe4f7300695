/*
 * Backs the root activity with auth and purchase checks, plus theater data queries that wait for
 * the connection to come back and then retry. It also builds one shared stream of the error to
 * show on top, merged from connection state, the error consumer and manual closes.
 * `topErrorObserver()` must run before `closeTopError()` is applied, because the transformer reads
 * the field that call sets. Closed errors flow back through `closeErrorObservable` into the same
 * scan, which drops them from the stack.
 */
package com.solvonia.app.presentation.activity

import android.app.Activity
import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.data.City
import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.model.repository.remote.AppException
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.model.repository.remote.ConnectionException
import com.solvonia.app.model.repository.remote.ConnectionMonitor
import com.solvonia.app.presentation.helper.ErrorAction
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.helper.Preferences
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named

class RootViewModel @Inject constructor(
        @Named("isProcessRestored") private val isProcessRestored: Boolean,
        private val authDataModel: AuthDataModel,
        private val userDataModel: UserDataModel,
        private val theatersDataModel: TheatersDataModel,
        private val navigationManager: NavigationManager,
        private val connectionMonitor: ConnectionMonitor,
        private val errorConsumer: ErrorConsumer) : BaseViewModel{

    fun back() {
        navigationManager.back()
    }

    fun registrationStatus(): AuthService.Status {
        return authDataModel.registrationStatus()
    }

    fun authToken() = authDataModel.authToken()

    fun hasBlockApp(): Observable<UpdateBlock> {
        return authDataModel.hasBlockApp().toObservable().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the calendar as an object in the "preference" file under "objectkey".
     */
    fun saveDate(activity:Activity,calendarNew: Calendar?){
        Preferences.saveObjectToSharedPreference(activity,"preference","objectkey",calendarNew as Calendar)
    }

    fun savePayment(activity:Activity,isPurchase: Boolean){
        Preferences.saveElement(activity,isPurchase)
    }

    fun hasPayment(activity: Activity):Boolean{
        return Preferences.loadElement(activity)!!
    }

    /**
     * Drops every stacked action whose error message equals the given one, with two null messages
     * counting as equal, so one message appears at most once in the stack.
     */
    private fun removeSameMessage(list: ArrayList<ErrorAction>, message: String?) {
        list.removeAll(list.filter { if (it.error.message == null && message == null) true else it.error.message == message })
    }

    /**
     * `reified` makes the `is T` check work at runtime, so this removes every stacked action whose
     * error is of type T.
     */
    private inline fun <reified T> removeAllByType(list: ArrayList<ErrorAction>) {
        list.removeAll(list.filter { it.error is T })
    }

    fun queryCities(): Observable<Array<String>> {
        return queryCitiesRecursiveIfException()
                .toObservable()
    }

    fun queryHallSchemes(theaterIds: Array<String>): Observable<Array<HallScheme>> {
        return queryHallSchemesRecursiveIfException(theaterIds)
                .toObservable()
    }

    fun queryBonuses(theaterIds: Array<String>): Observable<Array<BonusItem>> {
        return queryBonusesRecursiveIfException(theaterIds)
                .toObservable()
    }

    /**
     * Flattens all cities into one array of theater ids; for example, cities with theaters [a, b]
     * and [c] give [a, b, c]. On a `ConnectionException` it waits for the first connection state
     * whose first value is true, then calls itself to re-run the whole query, with no retry limit.
     * Any other error is rethrown.
     */
    internal fun queryCitiesRecursiveIfException(): Single<Array<String>> {
        return theatersDataModel.queryCities()
                .map { it.flatMap(City::theaters).map(Theater::id).toTypedArray() }
                .singleOrError()
                .onErrorResumeNext {
                    if (it is ConnectionException) {
                        connectionMonitor.state.filter { it.first }.firstOrError().flatMap { queryCitiesRecursiveIfException() }
                    } else throw it
                }
    }

    /**
     * Same wait-and-retry as the cities query, but returns the hall schemes without mapping them.
     */
    internal fun queryHallSchemesRecursiveIfException(theaterIds: Array<String>): Single<Array<HallScheme>> {
        return theatersDataModel.queryHallSchemes(theaterIds)
                .singleOrError()
                .onErrorResumeNext {
                    if (it is ConnectionException) {
                        connectionMonitor.state.filter { it.first }.firstOrError().flatMap { queryHallSchemesRecursiveIfException(theaterIds) }
                    } else throw it
                }
    }

    /**
     * Same wait-and-retry as the cities query, applied to bonuses for the given theater ids.
     */
    internal fun queryBonusesRecursiveIfException(theaterIds: Array<String>): Single<Array<BonusItem>> {
        return theatersDataModel.queryBonuses(theaterIds)
                .singleOrError()
                .onErrorResumeNext {
                    if (it is ConnectionException) {
                        connectionMonitor.state.filter { it.first }.firstOrError().flatMap { queryBonusesRecursiveIfException(theaterIds) }
                    } else throw it
                }
    }

    /**
     * Carries actions closed by `closeTopError` back into the scan, where their message is removed
     * from the stack; they are not re-added because `showError` is now false.
     */
    private val closeErrorObservable = PublishSubject.create<ErrorAction>()

    /**
     * Set by `topErrorObserver()`; reading it before that call throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var topErrorObserver: Observable<ErrorAction>

    /**
     * On each Unit it takes the current top error. Only if that error is still shown, it marks it
     * hidden, sends it to `closeErrorObservable` and emits it.
     */
    fun closeTopError() = ObservableTransformer<Unit, ErrorAction> {
        it.withLatestFrom(topErrorObserver, BiFunction<Unit, ErrorAction, ErrorAction> { _, t2 ->
            t2
        }).filter { it.showError }.map {
            it.showError = false
            closeErrorObservable.onNext(it)
            it
        }
    }

    /**
     * Each call builds a new chain and overwrites `topErrorObserver`; `replay(1).autoConnect()`
     * lets late subscribers get the current top error at once.
     */
    fun topErrorObserver(): Observable<ErrorAction> {
        val inObservable = errorConsumer
                .topErrors
                .observeOn(AndroidSchedulers.mainThread())
				.doOnNext {
                    // A shown auth error logs out both user and auth data before it reaches the
                    // stack.
                    if (it.error is AuthException && it.showError) {
                        userDataModel.logout()
                        authDataModel.logout()
                    }
                }

        // `scan` emits this seed first, so the stream starts with a hidden placeholder action.
        val initValue = Pair(arrayListOf<ErrorAction>(), ErrorAction(AppException(), false))

        // Each connection state becomes an action that is shown only while its first value is
        // false. A restored connection therefore clears the matching message without adding
        // anything.
        return Observable
                .merge<ErrorAction>(connectionMonitor
                    .state.map { ErrorAction(it.second, !it.first) }, inObservable, closeErrorObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .scan(initValue) { accumulator, newErrorAction ->

                    removeSameMessage(accumulator.first, newErrorAction.error.message)

                    // At most one connection error and one auth error stay in the stack, the
                    // newest.
                    if (newErrorAction.error is ConnectionException) {
                        removeAllByType<ConnectionException>(accumulator.first)
                    }

                    if (newErrorAction.error is AuthException) {
                        removeAllByType<AuthException>(accumulator.first)
                    }

                    if (newErrorAction.showError) {
                        accumulator.first.add(newErrorAction)
                    }
                    // The same list is reused as the accumulator. The map below emits the newest
                    // stacked action, or the latest action if the stack is empty. For example,
                    // losing the connection emits the shown connection error; regaining it empties
                    // the stack and emits the hidden action, which `closeTopError` then ignores.
                    Pair(accumulator.first, newErrorAction)
                }.map { if (it.first.isEmpty()) it.second else it.first.last() }
                .replay(1)
                .autoConnect()
                .also { topErrorObserver = it }

    }

}
