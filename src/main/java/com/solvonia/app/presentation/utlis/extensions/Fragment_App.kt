/*
 * Gathers UI helpers for fragments and views: clipboard access, soft keyboard detection and layout
 * adjustment, toolbar setup, alert dialogs and faded visibility changes. Keyboard presence is
 * inferred from how much of the root view's height lies outside the window's visible frame, tested
 * against the pixel threshold in Fragment_App. keyboardLayoutChanges turns global layout passes
 * into an Observable of KeyboardLayoutChange, and bindKeyboardChangesSimple subscribes to it to
 * move a ConstraintLayout child with an animated transition. Most fragment helpers read context,
 * view or activity, so the fragment must be attached; several assert this with !!.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.presentation.feedback.TextResource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

object Fragment_App {
    /**
     * Height in pixels that a hidden strip of the window must exceed to count as a keyboard rather
     * than system bars; for example 140 counts as no keyboard and 151 as a keyboard.
     */
    private const val MIN_HEIGHT_PX_TO_CONSIDER_AS_KEYBOARD = 150
    /**
     * Uses the same test as isKeyboard, so views are hidden exactly while an inset above the
     * threshold is reported.
     */
    fun shouldHideNonImportantViews(verticalInset: Int): Boolean {
        return isKeyboard(verticalInset)
    }

    fun isKeyboard(height: Int): Boolean {
        return height > MIN_HEIGHT_PX_TO_CONSIDER_AS_KEYBOARD
    }
}

/**
 * Copies the view's current text as a plain-text clip; the cast throws when the fragment is
 * detached, because context is then null.
 */
fun Fragment.saveToClip(view: TextView) {
    val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
    val clip = ClipData.newPlainText("text label", view.text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Same as saveToClip but for a given string.
 */
fun Fragment.saveSms(s: String) {
    val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
    val clip = ClipData.newPlainText("text label", s)
    clipboard.setPrimaryClip(clip)
}

fun Fragment.readFromClipboard(): String? {
    val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager

    if (clipboard.hasPrimaryClip()) {
        val description = clipboard.primaryClipDescription
        val data = clipboard.primaryClip

        // Returns the first item's text only when a clip exists and its description declares plain
        // text; any other clip, or no clip, yields null.
        if (data != null && description != null && description.hasMimeType(MIMETYPE_TEXT_PLAIN))
            return data.getItemAt(0).text.toString()
    }
    return null
}

/**
 * Uses the passed context rather than the fragment's, and centers the toast instead of using the
 * default position.
 */
fun Fragment.showToastCenter(context: Context?, messageId: Int) {
    val toast = Toast.makeText(context, messageId, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

/**
 * True when the package manager returns info for the name with no flags; any exception, such as
 * the name not being found, gives false.
 */
fun PackageManager.isAppInstalledAndEnabled(packageName: String): Boolean {
    return try {
        getPackageInfo(packageName, 0)
        true
    } catch (e: Throwable) {
        false
    }
}
fun Fragment.hideKeyboard() {
    val inputManager = context!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding is skipped when no editor is accepting text; the window token comes from the
    // fragment's root view.
    if (inputManager.isAcceptingText) {
        inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }
}

fun Fragment.isKeyBoardShown(): Boolean {
    val inputManager = context!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // Treats an input method that is accepting text as a shown keyboard, rather than measuring the
    // window.
    return inputManager.isAcceptingText
}

fun Fragment.showKeyboard(view: View) {
    val imm = context!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks this as an implicit request, so the system may decline to show the
    // keyboard.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Registers a global layout listener that lifts content by lowering its top margin when the
 * keyboard would cover it, and restores the margin once the keyboard is gone. Content must have
 * MarginLayoutParams; the cast throws otherwise, including for null content.
 */
fun Fragment.pushContent(content: ViewGroup?, toolbar: Toolbar? = null) {
    val params: ViewGroup.MarginLayoutParams =
        content?.layoutParams as ViewGroup.MarginLayoutParams
    // The margin at registration time is the baseline that the listener shifts from and restores
    // to.
    val topMargin = params.topMargin
    val viewTreeObserver = content.viewTreeObserver

    viewTreeObserver?.addOnGlobalLayoutListener {
        var toolbarHeight = 0
        val contentH = content.measuredHeight
        if (toolbar != null) {
            toolbarHeight = toolbar.measuredHeight
        }
        val r = Rect()
        if (activity != null) {
            val decorView = activity!!.window.decorView
            decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = decorView.rootView.height
            // Height hidden by the keyboard or system bars; for example, a 2000 px root with a
            // 1100 px visible frame gives 900, which counts as a keyboard.
            val diff = screenHeight - r.height()

            // Laid out again only when the margin moves: a new layout pass calls this listener again.
            val shownMargin = params.topMargin
            if (Fragment_App.isKeyboard(diff)) {
                // Shift the content up only as far as the visible area requires
                val freeSpace = r.height() - topMargin - contentH - toolbarHeight
                // Example: visible 1100, baseline margin 100, content 900 and toolbar 200 give
                // freeSpace -100, so the margin drops to 0. A non-negative value leaves the margin
                // as it is.
                if (freeSpace < 0) {
                    params.topMargin = topMargin + freeSpace
                }
            } else {

                // Keyboard gone: return to the baseline margin.
                params.topMargin = topMargin
            }
            if (params.topMargin != shownMargin) content.layoutParams = params
        }
    }
}

/**
 * Emits a KeyboardLayoutChange whenever a layout pass yields a keyboard height that differs from
 * the previous pass. Errors at once when the fragment has no view. Disposing removes the listener.
 */
fun Fragment.keyboardLayoutChanges(): Observable<KeyboardLayoutChange> {
    return Observable.create<KeyboardLayoutChange> { emitter ->
        val fragmentView = view
        val viewTreeObserver = fragmentView?.viewTreeObserver
        if (viewTreeObserver == null) {
            emitter.onError(Error("Failed to get ViewTreeObserver"))
            return@create
        }
        // Starts at 0, so passes with no hidden inset beyond the bars emit nothing.
        var lastHeight = 0
        val listener: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                val decorView = activity!!.window.decorView
                decorView.getWindowVisibleDisplayFrame(rect)
                val screenH =
                    decorView.rootView.height
                val realScreenHeight = screenH - (rect.bottom - rect.top)
                // Keyboard height is the part of the root height outside the visible frame, minus
                // the status and navigation bar heights; for example 2000 - 1200 - 60 - 0 = 740.
                val keyboardHeight = realScreenHeight -
                    getStatusBarHeight() - getNavigationBarHeight()
                if (keyboardHeight != lastHeight && !emitter.isDisposed) {
                    emitter.onNext(
                        KeyboardLayoutChange(
                            Fragment_App.isKeyboard(keyboardHeight),
                            keyboardHeight
                        )
                    )
                }
                // Updated even when nothing was emitted, so the next comparison uses the latest
                // pass.
                lastHeight = keyboardHeight
            }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The view can replace the captured observer; when it is no longer alive, removal goes to
        // the view's current observer instead.
        emitter.setDisposable(
            Disposables.fromAction {
                (if (viewTreeObserver.isAlive) viewTreeObserver else fragmentView?.viewTreeObserver)
                    ?.removeOnGlobalLayoutListener(
                        listener
                    )
            }
        )
    }
}

/**
 * Keeps the bottom margin of the given view equal to the keyboard height and animates each change
 * over 100 ms. The subscription is added to the caller's CompositeDisposable, so it ends when that
 * is disposed.
 */
fun Fragment.bindKeyboardChangesSimple(
    disposable: CompositeDisposable,
    layout: ConstraintLayout,
    keyboard: View,
    listener: KeyboardAnimationListener? = null
) {
    disposable += keyboardLayoutChanges()
        .subscribeBy(
            onNext = { (isKeyboard, keyboardHeight) ->
                TransitionManager.beginDelayedTransition(
                    layout,
                    AutoTransition().setDuration(100)
                )
                if (isKeyboard) {
                    val set =
                        ConstraintSet()
                    set.clone(layout)
                    set.setMargin(keyboard.id, ConstraintSet.BOTTOM, keyboardHeight)
                    // The listener may change the set before it is applied, so its edits animate
                    // together with the margin.
                    listener?.onKeyboardChange(isKeyboard, set)
                    set.applyTo(layout)
                } else {
                    val set =
                        ConstraintSet()
                    set.clone(layout)
                    // Keyboard hidden: the margin goes back to 0.
                    set.setMargin(keyboard.id, ConstraintSet.BOTTOM, 0)
                    listener?.onKeyboardChange(isKeyboard, set)
                    set.applyTo(layout)
                }
            },
            onError = {
                // errors are ignored
            }
        )
}

fun Fragment.getStatusBarHeight(): Int {
    // Looks up the platform dimension by name; an id of 0 means it was not found, and the height
    // is then 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId != 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Fragment.getNavigationBarHeight(): Int {
    val hasMenuKey = ViewConfiguration.get(requireContext()).hasPermanentMenuKey()
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

    var result = 0
    // Only devices with neither a permanent menu key nor a hardware back key are treated as having
    // an on-screen navigation bar; all others report 0.
    if (!hasMenuKey && !hasBackKey) {
        // Portrait uses the bar height, landscape tablets use the landscape height, and landscape
        // phones use the bar width.
        val resourceName = when {
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                "navigation_bar_height"
            }
            isTablet() -> {
                "navigation_bar_height_landscape"
            }
            else -> {
                "navigation_bar_width"
            }
        }

        val resourceId = resources.getIdentifier(resourceName, "dimen", "android")
        if (resourceId != 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
    }

    return result
}

fun Fragment.isTablet(): Boolean {
    // The infix `and` binds tighter than >=, so the masked size class is compared; large and
    // xlarge screens count as tablets.
    return resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}


/**
 * Installs the toolbar as the action bar, shows the up arrow and sets the title only when one is
 * given. With the default back lambda the arrow shows and a click does nothing; null hides the
 * arrow and adds no click listener. The activity must be an AppCompatActivity, or the cast throws.
 */
fun setupToolbar(
    activity: Activity,
    toolbar: Toolbar,
    title: String?,
    arrow: Drawable? = null,
    back: (() -> Unit)? = {}
) {
    val appCompatActivity = activity as AppCompatActivity
    appCompatActivity.setSupportActionBar(toolbar)

    val actionBar = appCompatActivity.supportActionBar

    if (actionBar != null)
        actionBar.setDisplayHomeAsUpEnabled(true)

    if (title != null && actionBar != null)
        actionBar.title = title

    if (back != null) {
        toolbar.setNavigationOnClickListener {
            back()
        }
    } else if (actionBar != null)
        actionBar.setDisplayHomeAsUpEnabled(false)
    // A custom arrow drawable replaces the default up indicator.
    if (arrow != null && actionBar != null)
        actionBar.setHomeAsUpIndicator(arrow)

}

/**
 * The JVM name keeps this extension from clashing with the top-level setupToolbar, because both
 * compile to static methods that take the activity first.
 */
@JvmName("setupActivityToolbar")
fun Activity.setupToolbar(
    toolbar: Toolbar,
    title: String?,
    arrow: Drawable? = null,
    back: (() -> Unit)? = {}
) = setupToolbar(this, toolbar, title, arrow, back)

fun Fragment.setLightNavigationIcon(toolbar: Toolbar) {
    val navIcon = toolbar.navigationIcon
    // Tints the existing navigation icon with the accent color; does nothing when the toolbar has
    // no icon.
    navIcon?.setTint(ContextCompat.getColor(context!!, R.color.colorAccent))
}

fun Fragment.showLocalErrorDialog(
    exception: Throwable,
    onRestart: (() -> Unit)? = null
) {
    // onRestart fills the retry slot, so when it is given the dialog shows the restart button.
    showLocalErrorDialog(exception.message, onRestart)
}

fun Fragment.showLocalErrorDialog(
    message: String?,
    onRetry: (() -> Unit)? = null,
    onOk: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    val builder =
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
            .setMessage(
                if (!message.isNullOrBlank()) message else resources.getString(R.string.error_something_wrong)
            )
            .setPositiveButton(R.string.alert_ok)
            { dialog, which ->
                onOk?.invoke()
            }
            .setOnDismissListener {
                // Runs on every dismissal, including after the button is pressed.
                onDismiss?.invoke()
            }
    // Messages longer than 100 characters also get a title; a null message never does.
    if (message != null && message.length > 100) {
        builder.setTitle(getString(R.string.error_long_text_title))
    }

    if (onRetry != null) {
        // Replaces the OK button set above, so onOk is not invoked when onRetry is given.
        builder.setPositiveButton(R.string.alert_restart)
        { dialog, which ->
            onRetry()
        }
    }

    builder
        .create()
        .show()
}

/**
 * OK only closes the dialog; terminate finishes the activity and removes its task.
 */
fun Fragment.showCriticalDialog() {
    val builder =
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
            .setMessage(
                resources.getString(R.string.error_critical_error)
            )
            .setPositiveButton(R.string.alert_ok)
            { dialog, which ->
            }
            .setNegativeButton(R.string.alert_terminate)
            { dialog, which ->
                activity?.finishAndRemoveTask()
            }
            .setOnDismissListener {
            }
    builder.create().show()
}

fun Fragment.showInfoDialog(
    message: String,
    title: String? = null,
    actionPositiveText: TextResource =
        TextResource(
            textResId = R.string.alert_ok
        ),
    onDismiss: (() -> Unit)? = null
) {
    // The dialog can't be cancelled with back or an outside touch, so the positive button closes
    // it, and onDismiss runs then.
    var builder: AlertDialog.Builder =
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
            .setMessage(message)
            .setOnDismissListener {
                onDismiss?.invoke()
            }
            .setCancelable(false)
            .setPositiveButton(actionPositiveText.toValue(requireContext()))
            { dialog, which ->
            }
    if (title != null) {
        builder.setTitle(title)
    }
    builder.create().show()
}


/**
 * Shows a message resource with OK and a second button. When the fragment has an activity, that
 * button opens a fixed web page in a browser. The dialog is not cancelable.
 */
fun Fragment.showInfoDialog(message: Int) {
    val builder =
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
            .setMessage(message)
            .setPositiveButton(R.string.alert_ok)
            { dialog, which ->
            }
            .setNegativeButton(getString(R.string.alert_more_details))
            { dialog, which ->
                activity?.let {
                    "https://cinema-app.example/club/#bDayInfo".openInBrowser(it)
                }
            }
            .setCancelable(false)
    builder.create().show()
}

/**
 * Fades the view to a new visibility over 250 ms. Does nothing when the target equals the current
 * visibility or the target of a fade in progress.
 */
fun View.animateVisibility(
    newVisibility: Int
) {
    val view = this
    val oldVisibilityFromTag = view.getTag(R.id.view_animator_visibility_tag)
    // While a fade runs, its target counts as the old visibility; otherwise the view's actual
    // visibility does.
    val oldVisibility =
        oldVisibilityFromTag ?: view.visibility
    if (oldVisibility != newVisibility) {
        val fadeIn = newVisibility == View.VISIBLE
        val wasFadeIn =
            oldVisibility == View.VISIBLE

        val initialAlpha =
            if (wasFadeIn) 1f else 0f
        // Continue from the current alpha when an animation is already running
        val startAlpha =
            if (oldVisibilityFromTag != null) view.alpha else initialAlpha
        // Example: a fade-out to GONE is halfway at alpha 0.5 when a call with VISIBLE arrives;
        // old is GONE, so the new fade runs from 0.5 to 1.
        val endAlpha = if (fadeIn) 1f else 0f

        // Tag holds the target visibility while a fade runs, so a non-null tag means an animation
        // is in progress. A fade-in shows the view as it starts; a fade-out hides it at the end.
        val objectAnimator = ObjectAnimator
            .ofFloat(view, View.ALPHA, startAlpha, endAlpha)
        // Auto-cancel stops a running alpha animator on the same view when this one starts, so
        // only the newest fade continues.
        objectAnimator.setAutoCancel(true)

        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            // Set when this fade is superseded, so its end callback doesn't overwrite the newer
            // fade's alpha and visibility.
            private var isCanceled: Boolean = false

            override fun onAnimationStart(animation: Animator) {
                view.setTag(
                    R.id.view_animator_visibility_tag,
                    newVisibility
                )
                if (fadeIn) view.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                isCanceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                view.setTag(R.id.view_animator_visibility_tag, null)
                if (!isCanceled) {
                    // Alpha returns to 1 so that a view hidden by fading shows fully when
                    // something later makes it visible directly.
                    view.alpha = 1f
                    view.visibility = newVisibility
                }
            }
        })
        objectAnimator.duration = 250
        objectAnimator.start()
    }
}
