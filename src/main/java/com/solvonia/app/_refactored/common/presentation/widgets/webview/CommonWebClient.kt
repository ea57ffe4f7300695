/*
 * WebViewClient that sends both URL-loading callbacks, string and request forms, to one
 * overridable handleUrl(Uri). By default handleUrl declines, so the WebView loads the URL itself.
 * It also observes one LifecycleOwner: pause clears a readiness flag and resume sets it. runSafely
 * actions only run while the flag is set.
 */
package com.solvonia.app._refactored.common.presentation.widgets.webview

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.solvonia.app.presentation.utlis.Log

open class CommonWebClient : WebViewClient(), DefaultLifecycleObserver {

    private var mLifecycleOwner: LifecycleOwner? = null
    private var isViewReadyForInteraction: Boolean = true

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is not handled, so the WebView loads it.
        return url?.let { handleUrl(url) } ?: false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(request.url)
    }

    @Suppress("RedundantOverride")
    protected open fun handleUrl(url: Uri): Boolean {
        // Return true to take over a URL and stop the WebView from loading it.
        return false
    }

    private fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return handleUrl(uri)
    }

    //region [ lifecycle ]

    fun observeLifecycle(owner: LifecycleOwner) {
        // An owner with the same hash code as the current one is ignored, so it is not registered
        // twice.
        if (
            mLifecycleOwner != null &&
            owner.hashCode() == mLifecycleOwner.hashCode()
        ) return

        mLifecycleOwner?.lifecycle?.removeObserver(this)

        // Destroyed owners are not observed.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return

        mLifecycleOwner = owner
        owner.lifecycle.addObserver(this)

        // An owner at least CREATED marks the view as ready, even if the flag was cleared earlier.
        mLifecycleOwner!!.lifecycle
            .currentState
            .isAtLeast(Lifecycle.State.CREATED)
            .also {
                if (it) isViewReadyForInteraction = true
            }
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.d("CommonWebView", "onComponentResume")
        isViewReadyForInteraction = true
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d("CommonWebView", "onComponentPause")
        isViewReadyForInteraction = false
    }

    /**
     * The owner is forgotten, so a later observeLifecycle call registers again; the readiness flag
     * is left unchanged.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("CommonWebView", "onComponentDestroy")
        mLifecycleOwner?.lifecycle?.removeObserver(this)
        mLifecycleOwner = null
    }

    /**
     * The JvmName is needed because this extension has the same JVM signature as runSafely(View?,
     * action).
     */
    @JvmName("runSafelyOn")
    protected fun View?.runSafely(action: () -> Unit) = runSafely(this, action)

    protected fun runSafely(view: View?, action: () -> Unit) {
        view ?: return
        runSafely(action)
    }

    /**
     * The action is dropped, not queued, between onPause and onResume.
     */
    protected fun runSafely(action: () -> Unit) {
        with(isViewReadyForInteraction) {
            if (!this) return
            action()
        }
    }


}
