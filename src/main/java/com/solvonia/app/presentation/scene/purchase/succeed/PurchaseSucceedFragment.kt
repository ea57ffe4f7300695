/*
 * Shows the screen after a completed purchase: it records analytics, first-payment data and
 * completion in onCreate, then shows the date, theater, an illustration and buttons for route and
 * calendar. The purchase data must be placed in the view model by newInstance before the lifecycle
 * starts, since onCreate reads it at once. Calendar work goes through PermissionViewModel: each
 * permission check carries a tag, and the single permission-state subscription in bindUI picks its
 * action from that tag. Tag 1 only updates the calendar button state when the view opens, and tag
 * 2 comes from the user's click and may show dialogs, request permissions or add the event.
 */
package com.solvonia.app.presentation.scene.purchase.succeed

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.activity.RootViewModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.utlis.CalendarUtils
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UI_Utils
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.mapChooser.ShowMapUtils
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import javax.inject.Inject

class PurchaseSucceedFragment : BaseFragment() {

    companion object {
        // Permission check on screen open: only updates the calendar button state
        const val PERMISSION_TAG_CALENDAR_1 = 1
        // Permission check on "add to calendar" click: adds the event
        const val PERMISSION_TAG_CALENDAR_2 = 2

        /**
         * Injection has to run before setup, because viewModel is a lateinit field and reading it
         * earlier throws UninitializedPropertyAccessException.
         */
        fun newInstance(data: PurchaseData): PurchaseSucceedFragment = PurchaseSucceedFragment().apply {
            Injector.presentationComponent().inject(this)
            viewModel.setup(data)
        }
    }

    @Inject lateinit var viewModel: PurchaseSucceedViewModel
    @Inject lateinit var userDataModel: UserDataModel
    @Inject lateinit var rootViewModel: RootViewModel
    @Inject lateinit var permissionViewModel: PermissionViewModel
    @Inject lateinit var errorConsumer: ErrorConsumer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_purchase_succeed, container, false)
    }

    /**
     * The order here matters only in that all three steps read view model state that newInstance
     * set up, so this fragment cannot be built through the no-argument constructor alone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPurchaseEvent()
        viewModel.updateAfterComplete()
        savePaymentDate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no scheduler given, fromCallable calls getData on the subscribing thread at
        // subscribe time, and its result is discarded, so only its side effects count; failures
        // are just logged.
        dataDisposable += Observable.fromCallable { viewModel.getData() }
                .subscribeBy(
                        onError = {
                            Log.e(it)
                        }
                )
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireActivity(), requireView().findViewById(R.id.toolbar), getString(R.string.purchase_succeed_title)) {
            navigationManager.back()
        }

        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))

        Insetter.builder()
                .paddingTop(windowInsetTypesOf(statusBars = true))
                .applyToView(requireView().findViewById(R.id.toolbar))

        // A failure in any of these lookups (date, theater name, illustration) is only logged, so
        // the finish button and the permission check below are still set up.
        try {
            requireView().findViewById<TextView>(R.id.dateTextView).text = viewModel.dateString()
            requireView().findViewById<TextView>(R.id.theaterTextView).text = viewModel.theater.name
            viewModel.getPurchaseData().let {
                setIllustration(it.glassesCount, it.seatIds.size)
            }
        } catch (e: Exception) {
            Log.e(e)
         }

        requireView().findViewById<Button>(R.id.finishButton).setOnClickListener {
            navigationManager.back()
        }
        // The answer comes back through the permission-state stream in bindUI, where tag 1 only
        // switches the calendar button between "add" and "added".
        permissionViewModel.checkPermissions(requireActivity(), PERMISSION_TAG_CALENDAR_1, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)

    }

    override fun onResume() {
        super.onResume()
        // The listener is active only while the fragment is resumed, and onPause removes it.
        navigationManager.addOnBackActionListener(::onBackAction)
    }

    override fun onPause() {
        super.onPause()
        navigationManager.removeOnBackActionListener(::onBackAction)
    }

    /**
     * Returns whether this listener handled the back action; a tag that is not this fragment's
     * appTag returns false and leaves it unhandled here. On a match the feed is reset first, then
     * backTo's result is passed on.
     */
    fun onBackAction(tag: String?): Boolean {
        if (tag == appTag) {
            viewModel.setFeedToStart()
            return navigationManager.backTo(MainProfileDrawerFragment::class)
        }
        return false
    }

    /**
     * The image and the text use the same IllustrationType, and both when expressions list every
     * enum value with no else, so a new type needs a branch in each.
     */
    private fun setIllustration(glassesCount: Int, seatsCount: Int) {
        val illustrationType = viewModel.getIllustrationType()
        requireView().findViewById<ImageView>(R.id.illustrationView).apply {
            setImageResource(when(illustrationType) {
                PurchaseSucceedViewModel.IllustrationType.BASE -> R.drawable.ill_purchase_succeed_default
                PurchaseSucceedViewModel.IllustrationType.TICKETS -> R.drawable.ill_purchase_succeed_tickets
                PurchaseSucceedViewModel.IllustrationType.GLASSES -> R.drawable.ill_purchase_succeed_glasses
                PurchaseSucceedViewModel.IllustrationType.SCANNER -> R.drawable.ill_purchase_succeed_scanner
            })
        }
        requireView().findViewById<TextView>(R.id.illustrationDescription).text = when(illustrationType) {
            PurchaseSucceedViewModel.IllustrationType.BASE -> resources.getString(R.string.ill_purchase_succeed_default)
            PurchaseSucceedViewModel.IllustrationType.TICKETS -> resources.getString(R.string.ill_purchase_succeed_tickets)
            // Only this branch uses the counts; for example 2 glasses with 3 seats passes (2, 3)
            // to build the instruction text.
            PurchaseSucceedViewModel.IllustrationType.GLASSES -> UI_Utils.getTicketGlassInstruction(glassesCount, seatsCount, resources)
            PurchaseSucceedViewModel.IllustrationType.SCANNER -> resources.getString(R.string.ill_purchase_succeed_scanner)
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {

        disposable += permissionViewModel.observePermissionState().subscribeBy(
                onError = {
                    Log.e(it)
                },
                onNext = {
                    when (it) {

                        is PermissionState.BlockAsk -> {
                            // A blocked request only shows the rationale dialog after the user's
                            // click, so opening the screen never shows it.
                            if (it.tag == PERMISSION_TAG_CALENDAR_2) {
                                showPermissionExtraDialog(
                                        resources.getString(R.string.ticket_detail_message_calendar_request_rationale_dialog)
                                )
                            }
                        }
                        is PermissionState.Granted -> {
                            // Both tags need the same event data, so it is read before branching
                            // on the tag; a null movie name throws here instead of adding an
                            // untitled event.
                            val timeBegin = viewModel.showTime.timeBegin.time
                            val timeEnd = viewModel.showTime.timeEnd.time
                            val title: String = viewModel.movie.name ?: throw NullPointerException(resources.getString(R.string.error_something_wrong))
                            val location = viewModel.theater.address
                            when (it.tag) {
                                PERMISSION_TAG_CALENDAR_1 -> {
                                    // The start value is passed as a string here, while
                                    // addEventToCalendar below takes it unconverted; the button
                                    // stays enabled only when no matching event is found.
                                    if (CalendarUtils.isAddedToEvents(requireActivity(), title, location, timeBegin.toString())) {
                                        setEnabled(false)

                                    } else {
                                        setEnabled(true)

                                    }
                                }

                                PERMISSION_TAG_CALENDAR_2 -> {
                                    // On success the button switches to the "added" state so the
                                    // event cannot be added twice from this screen; on failure it
                                    // stays enabled and an error is shown.
                                    if (CalendarUtils.addEventToCalendar(requireActivity(), timeBegin, timeEnd, title, location)) {
                                        setEnabled(false)


                                    } else {
                                        errorConsumer.showTopError(
                                                resources.getString(R.string.ticket_detail_add_to_calendar_error)
                                        )

                                    }
                                }
                            }
                        }
                        is PermissionState.MayAsk, is PermissionState.NeverAskBefore -> {
                            // The permission dialog is requested only for tag 2, so the check on
                            // open stays silent when permission is missing.
                            if (it.tag == PERMISSION_TAG_CALENDAR_2) {
                                permissionViewModel.requestPermissions(this, it)
                            }

                        }

                        is PermissionState.NotGranted -> {

                        }

                    }
                }
        )

        disposable += requireView().findViewById<ConstraintLayout>(R.id.cinemaRoutLayout).clicks().subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    viewModel.theater.let {
                        // The route uses only the theater's lat and lon; the address is not used
                        // here.
                        ShowMapUtils(requireContext(), it.lat, it.lon)
                                .showRouteOrChooser(navigationManager)

                    }
                }
        )

        // Each click starts a new check with tag 2, and the outcome reaches the permission
        // observer above rather than this handler.
        disposable += requireView().findViewById<ConstraintLayout>(R.id.addCalendarLayout).clicks().subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    permissionViewModel.checkPermissions(
                            requireActivity(),
                            PERMISSION_TAG_CALENDAR_2,
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                    )

                }
        )

    }

    /**
     * Disabled means "already in the calendar": the container, text and icon are all disabled, the
     * label reads "added" and the notifications icon is shown. INVISIBLE rather than GONE keeps
     * the layout the same in both states.
     */
    private fun setEnabled(isEnabled: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.addCalendarLayout).isEnabled = isEnabled
        requireView().findViewById<AppTextView>(R.id.textCalendar).isEnabled = isEnabled
        requireView().findViewById<ImageButton>(R.id.imageCalendar).isEnabled = isEnabled
        if (isEnabled) {
            requireView().findViewById<AppTextView>(R.id.textCalendar).text = resources.getString(R.string.ticket_detail_add_to_calendar)
            requireView().findViewById<ImageView>(R.id.notifications).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<AppTextView>(R.id.textCalendar).text = resources.getString(R.string.ticket_detail_added_to_calendar)
            requireView().findViewById<ImageView>(R.id.notifications).visibility = View.VISIBLE
        }

    }

    /**
     * Only the first payment is recorded: once hasPayment reports true, later purchases change
     * neither the flag nor the saved date. If the fragment has no activity the whole step is
     * skipped, and inside apply, this refers to the activity.
     */
    private fun savePaymentDate() {
        activity?.apply {

            if (!rootViewModel.hasPayment(requireActivity())) {
                rootViewModel.savePayment(requireActivity(), true)
                rootViewModel.saveDate(this, Calendar.getInstance())
            }
        }
    }

    private fun logPurchaseEvent() {
        viewModel.getPurchaseData().let {

            // The transaction must be set on the purchase data before onCreate; otherwise this
            // throws NullPointerException and the fragment fails to create.
            val transaction = it.transaction!!
            val paymentMethod = it.detectPaymentMethod()
            val totalCashToPay = it.totalCashToPay()
            val totalBonusesToPay = it.totalBonusesToPay()

            // Values have mixed types (strings and the seat count) and af_user_pk_id can be null
            // when there is no user; the payment branch below adds the amount keys.
            val map = mutableMapOf(
                Pair("af_user_pk_id", userDataModel.getUser()?.customerCard),
                Pair("af_user_email", transaction.email),
                Pair("af_quantity", transaction.seats.size),
                Pair("af_order_id", transaction.id),
                Pair("af_film_name", transaction.movieName),
                Pair("af_showtime_id", transaction.showTimeId)
            )


           // The when expression has no else, so every PaymentMethod value needs a branch, and
           // each one returns the event name. For example, MIXED with 150 cash and 50 bonuses logs
           // af_mixed_purchase with af_revenue 150, af_bonus_revenue 50 and currency UAH, while
           // BONUSES alone logs only the bonus amount with currency BONUSES.
           val transactionType =  when (paymentMethod) {
                PaymentMethod.BONUSES -> {
                    map["af_bonus_revenue"] = totalBonusesToPay
                    map["af_currency"] = "BONUSES"
                    "af_bonus_purchase"
                }

                PaymentMethod.CASH -> {
                    map["af_revenue"] = totalCashToPay
                    map["af_currency"] = "UAH"
                    "af_completed_purchase"
                }

                 PaymentMethod.MIXED -> {
                    map["af_revenue"] = totalCashToPay
                    map["af_currency"] = "UAH"
                    map["af_bonus_revenue"] = totalBonusesToPay

                     "af_mixed_purchase"
                }
            }

            AnalyticsV2.logEvent(requireContext(), transactionType, map)
        }
    }
}
