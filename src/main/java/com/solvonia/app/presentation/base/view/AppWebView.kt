/*
 * Wraps a JavaScript-enabled WebView with a progress overlay, an error layout and a retry button,
 * inflated from app_web_view. The client shows progress between page start and page finish. It
 * shows the error layout on load, HTTP or SSL errors, and records the URL to reload on retry. Once
 * urlCounter has run down, URL overrides go to a predicate the caller supplies. Requests the
 * predicate claims are also emitted on a PublishSubject exposed by overrideRedirectEvent.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.extensions.animateVisibility
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.app_web_view.view.*

class AppWebView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet) : LinearLayout(context, attrs) {

    // Returning true keeps the WebView from loading the request.
    private var overrideUrl : ((WebResourceRequest) -> Boolean)? = null
    private val overrideUrlSubject : PublishSubject<WebResourceRequest> = PublishSubject.create()
    // It starts at 1, so the first override request always loads in the WebView without asking the
    // predicate, even if none is set yet. The predicate is asked from the second request on.
    private var urlCounter = 1
    private var lastUrl:String? = null

    init {
        inflate(context, R.layout.app_web_view, this)
        originWebView.settings?.javaScriptEnabled = true
        originWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if(overrideUrl != null && urlCounter <= 0){
                    val action = overrideUrl!!.invoke(request)
                    // A declined request loads here and becomes the retry target. A claimed one
                    // goes to subscribers and is not loaded.
                    if(!action){
                        lastUrl = request.url.toString()
                    }else{
                        overrideUrlSubject.onNext(request)
                    }
                    return action
                }
                // When no predicate is set, the counter keeps falling below zero and every request
                // loads normally.
                urlCounter--
                lastUrl = request.url.toString()
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This also runs after an error page finishes, so the progress overlay never stays
                // over the error layout.
                progressLayout.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressLayout.visibility = View.VISIBLE
                // Starting any new load, including a retry, hides the previous error.
                errorLayout.animateVisibility(View.GONE)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                errorLayout.animateVisibility(View.VISIBLE)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                errorLayout.animateVisibility(View.VISIBLE)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // WebViewClient's default handling cancels the load, so the error layout is shown
                // in its place.
                super.onReceivedSslError(view, handler, error)
                errorLayout.animateVisibility(View.VISIBLE)
            }

        }
        retry.setOnClickListener {
            // Reloads whatever loadUrl or the last navigation let through; lastUrl must already be
            // set before retry is pressed.
            originWebView.loadUrl(lastUrl!!)
        }
    }

    fun loadUrl(url:String){
        lastUrl = url
        originWebView.loadUrl(url)
    }

    // Subscribers receive only requests the predicate claimed, after it returned true.
    fun overrideRedirectEvent() = overrideUrlSubject

    // Replaces any earlier predicate; it only takes effect once urlCounter has reached zero.
    fun setOverrideUrl(action: ((WebResourceRequest) -> Boolean)){
        overrideUrl = action
    }

}
