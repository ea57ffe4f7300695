/*
 * Shows a remote preferences page inside a WebView, keyed by the signed-in user's customer card,
 * and keeps the screen's progress and error overlays in step with the page's loading.
 * onViewCreated sets up the toolbar, shows the progress overlay, installs the WebViewClient and
 * starts the load. The client's callbacks toggle the overlays and route every link through
 * handleUrl, which hands mail and FAQ links to other apps, closes the screen on completion URLs
 * and blocks the rest. onPause swaps in a client that blocks all navigation and onResume
 * reinstalls the full one, so initWebView must tolerate repeated calls. The retry button re-runs
 * loadSettings.
 */
package com.solvonia.app.presentation.scene.settings.pushSF

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.animateVisibility
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PushSettingsSFFragment : BaseFragment(R.layout.fragment_push_setting_sf) {

    @Inject
    lateinit var viewModel: PushSettingsSFViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModel is set before any later lifecycle
        // step reads it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().setupToolbar(
            requireView().findViewById(R.id.toolbar),
            getString(R.string.push_setting_toolbar_title)
        ) { navigationManager.back() }
        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))
        Insetter.builder().paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))
        // The overlay is shown before loading starts and is hidden only by onPageFinished, so it
        // stays up if loadSettings finds no customer card and loads nothing.
        requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility = VISIBLE
        initWebView()
        loadSettings()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initWebView() {
        // Each call overwrites the settings and replaces the client, so the calls from
        // onViewCreated and from every onResume reset the same state.
        requireView().findViewById<WebView>(R.id.pushSettingWebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        requireView().findViewById<WebView>(R.id.pushSettingWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.pushSettingWebView).webViewClient = object : WebViewClient() {

            // Returning true keeps the WebView from loading the URL itself, and handleUrl returns
            // true for every URL.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url.toString())

            // WebView only calls this overload below Android N; from N on it calls the
            // WebResourceRequest one, so here it falls back to the default.
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?) =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    handleUrl(url ?: "")
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility = GONE
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility = VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.errorLayout).animateVisibility(GONE)
            }

            // This fires for failed subresources as well as the page itself, and any failure
            // reveals the error layout until onPageStarted hides it on the next load.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                requireView().findViewById<ConstraintLayout>(R.id.errorLayout).animateVisibility(VISIBLE)
            }

            // This is the older error overload, and it shows the same error layout.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                requireView().findViewById<ConstraintLayout>(R.id.errorLayout).animateVisibility(VISIBLE)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                requireView().findViewById<ConstraintLayout>(R.id.errorLayout).animateVisibility(VISIBLE)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
                requireView().findViewById<ConstraintLayout>(R.id.errorLayout).animateVisibility(VISIBLE)
            }
        }
    }

    /**
     * Every branch returns true, so the WebView never follows a link itself and only loadSettings
     * changes the page. For example, a mailto: link opens a mail composer, a URL containing
     * /about/faq/ opens outside the app, and any other link is dropped.
     */
    private fun handleUrl(url: String): Boolean {
        Log.d("handleUrl $url")
        return when {
            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(url)
                }

                // With no attached activity the intent is skipped, but the link is still consumed.
                activity?.startActivity(intent)
                true
            }
            url.contains("/about/faq/") -> {
                activity?.let { url.openInBrowser(it) }
                true
            }
            url.contains("/thankyou") || url.contains("https://cabinet.cinema.example/") -> {
                // Replacing the client detaches the callbacks above. They call requireView(),
                // which would throw once going back has destroyed the fragment's view.
                requireView().findViewById<WebView>(R.id.pushSettingWebView).webViewClient = WebViewClient()
                navigationManager.back()
                true
            }
            else -> {
                true
            }
        }
    }

    override fun onPause() {
        // Block any navigation inside the web view while the screen is paused
        requireView().findViewById<WebView>(R.id.pushSettingWebView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                true
        }
        super.onPause()
    }

    override fun onResume() {
        initWebView()
        super.onResume()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Retry reloads the same URL, and onPageStarted then hides the error layout and shows
        // progress again.
        disposable += requireView().findViewById<AppButton>(R.id.retry).clicks()
            .subscribeBy(onNext = { loadSettings() })

        requireView().findViewById<AppButton>(R.id.navToSupportButton).setOnClickListener {
            navigationManager.showSupport()
        }
    }

    private fun loadSettings() {
        // The customer card is Base64-encoded into the cid query parameter. If there is no user or
        // no card, the chain stops and no load starts.
        viewModel.user?.customerCard
            ?.toByteArray()
            ?.let { Base64.encode(it, Base64.DEFAULT) }
            ?.let { String(it) }
            ?.let {
                requireView().findViewById<WebView>(R.id.pushSettingWebView)
                    .loadUrl("https://cloud.hello.cinema.example/profilecenter?cid=$it")
            }
    }
}
