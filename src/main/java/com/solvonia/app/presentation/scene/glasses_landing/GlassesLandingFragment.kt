/*
 * Hosts a web page in a WebView and switches between loading, page and error panels as the page
 * loads, with a button that opens the support screen. onViewCreated installs the WebViewClient
 * through initWebView before calling loadUrl, so the client's callbacks drive updateUi from the
 * first load on. Link taps never navigate inside the WebView: handleUrl sends mail and phone links
 * to system intents and hands every other link to openInBrowser. onPause swaps in a bare client
 * that blocks navigation and reports no state, and onResume reinstalls the full client.
 */
package com.solvonia.app.presentation.scene.glasses_landing

import android.animation.LayoutTransition
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showSupport

import javax.inject.Inject

class GlassesLandingFragment : Fragment(R.layout.fragment_glasses_landing) {

    /**
     * Filled by Injector in onCreate, which runs before onViewCreated sets the click listener that
     * uses it.
     */
    @Inject
    lateinit var mNavigationManager: NavigationManager

    /**
     * The three panel states; updateUi maps each one to exactly one visible FrameLayout.
     */
    enum class WVState {
        LOADING,
        LOADED,
        FAILED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.presentationComponent().inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates size changes of the layout's children, such as when updateUi switches which
        // panel is visible.
        view.findViewById<ConstraintLayout>(R.id.layout).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The client must be in place before loadUrl below, or the first load's onPageStarted,
        // onPageFinished and error callbacks would not reach updateUi.
        initWebView()

        view.findViewById<WebView>(R.id.glassesWebView).loadUrl("https://3d.cinema.example")

        view.findViewById<AppButton>(R.id.navToSupportButton).setOnClickListener {
            mNavigationManager.showSupport()
        }
    }

    /**
     * Enables JavaScript and installs the full client; it runs from onViewCreated and again on
     * every onResume, replacing the blocking client that onPause leaves behind.
     */
    private fun initWebView() {
        requireView().findViewById<WebView>(R.id.glassesWebView)
            .settings
            .javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.glassesWebView).webViewClient = object : WebViewClient() {
            // Below API 24, every link goes through handleUrl. Otherwise this overload returns the
            // default result.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return handleUrl(url ?: "")
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request returns true, so the WebView cancels that navigation.
                return request?.let {
                    handleUrl(it.url.toString())
                } ?: true
            }

            // If an error callback already showed the error panel during this load, the state
            // stays FAILED; otherwise it moves to LOADED. For example, onReceivedHttpError sets
            // FAILED, then onPageFinished finds the error panel visible and leaves it.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (requireView().findViewById<FrameLayout>(R.id.glassesErrorLayout).visibility != View.VISIBLE) {
                    updateUi(WVState.LOADED)
                }
                super.onPageFinished(view, url)
            }

            // Resets to LOADING, which also hides the error panel, so a later load can still end
            // in LOADED.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                updateUi(WVState.LOADING)
                super.onPageStarted(view, url, favicon)
            }

            // Each of the three error callbacks shows the error panel first and then defers to the
            // default WebViewClient handling.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                updateUi(WVState.FAILED)
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                updateUi(WVState.FAILED)
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // The default handling cancels the request, so the page is not loaded over the failed
            // connection.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                updateUi(WVState.FAILED)
                super.onReceivedSslError(view, handler, error)
            }

            // Always returns true, so the WebView never loads the link itself. mailto: links start
            // an ACTION_SENDTO intent and tel: links an ACTION_DIAL intent with the same URI; any
            // other URL is passed to openInBrowser. When the fragment has no activity, nothing is
            // started.
            private fun handleUrl(url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    val mailIntent = Intent(Intent.ACTION_SENDTO)
                    mailIntent.data = Uri.parse(url)
                    activity?.startActivity(mailIntent)
                    return true
                }
                if (url.startsWith("tel:")) {
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse(url)
                    activity?.startActivity(dialIntent)
                    return true
                }
                activity?.let { url.openInBrowser(it) }
                return true
            }
        }
    }

    override fun onPause() {
        // While paused, the WebView gets a client whose API 24+ overload cancels every navigation
        // and which has no state callbacks, so updateUi is not called on a paused fragment.
        requireView().findViewById<WebView>(R.id.glassesWebView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }
        }
        super.onPause()
    }

    override fun onResume() {
        // On the first start this repeats the initWebView call already made in onViewCreated.
        initWebView()
        super.onResume()
    }

    /**
     * Sets all three panels on every call, so exactly one is VISIBLE whatever the previous state
     * was; e.g. FAILED leaves glassesErrorLayout visible and the loading and WebView panels GONE.
     * requireView means it may only run while the view exists.
     */
    fun updateUi(state: WVState) {
        when(state) {
            WVState.LOADING -> {
                requireView().findViewById<FrameLayout>(R.id.glassesLoadingLayout).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.glassesWvLayout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.glassesErrorLayout).visibility = View.GONE
            }
            WVState.LOADED -> {
                requireView().findViewById<FrameLayout>(R.id.glassesLoadingLayout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.glassesWvLayout).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.glassesErrorLayout).visibility = View.GONE
            }
            WVState.FAILED -> {
                requireView().findViewById<FrameLayout>(R.id.glassesLoadingLayout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.glassesWvLayout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.glassesErrorLayout).visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, as it reads none.
         */
        fun newInstance() = GlassesLandingFragment()
    }
}
