/*
 * Drives the seat-picking and checkout step for a single showtime. setup must run first, because
 * it fills mData and movie. observeShowTimeInfo must emit before queryBestSeats, hasGlasses or
 * purchasePrice read showTime, and selectedChange must be applied before purchasePrice reads
 * selectedActions. Seat clicks flow through selectedChange into the shared saveSelectedActions
 * map, and seatsValidator corrects their states. purchase then turns the chosen seats into ids and
 * sends the flow to the glasses, bonuses or cash path, in that order.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.R
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.BestSeatsDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.scene.purchase.PurchaseUtil
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observables.ConnectableObservable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.text.Regex
import kotlin.text.RegexOption

class ShowTimePurchaseViewModel @Inject constructor(
    private val movieDataModel: MovieDataModel,
    private val theatersDataModel: TheatersDataModel,
    private val purchaseDataModel: PurchaseDataModel,
    private val bestSeatsDataModel: BestSeatsDataModel,
    private val mBasketDataModel: BasketDataModel,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    var theater: Theater? = null
    lateinit var movie: Movie
    private lateinit var mData: PurchaseData
    lateinit var showTime: ShowTime

    lateinit var showTimeObservableState: Observable<ViewModelState>

    /**
     * Stores the purchase data and looks up the theater, which may stay null. A missing movie
     * throws the NullPointerException built by unknown(), carrying the localized error text.
     */
    fun setup(data: PurchaseData) {
        mData = data
        theater = theatersDataModel.theaterById(data.theaterId)
        movie = movieDataModel.getMovie(data.movieId) ?: throw unknown()
    }

    /**
     * Watches the cancel-transaction stream. While a transaction for this showtime is in the set,
     * it emits IN_PROGRESS; otherwise it queries showtime info and then emits DONE.
     * distinctUntilChanged re-runs the query only when that membership flips, and the shared
     * result is kept in showTimeObservableState.
     */
    fun queryShowtimeInfo(): Observable<ViewModelState> {
        val observable = purchaseDataModel.cancelTransactionObservable
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { containsID(it, mData) }
            .distinctUntilChanged()
            .flatMap {
                // No pending transaction uses this showtime, so the info can be loaded.
                if (!it) {
                    movieDataModel
                        .queryShowtimeInfo(mData.showtimeId)
                        .andThen(Observable.just(ViewModelState(ViewModelState.Status.DONE)))
                } else {
                    Observable.just<ViewModelState>(ViewModelState(ViewModelState.Status.IN_PROGRESS))
                }
            }
            .startStateAndHandleError(errorConsumer)

        // replay(1) with refCount shares one upstream across subscribers and hands late
        // subscribers the latest state. It connects on the first subscription and disconnects
        // when the last subscriber disposes.
        showTimeObservableState =
                observable
                    .replay(1).refCount()

        return showTimeObservableState
    }


    /**
     * Reads showTime and force-unwraps theater, so observeShowTimeInfo must have emitted and setup
     * must have found a theater.
     */
    fun queryBestSeats(count: Int, isVip: Boolean = false): Observable<BestSeatsDataModel.BestSeats> =
        bestSeatsDataModel.queryBestSeats(showTime.id, theater!!.id, isVip, count)

    /**
     * The showtime lookup is force-unwrapped. copyFromRealm yields an unmanaged copy, and doOnNext
     * caches the latest copy for the price, glasses and best-seat code.
     */
    fun observeShowTimeInfo(): Flowable<ShowTime> =
        movieDataModel.getShowTime(mData.showtimeId)!!
            .asFlowable<ShowTime>()
            .map { it.realm.copyFromRealm(it) }
            .doOnNext { showTime -> this.showTime = showTime }

    lateinit var selectedActions: Observable<HashSet<ValidateSeat>>
    lateinit var selectedSeatsValidation: Observable<Collection<ValidateSeat>>
    /**
     * Keyed by seat id and used as the scan seed, so the map is mutated in place and outlives
     * individual clicks.
     */
    var saveSelectedActions: ConcurrentHashMap<String, ValidateSeat> = ConcurrentHashMap()

    /**
     * Example of the cap: with 10 seats SELECTED or INVALID, a click on a VACANT seat is dropped,
     * while a click on a selected seat still passes so it can be deselected.
     */
    fun selectedChange():  ObservableTransformer<ValidateSeat, HashSet<ValidateSeat>> {

        return ObservableTransformer { upstream ->

            selectedActions = upstream
                    /** Restricting user from selecting more than 10 seats **/
                    .filter { clicked ->
                        (saveSelectedActions.filter { seat -> seat.value.seatState == "SELECTED" || seat.value.seatState == "INVALID" }.size < 10) || (clicked.seatState != "VACANT") }
                    /** Flip Flop SeatStates while click, INVALID seats become VACANT, other states are ignored **/
                    .doOnNext { clicked ->
                        when (clicked.seatState) {
                            "VACANT" -> clicked.seatState = "SELECTED"
                            "SELECTED" -> clicked.seatState = "VACANT"
                            "INVALID" -> clicked.seatState = "VACANT"
                        }
                    }
                    /** Storing the Seat Action while removing Vacant Actions **/
                    .scan(saveSelectedActions, { initMap, latestClicked ->

                        val list2 = initMap.filterNot { seat ->
                            seat.value.seatState == "SELECTED" || seat.value.seatState == "INVALID"
                        }
                        // Drops entries left VACANT by earlier clicks, so the map holds only live
                        // selections plus the latest click. A seat deselected on one click
                        // disappears on the next.
                        list2.map {
                            initMap.remove(it.key)
                        }

                        // A repeat click on the same seat id overwrites its entry rather than
                        // adding a second one.
                        initMap[latestClicked.id] = latestClicked
                        return@scan initMap
                    }).map { seatMap ->

                        val selectedSeats = HashSet<ValidateSeat>()

                        val vacantSeatsList = seatMap.values.toList()
                                .filter { seat ->
                                    seat.seatState == "VACANT"
                                }
                        // VACANT seats are emitted too, so the view can redraw a seat that was
                        // just deselected.
                        selectedSeats.addAll(vacantSeatsList)


                        val selectedSeatsList = seatMap.values.toList()
                                .filter { seat ->
                                    seat.seatState == "SELECTED" || seat.seatState == "INVALID"
                                }

                        // INVALID seats are reset to SELECTED before validation, and the validator
                        // then decides again which ones are invalid.
                        selectedSeatsList.forEach { seat ->
                            seat.seatState = "SELECTED"
                        }

                        selectedSeats.addAll(selectedSeatsList)

                        val vacantSeatValidList = seatsValidator.validate(seatMap.values.toList())

                        // A HashSet's addAll keeps an existing equal element, so removeAll first
                        // is what lets the validator's instances replace the old ones.
                        selectedSeats.removeAll(vacantSeatValidList)
                        selectedSeats.addAll(vacantSeatValidList)

                        return@map  selectedSeats
            }.replay(1)


            (selectedActions as ConnectableObservable<HashSet<ValidateSeat>>).connect()

            // The replayed stream was connected just above, so the scan runs and keeps the last
            // set even before anyone subscribes. This branch waits for a one-second pause in
            // clicks, then on the main thread swaps in every invalid seat the validator reports,
            // again using removeAll before addAll.
            selectedSeatsValidation = selectedActions
                        .debounce(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { validatedSeatsList ->
                            validatedSeatsList.removeAll(seatsValidator.getAllInvalidSeat())
                            validatedSeatsList.addAll(seatsValidator.getAllInvalidSeat())
                            return@map validatedSeatsList.toList() }

            // The caller gets the already-connected replay, so subscribing does not start a second
            // scan.
            return@ObservableTransformer selectedActions

        }
    }

    /**
     * The lambdas above read this var when they run, so replacing it affects later clicks.
     */
    var seatsValidator: SeatValidator = SeatValidator()


    /**
     * Each seat list becomes ids stored in a copy of mData. The checks run in order: glasses wins
     * over bonuses, and isBonusesUsed throws if the bonus-seat lookup returns null.
     */
    fun purchase(): ObservableTransformer<List<ValidateSeat>, PurchaseState<Segue>> =
        ObservableTransformer { upstream ->
            upstream
                .map { it.map { it.id } }
                .flatMap {
                    mData = mData.copy(seatIds = it)
                    when {
                        hasGlasses() -> purchaseWithGlasses()
                        isBonusesUsed() -> purchaseWithBonuses()
                        else -> purchaseWithCashOnly()
                    }
                }
        }

    internal fun purchaseWithCashOnly(): Observable<PurchaseState<Segue>> {
        // Marks the seats as money-only before creating a CASH transaction for the chosen seat
        // ids.
        mData.setSeatsForMoneyOnly()
        return purchaseDataModel.purchase(PurchaseDataModel.CreateTransactionInput(
            mData.showtimeId,
            mData.seatIds,
            0,
            PaymentMethod.CASH
        ))
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map {

                // The returned transaction starts the basket timeout and is kept in mData before
                // DONE leads to PROMOCODE. onErrorReturn turns failures into a FAILED state
                // instead of ending the stream, and IN_PROGRESS is emitted first.
                mBasketDataModel.scheduleTimeoutTimer(it)
                mData.transaction = it ; PurchaseState<Segue>(
                    status = ViewModelState.Status.DONE,
                    segue = Segue.PROMOCODE,
                    data = mData
                )
            }.onErrorReturn { PurchaseState<Segue>(status = ViewModelState.Status.FAILED, error = it) }
            .startWith(PurchaseState<Segue>(status = ViewModelState.Status.IN_PROGRESS))
    }

    /**
     * No call is made here; DONE is emitted at once and the next screen works from mData.
     */
    internal fun purchaseWithBonuses(): Observable<PurchaseState<Segue>> {
        return Observable.just(PurchaseState<Segue>(status = ViewModelState.Status.DONE, segue = Segue.BONUSES, data = mData))
    }

    internal fun purchaseWithGlasses(): Observable<PurchaseState<Segue>> {
        return Observable.just((PurchaseState<Segue>(status = ViewModelState.Status.DONE, segue = Segue.GLASSES, data = mData)))
    }

    enum class Segue {
        GLASSES, BONUSES, PROMOCODE
    }

    /**
     * Sums the cash price of each SELECTED or INVALID seat by matching its sector. A seat whose
     * sector has no price adds 0. For example, 250.0 + 300.5 gives 550.5, which toInt shows as
     * 550; a total of 0 shows the plain action label.
     */
    fun purchasePrice(): Observable<String> =
        selectedActions.map {
            it.filter { seat -> seat.seatState == "SELECTED" || seat.seatState == "INVALID"  }
        }.map {
            it.map { seat ->
                showTime.prices.find { price -> price.idSector == seat.idSector }?.cashAmount ?: 0.0
            }
        }.map { sumOfDouble -> sumOfDouble.sumByDouble { it } }
            .map { sumOfDouble ->
                if (sumOfDouble > 0) {
                    resources.getString(R.string.purchase_action_amount, sumOfDouble.toInt())
                } else {
                    resources.getString(R.string.purchase_action)
                }
            }

    private fun unknown(): NullPointerException =
        NullPointerException(resources.getString(R.string.error_something_wrong))

    internal fun hasGlasses(): Boolean {
        // Any positive glasses price sends the purchase to the glasses step.
        return showTime.priceGlasses > 0f
    }

    internal fun isBonusesUsed() = PurchaseUtil.availableBonusSeats(mData, purchaseDataModel)?.isNotEmpty()
        ?: throw unknown()


    /**
     * Returns true on the first transaction whose showtime id matches.
     */
    private fun containsID(transaction: HashSet<Transaction>, data: PurchaseData): Boolean {

        for (item in transaction) {
            if (item.showTimeId == data.showtimeId)
                return true
        }
        return false
    }

    /**
     * Joins the given genres with "|" into one case-insensitive pattern, so ("Horror", "Thriller")
     * becomes "Horror|Thriller" and matches if either appears anywhere in the genres. Null genres
     * give false.
     */
    fun movieContainsGenres(vararg givenGenres: String): Boolean {
        var pattern = ""
        givenGenres.forEachIndexed { index, s ->
            pattern += s
            if (index < givenGenres.lastIndex) {
                pattern += "|"
            }
        }
        Log.d("GivenGenres: $pattern")
        return movie.genres?.let { Regex(pattern, RegexOption.IGNORE_CASE).containsMatchIn(it) } ?: false
    }
}
