package com.solvonia.app.presentation.scene.landing

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
import android.webkit.WebView

import androidx.core.view.isVisible

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.widgets.webview.CommonWebClient
import com.solvonia.app.dagger.Injector
import com.solvonia.app.databinding.FragmentLandingPageBinding
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.messages.detail.InboxDetailViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.animateVisibility
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class LandingFragment : BaseFragment() {

    companion object {
        const val APP_LINK = "APP_LINK"
        const val MESSAGE_ID = "MESSAGE_ID"

        /**
         * Both arguments are always set here, and onCreate and loadPage read them with !!, so
         * create the fragment only through this factory.
         */
        fun newInstance(appLink: String, id: String): LandingFragment {
            val landingFragment = LandingFragment()

            val bundle = Bundle()
            bundle.putString(APP_LINK, appLink)
            bundle.putString(MESSAGE_ID, id)
            landingFragment.arguments = bundle

            return landingFragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; web client callbacks go through
     * binding? because they can arrive after the view is gone.
     */
    internal var binding: FragmentLandingPageBinding? = null
    @Inject lateinit var mViewModel: LandingViewModel
    @Inject lateinit var mInboxDetailViewModel: InboxDetailViewModel
    private lateinit var id: String
    /**
     * Throws when read outside the view lifecycle; only code that runs while the view exists uses
     * it.
     */
    private val mBinding
        get() = binding!!

    /**
     * Kept on the fragment rather than the view, so a recreated view reuses the same client
     * instance.
     */
    private var mWebClient: CommonWebClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment was built without MESSAGE_ID.
        id = requireArguments().getString(MESSAGE_ID)!!

        Injector.presentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLandingPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    private fun initUI() {
        requireActivity().setupToolbar(mBinding.toolbar, getString(R.string.message_toolbar_title)) {
            navigationManager.back()
        }
        setLightNavigationIcon(mBinding.toolbar)
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(mBinding.toolbar)

        // Shown before any load; if loadPage loads nothing, it stays visible because only
        // onPageFinished hides it.
        mBinding.landProgressLayout.isVisible = true

        initWebView()
        loadPage()
    }

    private fun initWebView() {
        // Pages may not pull in plain HTTP resources, while JavaScript is allowed to run.
        mBinding.landingPageWebView.settings.mixedContentMode = MIXED_CONTENT_NEVER_ALLOW
        mBinding.landingPageWebView.settings.javaScriptEnabled = true

        if (mWebClient == null) {
            // The client is created once, but it is attached again on every view creation to the
            // new WebView and view lifecycle owner.
            mWebClient = object: CommonWebClient() {
                // Returns true for the two schemes handled here and false for every other URL.
                override fun handleUrl(url: Uri): Boolean {
                    val urlString = url.toString()

                    when {
                        urlString.startsWith("mailto:") -> {
                            binding?.landingPageWebView.runSafely {
                                // The WebView is paused, detached and destroyed before the
                                // external activity starts, so the page cannot be used again in
                                // this view.
                                terminateWebView()
                                activity?.startActivity(
                                    Intent(Intent.ACTION_SENDTO).apply {
                                        data = url
                                    }
                                )
                            }
                            return true
                        }

                        urlString.startsWith("pkapp://") -> {
                            binding?.landingPageWebView.runSafely {
                                terminateWebView()
                                activity?.startActivity(
                                    Intent(Intent.ACTION_VIEW).apply {
                                        data = url
                                    }
                                )
                            }
                            return true
                        }

                        else -> {}
                    }

                    // Returning false leaves the URL to the WebView.
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    binding?.landProgressLayout.runSafely {
                        binding?.landProgressLayout?.isVisible = false
                    }
                }

                // A new load hides any earlier error layout, which is how a retry clears the error
                // screen.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    binding?.landProgressLayout.runSafely {
                        binding?.landProgressLayout?.isVisible = true
                        binding?.errorContainer?.errorLayout?.animateVisibility(View.GONE)
                    }
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)

                    Log.d("onReceivedError")

                    binding?.errorContainer?.root.runSafely {
                        binding?.errorContainer?.errorLayout?.animateVisibility(View.VISIBLE)
                    }
                }

                // HTTP error statuses are only logged, and the page stays on screen with no error
                // layout.
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)

                    Log.d("onReceivedHttpError: ${request?.url} -> ${errorResponse?.reasonPhrase ?: "???"}")
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)

                    Log.d("onReceivedSslError")

                    binding?.errorContainer?.root.runSafely {
                        binding?.errorContainer?.errorLayout?.animateVisibility(View.VISIBLE)
                    }
                }
            }
        }

        mWebClient!!.observeLifecycle(viewLifecycleOwner)

        mBinding.landingPageWebView.webViewClient = mWebClient!!
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // combineLatest emits only after both streams have emitted; the emitted pair is never
        // used, and only errors are handled, via handleCriticalError.
        disposable += Observable.combineLatest(
            mInboxDetailViewModel.refreshState(),
            mInboxDetailViewModel.readMessage(id)
        ) { status, message ->
            Pair(status, message)
        }.subscribeBy(
            onError = ::handleCriticalError
        )

        // Retry rebuilds the URL from the current user, so a card that has become available since
        // the last attempt is picked up.
        disposable += mBinding.errorContainer.retry.clicks().subscribeBy(onNext = {
            loadPage()
        })

        mBinding.errorContainer.navToSupportButton.setOnClickListener {
            navigationManager.showSupport()
        }
    }

    private fun loadPage() {
        val customerCard = mViewModel.user?.customerCard
        // With no user or no customer card this is null, and the page is not loaded.
        val authToken = customerCard?.let {
            String(Base64.encode(it.toByteArray(), Base64.DEFAULT))
        }
        // For example, link "a/b" and card 42 give "a/b?clientId=42", while "a/b?x=1" gives
        // "a/b?x=1&clientId=42"; the card is appended unencoded.
        val url = (requireArguments().getString(APP_LINK)!!).let {
            val sb = StringBuilder()
            sb.append(it)
            sb.append(hasQuestionMark(it))
            sb.append("clientId=")
            sb.append(mViewModel.user?.customerCard ?: "")
            sb.toString()
        }

        if (authToken != null) {
            mBinding.landingPageWebView.loadUrl(url)
        }
    }

    // Separator for appending another query parameter to the link
    private fun hasQuestionMark(s: String): String {
        return when (s.contains("?")) {
            true -> "&"
            false -> "?"
        }
    }

    /**
     * The WebView is paused, then removed from its parent, and only after that destroyed; the
     * binding keeps referring to the destroyed view until onDestroyView.
     */
    fun terminateWebView() {
        binding?.landingPageWebView?.also { wv ->
            wv.onPause()

            (wv.parent as ViewGroup).removeView(wv)

            wv.destroy()
        }
    }
}
