/*
 * Shows a support screen with a phone number, an email address and messenger links, and turns taps
 * on them into dialer, email, clipboard and browser actions. onViewCreated fills the text views
 * from string resources, and the later handlers read the number or address back from those views,
 * so the displayed text is what gets dialed, mailed or copied. bindUI subscribes RxBinding click
 * streams and a permission-state stream, adding each subscription to the CompositeDisposable it is
 * handed. Direct calling through ACTION_CALL happens only when the permission stream reports
 * Granted; a plain tap instead offers a dialog that opens the dialer with ACTION_VIEW.
 */
package com.solvonia.app.presentation.scene.support

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.longClicks
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.saveToClip
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showToastCenter
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SupportFragment : BaseFragment(R.layout.fragment_support) {

    /**
     * Filled by the inject call in onCreate; because it is lateinit, reading it before that call
     * throws.
     */
    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.presentationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back lambda hands toolbar navigation to navigationManager, which comes from
        // BaseFragment.
        setupToolbar(
            requireActivity() as Activity,
            requireView().findViewById(R.id.toolbar),
            getString(R.string.nav_drawer_item_support),
            back = { navigationManager.back() }
        )
        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))

        // The phone text set here is later put into tel: URIs and copied to the clipboard, so it
        // has to stay a dialable number.
        requireView().findViewById<AppTextView>(R.id.phoneSupport).text = getString(R.string.planeta_kino_phone_number)
        requireView().findViewById<AppTextView>(R.id.phoneSupportDesc).text = getString(R.string.planeta_kino_phone_time)

        // Pads the toolbar top by the status bar inset so its content is not drawn under the
        // status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))

        // sendEmail reads this text back to build the mailto: URI, and the copy handlers copy it
        // as shown.
        requireView().findViewById<AppTextView>(R.id.emailSupport).text = getString(R.string.planeta_kino_email)

        requireView().findViewById<AppTextView>(R.id.chatSupportTitle).text = getString(R.string.planeta_kino_chat)
    }

    override fun bindUI(disposable: CompositeDisposable) {

        // Each permission state leads to one action: Granted places the call directly, BlockAsk
        // shows the rationale text through showPermissionExtraDialog instead of requesting again,
        // and MayAsk or NeverAskBefore pass the state on to requestPermissions.
        val permissionDisposable = permissionViewModel.observePermissionState().subscribeBy(
            onError = Log::e,
            onNext = {
                when (it) {
                    is PermissionState.Granted -> {
                        // The number is read from the view when the event arrives, not cached.
                        call(requireView().findViewById<AppTextView>(R.id.phoneSupport).text.toString())
                    }
                    is PermissionState.BlockAsk -> {
                        showPermissionExtraDialog(resources.getString(R.string.theater_detail_call_request_rationale_dialog))
                    }
                    is PermissionState.MayAsk, is PermissionState.NeverAskBefore -> {
                        permissionViewModel.requestPermissions(this, it)
                    }
                }
            }
        )

        // All subscriptions go into the caller's container, so they end together when it is
        // disposed or cleared.
        disposable += permissionDisposable

        // throttleFirst passes the first tap and drops any others within the next 500 ms, so a
        // quick double tap opens one dialog. For example, taps at 0, 200 and 600 ms give dialogs
        // at 0 and 600 ms.
        val callPhoneDisposable = requireView().findViewById<AppTextView>(R.id.phoneSupport).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map { requireView().findViewById<AppTextView>(R.id.phoneSupport).text }
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    val alertDialog: AlertDialog.Builder =
                        AlertDialog.Builder(
                            ContextThemeWrapper(context, R.style.AlertDialogCustom)
                        )
                    alertDialog
                        .setMessage(requireView().findViewById<AppTextView>(R.id.phoneSupport).text)
                        .setNegativeButton(R.string.alert_copy) { dialog, which ->
                            saveToClip(requireView().findViewById(R.id.phoneSupport))
                            showToastCenter(context, R.string.phone_copy_to_clip_toast_message)
                        }
                        .setPositiveButton(R.string.alert_call) { dialog, which ->
                            val callIntent = Intent(Intent.ACTION_VIEW)
                            // ACTION_VIEW with a tel: URI opens the dialer with the number filled
                            // in and leaves placing the call to the user, unlike call(), which
                            // uses ACTION_CALL; it is the text mapped upstream.
                            callIntent.data = Uri.parse("tel:$it")
                            startActivity(callIntent)
                        }
                        .create().show()
                }
            )

        disposable += callPhoneDisposable

        // Long presses are not throttled; each one copies the number and shows a toast.
        val copyPhoneDisposable =
            requireView().findViewById<AppTextView>(R.id.phoneSupport).longClicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        saveToClip(requireView().findViewById(R.id.phoneSupport))
                        showToastCenter(context, R.string.phone_copy_to_clip_toast_message)
                    }
                )

        disposable += copyPhoneDisposable

        // Follows the same flow as the phone dialog but uses the AppCompat builder; the positive
        // button hands off to sendEmail.
        val emailSupportDisposable = requireView().findViewById<AppTextView>(R.id.emailSupport).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    val alertDialog: androidx.appcompat.app.AlertDialog.Builder =
                        androidx.appcompat.app.AlertDialog.Builder(
                            ContextThemeWrapper(context, R.style.AlertDialogCustom)
                        )
                    alertDialog
                        .setMessage(requireView().findViewById<AppTextView>(R.id.emailSupport).text)
                        .setNegativeButton(R.string.alert_copy) { _, _ ->
                            saveToClip(requireView().findViewById(R.id.emailSupport))
                            showToastCenter(context, R.string.email_copy_to_clip_toast_message)
                        }
                        .setPositiveButton(R.string.alert_write_letter) { _, _ ->
                            sendEmail()
                        }
                        .create().show()
                }
            )

        disposable += emailSupportDisposable

        val copyEmailDisposable =
            requireView().findViewById<AppTextView>(R.id.emailSupport).longClicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        saveToClip(requireView().findViewById(R.id.emailSupport))
                        showToastCenter(context, R.string.email_copy_to_clip_toast_message)
                    }
                )

        disposable += copyEmailDisposable

        // The messenger link subscriptions are added to the same container.
        bindDeepLinks(disposable)
    }

    /**
     * Each messenger has an icon and a title, and both open the same link, so there are two
     * subscriptions per messenger; unlike the contact rows, these clicks are not throttled.
     */
    private fun bindDeepLinks(disposable: CompositeDisposable) {
        val openTelegramDisposable =
            requireView().findViewById<ImageView>(R.id.imageTelegram)
                .clicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        openMessenger(TELEGRAM)
                    }
                )

        disposable += openTelegramDisposable

        val openTelegramTitleDisposable =
            requireView().findViewById<AppTextView>(R.id.telegramTitle)
                .clicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        openMessenger(TELEGRAM)
                    }
                )

        disposable += openTelegramTitleDisposable

        val openViberDisposable =
            requireView().findViewById<ImageView>(R.id.imageViber)
                .clicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        openViber()
                    }
                )

        disposable += openViberDisposable

        val openViberTitleDisposable =
            requireView().findViewById<AppTextView>(R.id.viberTitle)
                .clicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        openViber()
                    }
                )

        disposable += openViberTitleDisposable

        val openFacebookDisposable =
            requireView().findViewById<ImageView>(R.id.imageFacebook)
                .clicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        openMessenger(FACEBOOK)
                    }
                )

        disposable += openFacebookDisposable

        val openFacebookTitleDisposable =
            requireView().findViewById<AppTextView>(R.id.facebookTitle)
                .clicks()
                .subscribeBy(
                    onError = this::handleCriticalError,
                    onNext = {
                        openMessenger(FACEBOOK)
                    }
                )

        disposable += openFacebookTitleDisposable
    }

    private fun openViber() {
        // Checks whether any installed app resolves the app-scheme link; if none does, the
        // fallback web link is opened instead.
        if (hasAppToHandleDeepLink(VIBER_APP)) {
            openMessenger(VIBER_APP)
        } else {
            openMessenger(VIBER_BROWSER)
        }
    }

    /**
     * ACTION_CALL starts the call without a confirmation step, and it is reached only from the
     * Granted branch of the permission stream.
     */
    private fun call(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phoneNumber")
        startActivity(callIntent)
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto: URI limits the handlers to apps for that scheme; the
        // address is taken from the emailSupport text at tap time.
        val sendIntent = Intent(Intent.ACTION_SENDTO)

        sendIntent.data = Uri.parse("mailto:${requireView().findViewById<AppTextView>(R.id.emailSupport).text}")
        startActivity(sendIntent)
    }

    private fun openMessenger(url: String) {
        // When the fragment is detached, activity is null and the tap does nothing.
        activity?.let { url.openInBrowser(it as Activity) }
    }

    /**
     * Returns false when context is null, because a null PackageManager leaves resolveInfo null;
     * flags 0 asks for default matching only.
     */
    private fun hasAppToHandleDeepLink(url: String): Boolean {
        val pm = context?.packageManager
        val resolveInfo = pm?.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)
        return resolveInfo != null
    }

    companion object {

        /**
         * These are the links passed to openMessenger. VIBER_APP uses an app scheme that needs an
         * installed handler, which openViber checks before using it.
         */
        const val FACEBOOK = "http://m.me/examplecinema"

        const val VIBER_APP = "viber://pa?chatURI=examplecinemasupportbot"
        const val VIBER_BROWSER = "http://play.google.com/store/apps/details?id=com.viber.voip"

        const val TELEGRAM = "https://t.me/ExampleCinemaSupportBot"

        /**
         * Creates the fragment with no arguments, since all of its content comes from resources.
         */
        fun newInstance(): SupportFragment {
            return SupportFragment()
        }
    }
}
