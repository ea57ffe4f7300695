/*
 * Hosts the app in a single activity. It sets up dependency injection and navigation, plays a
 * launch animation, and then opens the auth screen, the main screen, or a screen chosen by a deep
 * link or push action. Control runs from onCreate through the block-app check to
 * startIntroAnimation, whose end calls postAnimationInitialization to pick the first screen;
 * onNewIntent handles links and actions that arrive later. Startup queries live in dataDisposables
 * until onDestroy. The top-error UI bindings live in disposables, which onPause disposes and
 * onResume rebuilds. The activity also runs the immediate in-app update check, requests
 * notification permission to enable push, and forwards activity results to the payment chooser
 * fragment.
 */
package com.solvonia.app.presentation.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.presentation.base.OnBackListener
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.feedback.Message
import com.solvonia.app.presentation.feedback.handlers.SnackbarMessageHandler
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.criticalDialogMessage
import com.solvonia.app.presentation.navigation.showAuth
import com.solvonia.app.presentation.navigation.showBlockApp
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.navigation.showMessageDetail
import com.solvonia.app.presentation.navigation.showMessages
import com.solvonia.app.presentation.navigation.showMovieDetails
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel
import com.solvonia.app.presentation.scene.landing.LandingFragment
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentView
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.TempUtils
import com.solvonia.app.presentation.utlis.TempUtilsImpl
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_root.*
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Application's root activity. */
class RootActivity : AppCompatActivity(), PaymentView {

    @Inject
    lateinit var errorConsumer: ErrorConsumer

    @Inject
    lateinit var viewModel: RootViewModel

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var mAppFragmentFactory: AppFragmentFactory

    @Inject
    lateinit var messageDataModel: MessageDataModel

    @Inject
    lateinit var feedCategoryViewModel: FeedCategoryViewModel

    @Inject
    lateinit var mFeedback: Feedback

    @Inject
    lateinit var mTempUtils: TempUtils

    private lateinit var mSnackbarMessageHandler: SnackbarMessageHandler

    private var isInitialized: Boolean = false
    /**
     * Set from savedInstanceState and passed to Injector.setupPresentationComponent, so the
     * component setup can tell a restored instance from a fresh start.
     */
    private var isProcessRestored: Boolean = false

    private var debugLaunchAction: (() -> Unit)? = null

    /**
     * Startup data subscriptions, including hall-scheme queries added later from queryCities;
     * disposed only in onDestroy.
     */
    private val dataDisposables = CompositeDisposable()
    /**
     * UI bindings from bindUI. It is a var because a disposed CompositeDisposable cannot take new
     * subscriptions, so onResume swaps in a new one.
     */
    private var disposables = CompositeDisposable()
    /**
     * Replaced by showSelectedFragment; onActivityResult forwards every result to whichever
     * instance is held here.
     */
    private var paymentChooserFragment = PaymentChooserFragment()

    /**
     * Registered as a field initializer, so it is registered before the activity starts, as the
     * Activity Result API requires. A denial does nothing, and push stays off.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                enablePushSF()
            }
        }

    /**
     * Order matters. The theme and fragmentFactory are set before super.onCreate, which restores
     * saved fragments and needs the factory to build them. setContentView precedes the init calls
     * that touch views from the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must call before onCreate
        setTheme(R.style.AppTheme)
        isProcessRestored = savedInstanceState != null

        Injector.setupPresentationComponent(isProcessRestored)
        Injector.presentationComponent().inject(this)
        supportFragmentManager.fragmentFactory = mAppFragmentFactory

        navigationManager.attach(this as Activity)
        navigationManager.attach(supportFragmentManager)

        // Must call after setupPresentationComponent
        super.onCreate(savedInstanceState)
        Log.d("intent: $intent")

        setContentView(R.layout.activity_root)

        initInsets()
        initLifecycleAwareActionObserver()
        // Must run before the feedback observer below, because handleSystemFeedback uses the
        // lateinit snackbar handler created here.
        initFeedbackHandlers()

        mFeedback.events().observe(this) { event ->
            event?.contentIfNotHandled?.let { params ->
                handleSystemFeedback(params)
            }
        }

        // A blocked app shows the block screen and skips the intro animation, so
        // postAnimationInitialization is not reached on that path. An error or a missing or false
        // blockAccess falls through to the normal start.
        dataDisposables += viewModel
            .hasBlockApp()
            .subscribeBy(
                onError = { startIntroAnimation() },
                onNext = { info ->
                    if (info != null && info.blockAccess == true)
                        navigationManager.showBlockApp(info)
                    else {
                        startIntroAnimation()
                    }
                }
            )
        dataDisposables += viewModel
            .topErrorObserver()
            .subscribeBy(
                onNext = { },
                onError = { }
            )

        // Load cities on app start
        dataDisposables += queryCities()

        debugLaunchAction?.let {
            // Bypass initialization via animation and proceed with alternative implementation
            anim_view.visibility = View.GONE
            it.invoke()
            return
        }

        // Activity already initialized: skip the intro animation
        if (isInitialized) {
            anim_view.visibility = View.GONE
            postAnimationInitialization()
            return
        }
        isInitialized = true
        checkAndUpdateApp(this)
        // POST_NOTIFICATIONS is a runtime permission only above S_V2 (API 33+), so older devices
        // skip the check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            checkNotificationPermission()
        }
    }

    /**
     * Queries Play's update info asynchronously. An available update that allows the IMMEDIATE
     * type, or an update already in progress, starts the blocking update flow; its outcome returns
     * to onActivityResult under RC_IMMEDIATE_APP_UPDATE.
     */
    private fun checkAndUpdateApp(context: Context) {

        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(
                    // Update info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Request code to later monitor this update request.
                    RC_IMMEDIATE_APP_UPDATE
                )
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    RC_IMMEDIATE_APP_UPDATE
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause disposes disposables, so after any pause the bindings are rebuilt here. On the
        // first resume the set is still live and nothing is bound yet; postAnimationInitialization
        // binds it after the animation.
        if (disposables.isDisposed) {
            disposables = bindUI(CompositeDisposable())
        }
    }

    private fun enablePushSF() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.enablePush()
            }
        }
    }

    /**
     * Three outcomes. If the permission is already granted, push is enabled at once. If the user
     * denied it before and a rationale should be shown, a dialog offers the app's system settings
     * page. Otherwise the system permission prompt is launched.
     */
    fun checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                navigationManager.criticalDialogMessage(
                    resources.getString(R.string.alert_push_permission),
                    resources.getString(R.string.action_settings)
                ) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    startActivityForResult(intent, -1)
                }
            } else {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            enablePushSF()
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        dataDisposables.dispose()
    }

    /**
     * A fragment in container_root that implements OnBackListener gets the first chance. Only when
     * it returns false does the view model handle back navigation.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_root)
        if (fragment is OnBackListener && fragment.onBack()) return
        viewModel.back()
    }

    override fun showSelectedFragment(fragment: Fragment) {
        // The cast throws ClassCastException for any fragment that is not a
        // PaymentChooserFragment.
        paymentChooserFragment = fragment as PaymentChooserFragment
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("onActivityResult requestCode: $requestCode resultCode: $resultCode data: $data")
        // For the immediate update, cancelling closes the activity, success needs nothing, and any
        // other result repeats the update check.
        when(requestCode){
            RC_IMMEDIATE_APP_UPDATE -> when(resultCode) {
                Activity.RESULT_CANCELED -> finish()
                Activity.RESULT_OK -> {}
                else -> checkAndUpdateApp(this)
            }
        }

        // The result is passed to the payment fragment whatever the request code. A
        // RuntimeException thrown there is logged so that super still runs.
        try {
            paymentChooserFragment.onActivityResult(requestCode, resultCode, data)
        } catch (e: RuntimeException) {
            Log.e(e)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Chains the startup loads: each emitted array of theater IDs starts a hall-scheme query.
     * Errors in either step are swallowed or only logged.
     */
    private fun queryCities(): Disposable {
        return viewModel
            .queryCities()
            .subscribeBy(
                onError = { },
                onNext = { theaterIds ->
                    queryHallSchemes(dataDisposables, theaterIds)
                }
            )
    }

    /**
     * The parameter is the activity's own dataDisposables passed in, so these queries are also
     * disposed in onDestroy.
     */
    private fun queryHallSchemes(dataDisposables: CompositeDisposable, theaterIds: Array<String>) {
        dataDisposables += viewModel
            .queryHallSchemes(theaterIds)
            .subscribeBy(
                onComplete = { onInitialDataLoadingDone() },
                onError = { Log.e(it) }
            )
    }

    private fun onInitialDataLoadingDone() {
    }

    /**
     * Non-cancelable, so the user must choose rate or back. Rate calls rateApp, and back cancels
     * the dialog.
     */
    private fun showRateDialog(message: Int, activity: RootActivity) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogCustom))
        builder.setMessage(message)
                .setPositiveButton(R.string.alert_rate_estimate)
                { _, _ -> activity.rateApp() }
                .setNegativeButton(
                    getString(R.string.alert_rate_back)
                ) { di, _ -> di.cancel() }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Tries the store app's URI first. If no activity handles it (ActivityNotFoundException), it
     * opens the store's web page instead.
     */
    private fun rateApp() {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /**
     * TimeUnit.convert truncates. A payment 30 days and 23 hours ago gives 30 and qualifies, while
     * 29 days and 23 hours gives 29 and does not. After the dialog shows, the current time is
     * saved through the view model.
     */
    private fun checkDateForRateDialog(paymentDate: Calendar) {
        val currentTime = Calendar.getInstance()
        val diffBetweenCurrentPaymentDates: Long =
                currentTime.timeInMillis - paymentDate.timeInMillis
        val daysCount =
                TimeUnit.DAYS.convert(diffBetweenCurrentPaymentDates, TimeUnit.MILLISECONDS)
        if (viewModel.hasPayment(this) && daysCount >= NUMBER_OF_DAYS) {
            showRateDialog(R.string.alert_rate_message, this)
            viewModel.saveDate(this, currentTime)
        }
    }

    /**
     * A deep link takes priority; only when it is not handled is the "action" extra dispatched.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("intent: $intent")
        if (tryHandleDeepLink(intent?.data)) return
        intent?.getStringExtra("action")?.run {
            handleIntent(this, intent)
        }
    }

    /**
     * Ignored unless an auth token exists. The extras are read with !!, so a known action without
     * its matching extra throws a NullPointerException. Actions tied to messages open the messages
     * screen first and then their specific target.
     */
    private fun handleIntent(param: String, intent: Intent) {
        if (intent.getStringExtra("action") == MESSAGE_INTENT) {
            Log.d()
        }
        if (viewModel.authToken() != null) {
            when (param) {
                MOVIE_INTENT -> navigationManager.showMovieDetails(intent.getStringExtra("movie_id")!!, true)
                MESSAGE_INTENT -> {
                    navigationManager.showMessages()
                    navigationManager.showMessageDetail(intent.getStringExtra("id")!!)
                }
                PUB_INTENT -> {
                    navigationManager.showMessages()
                    navigationManager.show(
                        LandingFragment.newInstance(
                            intent.getStringExtra("pub_link")!!,
                            intent.getStringExtra("id")!!
                        )
                    )
                }
                LAND_INTENT -> {
                    navigationManager.showMessages()
                    messageDataModel.openUrl(this, intent.getStringExtra("land_link")!!)
                }
                URL_INTENT -> {
                    navigationManager.showMessages()
                    messageDataModel.openUrl(this, intent.getStringExtra("url_link")!!)
                }
                DEFAULT_INTENT -> navigationManager.showMain()
                else -> return
            }
        }
    }

    private fun tryHandleDeepLink(uri: Uri?): Boolean {
        Log.d("BROWSE: $uri")
        if (uri?.scheme == null) return false
        if (uri.path == null) return false
        when {
            uri.scheme == URI_SCHEME_DEEP_LINK -> {
                if (uri.path!!.contains(other = "/movie", ignoreCase = true)) {
                    val params = parseRequestParams(uri)
                    // Without movieId the link is not handled; theaterId may be absent.
                    val movieId = params[PARAM_MOVIE_ID] ?: return false
                    navigationManager.showMovieDetails(
                        movieId,
                        true,
                        params[PARAM_THEATER_ID]
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * Splits the raw encoded query on & and =, with no URL decoding. movieId=42&theaterId=7 gives
     * {movieId=42, theaterId=7}. A missing query or a pair without = throws, and the whole result
     * becomes the default map with movieId "0". A value containing = keeps only the part before
     * its second =.
     */
    private fun parseRequestParams(uri: Uri) = runCatching {
        uri.encodedQuery!!
            .split("&")
            .map { it.split("=") }
            .associate { it[0] to it[1] }
    }.getOrDefault(
        mapOf(PARAM_MOVIE_ID to "0")
    )

    /**
     * Adds subscriptions to the given set and returns it, so onResume can build and assign a new
     * set in one step.
     */
    private fun bindUI(disposables: CompositeDisposable): CompositeDisposable {
        disposables += viewModel
            .topErrorObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onNext = {
                    if (it.showError) {
                        topErrorLayout.visibility = View.VISIBLE
                        // Falls back to a fixed text when the error carries no message.
                        topTextError.text = it.error.message ?: "Something really wrong"
                    } else {
                        topErrorLayout.visibility = View.GONE
                        topTextError.text = null
                    }
                }
            )

        // Close-button clicks go through the view model's closeTopError transformer. The visible
        // result comes back through topErrorObserver above.
        disposables += closeTopErrorAction
            .clicks()
            .compose(viewModel.closeTopError())
            .subscribeBy(
                onError = { }
            )

        return disposables
    }

    /**
     * loop(false) makes the animation play once, so onAnimationEnd fires and runs
     * postAnimationInitialization. The feed query starts in onAnimationStart so it loads while the
     * logo plays.
     */
    private fun startIntroAnimation() {
        //Set Animation
        anim_view.setAnimation("launch_screen_logo.json")
        anim_view.playAnimation()
        anim_view.loop(false)
        anim_view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Start the feed query while the animation plays
                feedCategoryViewModel.queryCategorizedFeed()
            }

            override fun onAnimationEnd(animation: Animator) {
                anim_view.visibility = View.GONE
                postAnimationInitialization()
            }
        })
    }

    /**
     * Runs once after startup. It chooses the first screen, with any deep link in the launch
     * intent already navigated, and binds the top-error UI. It then dispatches the launch intent's
     * action extra and calls restoreLastId(true) on the message data model.
     */
    private fun postAnimationInitialization() {
        showInitialScreen(tryHandleDeepLink(intent.data))
        bindUI(disposables)
        if (intent.getStringExtra("action") == MESSAGE_INTENT) {
            Log.d()
        }
        intent?.getStringExtra("action")?.run {
            handleIntent(this, intent)
        }
        Injector.modelComponent().messageDataModel().restoreLastId(true)
    }

    /**
     * When a deep link was handled it has already navigated, so neither branch runs. Otherwise the
     * AUTH registration status opens the auth screen, and every other status opens the main
     * screen.
     */
    private fun showInitialScreen(deepLinkPresents: Boolean) {
        if (viewModel.registrationStatus() == AuthService.Status.AUTH && !deepLinkPresents) {
            navigationManager.showAuth()
        } else if (!deepLinkPresents) {
            navigationManager.showMain()
        }
    }

    /**
     * Adds the status-bar inset as a top margin on topTextError.
     */
    private fun initInsets() {
        Insetter.builder()
            .marginTop(windowInsetTypesOf(statusBars = true))
            .applyToView(topTextError)
    }

    /**
     * The cast requires the injected TempUtils to be TempUtilsImpl. Each event whose
     * contentIfNotHandled yields an action is invoked, and the completed ones are then removed
     * from the list.
     */
    private fun initLifecycleAwareActionObserver() {
        (mTempUtils as TempUtilsImpl).lifecycleAwareActions().observe(this) { action ->
            if (action.isEmpty()) {
                Log.d("observe LifecycleAwareAction: isEmpty")
                return@observe
            }
            Log.d("observe LifecycleAwareAction; size: ${action.size}")
            action.forEach { event ->
                event?.contentIfNotHandled?.invoke()
            }
            (this.mTempUtils as TempUtilsImpl).removeCompletedActions()
        }
    }

    /**
     * Needs container_root, so it must run after setContentView.
     */
    private fun initFeedbackHandlers() {
        mSnackbarMessageHandler = SnackbarMessageHandler(this, container_root)
    }

    private fun handleSystemFeedback(event: Message) {
        when (event) {
            is Message.SnackBar -> mSnackbarMessageHandler.handle(event)
            is Message.Dialog -> {}
        }
    }

    companion object {
        /**
         * Values of the "action" intent extra, matched in handleIntent.
         */
        const val MOVIE_INTENT = "MOVIE_INTENT"
        const val MESSAGE_INTENT = "MESSAGE_INTENT"
        const val PUB_INTENT = "PUB_INTENT"
        const val LAND_INTENT = "LAND_INTENT"
        const val URL_INTENT = "URL_INTENT"
        const val DEFAULT_INTENT = "DEFAULT_INTENT"

        const val OBJECT_KEY = "objectkey"
        const val PREFERENCE = "preference"
        /**
         * Request code passed to the update flow and matched in onActivityResult.
         */
        const val RC_IMMEDIATE_APP_UPDATE = 323
        /**
         * Minimum whole days since the payment date before checkDateForRateDialog shows the rate
         * dialog.
         */
        const val NUMBER_OF_DAYS = 30
        const val MORE_DETAILS = "https://cinema.example/club/#bDayInfo"

        /**
         * Scheme and query keys that tryHandleDeepLink and parseRequestParams read.
         */
        const val URI_SCHEME_DEEP_LINK = "pkapp"
        const val PARAM_MOVIE_ID = "movieId"
        const val PARAM_THEATER_ID = "theaterId"
    }
}
