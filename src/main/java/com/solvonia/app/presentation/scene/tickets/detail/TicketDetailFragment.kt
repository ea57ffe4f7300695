/*
 * Shows one purchased ticket order, loaded by the transaction id stored in the arguments. It fills
 * the header text, the seat scheme, a receipt with per-rate VAT lines and one barcode card per
 * seat inside a vertical scroll container. bindUI ties Rx streams from TicketDetailViewModel and
 * PermissionViewModel to clicks, refunds, calendar events and loading state, and each
 * dataObservable emission refreshes the text and appends ticket cards. When more than one card is
 * laid out, an intercept listener, a GestureDetector and a touch listener share the mutable snap
 * fields to track drag direction. They then animate scrollY so one card sits near 42% of the
 * container height, while the other cards are covered by a shared blurred bitmap.
 */
package com.solvonia.app.presentation.scene.tickets.detail

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.jakewharton.rxbinding2.view.clicks
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.toDateFormat
import com.solvonia.app._refactored.common.presentation.toggleVisibility
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.model.repository.remote.toText
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.base.view.BlurBuilder
import com.solvonia.app.presentation.base.view.theaterScheme.SchemeView
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.helper.BrightnessServiceHelper
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimeUtils
import com.solvonia.app.presentation.scene.tickets.detail.models.DividerUiModel
import com.solvonia.app.presentation.scene.tickets.detail.models.ProductUiModel
import com.solvonia.app.presentation.scene.tickets.detail.vatList.VatAdapter
import com.solvonia.app.presentation.scene.tickets.detail.widget.ScrollViewSnap
import com.solvonia.app.presentation.utlis.CalendarUtils
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.NaturalOrderComparator
import com.solvonia.app.presentation.utlis.UIModel.ProfileTicketSeatUI
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.UI_Utils
import com.solvonia.app.presentation.utlis.extensions.PlacesLabels
import com.solvonia.app.presentation.utlis.extensions.RowAndPlacesOneListComparator
import com.solvonia.app.presentation.utlis.extensions.animateVisibility
import com.solvonia.app.presentation.utlis.extensions.convertTicketPlaceToUi
import com.solvonia.app.presentation.utlis.extensions.placesToStringConverter
import com.solvonia.app.presentation.utlis.extensions.saveToClip
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.showInfoDialog
import com.solvonia.app.presentation.utlis.extensions.showToastCenter
import com.solvonia.app.presentation.utlis.extensions.tapCounter
import com.solvonia.app.presentation.utlis.extensions.toLocalDateTime
import com.solvonia.app.presentation.utlis.mapChooser.ShowMapUtils

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.threeten.bp.LocalDateTime

/**
 * Log tag shared by every scroll, snap, fling and blur debug line in the snapping region.
 */
private const val TAG = "TicketsScroll"

/**
 * Dependencies are field-injected in onCreate, and ticket cards are built from the data stream set
 * up in bindUI.
 */
class TicketDetailFragment : BaseFragment(R.layout.fragment_ticket_detail) {

    companion object {
        /**
         * Stores the id under TRANSACTION_ID. onCreate reads it back with !!, so the fragment must
         * be created through this factory: without arguments, transactionId stays uninitialised
         * and the first read in onViewCreated throws.
         */
        fun newInstance(transactionId: String) = TicketDetailFragment().apply {
            arguments = Bundle().apply {
                putString(TRANSACTION_ID, transactionId)
            }
        }
        /**
         * Money pattern with two decimals, always used together with localePrices.
         */
        private const val FORMAT_PRICE = "%.2f"
        /**
         * Tag 1 marks the silent check made on every ticket update, which only sets the calendar
         * row's state. Tag 2 marks the check started by a tap, which may add the event or ask for
         * the permission.
         */
        const val PERMISSION_TAG_CALENDAR_1 = 1
        const val PERMISSION_TAG_CALENDAR_2 = 2
        private const val TRANSACTION_ID = "TRANSACTION_ID"
    }

    @Inject
    lateinit var mViewModel: TicketDetailViewModel

    @Inject
    lateinit var mErrorConsumer: ErrorConsumer

    @Inject
    lateinit var mPermissionViewModel: PermissionViewModel

    /**
     * Set once in onCreate; used for the initial fetch and for every refund request.
     */
    private lateinit var transactionId: String
    /**
     * Called only from onResume and onPause with the host activity, so its effect is tied to the
     * fragment's foreground period.
     */
    private val brightnessHelper = BrightnessServiceHelper()
    /**
     * Fixed en-US locale so every printed amount uses a dot as decimal separator whatever the
     * device locale is, e.g. 150f prints as "150.00".
     */
    private val localePrices = Locale("en", "US")
    /**
     * Kept so a new ACTION_DOWN or onDestroyView can cancel a running snap.
     */
    private var mSnapAnimator: ValueAnimator? = null
    /**
     * Created once with an empty list; updateVat swaps in a fresh list on each ticket emission.
     */
    private val mVatAdapter = VatAdapter(emptyList())

    /**
     * Snap position that applyBlurToTickets last handled; -1 means none, so the first call with
     * position 0 is not skipped.
     */
    private var lastAppliedBlurPosition = -1
    /**
     * Toggled by disableBlur through the hidden title tap gesture; while false, applyBlurToTickets
     * hides every card overlay.
     */
    private var isBlurEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected view models exist before the base
        // class's onCreate and every later callback.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            transactionId = it.getString(TRANSACTION_ID)!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ticket_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This subscription only hides the refund button when the show time no longer allows a
        // refund. The mapped value is passed through unchanged, and the screen content itself
        // comes from mViewModel.dataObservable in bindUI.
        dataDisposable += mViewModel.backgroundFetchData(transactionId).map {
            val nowDateTime = LocalDateTime.now()
            val ticketData = it.movieDate?.toLocalDateTime()
            if (ticketData != null) {
                if (!ShowTimeUtils.canRefundTicket(nowDateTime, ticketData)) {
                    requireView().findViewById<AppTextView>(R.id.refundTicketButton).visibility =
                        View.GONE
                }
            }
            it
        }.subscribeBy(onError = { mErrorConsumer.accept(it) })
        // The fetch is subscribed before the base onViewCreated; toolbar, insets and the receipt
        // list are set up afterwards.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Adds the status bar height as top padding to the toolbar, so it is laid out below the
        // status bar.
        Insetter.builder().paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))
        requireView().findViewById<RecyclerView>(R.id.rvVat).layoutManager =
            LinearLayoutManager(requireContext())
        // The adapter instance stays the same; only its list changes in updateVat.
        requireView().findViewById<RecyclerView>(R.id.rvVat).adapter = mVatAdapter
        // The receipt label and its icon both toggle the same receipt group.
        requireView().findViewById<TextView>(R.id.tvReceipt).setOnClickListener {
            toggleReceiptVisibility()
        }
        requireView().findViewById<ImageView>(R.id.ivReceipt).setOnClickListener {
            toggleReceiptVisibility()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the onPause call below, so whatever the helper changes lasts only while the
        // fragment is resumed.
        brightnessHelper.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        brightnessHelper.onPause(requireActivity())
    }

    override fun onDestroyView() {
        // Cancels the snap animator first, because its update listener calls requireView(), which
        // throws once the view is gone.
        stopSnapping()
        super.onDestroyView()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Existing cards are removed because each data emission appends cards rather than
        // replacing them. The calendar row stays unclickable until the data subscription below has
        // drawn the tickets.
        requireView().findViewById<LinearLayout>(R.id.ticketsLayout).removeAllViews()
        requireView().findViewById<ConstraintLayout>(R.id.addCalendarLayout).isClickable = false
        // Opens a route to the theater. Latitude and longitude are force-unwrapped, so a theater
        // without coordinates fails inside onNext.
        disposable += requireView().findViewById<ConstraintLayout>(R.id.cinemaRoutLayout).clicks()
            .subscribeBy(onError = { mErrorConsumer.accept(it) }, onNext = {

                val theater = mViewModel.getTheaterByID()
                ShowMapUtils(requireContext(), theater.lat!!, theater.lon!!).showRouteOrChooser(
                    navigationManager
                )
            })

        // Refundability is checked again at tap time, since the screen can stay open past the
        // deadline. A late tap hides the button, shows a dialog and is filtered out, so only
        // allowed taps reach refundEvent. A ticket without movieDate is always let through.
        disposable += requireView().findViewById<AppTextView>(R.id.refundTicketButton).clicks()
            .filter {
                val nowDateTime = LocalDateTime.now()
                val ticketData = mViewModel.ticketUIModel?.movieDate?.toLocalDateTime()
                if (ticketData != null) {
                    if (!ShowTimeUtils.canRefundTicket(nowDateTime, ticketData)) {
                        requireView().findViewById<AppTextView>(R.id.refundTicketButton).visibility =
                            View.GONE
                        showInfoDialog(
                            resources.getString(R.string.ticket_detail_cant_return),
                            actionPositiveText = TextResource(null, R.string.system_action_good)
                        )
                        return@filter false
                    }
                }
                return@filter true
            }.compose(mViewModel.refundEvent(transactionId))
            .subscribeBy(onError = { mErrorConsumer.accept(it) })

        // withLatestFrom pairs each permission result with the newest ticket, so results emitted
        // before the first ticket are dropped. Errors here are only printed.
        disposable += mPermissionViewModel.observePermissionState().withLatestFrom(
            mViewModel.dataObservable
        ) { state, ticket -> state to ticket }
            .subscribeBy(onError = { it.printStackTrace() }) {
                handlePermission(it)
            }

        // doOnNext runs updateTicketInfo before onNext, so header text and receipt are updated
        // before the cards are added. Cards are added only while the view lifecycle is at least
        // CREATED, with seats sorted by RowAndPlacesOneListComparator.
        disposable += mViewModel.dataObservable
            .doOnNext { updateTicketInfo(it) }
            .subscribeBy(
                onError = { mErrorConsumer.accept(it) },
                onNext = {
                    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        addTicketView(
                            it.seats.sortedWith(
                                RowAndPlacesOneListComparator()
                            ),
                            it.hallName
                        )
                        // The calendar row becomes clickable only after a ticket has been shown,
                        // so a tap always finds a ticket for withLatestFrom.
                        requireView().findViewById<ConstraintLayout>(R.id.addCalendarLayout).isClickable =
                            true
                    }
                }
            )

        // Tapping the address copies its text to the clipboard and confirms with a centered toast.
        disposable += requireView().findViewById<AppTextView>(R.id.theater).clicks()
                .subscribeBy(onError = { mErrorConsumer.accept(it) }, onNext = {
                    saveToClip(requireView().findViewById<AppTextView>(R.id.theater))
                    showToastCenter(context, R.string.birthday_ticket_copied)
                })

        // The tap only starts the tag-2 permission check; the pairing with the latest ticket just
        // holds taps back until data exists. The event itself is created in handlePermission once
        // the check reports Granted.
        disposable += requireView().findViewById<ConstraintLayout>(R.id.addCalendarLayout).clicks()
            .withLatestFrom(mViewModel.dataObservable) { _, ticket -> ticket }
            .subscribeBy(onError = { mErrorConsumer.accept(it) },
                onNext = {
                    mPermissionViewModel.checkPermissions(
                            requireActivity(),
                            PERMISSION_TAG_CALENDAR_2,
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                    )
                }
            )
        // Drives the progress overlay from the view model's loading state.
        disposable += mViewModel.dataObservableState
            .subscribeBy(
                onError = { mErrorConsumer.accept(it) },
                onNext = {
                    updateScreenState(it)
                })
        // Title taps go through tapCounter(5, 3_000, true), and each emission toggles the blur
        // overlay via disableBlur.
        disposable += requireView().findViewById<AppTextView>(R.id.title)
            .clicks()
            .tapCounter(5, 3_000, true)
            .subscribeBy(
                onNext = {
                    disableBlur()
                }
            )
    }

    private fun handlePermission(it: Pair<PermissionState, TicketUIModel>) {

        // Tag 1 only sets the calendar row's state, and only when the permission is already
        // granted. Tag 2 answers a user tap: it adds the event, explains the request, does
        // nothing, or asks the system, depending on the state.
        when (it.first.tag) {
            PERMISSION_TAG_CALENDAR_1 -> {
                if (it.first is PermissionState.Granted) {
                    // Looks up an existing event by movie name, theater address and start time in
                    // millis as a string. Name and address are force-unwrapped, and a missing
                    // movieDate turns the time into the text "null".
                    val isAdded = CalendarUtils.isAddedToEvents(
                        requireActivity(),
                        it.second.movieName!!,
                        mViewModel.getTheaterByID().address!!,
                        it.second.movieDate?.time.toString()
                    )
                    if (isAdded) {
                        setCalendarEnabled(false)
                    } else {
                        setCalendarEnabled(true)
                    }
                }
            }
            PERMISSION_TAG_CALENDAR_2 -> {
                if (it.first is PermissionState.Granted) {
                    addCalendarEvent(it.second)
                } else if (it.first is PermissionState.BlockAsk) {
                    // BlockAsk gets a rationale dialog instead of a system request.
                    val rationale =
                        resources.getString(R.string.ticket_detail_message_calendar_request_rationale_dialog)
                    showPermissionExtraDialog(rationale)
                } else if (it.first is PermissionState.NotGranted) {
                    // no action for a not granted permission
                } else if (it.first is PermissionState.MayAsk || it.first is PermissionState.NeverAskBefore
                ) {
                    // MayAsk and NeverAskBefore hand the state back to the permission view model
                    // to request it from this fragment.
                    mPermissionViewModel.requestPermissions(this, it.first)
                }
            }
        }
    }

    private fun updateScreenState(it: ViewModelState) {
        when (it.status) {
            // IN_PROGRESS shows the overlay at once. DONE and FAILED fade it to INVISIBLE, which
            // keeps its layout space; other statuses change nothing.
            ViewModelState.Status.IN_PROGRESS ->
                requireView().findViewById<FrameLayout>(R.id.progressBarTicketDetail).visibility =
                    View.VISIBLE
            ViewModelState.Status.DONE ->
                requireView().findViewById<FrameLayout>(R.id.progressBarTicketDetail)
                    .animateVisibility(View.INVISIBLE)
            ViewModelState.Status.FAILED ->
                requireView().findViewById<FrameLayout>(R.id.progressBarTicketDetail)
                    .animateVisibility(View.INVISIBLE)
            else -> {}
        }
    }

    private fun updateTicketInfo(ticketUIModel: TicketUIModel) {

        // The tag-1 check runs on every ticket emission, so the calendar row reflects whether the
        // event already exists.
        mPermissionViewModel.checkPermissions(
            requireActivity(),
            PERMISSION_TAG_CALENDAR_1,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )

        requireView().findViewById<AppTextView>(R.id.theater).text =
            mViewModel.getTheaterByID().address
        requireView().findViewById<AppTextView>(R.id.title).text =
            ticketUIModel.movieName
        requireView().findViewById<AppTextView>(R.id.hallName).text =
            resources.getString(R.string.ticket_detail_hall_format, ticketUIModel.hallName)
        // A null movieDate leaves the field without text; otherwise e.g. "Fri, 05 March | 19:30"
        // in the device locale.
        requireView().findViewById<AppTextView>(R.id.dateBegin).text =
            ticketUIModel.movieDate?.let { DateFormat.format("EE, dd MMMM | HH:mm", it) }

        // Fills the end-time template with technology, format and end time, using " - " when
        // endTime is null.
        requireView().findViewById<AppTextView>(R.id.theaterTypeAndDateEnd).text =
            resources.getString(
                R.string.purchase_show_time_end_time,
                ticketUIModel.technology?.idAggrTechnology,
                ticketUIModel.technology?.idFormat,
                ticketUIModel.endTime?.let {
                    DateFormat.format("HH:mm", it)
                } ?: " - "
            )
        // The glasses reminder appears only for the "3d" format, compared case-insensitively.
        // Example: 4 seats, 2 with glasses, passes (2, 4) to UI_Utils.
        if (ticketUIModel.technology?.idFormat?.lowercase(Locale.getDefault()) == "3d") {
            val countOfglasses = ticketUIModel.seats.count { glasses -> glasses.hasGlasses }
            requireView().findViewById<AppTextView>(R.id.textReminderGlasses).text =
                UI_Utils.getTicketGlassInstruction(
                    countOfglasses,
                    ticketUIModel.seats.size,
                    resources
                )
            requireView().findViewById<ConstraintLayout>(R.id.imageReminderGlassesLayout).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.imageReminderGlassesLayout).visibility =
                View.GONE
        }

        // The restriction row is shown when the age text contains "18", e.g. "18+" shows it and
        // "16+" hides it.
        if (ticketUIModel.age.contains("18")) {
            requireView().findViewById<LinearLayout>(R.id.layoutRestriction).visibility =
                    View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutRestriction).visibility =
                    View.GONE
        }

        // The same seat summary goes to both the top and the bottom label.
        setSeatPlace(
            placesToStringConverter(
                PlacesLabels(
                    seat = resources.getString(R.string.places_seat),
                    seats = resources.getString(R.string.places_seats),
                    row = resources.getString(R.string.places_row)
                ),
                ticketUIModel.seats
            )
        )

        // The scheme is updated only when the ticket carries scheme seats; otherwise the previous
        // scheme stays.
        ticketUIModel.scheme?.seats?.let {
            requireView().findViewById<SchemeView>(R.id.baseSchemeView).setSchemeUI(it)
        }

        // The receipt is rebuilt last, from the same ticket.
        updateVat(ticketUIModel)
    }

    private fun updateVat(ticket: TicketUIModel) {
        // One specific theater id selects a different seller-name resource; every other theater
        // uses the default one.
        val servantName =
            if (mViewModel.getTheaterByID().id == "imax-kiev") getString(R.string.ticket_detail_blockbuster_kino) else getString(
                R.string.ticket_detail_triumph_media_group
            )

        // Blank ids become empty strings, while null ids stay null and are passed to the format as
        // null.
        val operationNumber =
            ticket.paymentSystemTransactionId?.let { if (it.isBlank()) "" else it }
        val paymentId = ticket.paymentSystemId?.let { if (it.isBlank()) "" else it }
        // Spaces become non-breaking spaces, so the payment id does not wrap across lines.
        val unbreakablePaymentId = paymentId?.replace(" ", "\u00A0")

        val servantInfo = String.format(
            getString(R.string.ticket_detail_servant_info),
            servantName,
            ticket.transactionDate?.toDateFormat("dd.MM.yyyy") ?: "",
            operationNumber,
            unbreakablePaymentId
        )
        requireView().findViewById<TextView>(R.id.tvServantInfo).text = servantInfo

        // The clickable span covers exactly the last url.length characters, so the rules text must
        // end with the formatted url.
        val url = getString(R.string.ticket_detail_rules_link)
        val fullText = String.format(getString(R.string.ticket_detail_rules), url)
        val spannableString = SpannableString(fullText).apply {
            val linkSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            setSpan(linkSpan, fullText.length - url.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        requireView().findViewById<TextView>(R.id.tvRules).apply {
            text = spannableString
            // LinkMovementMethod is what lets the ClickableSpan receive taps; the highlight and
            // link colors use the primary color.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }

        val vatItems = mutableListOf<VatAdapter.Item>()
        val naturalOrderComparator = NaturalOrderComparator()

        // Running float sums: the overall total and one gross bucket per VAT tag.
        var totalAmount = 0f
        var goodsAmount20 = 0f
        var goodsAmount18 = 0f
        // Only seats whose first price uses the cash method are listed, sorted by seatId with
        // NaturalOrderComparator. prices.first() throws on an empty list, so every seat needs at
        // least one price.
        val cashPaymentItems = ticket.seats
                .filter { it.prices.first().method == PaymentMethod.CASH.toText() }
                .sortedWith(Comparator { o1, o2 ->
                    naturalOrderComparator.compare(o1.seatId, o2.seatId)
                })

        cashPaymentItems.forEach {
            val placePrice = it.prices.first()
            totalAmount += placePrice.cashAmount

            // A seat tagged "НДС20" or "НДС18" also adds to that bucket; any other tag counts
            // toward the total only.
            when (it.vaTrade) {
                "НДС20" -> goodsAmount20 += placePrice.cashAmount
                "НДС18" -> goodsAmount18 += placePrice.cashAmount
            }

            // One line per cash seat, e.g. 150f prints as "1x150.00".
            vatItems.add(
                ProductUiModel(
                    label = String.format(getString(R.string.ticket_detail_ticket_row_seat), it.seatRow, it.seatPlace),
                    statement = String.format(localePrices, "1x%.2f", placePrice.cashAmount)
                )
            )
        }

        // Items are grouped by id, and each group becomes one glasses line. Example: entries of
        // one id with counts 1 and 2 at 50 give count 3 and amount 150, printed as "3x50.00" using
        // the first entry's unit price.
        ticket.items.groupBy { it.id }.values.forEach {
            val itemName = it.first().prices.first()!!
            var amount = 0f
            var count = 0

            it.forEach {
                val itemPrice = it.prices.first()!!
                count += itemPrice.count
                amount += itemPrice.cacheAmount * itemPrice.count
            }

            totalAmount += amount
            // The VAT tag of the group's first entry decides the bucket for the whole group.
            when (it.first().vaTrate) {
                "НДС20" -> goodsAmount20 += amount
                "НДС18" -> goodsAmount18 += amount
            }

            vatItems.add(
                    ProductUiModel(
                            label = getString(R.string.ticket_detail_glasses),
                            statement = String.format(localePrices, "%sx%.2f", count, itemName.cacheAmount)
                    )
            )
        }

        // A divider, then the bold total over cash seats and items.
        vatItems.add(DividerUiModel())
        vatItems.add(
            ProductUiModel(
                getString(R.string.ticket_detail_total),
                String.format(localePrices, FORMAT_PRICE, totalAmount),
                isTextBold = true
            )
        )

        // One VAT line per positive bucket, e.g. 120 tagged "НДС20" gives "20.00".
        if (goodsAmount20 > 0)
            vatItems.add(
                ProductUiModel(
                    label = getString(R.string.ticket_detail_vat),
                    statement = String.format(localePrices, FORMAT_PRICE, calculateVAT(goodsAmount20, "НДС20"))
                )
            )

        if (goodsAmount18 > 0)
            vatItems.add(
                ProductUiModel(
                    label = getString(R.string.ticket_detail_vat),
                    statement = String.format(localePrices, FORMAT_PRICE, calculateVAT(goodsAmount18, "НДС18"))
                )
            )

        // When neither bucket is positive, a single "without VAT" line replaces the VAT lines.
        if (goodsAmount20 <= 0 && goodsAmount18 <= 0)
            vatItems.add(
                ProductUiModel(
                    getString(R.string.ticket_detail_vat),
                    getString(R.string.ticket_detail_without_vat)
                )
            )

        // The whole list is replaced, so a full notifyDataSetChanged is used.
        mVatAdapter.list = vatItems
        mVatAdapter.notifyDataSetChanged()
    }

    private fun toggleReceiptVisibility() {
        requireView().findViewById<Group>(R.id.group_receipt).apply {
            // The group is toggled first; the posted block then runs after layout has applied the
            // new visibility.
            toggleVisibility()
        }

        requireView().findViewById<Group>(R.id.group_receipt).post {
            // Scrolls to the bottom only when the receipt has just become visible, so the opened
            // receipt comes into view.
            if (requireView().findViewById<Group>(R.id.group_receipt).visibility == View.VISIBLE) {
                requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title =
            resources.getString(R.string.ticket_detail_title)

        // Up navigation is routed to the view model rather than to the activity.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            mViewModel.back()
        }
        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))
    }

    private fun setSeatPlace(place: String) {
        // The same text feeds both seat summary labels.
        requireView().findViewById<AppTextView>(R.id.ticketSeatSummaryTop).text = place
        requireView().findViewById<AppTextView>(R.id.ticketSeatSummaryBottom).text = place
    }

    private fun addTicketView(tickets: List<ProfileTicketSeatUI>, hallName: String?) {
        // The gap is read before the cards are added, since every card's bottom margin and each
        // snap step use it.
        mTicketVerticalGap = resources.getDimensionPixelSize(R.dimen.tickets_vertical_gap)
        // The posted block runs after this method returns, so the loop below has already added
        // every card. With one card or none, there is no snapping or blur; otherwise snapping
        // starts at card 0 with its overlay cleared.
        requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).post {
            if (requireView().findViewById<LinearLayout>(R.id.ticketsLayout).childCount > 1) {
                initScrollSnap()
                initBlurTicketDrawable()
                mSnappedTicketPos = 0
                applyBlurToTickets()
            }
        }

        tickets.forEach { ticketWithPlace ->
            val ticketView = layoutInflater.inflate(R.layout.item_ticket_scan, null)
                    as ConstraintLayout
            // The card is added before its params are read: it is inflated without a parent, so
            // only addView gives it LinearLayout params to cast.
            requireView().findViewById<LinearLayout>(R.id.ticketsLayout).addView(ticketView)
            (ticketView.layoutParams as LinearLayout.LayoutParams).apply {
                // The gap between cards; height plus gap is the step every snap calculation uses.
                bottomMargin = mTicketVerticalGap

            }.also { ticketView.layoutParams = it }

            val barCodeVal = ticketWithPlace.ticketBarcode

            // The barcode bitmap spans the full display width and a sixth of it in height, e.g.
            // 1080 x 180 px.
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels

            val multiFormatWriter = MultiFormatWriter()
            // Encoded as EAN-13 from the raw value; on WriterException the card keeps no barcode
            // image and only the stack trace is printed.
            try {
                val bitMatrix = multiFormatWriter.encode(
                        barCodeVal,
                        BarcodeFormat.EAN_13,
                        width,
                        width / 6
                )
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                ticketView.findViewById<ImageView>(R.id.scanCode).setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }

            // Seat number and row are converted for display with the same extension.
            ticketView.findViewById<TextView>(R.id.seatNumber).text = ticketWithPlace.seatPlace.convertTicketPlaceToUi()

            ticketView.findViewById<TextView>(R.id.seatRow).text = ticketWithPlace.seatRow.convertTicketPlaceToUi()

            ticketView.findViewById<TextView>(R.id.seatHall).text =
                    context?.getString(R.string.ticket_detail_hall_format, hallName)

            // The check digit is appended only to the printed text; the encoded image uses
            // barCodeVal as given.
            val checksum = calculateChecksum(barCodeVal.toString())

            val barCode= barCodeVal + checksum

            ticketView.findViewById<TextView>(R.id.barCode).text = barCode

        }
    }

    // EAN check digit: digits at odd positions are weighted by 3
    private fun calculateChecksum(code: String): String {
        // Example: "12" gives 1 + 2*3 = 7, and (10 - 7) % 10 = 3. A sum that is a multiple of 10
        // gives 0 thanks to the outer % 10. A non-digit character throws NumberFormatException.
        var sum = 0
        for (i in code.indices) {
            if (i % 2 != 0) {
                sum += Integer.parseInt("" + code[i]) * 3
            } else {
                sum += Integer.parseInt("" + code[i])
            }
        }

        return ((10 - sum % 10) % 10).toString()
    }

    /**
     * Takes the VAT share out of a gross amount as gross / (1 + rate) * rate. Example: 120 with
     * "НДС20" gives 100, then 20; 118 with "НДС18" gives 100, then 18. Any other tag throws, so
     * callers pass only these two.
     */
    private fun calculateVAT(totalWithVAT: Float, vatType: String): Float {
        val amountWithoutVat: Float
        val rate: Float
        when (vatType) {
            "НДС20" -> {
                amountWithoutVat = totalWithVAT / 1.2f
                rate = 0.2f
            }
            "НДС18" -> {
                amountWithoutVat = totalWithVAT / 1.18f
                rate = 0.18f
            }
            else -> throw IllegalArgumentException("Unknown VAT $vatType")
        }
        return amountWithoutVat * rate
    }

    private fun setCalendarEnabled(isEnabled: Boolean) {
        // The row, its label and its icon are switched together.
        requireView().findViewById<ConstraintLayout>(R.id.addCalendarLayout).isEnabled = isEnabled
        requireView().findViewById<AppTextView>(R.id.textCalendar).isEnabled = isEnabled
        requireView().findViewById<ImageView>(R.id.imageCalendar).isEnabled = isEnabled
        // Enabled means the event is not there yet: the add text shows and the notifications icon
        // hides. Disabled shows the added text and the icon.
        if (isEnabled) {
            requireView().findViewById<AppTextView>(R.id.textCalendar).text =
                resources.getString(R.string.ticket_detail_add_to_calendar)
            requireView().findViewById<ImageView>(R.id.notifications).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<AppTextView>(R.id.textCalendar).text =
                resources.getString(R.string.ticket_detail_added_to_calendar)
            requireView().findViewById<ImageView>(R.id.notifications).visibility = View.VISIBLE
        }
    }

    private fun addCalendarEvent(ticket: TicketUIModel) {
        // movieDate is required here; endTime defaults to start plus two hours, i.e. 7,200,000 ms.
        val startTime: Long = ticket.movieDate!!.time
        val endTime: Long =
            ticket.endTime?.time ?: (startTime + TimeUnit.HOURS.toMillis(
                2
            ))
        val title: String =
            ticket.movieName ?: resources.getString(R.string.ticket_to_calendar_default_title)
        // A missing address becomes an empty string rather than failing.
        val address = mViewModel.getTheaterByID().address ?: ""

        val isAdded = CalendarUtils.addEventToCalendar(
            requireActivity(),
            startTime,
            endTime,
            title,
            address
        )
        // Success disables the row so the event is not added twice; failure shows a top error.
        if (isAdded) {
            setCalendarEnabled(false)
        } else {
            mErrorConsumer.showTopError(
                resources.getString(R.string.ticket_detail_add_to_calendar_error)
            )
        }
    }

    // region Snapping, Scroll, Fling, Drawing

    private var mSnappedTicketPos: Int? = null
    /**
     * Upper limit for a snap animation's duration in ms.
     */
    var MAX_SNAP_DURATION_MS = 350L
    /**
     * Density, touch slop and direction slop are filled in by initScrollSnap.
     */
    private var mScreenDensity: Float = 1f
    private var mTouchSlop: Int = 0
    /**
     * 10 dp in pixels, e.g. 30 px at density 3. A run at least this long counts as a real turn in
     * currentDirection.
     */
    private var mChangeDirectionSlop: Float = 0f
    /**
     * Set to Touch on ACTION_DOWN, Scroll after the touch slop, Fling when the detector consumes
     * an event, and Snap when an animation starts. Idle holds only before the first touch.
     */
    private var mCurrentGesture: Gesture = Gesture.Idle
    val CHANGE_DIRECTION_SLOP_DP = 10

    /**
     * Added to scrollY to get the content y that must line up with a card's top once snapped.
     */
    private var mAbsoluteYToSnapTopOfTicket = 0
    /**
     * Height of the first card; with the gap this gives the snap step.
     */
    private var mTicketHeight: Int = 0
    private var mTicketVerticalGap: Int = 0
    /**
     * scrollY and rawY captured at ACTION_DOWN.
     */
    private var mInitialScrollY: Int = 0
    private var mInitialEventY: Float = 0f
    /**
     * Latest and previous rawY of the current gesture.
     */
    private var mCurrentEventY: Float = 0f
    private var mPreviousEventY: Float = 0f

    /**
     * Candidate turn point, and the turn point last accepted after moving past the touch slop.
     */
    private var mLastChangeDirectionY: Float = 0f
    private var mLastAcceptedChangeDirectionY: Float = 0f

    /**
     * Length of the last accepted run and its direction; Down means rawY decreased, which raises
     * scrollY.
     */
    private var mLastKnownDirectionDistance: Float = 0f
    private var mLastKnownDirection = Direction.Down

    /**
     * Extra tolerance passed to findNearestSnapY after a drag or an interrupted animation.
     */
    private var mTopThreshold: Float = 0f
    private var mBottomThreshold: Float = 0f

    private lateinit var mGestureDetector: GestureDetector
    private var mFlingAnimation: FlingAnimation? = null
    /**
     * Whether ACTION_DOWN interrupted a fling or a snap; then even a plain tap snaps again on
     * release.
     */
    private var mIsTouchCancelFling: Boolean = false
    private var mIsTouchCancelSnap: Boolean = false

    /**
     * Built once from the first card and shared by every card's overlay view.
     */
    var mBlurTicketDrawable: Drawable? = null

    enum class Gesture {
        Scroll, Fling, Snap, Touch, Idle
    }

    enum class Direction {
        Up, Down, None
    }

    private fun initScrollSnap() {
        mScreenDensity = resources.displayMetrics.density
        mTouchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        // Example: density 3 gives 30 px.
        mChangeDirectionSlop = CHANGE_DIRECTION_SLOP_DP * mScreenDensity

        // Only the first card is measured, so every snap step assumes all cards have the same
        // height.
        mTicketHeight =
            requireView().findViewById<LinearLayout>(R.id.ticketsLayout).getChildAt(0).measuredHeight
        // scroll offset that places a ticket's center at 42% of the container height
        mAbsoluteYToSnapTopOfTicket = (requireView().findViewById<ScrollViewSnap>(R.id.scroll_container)
            .measuredHeight * 0.42f - mTicketHeight * 0.5f).toInt()

        // Top tolerance is one card above the list's top; bottom tolerance is the list's bottom.
        mTopThreshold =
            (requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top - mTicketHeight).toFloat()
        mBottomThreshold = requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom.toFloat()

        mGestureDetector = GestureDetector(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    // A fling snaps in the current direction with bounds ignored. When onFling
                    // returns true, the touch listener then relabels the gesture as Fling, so the
                    // following ACTION_UP is consumed.
                    override fun onFling(
                            e1: MotionEvent,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                    ): Boolean {
                        val currentDirection = currentDirection()
                        val snapYToScroll = findNearestSnapY(
                                requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY,
                                currentDirection,
                                ignoreBounds = true
                        )
                        if (snapYToScroll != null) {
                            Log.d(TAG, "Snap from fling")
                            mCurrentGesture = Gesture.Snap
                            snapAnimation(snapYToScroll)
                            return true
                        } else {
                            Log.d(TAG, String.format("Skip Fling velocityY: %7.1f", velocityY))
                            return false
                        }
                    }
                }
        )

        // Only ACTION_DOWN is handled here. It resets all tracking, records whether a fling or a
        // snap was interrupted, cancels both, and marks Touch. It always returns false, so the
        // listener never claims the stream itself.
        requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).onInterceptTouchEventListener =
            object : ScrollViewSnap.InterceptTouchEventListener {
                override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
                    if (event?.actionMasked == MotionEvent.ACTION_DOWN) {

                        val currentScrollY =
                            requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY
                        logTouchEvent("ACTION_DOWN", currentScrollY, event)

                        // Clearing the target lets onSnapGestureFinishOrCancel choose first or
                        // last if this gesture sets none.
                        mSnappedTicketPos = null

                        mInitialScrollY = currentScrollY
                        mInitialEventY = event.rawY
                        mCurrentEventY = event.rawY
                        mPreviousEventY = event.rawY
                        mLastAcceptedChangeDirectionY = event.rawY
                        mLastChangeDirectionY = event.rawY
                        mLastKnownDirectionDistance = 0f

                        mIsTouchCancelFling = mCurrentGesture == Gesture.Fling
                        // cancel running fling
                        stopFling()
                        mIsTouchCancelSnap = mCurrentGesture == Gesture.Snap
                        // cancel previous snap animation
                        stopSnapping()
                        mCurrentGesture = Gesture.Touch
                    }
                    return false
                }
            }


        // The detector sees every event before the gesture-specific handling below.
        requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).setOnTouchListener { _, event ->
            if (mGestureDetector.onTouchEvent(event)) {
                Log.d(TAG, "Consumed by Fling")
                mCurrentGesture = Gesture.Fling
            }

            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {

                    // A drag past its one-step limit is consumed here, so the scroll view does not
                    // move further.
                    if (hitExtraScroll(event)) {
                        return@setOnTouchListener true
                    }

                    mPreviousEventY = mCurrentEventY
                    mCurrentEventY = event.rawY

                    val yDiff = Math.abs(mCurrentEventY - mInitialEventY)
                    // Beyond the touch slop from the down point, the touch counts as a scroll.
                    if (yDiff > mTouchSlop) {
                        mCurrentGesture = Gesture.Scroll
                    }

                    trackDirectionChanges()

                    // Returning false lets the scroll view keep scrolling normally during a drag.
                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    val currentScrollY =
                        requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY
                    logTouchEvent("ACTION_UP|CANCEL", currentScrollY, event)

                    // When the finger ended more than one step away, the release y is not
                    // recorded, so direction comes from the earlier moves.
                    val isHitStretch = Math.abs(event.rawY - mInitialEventY) >
                            mTicketHeight + mTicketVerticalGap
                    if (!isHitStretch) {
                        mPreviousEventY = mCurrentEventY
                        mCurrentEventY = event.rawY
                    }

                    trackDirectionChanges()

                    val currentDirection = currentDirection()

                    when (mCurrentGesture) {
                        // Returning true keeps ACTION_UP from the scroll view, so it cannot start
                        // its own fling over a running snap.
                        Gesture.Snap,
                        Gesture.Fling -> return@setOnTouchListener true
                        Gesture.Scroll -> {
                            // A drag snaps in its direction, with the accepted range widened by
                            // the thresholds.
                            val snapYToScroll = findNearestSnapY(
                                currentScrollY,
                                currentDirection,
                                mTopThreshold,
                                mBottomThreshold
                            )
                            if (snapYToScroll != null) {
                                stopFling()
                                mCurrentGesture = Gesture.Snap
                                snapAnimation(snapYToScroll)
                                return@setOnTouchListener true
                            }
                        }
                        // A plain tap snaps again only if it interrupted a fling or a snap;
                        // Direction.None then falls back to the last known direction.
                        Gesture.Touch -> {
                            if (mIsTouchCancelFling || mIsTouchCancelSnap) {
                                val snapYToScroll = findNearestSnapY(
                                    currentScrollY,
                                    Direction.None,
                                    mTopThreshold,
                                    mBottomThreshold
                                )
                                if (snapYToScroll != null) {
                                    stopFling()
                                    mCurrentGesture = Gesture.Snap
                                    snapAnimation(snapYToScroll)
                                    return@setOnTouchListener true
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    // No snap started, so position and blur are settled now.
                    onSnapGestureFinishOrCancel()
                    return@setOnTouchListener false
                }
                else -> {
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Limits a drag to one card step from the starting scroll, or to the distance left to the list
     * edge. Example: step 440 and a start scroll of 0; a downward drag of 500 raw px pins scrollY
     * at 440 and returns true.
     */
    private fun hitExtraScroll(event: MotionEvent): Boolean {
        var lastKnownDirectionDistance = mTicketHeight + mTicketVerticalGap
        var isDirectionUpOnBounds = false
        val nextY = mInitialScrollY + mAbsoluteYToSnapTopOfTicket

        // Above the list's top, the limit is the distance to the top, and no clamp applies while
        // moving Up.
        if (nextY < requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top) {
            isDirectionUpOnBounds = mLastKnownDirection == Direction.Up
            lastKnownDirectionDistance = requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top - nextY
        }

        val ticketsLayoutBottomLimit =
            requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom - (mTicketHeight + mTicketVerticalGap)
        // Inside the last step before the list's bottom, the limit shrinks by the space already
        // used.
        if (nextY < requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom && nextY > ticketsLayoutBottomLimit) {
            lastKnownDirectionDistance =
                    mTicketHeight + mTicketVerticalGap - (requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom - nextY)
        }

        // Moving Down past the list's bottom is not clamped.
        if (mLastKnownDirection == Direction.Down && nextY > requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom) {
            isDirectionUpOnBounds = true
        }

        if (!isDirectionUpOnBounds) {
            if (Math.abs(event.rawY - mInitialEventY) > lastKnownDirectionDistance) {
                when (mLastKnownDirection) {
                    Direction.Down -> requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollTo(
                        requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollX,
                        (mInitialScrollY + lastKnownDirectionDistance)
                    )
                    Direction.Up -> requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollTo(
                        requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollX,
                        (mInitialScrollY - lastKnownDirectionDistance)
                    )
                    else -> {
                    }
                }
                return true
            }
        }

        return false
    }



    /**
     * Example: 400 dp/s at density 3 is 1200 px/s; a 600 px distance gives 500 ms, capped to 350.
     */
    private fun snapAnimation(yToScroll: Int, velocityDp: Float = 400f) {
        val velocity = velocityDp * mScreenDensity
        val distance = Math.abs(yToScroll - requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY)
        val time = (distance * 1000 / Math.abs(velocity)).toLong().let {
            if (it > MAX_SNAP_DURATION_MS) MAX_SNAP_DURATION_MS else it
        }
        Log.d(
            TAG,
            "SnapAnimator: scrollY: ${requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY} yToScroll: $yToScroll time: $time speed: ${Math.abs(
                velocity
            )} distance: $distance"
        )

        val anim = ValueAnimator.ofInt(
            requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY,
            yToScroll
        )
        anim.duration = time
        anim.interpolator = DecelerateInterpolator(1F)
        // Each frame scrolls to the animated value, and the final frame settles the position and
        // the blur.
        anim.addUpdateListener { animation ->
            val animProgress = animation.animatedValue as Int
            if (requireView().findViewById<ScrollViewSnap>(R.id.scroll_container) != null) {
                requireView().findViewById<ScrollViewSnap>(R.id.scroll_container)
                    .scrollTo(requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollX, animProgress)
                if (animProgress == yToScroll) {
                    onSnapGestureFinishOrCancel()
                }
            }
        }
        anim.start()
        // Stored so stopSnapping can cancel it. A cancelled animator sends no final frame, so the
        // finish step is left to the next release.
        mSnapAnimator = anim
    }

    private fun stopSnapping() {
        mSnapAnimator?.apply {
            cancel()
            mSnapAnimator = null
        }
    }

    /**
     * Without a chosen target, a scrollY above the list's top picks the first card and anything
     * else picks the last. The value is then clamped to 0..childCount-1, e.g. 3 with three cards
     * becomes 2.
     */
    private fun onSnapGestureFinishOrCancel() {
        if (requireView().findViewById<ScrollViewSnap>(R.id.scroll_container) == null) return
        val maxTicketPosition = requireView().findViewById<LinearLayout>(R.id.ticketsLayout).childCount - 1

        if (mSnappedTicketPos == null) {
            if (requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).scrollY < requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top) {
                mSnappedTicketPos = 0
            } else {
                mSnappedTicketPos = maxTicketPosition
            }
        }

        if (mSnappedTicketPos!! < 0) {
            mSnappedTicketPos = 0
        }

        if (mSnappedTicketPos!! > maxTicketPosition) {
            mSnappedTicketPos = maxTicketPosition
        }


        Log.d(TAG, "SnapEnd: $mSnappedTicketPos")
        applyBlurToTickets()
    }

    private fun stopFling() {
        // Only cancels a fling animation stored in mFlingAnimation and clears the field.
        mFlingAnimation?.cancel()
        mFlingAnimation = null
    }

    private fun maxScrollValue(): Float {
        // The largest scrollY the container can reach, e.g. 3000 - 1800 = 1200.
        return (requireView().findViewById<LinearLayout>(R.id.scroll_content).measuredHeight - requireView().findViewById<ScrollViewSnap>(R.id.scroll_container).height).toFloat()
    }

    private fun logTouchEvent(title: String, currentScrollY: Int, event: MotionEvent) {
        // One aligned line with scrollY, rawY and the previous rawY.
        Log.d(
            TAG,
            String.format(
                "%-18s scrollY: %4d rawY: %7.2f prevY: %7.2f",
                title,
                currentScrollY,
                event.rawY,
                mPreviousEventY
            )
        )
    }

    /**
     * A new candidate turn point is set when the step direction differs from the side of the last
     * turn point. Example with slop 24: the finger goes down to 500 and then moves up; the turn at
     * 500 is accepted at 476, and Down is recorded with a distance of 24.
     */
    private fun trackDirectionChanges() {
        if (mPreviousEventY == mCurrentEventY) return
        val currentDirIsDown = mPreviousEventY > mCurrentEventY
        val lastChangeDirIsDown = mLastChangeDirectionY > mCurrentEventY

        if (currentDirIsDown != lastChangeDirIsDown) {
            mLastChangeDirectionY = mCurrentEventY
        }

        val changeDirectionDistance = Math.abs(mCurrentEventY - mLastChangeDirectionY)

        if (changeDirectionDistance < mTouchSlop) return

        mLastAcceptedChangeDirectionY = mLastChangeDirectionY
        mLastKnownDirectionDistance = changeDirectionDistance
        mLastKnownDirection = if (currentDirIsDown) Direction.Down else Direction.Up
    }

    /**
     * Returns None only when the finger has not moved and the gesture is Touch or Idle. Otherwise,
     * with the last run at least mChangeDirectionSlop long, the accepted turn point is compared;
     * shorter runs compare against the down point.
     */
    private fun currentDirection(): Direction {
        if (mLastChangeDirectionY == mCurrentEventY && mInitialEventY == mCurrentEventY) {
            when (mCurrentGesture) {
                Gesture.Touch,
                Gesture.Idle -> return Direction.None
                else -> {
                }
            }
        }

        val isDown = if (mLastKnownDirectionDistance >= mChangeDirectionSlop) {
            mLastAcceptedChangeDirectionY > mCurrentEventY
        } else {
            mInitialEventY > mCurrentEventY
        }
        return if (isDown) Direction.Down else Direction.Up
    }

    /**
     * Returns the scrollY that aligns a card with the snap line, or null to leave the scroll as it
     * is. Outside the range from snapTopY minus extraScrollTop to snapBottomY, it returns null
     * unless ignoreBounds is set.
     */
    private fun findNearestSnapY(
            currentScrollY: Int,
            mDirection: Direction,
            extraScrollTop: Float = 0f,
            extraScrollBottom: Float = 0f,
            ignoreBounds: Boolean = false
    ): Int? {
        Log.d(
            TAG,
            "findNearestSnapY scrollY: $currentScrollY direction: ${mDirection.name}"
        )
        val snapTopY =
            requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top - mAbsoluteYToSnapTopOfTicket
        val snapBottomY = requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom - (
                mAbsoluteYToSnapTopOfTicket + mTicketVerticalGap + mTicketHeight
                ) + 2 + extraScrollBottom.toInt()
        if (!ignoreBounds && (currentScrollY < snapTopY - 2 - extraScrollTop.toInt() || currentScrollY > snapBottomY)) {
            return null
        }


        // Content y currently under the snap line.
        val snappedScrollY = currentScrollY + mAbsoluteYToSnapTopOfTicket
        when (mDirection) {
            Direction.Down -> {
                // Moving Down returns null when already within the last step or when the snap line
                // is below the list.
                if (currentScrollY > snapBottomY - mTicketHeight) {
                    return null
                } else if (snappedScrollY > requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom) {
                    return null
                }
            }

            Direction.Up -> {
                // Moving Up returns null when the snap line is above the list.
                if (snappedScrollY < requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top) {
                    return null
                }
            }

            Direction.None -> {
            }

        }

        // A snap line outside the list jumps to the first card (Down) or to the last card (Up).
        val isOutOfContainer = snappedScrollY < requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top ||
                snappedScrollY > requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom

        // Snap-line offset from the list's top, divided by the step to find the card index.
        val topOffsetToSnap = snappedScrollY.toFloat() - requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top
        val snapHeight = (mTicketHeight + mTicketVerticalGap).toFloat()
        val yToSnap = when (mDirection) {
            Direction.Down -> findNextOrFirstTicketY(
                isOutOfContainer,
                topOffsetToSnap,
                snapHeight
            )
            Direction.Up -> findPrevOrLastTicketY(
                isOutOfContainer,
                snapHeight,
                topOffsetToSnap
            )
            Direction.None -> {
                // With no current direction, the last known direction decides.
                if (mLastKnownDirection == Direction.Down) {
                    findNextOrFirstTicketY(
                        isOutOfContainer,
                        topOffsetToSnap,
                        snapHeight
                    )
                } else {
                    findPrevOrLastTicketY(
                        isOutOfContainer,
                        snapHeight,
                        topOffsetToSnap
                    )
                }
            }
        }
        Log.d(TAG, "scrollY: $currentScrollY relativeY: $topOffsetToSnap yToSnap: $yToSnap")
        return yToSnap
    }

    private fun findPrevOrLastTicketY(
            isOutOfContainer: Boolean,
            snapHeight: Float,
            topOffsetToSnap: Float
    ): Int {
        // The last card's top is bottom minus one step, so this y puts it on the snap line.
        val yToSnap = if (isOutOfContainer) {
            mSnappedTicketPos = requireView().findViewById<LinearLayout>(R.id.ticketsLayout).childCount - 1
            requireView().findViewById<LinearLayout>(R.id.ticketsLayout).bottom - (mAbsoluteYToSnapTopOfTicket + snapHeight).toInt()
        } else {
            findPrevTicketY(topOffsetToSnap, snapHeight)
        }
        return yToSnap
    }

    private fun findNextOrFirstTicketY(
            isOutOfContainer: Boolean,
            topOffsetToSnap: Float,
            snapHeight: Float
    ): Int {
        // Aligns the first card, i.e. the list's top, with the snap line.
        val yToSnap = if (isOutOfContainer) {
            mSnappedTicketPos = 0
            requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top - mAbsoluteYToSnapTopOfTicket
        } else {
            findNextTicketY(topOffsetToSnap, snapHeight)
        }
        return yToSnap
    }

    private fun findPrevTicketY(
            relativeY: Float,
            snapHeight: Float
    ): Int {
        // Example: step 440 and offset 500 give floor(1.14) = 1, so the target is card 1 at top +
        // 440 - offset.
        val position = Math.floor((relativeY / snapHeight).toDouble()).toFloat()
        mSnappedTicketPos = position.toInt()
        Log.d(TAG, "prev targetTicket position: $position")
        return (requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top + (position * snapHeight) - mAbsoluteYToSnapTopOfTicket).toInt()
    }

    private fun findNextTicketY(
            relativeY: Float,
            snapHeight: Float
    ): Int {
        // Example: offset 500 gives ceil(1.14) = 2; an exact 880 stays at 2.
        val position = Math.ceil((relativeY / snapHeight).toDouble()).toFloat()
        mSnappedTicketPos = position.toInt()
        Log.d(TAG, "next targetTicket position: $position")
        return (requireView().findViewById<LinearLayout>(R.id.ticketsLayout).top + (position * snapHeight) - mAbsoluteYToSnapTopOfTicket).toInt()
    }

    private fun applyBlurToTickets() {
        val prevBlur = lastAppliedBlurPosition
        // A repeated, non-null position is skipped; a null position blurs every card.
        if (mSnappedTicketPos != null &&
                prevBlur == mSnappedTicketPos) {
            return
        }
        lastAppliedBlurPosition = mSnappedTicketPos ?: -1
        if (mBlurTicketDrawable == null) {
            return
        }
        // Every card except the snapped one gets the shared blurred overlay; with blur off, all
        // overlays are hidden.
        for (i in 0 until requireView().findViewById<LinearLayout>(R.id.ticketsLayout).childCount) {
            val view =
                requireView().findViewById<LinearLayout>(R.id.ticketsLayout).getChildAt(i).findViewById<View>(R.id.background_view)
            val isNotSnapped = mSnappedTicketPos == null || i != mSnappedTicketPos!!

            if (isNotSnapped && isBlurEnabled) {
                view.background = mBlurTicketDrawable
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }

    private fun initBlurTicketDrawable() {
        // Built only once. The card must already be laid out, since a bitmap of zero width or
        // height cannot be created, which is why this runs from the posted block.
        if (requireView().findViewById<LinearLayout>(R.id.ticketsLayout).childCount <= 0) {
            return
        }
        if (mBlurTicketDrawable != null) {
            return
        }

        val view = requireView().findViewById<LinearLayout>(R.id.ticketsLayout).getChildAt(0)
        val b = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)

        val left = view.left.toFloat()
        val top = view.top.toFloat()
        val right = view.right.toFloat()
        val bottom = view.bottom.toFloat()

        val paint = Paint().apply {
            color = ContextCompat.getColor(requireContext(), R.color.ticket_background)
        }
        // The card color is filled behind the card so the blur has an opaque base.
        c.drawRoundRect(left, top, right, bottom, 24f, 24f, paint)


        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(c)
        // BlurBuilder blurs the composed bitmap, and the result is wrapped once for all overlays.
        val newBitmap = BlurBuilder.blur(requireContext(), b)
        mBlurTicketDrawable = BitmapDrawable(resources, newBitmap)
    }

    private fun disableBlur() {
        // Each call flips the flag and shows a toast; turning blur back on also resets the target
        // to card 0 before reapplying.
        isBlurEnabled = !isBlurEnabled
        if (isBlurEnabled) {
            mSnappedTicketPos = 0
            Toast.makeText(requireContext(), "Blur Enabled!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Blur Disabled!", Toast.LENGTH_SHORT).show()
        }
        applyBlurToTickets()
    }

    // endregion

}
