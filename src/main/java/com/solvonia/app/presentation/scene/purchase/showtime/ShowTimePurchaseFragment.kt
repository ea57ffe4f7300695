/*
 * Shows the seat map for one show time, lets the user pick seats by hand, from the chip list or
 * through a best-seat search, and starts the purchase flow. onCreate injects dependencies, starts
 * the show-time query and passes the arguments to the view model. bindUI draws the scheme, prices
 * and one-time warnings from each show-time emission and wires the buttons; bindSelectSeats merges
 * the three seat sources into viewModel.selectedChange() and renders each validation result. The
 * best-seat search shares algorithmSelectedSeats, tmpSelectedSeats and bestSeatsToFind with that
 * result handler and sends its picks back through bestSeatsEmitter. Several boolean flags keep
 * each warning to one showing, and a main-thread handler blocks selection when the selling timeout
 * fires.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.model.domain.BestSeatsDataModel
import com.solvonia.app.model.data.ShowTimeSeatPrice
import com.solvonia.app.model.repository.remote.AppException
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppAlertNotifyView
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.base.view.theaterScheme.SchemeView
import com.solvonia.app.presentation.base.view.theaterScheme.SchemeViewScrollable
import com.solvonia.app.presentation.base.view.theaterScheme.ZoomEvent
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsFragment
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment
import com.solvonia.app.presentation.scene.purchase.glasses.PurchaseGlassesFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.runLifecycleAware
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import com.solvonia.app.presentation.utlis.extensions.animateVisibility
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showInfoDialog
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog
import com.solvonia.app.presentation.utlis.extensions.tapCounter
import com.solvonia.app.presentation.utlis.extensions.toHtmlSpan
import com.solvonia.app.presentation.utlis.extensions.toLocalDateTime
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

class ShowTimePurchaseFragment : BaseFragment(R.layout.fragment_purchase_show_time) {

    companion object {
        /**
         * Bundle keys for the three ids; newInstance writes them and onCreate reads them back, so
         * both must use the same constants.
         */
        private const val SHOW_TIME_ID = "SHOW_TIME_ID"
        private const val MOVIE_ID = "MOVIE_ID"
        private const val THEATER_ID = "THEATER_ID_ID"

        fun newInstance(showTimeId: String, movieId: String, theaterID: String): ShowTimePurchaseFragment {
            return ShowTimePurchaseFragment().apply {
                arguments = Bundle().apply {
                    putString(SHOW_TIME_ID, showTimeId)
                    putString(MOVIE_ID, movieId)
                    putString(THEATER_ID, theaterID)
                }
            }
        }
    }

    /**
     * Read lazily with a non-null assertion, so a missing MOVIE_ID throws only when the
     * all-sessions alert is tapped.
     */
    private val movieId by lazy { arguments?.getString(MOVIE_ID)!! }

    /**
     * Carries every zoom change set through zoomValue; zoomState replays the current value to new
     * subscribers.
     */
    private val zoomSubject = BehaviorSubject.create<ZoomEvent>()

    /**
     * Holds a copy of the scheme container's constraints taken in onViewCreated;
     * layoutZoomAnimation edits this copy and applies it, so its changes build up across calls.
     */
    private var constraintSet = ConstraintSet()

    private val ticketsPurchaseChipsAdapter = TicketsPurchaseChipsAdapter()
    /**
     * Seats placed by the last best-seat search; compared by id with the current selection to
     * count how many search picks are still selected.
     */
    private val algorithmSelectedSeats = mutableListOf<ValidateSeat>()
    /**
     * Snapshot of the currently selected seats, refreshed on every selection result, so a new
     * search does not re-send seats the user already holds.
     */
    private val tmpSelectedSeats = mutableListOf<ValidateSeat>()
    /**
     * How many seats the next best-seat query asks for, recomputed on each selection result and
     * kept between 1 and 10 there.
     */
    private var bestSeatsToFind = 1

    /**
     * Indexed with a 1-based row number in RE'LUX halls, so row 1 maps to A and row 3 to C.
     */
    private val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @Inject
    lateinit var viewModel: ShowTimePurchaseViewModel
    @Inject
    lateinit var mGson: Gson

    /**
     * Set from the show time's technology string and used both to draw the scheme and to format
     * ids of seats returned by the search.
     */
    private var reluxFlag: Boolean = false

    /**
     * Emitter of the most recent subscriber to getBestSeatObservable; handleReceivedBestSeats
     * pushes seats through it, and it is null while nothing subscribes, so those pushes are
     * skipped.
     */
    private var bestSeatsEmitter: Emitter<ValidateSeat>? = null
    private var bestSeatsObservable: Observable<ValidateSeat>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before anything touches viewModel or mGson, since both are lateinit.
        Injector.presentationComponent().inject(this)


        // The query's own errors go to the base handler; the fetched data reaches the UI through
        // observeShowTimeInfo in bindUI.
        dataDisposable.add(viewModel.queryShowtimeInfo().subscribeBy(onError = { baseHandleError(it) }))

        arguments?.let {
            try {
                // Each id is asserted non-null, so any missing argument throws inside the try and
                // the catch below closes the screen.
                val theaterId = it.getString(THEATER_ID)!!
                val movieId = it.getString(MOVIE_ID)!!
                val showTimeId = it.getString(SHOW_TIME_ID)!!
                viewModel.setup(PurchaseData(theaterId, movieId, showTimeId))
            } catch (e: Exception) {
                e.printStackTrace()
                // With an incomplete argument bundle the screen removes itself from the back stack
                // instead of working on a partial PurchaseData.
                parentFragmentManager.popBackStack()
            }
        }

        // Logs a screen-view analytics event once per fragment creation and prints the same event
        // name.
        AnalyticsV2.logEvent(requireContext(),"af_view_hall_layout_screen")
        println("APPSFLYER: af_view_hall_layout_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saved selections are cleared first, so the reselect step in the show-time subscriber
        // starts from an empty map for this view.
        viewModel.saveSelectedActions.clear()
        super.onViewCreated(view, savedInstanceState)

        // Pads the toolbar by the status bar height so it sits below the system bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))

        // The clone must come from the inflated layout before any zoom layout change, because
        // layoutZoomAnimation only edits and reapplies this copy.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.scrollableContent))
        requireActivity().setupToolbar(requireView().findViewById(R.id.toolbar), viewModel.movie.name, null, {
            navigationManager.back()
        })
        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<TextView>(R.id.purchaseTitle).text = viewModel.theater?.name
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the selling-closed check in the show-time subscriber run again on
        // the next emission after the screen returns.
        sellingClosedWarningShown = false
    }

    override fun onDestroy() {
        // Removes every pending selling-timeout callback so none runs after the fragment is
        // destroyed.
        cancelTimer()
        super.onDestroy()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Each show-time emission redraws the scheme, feeds the seat validator with the seats and
        // technology, reselects saved seats, then updates prices, warnings, the timer and the
        // occupancy alert in that order.
        disposable += viewModel.observeShowTimeInfo()
            .subscribeBy(
                onError = { baseHandleError(it) },
                onNext = {
                    requireView().findViewById<TextView>(R.id.purchaseStartTime).text = resources.getString(
                        R.string.purchase_show_time_start_time, DateFormat.format("EE, dd MMMM", it.timeBegin), DateFormat.format("HH:mm", it.timeBegin)
                    )
                    requireView().findViewById<TextView>(R.id.purchaseEndTime).text = resources.getString(
                        R.string.purchase_show_time_end_time, it.technology, it.format, DateFormat.format("HH:mm", it.timeEnd)
                    )

                    reluxFlag = viewModel.showTime.technology.contains("RE'LUX")

                    requireView().findViewById<SchemeView>(R.id.baseSchemeView).setSchemeUI(
                        it.seats,
                        reluxFlag,
                        true,
                        requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme)
                    )
                    viewModel.seatsValidator.setScheme(it.seats)
                    viewModel.seatsValidator.setTechnology(it.technology)

                    requireView().findViewById<SchemeView>(R.id.baseSchemeView).selectSeat(viewModel.saveSelectedActions.values.toList())
                    viewModel.seatsValidator.validate(viewModel.saveSelectedActions.values.toList())

                    val isVip = it.seats.find { it.idTypeOfSeat == "002" } != null
                    var minPrice: ShowTimeSeatPrice? = null
                    var maxPrice: ShowTimeSeatPrice? = null

                    if (it.prices.isNotEmpty()) {

                        // With several price tiers the lowest and highest cash amounts are picked;
                        // for tiers of 300, 500 and 450 the minimum is 300 and the maximum 500.
                        if (it.prices.size > 1) {
                            for (price in it.prices) {
                                if (maxPrice == null || price.cashAmount > maxPrice.cashAmount) {
                                    maxPrice = price
                                }
                                if (minPrice == null || price.cashAmount < minPrice.cashAmount) {
                                    minPrice = price
                                }
                            }
                        } else {
                            // A single tier sets only the minimum; maxPrice stays null, so the VIP
                            // block below is hidden unless the hall is RE'LUX.
                            val onlySeatType = it.prices.first()
                            minPrice = onlySeatType
                        }
                    }


                    val priceView: TextView
                    val priceLayout: LinearLayout
                    if (reluxFlag) {
                        // In RE'LUX halls the minimum price is written into the VIP slot; the VIP
                        // block below may then overwrite it with the maximum.
                        priceView = requireView().findViewById(R.id.vipPrice)
                        priceLayout = requireView().findViewById(R.id.vipPriceLayout)
                    } else {
                        priceView = requireView().findViewById(R.id.defaultPrice)
                        priceLayout = requireView().findViewById(R.id.defaultPriceLayout)
                    }

                    if (minPrice != null) {
                        // The special-price row shows only when some seat has type id "003"; it
                        // shows the minimum price, with the bonus amount added only when it is
                        // above zero.
                        val isSpecial = it.seats.find { it.idTypeOfSeat == "003" } != null
                        requireView().findViewById<LinearLayout>(R.id.specialPriceLayout).visibility = if (isSpecial) View.VISIBLE else View.GONE
                        if (minPrice.bonusAmount > 0) {
                            requireView().findViewById<TextView>(R.id.specialPrice).text = resources.getString(
                                R.string.purchase_show_time_seat_price, minPrice.cashAmount.toInt(), minPrice.bonusAmount
                            )
                        } else {
                            requireView().findViewById<TextView>(R.id.specialPrice).text = resources.getString(
                                R.string.purchase_show_time_seat_price_money, minPrice.cashAmount.toInt()
                            )
                        }

                        // Price texts are shown as whole numbers: cashAmount is truncated by
                        // toInt(), so 349.9 displays as 349.
                        priceLayout.visibility = View.VISIBLE
                        if (minPrice.bonusAmount > 0) {
                            priceView.text = resources.getString(
                                R.string.purchase_show_time_seat_price, minPrice.cashAmount.toInt(), minPrice.bonusAmount
                            )
                        } else {
                            priceView.text = resources.getString(
                                R.string.purchase_show_time_seat_price_money, minPrice.cashAmount.toInt()
                            )
                        }
                    } else {
                        priceLayout.visibility = View.GONE
                    }

                    if (maxPrice != null && isVip) {
                        // Needs both a distinct maximum tier and at least one seat of type id
                        // "002"; otherwise the VIP row is hidden, except in RE'LUX halls, where it
                        // already holds the minimum price.
                        requireView().findViewById<LinearLayout>(R.id.vipPriceLayout).visibility = View.VISIBLE
                        if (maxPrice.bonusAmount > 0) {
                            requireView().findViewById<TextView>(R.id.vipPrice).text = resources.getString(
                                R.string.purchase_show_time_seat_price, maxPrice.cashAmount.toInt(), maxPrice.bonusAmount
                            )
                        } else {
                            requireView().findViewById<TextView>(R.id.vipPrice).text = resources.getString(
                                R.string.purchase_show_time_seat_price_money, maxPrice.cashAmount.toInt()
                            )
                        }
                    } else {
                        if (!reluxFlag)
                            requireView().findViewById<LinearLayout>(R.id.vipPriceLayout).visibility = View.GONE
                    }

                    if (it.priceGlasses > 0) {
                        // A glasses price of zero or less hides the line entirely.
                        requireView().findViewById<TextView>(R.id.glassPrice).text = resources.getString(R.string.purchase_show_time_glass_price, it.priceGlasses.toInt())
                        requireView().findViewById<TextView>(R.id.glassPrice).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.glassPrice).visibility = View.GONE
                    }

                    val now = LocalDateTime.now()
                    val timeBegin = it.timeBegin.toLocalDateTime()
                    var isSellingBlocked = false

                    if (!sellingClosedWarningShown) {
                        // If tickets can no longer be bought, the user is told once and seat taps
                        // only repeat the notice; otherwise seat selection is wired up. While
                        // selling is open the flag stays false, so this check repeats on each
                        // emission.
                        if (!ShowTimeUtils.canBuyTickets(now, timeBegin)) {
                            sellingClosedWarningShown = true
                            showInfoDialog(resources.getString(R.string.purchase_grace_period_ends))
                            blockSelectSeats()
                            isSellingBlocked = true
                        } else {
                            bindSelectSeats()
                        }
                    }

                    if (!isSellingBlocked && !children4dxWarningShown) {
                        // The flag is set before the checks, so the 4DX warning is considered only
                        // once, even when the technology or genres do not match.
                        children4dxWarningShown = true
                        // The technology match ignores case, and the movie must match at least one
                        // genre from the children_related_genres array.
                        if (it.technology.contains("4dx", true)) {
                            if (viewModel.movieContainsGenres(*resources.getStringArray(R.array.children_related_genres))) {
                                show4dxWarning()
                            }
                        }
                    }
                    if (!sellingClosedWarningShown && !showTimeAlmostStartShown) {
                        // Skipped once the selling-closed dialog has been shown, so the two
                        // notices never stack; shown at most once per fragment.
                        if (ShowTimeUtils.isMovieStarted(now, timeBegin)) {
                            showTimeAlmostStartShown = true
                            showInfoDialog(resources.getString(R.string.purchase_show_time_movie_started_warning), actionPositiveText = TextResource(textResId = R.string.system_action_good))
                        }
                    }
                    if (!isTimerInitialized) {
                        isTimerInitialized = true
                        // The timer is scheduled at most once per fragment instance; the callback
                        // runs only when ShowTimeUtils decides a timeout applies and passes its
                        // delay in milliseconds.
                        ShowTimeUtils.shouldStartSellingTimeout(now, timeBegin) { timeout -> startTimer(timeout) }
                    }

                    if (it.vacantToAllSeatsRatio < 0.5 && !notifyAlertAlreadyShown) {
                        // Shown once when fewer than half the seats are vacant, for example 40
                        // vacant of 100 gives 0.4; the string id stored as returnCode later tells
                        // the click handler to open other sessions.
                        notifyAlertAlreadyShown = true
                        requireView().findViewById<TextView>(R.id.alertNotifyText).text = resources.getString(R.string.show_time_purchase_all_seats_occupied_alert).toHtmlSpan()
                        requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).returnCode = R.string.show_time_purchase_all_seats_occupied_alert
                        requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).animateVisibility(View.VISIBLE)
                    }
                }
            )

        // Each tap collects the saved seats in state "SELECTED"; the tap is dropped unless
        // validateAll accepts them, and only then does viewModel.purchase() run and report its
        // states to handlePurchase.
        disposable += requireView().findViewById<AppButton>(R.id.purchaseButton)
            .clicks()
            .map { viewModel.saveSelectedActions.values.filter { it.seatState == "SELECTED" } }
            .filter { viewModel.seatsValidator.validateAll(it) }
            .compose(viewModel.purchase())
            .subscribeBy(onError = { baseHandleError(it) }, onNext = { handlePurchase(it) })

        // Taps within one second of an accepted tap are ignored, so only one search starts; the
        // button is swapped for a spinner until handleReceivedBestSeats restores it.
        disposable += requireView().findViewById<Button>(R.id.findBestPlaceButton).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onError = { baseHandleError(it) },
                onNext = {
                    activity?.runOnUiThread {
                        requireView().findViewById<Button>(R.id.findBestPlaceButton).visibility = View.INVISIBLE
                        requireView().findViewById<ProgressBar>(R.id.pbBestPlace).visibility = View.VISIBLE
                    }
                    findBestPlace()
                }
            )
        // Each tap flips zoomIn and centres the zoom at the middle of the scheme; double taps on
        // the scheme supply their own ZoomEvent.
        disposable += requireView().findViewById<LinearLayout>(R.id.zoomButton).clicks().map { ZoomEvent(0.5f, 0.5f, !zoomValue.zoomIn) }
            .subscribeBy(onError = { baseHandleError(it) }, onNext = { zoomValue = it })
        disposable += requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme).doubleClicks().subscribeBy(
            onError = { baseHandleError(it) }, onNext = { zoomValue = it }
        )
        // Two subscribers of the same replaying stream: one swaps the button icon and title, the
        // other zooms the scheme, and both receive the initial value first.
        disposable += zoomState.subscribeBy(onError = { baseHandleError(it) }, onNext = { toggleZoomButtonState() })
        disposable += zoomState.subscribeBy(onError = { baseHandleError(it) }, onNext = { requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme).zoom(it) })
        disposable += viewModel.showTimeObservableState.subscribeBy(
            onError = { baseHandleError(it) },
            onNext = {
                when (it.status) {
                    // While the scheme loads, zoom and seat taps are disabled and a progress
                    // overlay shows; DONE reverses all three.
                    ViewModelState.Status.IN_PROGRESS -> {
                        requireView().findViewById<LinearLayout>(R.id.zoomButton).animateVisibility(View.INVISIBLE)
                        requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme).isClickable = false

                        requireView().findViewById<FrameLayout>(R.id.progressBarScheme).animateVisibility(View.VISIBLE)
                    }
                    ViewModelState.Status.DONE -> {
                        requireView().findViewById<LinearLayout>(R.id.zoomButton).animateVisibility(View.VISIBLE)
                        requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme).isClickable = true

                        requireView().findViewById<FrameLayout>(R.id.progressBarScheme).animateVisibility(View.INVISIBLE)
                    }
                    // A failed load with no error attached is treated as a LocalException.
                    ViewModelState.Status.FAILED -> startHandleError(it.error ?: LocalException())
                }
            }
        )
        disposable += requireView().findViewById<ImageButton>(R.id.closeAlertNotification).clicks()
            .subscribeBy(
                onError = { baseHandleError(it) },
                onNext = {
                    requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).animateVisibility(View.GONE)
                }
            )
        disposable += requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).clicks()
            .map { requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).returnCode }
            .subscribeBy(
                onError = { baseHandleError(it) },
                onNext = {
                    val code = it
                    code?.let { action ->
                        if (action == R.string.show_time_purchase_all_seats_occupied_alert)
                            // Only the occupancy alert, identified by its string id, opens the
                            // other sessions; every tap on the alert hides it.
                            navigationManager.show(AllSessionsFragment.newInstance(movieId, 0.65f))
                    }

                    requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).visibility = View.GONE
                }
            )
    }

    private fun show4dxWarning() {
        context?.let {
            // Uses a custom dialog layout whose only button closes it; nothing happens when the
            // fragment has no context.
            val dialog = Dialog(it, R.style.DialogCustom)
            dialog.setContentView(R.layout.custom_alert_dialog)
            val text = dialog.findViewById(R.id.text) as AppTextView
            text.text = it.getString(R.string.warning_4dx_children)
            val dialogButton = dialog.findViewById(R.id.buttonPositive) as Button
            dialogButton.text = it.getString(R.string.alert_ok)
            dialogButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * The icon and title show the action the next tap will do: once zoomed in, they offer zoom
     * out.
     */
    private fun toggleZoomButtonState() {
        if (zoomValue.zoomIn) {
            requireView().findViewById<ImageView>(R.id.zoomButtonImage).setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_zoom_out, null))
            requireView().findViewById<TextView>(R.id.zoomButtonTitle).text = resources.getString(R.string.purchase_zoom_out)
        } else {
            requireView().findViewById<ImageView>(R.id.zoomButtonImage).setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_zoom_in, null))
            requireView().findViewById<TextView>(R.id.zoomButtonTitle).text = resources.getString(R.string.purchase_zoom_in)
        }
    }

    /**
     * Every assignment also emits on zoomSubject, which drives the button state and the scheme
     * zoom.
     */
    var zoomValue: ZoomEvent = ZoomEvent(0f, 0f, false)
        set(value) {
            field = value
            zoomSubject.onNext(value)
        }

    /**
     * Must be declared after zoomValue and zoomSubject, because its initializer reads both when
     * the fragment is constructed.
     */
    private val zoomState = zoomSubject.startWith(zoomValue)

    private var currentSelectedSeatsCount = 0

    /**
     * Seat taps on the scheme, chip taps and best-seat picks are merged into one stream and passed
     * to viewModel.selectedChange(); results come back through selectedSeatsValidation and
     * selectedActions.
     */
    private fun bindSelectSeats() {
        // Scheme taps become ValidateSeat values with errorRes 0, matching the seats built from
        // best-seat results.
        disposable += requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme).getSelectedObservable()
            .map { ValidateSeat(it.id, it.row, it.seat, it.idSector, it.seatState, 0) }
            .mergeWith(ticketsPurchaseChipsAdapter.getItemClickObservable())
            .mergeWith(getBestSeatObservable().observeOn(AndroidSchedulers.mainThread()))
            .compose(viewModel.selectedChange())
            .subscribeBy(onError = { baseHandleError(it) })

        // For each result the best-seat count is rebuilt: with 3 seats selected, 2 of them from
        // the last search, 3+1 is at most 10, so bestSeatsToFind becomes 2+1=3; at 10 selected it
        // stays at the matched count, and it never exceeds 10.
        disposable += viewModel.selectedSeatsValidation.mergeWith(viewModel.selectedActions)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { baseHandleError(it) },
                onNext = {

                    it.forEach { i ->
                        if (i.seatState == "VACANT") {
                            // A search pick that is now vacant no longer counts as a search
                            // result, so it stops adding to the next query size.
                            if (algorithmSelectedSeats.isListContainsSeat(i)) algorithmSelectedSeats.remove(i)
                        }
                    }
                    val selectedSeats = it.filter { i -> i.seatState == "SELECTED" }

                    currentSelectedSeatsCount = selectedSeats.size

                    var amountOfBestSelectedSeats = 0

                    algorithmSelectedSeats.forEach { i ->
                        if (selectedSeats.isListContainsSeat(i)) amountOfBestSelectedSeats++
                    }

                    bestSeatsToFind = if (currentSelectedSeatsCount + 1 <= 10) amountOfBestSelectedSeats + 1
                    else amountOfBestSelectedSeats

                    if (bestSeatsToFind > 10) bestSeatsToFind = 10

                    requireView().findViewById<SchemeView>(R.id.baseSchemeView).selectSeat(it)


                    updateTmpSelectedSeatsList(it.filter { i -> i.seatState == "SELECTED" })


                    requireView().findViewById<Button>(R.id.findBestPlaceButton).text =
                        if (amountOfBestSelectedSeats > 0) getString(R.string.another_best_seat_btn_text)
                    else getString(R.string.best_seat_btn_text)

                    val selectedSeatsAndInvalids = it.filter { i -> i.seatState == "SELECTED" || i.seatState == "INVALID" }
                    if (requireView().findViewById<RecyclerView>(R.id.selectTickets).adapter == null) {
                        // The chip adapter and its horizontal layout manager are attached only on
                        // the first result.
                        requireView().findViewById<RecyclerView>(R.id.selectTickets).adapter = ticketsPurchaseChipsAdapter
                        requireView().findViewById<RecyclerView>(R.id.selectTickets).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }

                    if (selectedSeatsAndInvalids.isEmpty()) requireView().findViewById<RecyclerView>(R.id.selectTickets).animateVisibility(View.GONE)
                    else requireView().findViewById<RecyclerView>(R.id.selectTickets).animateVisibility(View.VISIBLE)


                    ticketsPurchaseChipsAdapter.setData(selectedSeatsAndInvalids)

                    val invalidSeatResId = it.filter { i -> i.seatState == "INVALID" }.map { i -> i.errorRes }.firstOrNull()
                    invalidSeatResId?.let { code ->
                        requireView().findViewById<TextView>(R.id.alertNotifyText).setText(code)
                        // returnCode 2 marks the alert as showing a seat-validation error; only
                        // that code is cleared again below.
                        requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).returnCode = 2
                        requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).animateVisibility(View.VISIBLE)
                    } ?: run {
                        // When no seat is invalid, the alert is hidden only if it holds a
                        // validation error, so the occupancy alert stays visible; -1 marks it as
                        // cleared.
                        if (requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).returnCode == 2) {
                            requireView().findViewById<TextView>(R.id.alertNotifyText).text = ""
                            requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).returnCode = -1
                            requireView().findViewById<AppAlertNotifyView>(R.id.alertNotifyView).animateVisibility(View.GONE)
                        }
                    }

                    if (selectedSeatsAndInvalids.isNotEmpty() && invalidSeatResId == null) requireView().findViewById<AppButton>(R.id.purchaseButton).animateVisibility(View.VISIBLE)
                    else requireView().findViewById<AppButton>(R.id.purchaseButton).animateVisibility(View.INVISIBLE)
                }
            )

        // The purchase button label follows the price text emitted by the view model.
        disposable += viewModel.purchasePrice().subscribeBy(onError = { baseHandleError(it) }, onNext = {
            requireView().findViewById<AppButton>(R.id.purchaseButton).text = it
        })

        // Shows the best-place button once tapCounter(5, 100000) emits for toolbar taps; the
        // button starts hidden or visible according to the layout.
        disposable += requireView().findViewById<Toolbar>(R.id.toolbar).clicks()
            .tapCounter(5, 100000)
            .subscribeBy(
                onNext = {
                    requireView().findViewById<Button>(R.id.findBestPlaceButton).visibility = View.VISIBLE
                }
            )
    }

    /**
     * After selling closes, each seat tap only repeats the closed-selling notice instead of
     * changing the selection.
     */
    private fun blockSelectSeats() {
        disposable += requireView().findViewById<SchemeViewScrollable>(R.id.purchaseScheme).getSelectedObservable()
            .subscribeBy(
                onError = { baseHandleError(it) },
                onNext = {
                    showInfoDialog(resources.getString(R.string.purchase_grace_period_ends))
                }
            )
    }

    /**
     * The list is fully replaced with the seats in state "SELECTED", so it mirrors only the latest
     * result.
     */
    private fun updateTmpSelectedSeatsList(seats: List<ValidateSeat>) {
        tmpSelectedSeats.clear()
        tmpSelectedSeats.addAll(seats)
        tmpSelectedSeats.distinct()
    }

    /**
     * The query size comes from the latest selection result; results arrive in
     * handleReceivedBestSeats.
     */
    private fun findBestPlace() {
        viewModel.queryBestSeats(bestSeatsToFind).subscribeBy(
            onError = { baseHandleError(it) },
            onNext = { handleReceivedBestSeats(it) }
        )
    }

    /**
     * May be called off the main thread, so the view work is posted with runOnUiThread while seat
     * handling runs in the calling thread.
     */
    internal fun handleReceivedBestSeats(data: BestSeatsDataModel.BestSeats) {
        activity?.runOnUiThread {
            // Restores the button hidden by the search tap and hides the spinner; an empty result
            // also shows a short no-match message.
            requireView().findViewById<Button>(R.id.findBestPlaceButton).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.pbBestPlace).visibility = View.INVISIBLE
            if (data.bestSeats.isEmpty()) Snackbar.make(
                requireView().findViewById<Button>(R.id.findBestPlaceButton),
                getString(R.string.search_did_not_match),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        val receivedSeats = mutableListOf<ValidateSeat>()
        val selectSeats = mutableListOf<ValidateSeat>()

        // Each returned row and seat number is rebuilt into the local seat id format; seats are
        // created as "VACANT" with errorRes 0.
        for (i in data.bestSeats) {
            for (ii in i.seats) {
                val seat = ValidateSeat(
                    generateSeatId(i.row, ii.number, reluxFlag), generateRowValue(i.row, reluxFlag), ii.number.toString(), ii.sectorId, "VACANT", 0
                )
                receivedSeats.add(seat)
                // Seats the user already holds are kept in receivedSeats for bookkeeping but are
                // not sent again.
                if (!tmpSelectedSeats.isListContainsSeat(seat)) selectSeats.add(seat)
            }
        }

        // Previous search picks missing from the new result are found here, to be sent back before
        // the new picks.
        val seatsToReturn = getRedundantSeats(receivedSeats, algorithmSelectedSeats)

        // Sent synchronously, so the old picks reach the selection stream before the new ones;
        // nothing is sent while no subscriber holds the emitter.
        for (i in seatsToReturn) bestSeatsEmitter?.onNext(i)

        // The new picks follow 100 ms later on the main looper, after the old picks have been
        // sent.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                for (i in selectSeats) bestSeatsEmitter?.onNext(i)
            }, 100
        )

        // The new result becomes the reference set for counting search picks on the next selection
        // result.
        algorithmSelectedSeats.clear()
        algorithmSelectedSeats.addAll(receivedSeats)
    }

    /**
     * Returns old seats whose ids are absent from the new result; for old picks 5A and 5B and a
     * new pick 5B only 5A is returned.
     */
    private fun getRedundantSeats(receivedSeats: List<ValidateSeat>, oldSeats: List<ValidateSeat>): List<ValidateSeat> {
        val seatsToReturn = mutableListOf<ValidateSeat>()

        for (i in oldSeats) {
            if (!receivedSeats.isListContainsSeat(i)) {
                // Changes the seat object in place, and that same instance is still held in
                // algorithmSelectedSeats until it is cleared.
                i.seatState = "SELECTED"
                seatsToReturn.add(i)
            }
        }
        return seatsToReturn
    }

    /**
     * Rows are 1-based; in RE'LUX halls row 2 becomes "B", and elsewhere the number stays as it
     * is, such as "2".
     */
    private fun generateRowValue(row: Int, isRelux: Boolean): String {
        return if (isRelux) {
            alphabet[row - 1].toString()
        } else {
            row.toString()
        }
    }


    // Seat id is the row (a letter in RE'LUX halls) followed by the seat number padded to five digits
    private fun generateSeatId(row: Int, seat: Int, isRelux: Boolean): String {
        // Worked cases: row 3, seat 7 gives "300007"; row 12, seat 15 gives "1200015"; RE'LUX row
        // 2, seat 5 gives "B00005". The four plain-hall branches cover every row and seat
        // combination, so the seat zero count depends only on seat < 10.
        var seatId = ""
        if (isRelux) {
            seatId = if (seat < 10) alphabet[row - 1].toString() + "0000" + seat
            else alphabet[row - 1].toString() + "000" + seat

        } else {
            if (row >= 10 && seat < 10) seatId = row.toString() + "0000" + seat.toString()
            if (row >= 10 && seat >= 10) seatId = row.toString() + "000" + seat.toString()
            if (row < 10 && seat >= 10) seatId = row.toString() + "000" + seat.toString()
            if (row < 10 && seat < 10) seatId = row.toString() + "0000" + seat.toString()
        }
        return seatId
    }

    /**
     * Compares by id only, so seats with other states or error codes still count as the same seat.
     */
    private fun List<ValidateSeat>.isListContainsSeat(seat: ValidateSeat): Boolean {
        return this.map { i -> i.id }.contains(seat.id)
    }


    /**
     * Created once and reused; the create block runs for each subscriber and keeps only the latest
     * emitter.
     */
    private fun getBestSeatObservable(): Observable<ValidateSeat> {
        if (bestSeatsObservable == null) {
            // On dispose both fields are cleared, so the next call builds a fresh observable and
            // no emitter is held.
            bestSeatsObservable = Observable.create<ValidateSeat> { bestSeatsEmitter = it }.doOnDispose {
                bestSeatsEmitter = null
                bestSeatsObservable = null
            }
        }
        return bestSeatsObservable!!
    }

    /**
     * One-time flags for this fragment instance; only sellingClosedWarningShown is reset, in
     * onPause.
     */
    private var isTimerInitialized = false
    private var notifyAlertAlreadyShown = false
    private var sellingClosedWarningShown = false
    private var children4dxWarningShown = false
    private var showTimeAlmostStartShown = false

    /**
     * Routes purchase states from the purchase button pipeline: the button shows a spinner while
     * in progress, and failures go to the base error handler.
     */
    internal fun handlePurchase(it: PurchaseState<ShowTimePurchaseViewModel.Segue>) {
        when (it.status) {
            ViewModelState.Status.IN_PROGRESS -> {
                ConstraintSet().clone(requireView().findViewById<ConstraintLayout>(R.id.scrollableContent))

                requireView().findViewById<AppButton>(R.id.purchaseButton).startProcessing(requireView().findViewById(R.id.progressBar))
            }
            ViewModelState.Status.FAILED -> {
                requireView().findViewById<AppButton>(R.id.purchaseButton).stopProcessing()
                baseHandleError(it.error ?: LocalException())
            }
            ViewModelState.Status.DONE -> {
                requireView().findViewById<AppButton>(R.id.purchaseButton).stopProcessing()
                // A DONE state without a segue or data throws, with the generic error text as its
                // message.
                performSegue(it.segue ?: throw NullPointerException(getString(R.string.error_something_wrong)), it.data ?: throw NullPointerException(getString(R.string.error_something_wrong)))
            }
        }
    }

    /**
     * Every segue value maps to one next screen, which receives the same PurchaseData; the glasses
     * screen also receives the technology string.
     */
    private fun performSegue(segue: ShowTimePurchaseViewModel.Segue, data: PurchaseData) {
        val screen = when (segue) {
            ShowTimePurchaseViewModel.Segue.GLASSES -> PurchaseGlassesFragment.newInstance(data, viewModel.showTime.technology)
            ShowTimePurchaseViewModel.Segue.BONUSES -> PurchaseBonusesFragment.newInstance(data, mGson)
            ShowTimePurchaseViewModel.Segue.PROMOCODE -> PurchasePromocodeFragment.newInstance(data)
        }
        navigationManager.show(screen)
    }

    /**
     * Animates a change between two constraint chains over 100 ms. Zooming in drops the top
     * block's top link and pins its bottom to the toolbar bottom, and puts the scheme right under
     * the toolbar; zooming out restores the chain toolbar, top block, scheme.
     */
    private fun layoutZoomAnimation(isZoomIn: Boolean) {
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.scrollableContent),
            AutoTransition().setDuration(100)
        )
        if (isZoomIn) {
            constraintSet.clear(R.id.topBlock, ConstraintSet.TOP)
            constraintSet.connect(
                R.id.topBlock,
                ConstraintSet.BOTTOM,
                com.solvonia.app.R.id.toolbar,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                com.solvonia.app.R.id.toolbar,
                ConstraintSet.BOTTOM,
                com.solvonia.app.R.id.purchaseScheme,
                ConstraintSet.TOP
            )

            constraintSet.connect(
                com.solvonia.app.R.id.purchaseScheme,
                ConstraintSet.TOP,
                com.solvonia.app.R.id.toolbar,
                ConstraintSet.BOTTOM
            )

        } else {
            constraintSet.connect(
                R.id.topBlock,
                ConstraintSet.TOP,
                com.solvonia.app.R.id.toolbar,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                R.id.topBlock,
                ConstraintSet.BOTTOM,
                com.solvonia.app.R.id.purchaseScheme,
                ConstraintSet.TOP
            )

            constraintSet.connect(
                com.solvonia.app.R.id.toolbar,
                ConstraintSet.BOTTOM,
                R.id.topBlock,
                ConstraintSet.TOP
            )

            constraintSet.connect(
                com.solvonia.app.R.id.purchaseScheme,
                ConstraintSet.TOP,
                R.id.topBlock,
                ConstraintSet.BOTTOM
            )
        }
        // The edited copy is applied to the live layout; the transition started above animates the
        // change.
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.scrollableContent))
    }

    /**
     * Local errors are shown in a dialog and the screen stays open.
     */
    override fun handleLocalError(exception: Exception) {
        showLocalErrorDialog(exception)
    }

    /**
     * AppException errors show their message, or the generic error text, and closing the dialog
     * leaves the screen; any other error goes to handleCriticalError.
     */
    private fun startHandleError(throwable: Throwable) {
        Log.e(throwable)
        when (throwable) {
            is AppException -> {
                AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom)).apply {
                    setMessage(throwable.message ?: resources.getString(R.string.error_something_wrong))
                    setNeutralButton(R.string.alert_ok) { _, _ -> }
                    // The back navigation is tied to dismissal, so it also runs when the dialog is
                    // closed without pressing OK.
                    setOnDismissListener {
                        navigationManager.back()
                    }
                }.create().show()
            }
            else -> handleCriticalError(throwable)
        }
    }

    /**
     * Bound to the main looper so the timeout callback runs on the UI thread, and cancelTimer can
     * remove it.
     */
    private val mSellingTimeoutHandler = Handler(Looper.getMainLooper())

    /**
     * When the delay ends, the closed-selling notice is shown and seat taps are blocked;
     * runLifecycleAware wraps that step.
     */
    internal fun startTimer(timeout: Long) {
        Log.d("SellingTimeout startTimer")
        mSellingTimeoutHandler.postDelayed(
            {
                Log.d("SellingTimeout postDelayed")
                runLifecycleAware {
                    showInfoDialog(resources.getString(R.string.purchase_grace_period_ends))
                    blockSelectSeats()
                }
            },
            timeout
        )
    }

    private fun cancelTimer() {
        Log.d("SellingTimeout cancelTimer")
        // A null token removes every callback and message posted to this handler.
        mSellingTimeoutHandler.removeCallbacksAndMessages(null)
    }
}
