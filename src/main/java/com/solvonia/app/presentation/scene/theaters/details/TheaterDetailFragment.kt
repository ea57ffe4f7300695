/*
 * Shows one theater's details: looks the theater up by id in the view model, fills the text views
 * and a horizontal, snapping photo list with dot indicators, and turns clicks on route, call,
 * location, phone and email views into dialogs, clipboard copies and external intents. The id
 * travels through the argument bundle built by newInstance and is read in onCreate after
 * injection, so both the id and viewModel are ready before onViewCreated calls setUI. bindUI adds
 * every Rx subscription to the CompositeDisposable it receives, so disposing that one container
 * removes them all. Scroll positions flow from the RecyclerView listener into photoScrollSubject,
 * and its subscriber recolors the dot views held in photoScrollPositionViewList. Call-permission
 * state from PermissionViewModel decides between placing a call, showing a rationale and asking
 * for the permission.
 */
package com.solvonia.app.presentation.scene.theaters.details

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.longClicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.carousel.ViewPagerSnapHelper
import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.scene.profile.theater.ProfileTheaterViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.TheaterUIModel
import com.solvonia.app.presentation.utlis.extensions.saveToClip
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showToastCenter
import com.solvonia.app.presentation.utlis.mapChooser.ShowMapUtils
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_cinema_detail.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TheaterDetailFragment : BaseFragment() {

    /**
     * The fragment must be built through newInstance so the arguments carry the id; if arguments
     * are null this stays unset and the read in onViewCreated throws.
     */
    private lateinit var theaterId: String

    @Inject
    lateinit var viewModel: ProfileTheaterViewModel

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    /**
     * Emits the index of the first visible photo each time the list stops scrolling; being a
     * PublishSubject, it gives values only to subscribers present at that moment.
     */
    private val photoScrollSubject = PublishSubject.create<Int>()
    private val adapter = TheaterPhotoAdapter()
    /**
     * Dot views in photo order, so index i marks photo i; stays empty when there are fewer than
     * two photos, which makes indicator updates do nothing.
     */
    private val photoScrollPositionViewList = arrayListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because viewModel and permissionViewModel are lateinit and
        // are read later in this lifecycle.
        Injector.presentationComponent().inject(this)
        arguments?.let {
            // The !! throws if the bundle lacks the key or holds null under it.
            theaterId = it.getString(THEATER_ID)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cinema_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewModel.getTheaterByID(theaterId))?.let {
            setUI(it)
        }

        super.onViewCreated(view, savedInstanceState)

        // The toolbar takes the status-bar height as top padding, so its background stays under
        // the status bar while its content moves down; the photo list takes it as a margin and
        // shifts as a whole.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
        Insetter.builder()
            .marginTop(windowInsetTypesOf(statusBars = true))
            .applyToView(cinemaPhotoList)

        // back arrow drawable
        context?.let { ctx ->
            val backArrow = ContextCompat.getDrawable(
                ctx,
                R.drawable.abc_ic_ab_back_material
            )
                ?.apply { setColorFilter(ContextCompat.getColor(ctx, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP) }
            (activity)?.let {
                // The back arrow is tinted white with SRC_ATOP, and the toolbar's navigation click
                // calls navigationManager.back().
                it.setupToolbar(
                    toolbar,
                    null,
                    backArrow
                ) {
                    navigationManager.back()
                }
            }
        }
    }

    /**
     * Each click stream uses throttleFirst(500 ms), so taps at 0, 200 and 600 ms give events at 0
     * and 600 only. On the route click, a null theater or a null lat or lon throws inside onNext;
     * subscribeBy routes that exception to handleCriticalError, which ends that subscription.
     */
    override fun bindUI(disposable: CompositeDisposable) {

        // ROUT
        disposable +=
            cinemaRoutLayout.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {

                        val theater = viewModel.getTheaterByID(theaterId)
                            ?: throw NullPointerException(resources.getString(R.string.error_something_wrong))
                        ShowMapUtils(
                            requireContext(),
                            theater.lat!!,
                            theater.lon!!
                        ).showRouteOrChooser(navigationManager)
                    }
                )

        // PHONE
        disposable +=
            cinemaCallLayout.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map { phone.text }
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        val phoneCallIntent = Intent(Intent.ACTION_VIEW).apply {
                            // ACTION_VIEW with a tel: URI opens the dialer with the number filled
                            // in rather than calling, so it needs no call permission; it is the
                            // phone text mapped before subscribeBy.
                            data = Uri.parse("tel:$it")
                        }
                        startActivity(phoneCallIntent)
                    }
                )

        // call permission
        disposable +=
            permissionViewModel.observePermissionState()
                .subscribeBy(
                    onError = { Log.e(it) },
                    onNext = {
                        when (it) {
                            is PermissionState.Granted -> call(phone.text.toString())
                            is PermissionState.BlockAsk -> showPermissionExtraDialog(
                                resources.getString(R.string.theater_detail_call_request_rationale_dialog)
                            )
                            is PermissionState.MayAsk,
                            is PermissionState.NeverAskBefore -> permissionViewModel.requestPermissions(this, it)
                        }
                    }
                )

        // LOCATION
        disposable +=
            location
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        AlertDialog.Builder(
                            ContextThemeWrapper(
                                context,
                                R.style.AlertDialogCustom
                            )
                        )
                            .setMessage(location.text)
                            .setNegativeButton(R.string.alert_copy) { dialog, _ ->
                                saveToClip(location)
                                // Copies the address to the clipboard and confirms with a centered
                                // toast; the dialog closes after either button.
                                showToastCenter(context, R.string.location_copy_to_clip_toast_message)
                            }
                            .setPositiveButton(R.string.alert_location) { dialog, _ ->
                                val theater = viewModel.getTheaterByID(theaterId)
                                    ?: run {
                                        // This runs in a dialog callback outside the Rx chain, so
                                        // a thrown exception would not reach onError; the error is
                                        // reported directly instead.
                                        handleCriticalError(NullPointerException(resources.getString(R.string.error_something_wrong)))
                                        // Leaves only the button lambda, not bindUI.
                                        return@setPositiveButton
                                    }
                                // Both coordinates must be present; a null one throws from the !!
                                // inside this dialog callback.
                                ShowMapUtils(
                                    requireContext(),
                                    theater.lat!!,
                                    theater.lon!!
                                ).showRouteOrChooser(navigationManager)

                            }
                            .create()
                            .show()
                    })

        // PHONE number
        disposable +=
            phone
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map { phone.text }
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        AlertDialog.Builder(
                            ContextThemeWrapper(
                                context,
                                R.style.AlertDialogCustom
                            )
                        )
                            .setMessage(phone.text)
                            .setNegativeButton(R.string.alert_copy) { dialog, _ ->
                                saveToClip(phone)
                                // Copies the phone text to the clipboard, as the long click on
                                // phone does.
                                showToastCenter(context, R.string.phone_copy_to_clip_toast_message)
                            }
                            .setPositiveButton(R.string.alert_call) { dialog, _ ->
                                val phoneCallIntent = Intent(Intent.ACTION_VIEW).apply {
                                    // it is the phone text taken when the click was mapped, not
                                    // reread when the button is pressed.
                                    data = Uri.parse("tel:$it")
                                }
                                // Opens the dialer only; a direct call happens solely through
                                // call() after the permission is granted.
                                startActivity(phoneCallIntent)
                            }
                            .create()
                            .show()
                    }
                )

        // email
        disposable +=
            email
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        AlertDialog.Builder(
                            ContextThemeWrapper(
                                context,
                                R.style.AlertDialogCustom
                            )
                        )
                            .setMessage(email.text)
                            .setNegativeButton(R.string.alert_copy) { dialog, _ ->
                                saveToClip(email)
                                // The copy button copies the address text; the other button hands
                                // the same text to sendEmail.
                                showToastCenter(context, R.string.email_copy_to_clip_toast_message)
                            }
                            .setPositiveButton(R.string.alert_write_letter) { dialog, _ ->
                                sendEmail()
                            }
                            .create()
                            .show()
                    }
                )

        // All Views long click
        disposable +=
            location
                .longClicks()
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        saveToClip(location)
                        showToastCenter(context, R.string.location_copy_to_clip_toast_message)
                    }
                )
        // Long clicks are not throttled, so each long press copies and toasts again.
        disposable +=
            phone
                .longClicks()
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        saveToClip(phone)
                        showToastCenter(context, R.string.phone_copy_to_clip_toast_message)
                    }
                )
        // Same copy-and-toast rule as the location and phone long clicks, for the email text.
        disposable +=
            email
                .longClicks()
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        saveToClip(email)
                        showToastCenter(context, R.string.email_copy_to_clip_toast_message)
                    }
                )

        // Photo position Indicator
        disposable +=
            photoScrollSubject
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = { period ->

                        photoScrollPositionViewList.forEachIndexed { index, item ->
                            if (index != period) {
                                // The dot whose index equals the emitted position turns white and
                                // all others gray; with four dots and position 2, the third dot is
                                // white.
                                item.setBackgroundResource(R.drawable.ic_gray_circle)
                            } else {
                                item.setBackgroundResource(R.drawable.ic_white_circle)
                            }
                        }
                    }
                )


    }

    /**
     * ACTION_CALL places the call at once and needs the CALL_PHONE permission, so it is reached
     * only from the Granted branch; BlockAsk shows a rationale and MayAsk or NeverAskBefore asks
     * permissionViewModel to request the permission.
     */
    private fun call(phoneNumber: String) {
        val phoneCallIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        startActivity(phoneCallIntent)
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto: URI keeps the chooser to apps that handle mailto;
        // startActivity throws ActivityNotFoundException if no app handles it.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:" + email.text)
        }
        startActivity(emailIntent)
    }

    /**
     * Only name and address come from the model; the phone description, email and work time come
     * from fixed string resources. The phone view's text is not set here, so phone actions read
     * whatever the layout holds.
     */
    fun setUI(theater: TheaterUIModel) {
        name.text = theater.name
        location.text = theater.address
        phoneDesc.text = getString(R.string.planeta_kino_phone_support_not_available)
        email.text = getString(R.string.planeta_kino_email)
        workTime.text = getString(R.string.planeta_kino_work_time)

        setupAdapter(theater)

    }

    private fun setupAdapter(theater: TheaterUIModel) {
        // Photo adapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter is one instance per fragment, so calling this again rebinds the same adapter
        // to the list.
        cinemaPhotoList.adapter = adapter
        cinemaPhotoList.layoutManager = layoutManager
        // to erase onFling Snap helper
        cinemaPhotoList.onFlingListener = null
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the list already has an
        // OnFlingListener, so clearing it first lets this run again on the same list.
        ViewPagerSnapHelper().attachToRecyclerView(cinemaPhotoList)
        adapter.setData(theater.photos)
        // Each call adds one more scroll listener; reporting only at SCROLL_STATE_IDLE sends one
        // index per settled scroll instead of one per frame.
        cinemaPhotoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After the snap settles, the first visible item is the photo in view; this
                    // returns NO_POSITION (-1) when nothing is laid out, which matches no dot.
                    val itemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    photoScrollSubject.onNext(itemPosition)
                }
            }
        })
        // The dot count is read after setData, so it follows the photo list just set.
        setupPhotoScrollPositionLayout(adapter.itemCount)
    }

    private fun setupPhotoScrollPositionLayout(count: Int) {
        // Clearing both the list and the layout keeps repeated calls from stacking dots or leaving
        // stale views in the subject's list.
        photoScrollPositionViewList.clear()
        photoPositionsLayout.removeAllViews()

        when {
            // With zero or one photo no indicator is shown, since there is nothing to page
            // through.
            count < 2 -> {
                return
            }
            else -> {
                // Makes one dot per photo; for three photos i runs 1, 2, 3 and only the first
                // starts white.
                for (i in 1..count) {
                    val iv = View(context)
                    photoPositionsLayout.addView(iv)
                    // The cast holds because addView without params gives the child the default
                    // params of photoPositionsLayout, which must be a LinearLayout.
                    val params = iv.layoutParams as LinearLayout.LayoutParams
                    val indicatorDotSize: Int =
                        resources.getDimensionPixelSize(R.dimen.cinema_detail_photo_dot_size)
                    params.rightMargin =
                        resources.getDimensionPixelSize(R.dimen.cinema_detail_photo_dot_margin)
                    params.width = indicatorDotSize
                    params.height = indicatorDotSize

                    // Setting the params back makes the changed size and margin take effect.
                    iv.layoutParams = params

                    // The first dot starts white to match position 0, before any scroll event
                    // arrives.
                    if (i == 1) iv.setBackgroundResource(R.drawable.ic_white_circle) // 1 image
                    else iv.setBackgroundResource(R.drawable.ic_gray_circle) // another images

                    photoScrollPositionViewList.add(iv)
                }
                return
            }
        }
    }

    companion object {
        private const val THEATER_ID = "THEATER_ID"

        /**
         * Stores the id under THEATER_ID, the key onCreate reads it back from.
         */
        fun newInstance(theaterId: String) =
            TheaterDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(THEATER_ID, theaterId)
                }
            }
    }
}
