/*
 * Drives a profile side drawer that wraps the category feed. It pads the header and inner layout
 * for the status bar, gives a shared feed view model to the child FeedCategoryFragment, and binds
 * the drawer's widgets to reactive streams in bindUI. Button clicks travel as RxBinding
 * observables into dialogs, navigation calls or transformers from MainProfileDrawerViewModel.
 * Ticket, promo code and message counts are written into the drawer layout and combined to show or
 * hide a notification dot. Changing the avatar goes through a permission check whose state stream
 * launches a camera or gallery intent, and the result returns through onActivityResult.
 */
package com.solvonia.app.presentation.scene.category_feed.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView

import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.BuildConfig
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppNavigationDrawerLayout
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.activity.RootViewModel
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.name.AuthNameFragment
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryFragment
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel
import com.solvonia.app.presentation.scene.profile.info.ProfileChangePhotoViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import com.solvonia.app.presentation.utlis.extensions.showInfoDialog
import com.solvonia.app.presentation.utlis.extensions.tapCounter

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.ViewState
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class MainProfileDrawerFragment : BaseFragment() {

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    @Inject
    lateinit var profileDrawerViewModel: MainProfileDrawerViewModel

    @Inject
    lateinit var profilePhotoViewModel: ProfileChangePhotoViewModel

    @Inject
    lateinit var rootViewModel: RootViewModel

    /**
     * Handle of the current bindUserData subscription, kept so the next call can remove exactly
     * this one from the fragment's disposable before subscribing again.
     */
    private var userDataDisposable: Disposable? = null
    /**
     * Handle of the user-state subscription made while no user is present; it is replaced the same
     * way, so repeated empty emissions do not stack listeners.
     */
    private var userStateDisposable: Disposable? = null

    companion object {
        /**
         * Tags passed to checkPermissions and matched again in bindPermissions to tell which photo
         * source a permission result belongs to.
         */
        const val PERMISSION_TAG_CAMERA = 1
        const val PERMISSION_TAG_STORAGE = 2
        /**
         * Held in the companion, which is a JVM static, so every instance of this fragment shares
         * the value from the latest newInstance call.
         */
        private lateinit var feedViewModel: FeedCategoryViewModel
        /**
         * Guards reads of the lateinit feedViewModel, since reading it before newInstance has run
         * would throw UninitializedPropertyAccessException.
         */
        private var feedViewModelInitialized = false
        fun newInstance(feedViewModel: FeedCategoryViewModel): MainProfileDrawerFragment {
            val fragment = MainProfileDrawerFragment()
            // Writes the companion field rather than a fragment argument, so the returned fragment
            // itself holds no reference to the view model.
            this.feedViewModel = feedViewModel
            feedViewModelInitialized = true
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before updateUser because the view model fields are lateinit and
        // would throw if read first.
        Injector.presentationComponent().inject(this)
        profileDrawerViewModel.updateUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration status is refreshed every time the view is created, not only once in
        // onCreate.
        profileDrawerViewModel.updateRegistrationStatus()

        return inflater.inflate(R.layout.fragment_main_profile_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener sets only the header's top padding, to the status-bar inset plus
        // nav_drawer_header_padding_top, and keeps the other three sides. For a 24 px inset and a
        // 16 px dimension the header gets 40 px. Because an absolute value is set, repeated inset
        // dispatches do not add up.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .setOnApplyInsetsListener { _view: View, insets: WindowInsetsCompat, _: ViewState ->
                val statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val sideMenuHeader = requireView().findViewById<LinearLayout>(R.id.sideMenuHeader)
                val header_padding_safe = statusInset +
                        resources.getDimensionPixelSize(R.dimen.nav_drawer_header_padding_top)
                sideMenuHeader.setPadding(
                    sideMenuHeader.paddingLeft,
                    header_padding_safe,
                    sideMenuHeader.paddingRight,
                    sideMenuHeader.paddingBottom
                )
            }
            .applyToView(view)

        // The inner constraint root gets its own status-bar top padding, separate from the header
        // handled above.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById<ConstraintLayout>(R.id.drawerInnerRoot))

        // The child in feed_container is cast to FeedCategoryFragment. preInitFeed runs only when
        // newInstance has stored a view model, while initAnyWay runs in both cases.
        childFragmentManager.findFragmentById(R.id.feed_container).let {
            if (feedViewModelInitialized) {
                (it as FeedCategoryFragment).preInitFeed(feedViewModel)
            }
            (it as FeedCategoryFragment).initAnyWay()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Subscriptions here go into the passed-in container, except the bonus and ticket loads, which
     * go to dataDisposable. bindUserData adds to the fragment's disposable property rather than to
     * this parameter.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        bindPermissions(disposable)
        val avatar = requireView().findViewById<SimpleDraweeView>(R.id.navAvatar)
        // Tapping the avatar opens a two-item chooser: index 0 checks camera permission and index
        // 1 checks storage permission. The outcome arrives later through the stream bound in
        // bindPermissions, not here.
        disposable += avatar.clicks()
            .subscribeBy(onNext = {
                val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
                    .setTitle(R.string.profile_change_photo_title)
                builder.setItems(arrayOf(
                    resources.getString(R.string.profile_change_photo_by_camera),
                    resources.getString(R.string.profile_change_photo_by_galery)
                )
                ) { _, which: Int ->
                    when (which) {
                        0 -> {
                            permissionViewModel.checkPermissions(
                                requireActivity(),
                                PERMISSION_TAG_CAMERA, Manifest.permission.CAMERA
                            )
                        }
                        1 -> {
                            permissionViewModel.checkPermissions(
                                requireActivity(),
                                PERMISSION_TAG_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                    }
                }
                .create().show()

            }, onError = {
                handleCriticalError(it)
            })

        // The menu icon only opens the drawer. The login and register buttons below close it after
        // navigating.
        disposable += requireView().findViewById<ImageView>(R.id.menuButton).clicks()
            .subscribeBy(onNext = {
                requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout).open()
            }, onError = {
                handleCriticalError(it)
            })

        // For each theater id, getFeedTheater may return null, and then nothing is updated or
        // queried. Otherwise the button shows the theater name and bonuses are queried for that
        // single id.
        disposable += profileDrawerViewModel.bindFeedTheaterId()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                profileDrawerViewModel.getFeedTheater(it)?.let { theater ->
                    requireView().findViewById<AppButton>(R.id.theaterButton)?.let{
                        theaterButton->theaterButton.text = theater.name
                    }

                    // Bonus query failures are only logged and recorded, not passed to
                    // handleCriticalError like the other streams here.
                    dataDisposable += rootViewModel.queryBonuses(
                        arrayOf(theater.id)
                    ).subscribeBy(onError = {
                            CrashlyticsApp.recordException(it)
                            Log.e(it)
                        })
                }
            }, onError = {
                handleCriticalError(it)
            })

        // Clicks go through the view model's showTheaters transformer, which decides what happens
        // next; the fragment only handles errors.
        disposable += requireView().findViewById<AppButton>(R.id.theaterButton).clicks()
            .compose(profileDrawerViewModel.showTheaters())
            .subscribeBy(onError = {
                handleCriticalError(it)
            })

        // Menu selections from the drawer layout go through navigationChangedEvent in the same
        // way, so navigation logic stays in the view model.
        disposable += requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
            .menuItemSelected()
            .compose(profileDrawerViewModel.navigationChangedEvent())
            .subscribeBy(onError = {
                handleCriticalError(it)
            })

        // A non-null token value shows the full navigation menu and hides the unregistered block,
        // and a null value does the reverse, so the two blocks swap on each auth change.
        disposable += profileDrawerViewModel.authTokenObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.value != null) {
                    requireView().findViewById<NestedScrollView>(R.id.navigationMenu)
                        ?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.unregisteredMenu)?.visibility = View.GONE
                } else {
                    requireView().findViewById<NestedScrollView>(R.id.navigationMenu)
                        ?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.unregisteredMenu)?.visibility = View.VISIBLE
                }
            }
            .subscribeBy(onError = {
                handleCriticalError(it)
            })


        // Each helper writes its count into the drawer layout as a side effect before the counts
        // are combined.
        val bindTickets = bindTickets()
        val bindPromocodes = bindPromocodes()
        val bindMessages = bindMessages()
        // combineLatest emits only after all three streams have emitted at least once. The dot
        // depends on tickets plus messages, and the promo count is combined but left out of the
        // sum. For 0 tickets, 3 promos and 0 messages the sum is 0, so the dot is INVISIBLE and
        // keeps its space in the layout.
        disposable += Observable.combineLatest(
            bindTickets,
            bindPromocodes,
            bindMessages,
            Function3<Int, Int, Int, Boolean> { ticket, promocode, message -> ticket + message > 0 })
            .doOnNext {
                requireView().findViewById<ImageView>(R.id.profileNotifications)?.visibility =
                    if (it == true) View.VISIBLE else View.INVISIBLE
            }
            .subscribeBy(onError = {
                handleCriticalError(it)
            })

        // The forgetPassword transformer handles what a click does; only errors are handled here.
        disposable += requireView().findViewById<AppButton>(R.id.forgetPasswordButton)
            .clicks()
            .compose(profileDrawerViewModel.forgetPassword())
            .subscribeBy(onError = {
                handleCriticalError(it)
            })

        disposable += requireView().findViewById<AppButton>(R.id.loginButton)
            .clicks()
            .subscribeBy(onNext = {
                navigationManager.showLogin()
                requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout).close()
            }, onError = {
                handleCriticalError(it)
            })

        disposable += requireView().findViewById<AppButton>(R.id.registerButton)
            .clicks()
            .subscribeBy(onNext = {
                navigationManager.show(AuthNameFragment.newInstance(), addToStack = true)
                requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout).close()
            }, onError = {
                handleCriticalError(it)
            })


        // stateChanges emits a Boolean. On true, tickets are reloaded into dataDisposable and
        // messages are reloaded, so the counts refresh each time that state is reached.
        disposable += requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
            .stateChanges()
            .subscribeBy(
                onNext = {
                    if (it) {
                        dataDisposable += profileDrawerViewModel.loadTickets()
                        profileDrawerViewModel.loadMessage()
                    }
                },
                onError = {
                    handleCriticalError(it)
                })

        val logoRegisterClick = requireView().findViewById<ImageView>(R.id.illustrationUnregistered).clicks()
        val logoContentClick = requireView().findViewById<AppTextView>(R.id.nav_header_bonuses_value).clicks()
        // Taps on the unregistered illustration and on the bonuses value feed one stream gated by
        // tapCounter(5, 1000). Each item it lets through shows a dialog with the build's version
        // name and code.
        disposable += Observable.merge(logoRegisterClick, logoContentClick)
            .tapCounter(5, 1000)
            .subscribeBy(
                onNext = {
                    val message = getString(
                        R.string.apk_version_info_dialog,
                        BuildConfig.VERSION_NAME,
                        BuildConfig.VERSION_CODE
                    )
                    showInfoDialog(message)
                },
                onError = {
                    handleCriticalError(it)
                }
            )

        // Called last, after every other binding in this method.
        bindUserData()
    }

    private fun bindUserData() {
        // With no user, this shows defaults and subscribes to the user state. On DONE it calls
        // itself again, and each call replaces the previous subscriptions.
        userDataDisposable?.let { d -> disposable.remove(d) }
        // The new subscription is saved through also, so the next call can remove it before
        // subscribing again.
        disposable += profileDrawerViewModel.bindUserData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { opt ->
                    val user = opt.value
                    if (user != null) {
                        requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
                            ?.bonuses = user.bonuses
                        // A null or blank avatar falls back to a drawable chosen by gender, with
                        // any gender other than FEMALE getting the male one. Otherwise the avatar
                        // string is loaded as an image URI.
                        if (user.avatar.isNullOrBlank()) {
                            requireView().findViewById<SimpleDraweeView>(R.id.navAvatar)
                                .setActualImageResource(
                                    when (user.gender) {
                                        UserUIModel.Gender.MALE -> R.drawable.ill_auth_male
                                        UserUIModel.Gender.FEMALE -> R.drawable.ill_auth_female
                                        else -> R.drawable.ill_auth_male
                                    }
                                )
                        } else {
                            requireView().findViewById<SimpleDraweeView>(R.id.navAvatar)
                                ?.setImageURI(user.avatar)
                        }
                    } else {
                        // With no user, the drawer shows the male placeholder and zero bonuses.
                        requireView().findViewById<SimpleDraweeView>(R.id.navAvatar)
                            ?.setActualImageResource(R.drawable.ill_auth_male)
                        requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
                            ?.bonuses = 0
                        // bind new updates
                        userStateDisposable?.let { d -> disposable.remove(d) }
                        // If userStateObservable is null, nothing watches for a login, and the
                        // defaults stay until bindUserData is called again.
                        profileDrawerViewModel.userStateObservable?.let {
                            disposable += it.subscribeBy(onNext = {
                                if (it.status == ViewModelState.Status.DONE) {
                                    bindUserData()
                                }
                            }, onError = {
                                handleCriticalError(it)
                            }).also { d -> userStateDisposable = d }
                        }
                    }
                },
                onError = {
                    handleCriticalError(it)
                }
            ).also { d -> userDataDisposable = d }
    }

    /**
     * Returns the stream without subscribing. The write of tickets to the drawer runs only once
     * the combineLatest in bindUI subscribes, and it runs on the main thread.
     */
    private fun bindTickets(): Observable<Int> {
        return profileDrawerViewModel.bindTicketsCount()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
                    ?.tickets = it
            }
    }

    /**
     * Same pattern as bindTickets: promos are written to the drawer only after combineLatest
     * subscribes.
     */
    private fun bindPromocodes(): Observable<Int> {
        return profileDrawerViewModel.bindPromoCodeCount()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
                    ?.promos = it
            }
    }

    /**
     * Every activity result, whatever its request code, is passed to the photo view model,
     * together with a callback that applies the chosen URI as the new user photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        profilePhotoViewModel.onActivityResult(
            requireContext(),
            requestCode,
            resultCode,
            data
        ) { uri: Uri -> profilePhotoViewModel.userPhotoChange(uri) }
    }

    /**
     * Same pattern as bindTickets, writing the unread message count to the drawer before
     * combination.
     */
    private fun bindMessages(): Observable<Int> {
        return profileDrawerViewModel.getUnreadMessageCount()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                requireView().findViewById<AppNavigationDrawerLayout>(R.id.drawer_layout)
                    ?.messages = it
            }
    }

    private fun bindPermissions(disposable: CompositeDisposable) {
        // Both photo sources share this one stream, and the tag set in the avatar chooser decides
        // which intent is launched. Errors here are only logged.
        disposable += permissionViewModel.observePermissionState()
            .subscribeBy(onError = {
                Log.e(it)
            }, onNext = {
                when (it) {
                    is PermissionState.Granted -> {
                        when (it.tag) {
                            PERMISSION_TAG_CAMERA -> {
                                profilePhotoViewModel.getPhotoIntent(this)
                            }
                            PERMISSION_TAG_STORAGE -> {
                                profilePhotoViewModel.getGalleryImageIntent(this)
                            }
                        }
                    }
                    is PermissionState.NotGranted -> {
                        // nothing
                    }
                    is PermissionState.BlockAsk -> {
                        // When asking is blocked, a rationale dialog for camera or storage is
                        // shown instead of a request.
                        when (it.tag) {
                            PERMISSION_TAG_CAMERA -> {
                                val message = resources.getString(R.string.profile_change_camera_request_rationale_dialog)
                                showPermissionExtraDialog(message)
                            }
                            PERMISSION_TAG_STORAGE -> {
                                val message = resources.getString(R.string.profile_change_storage_request_rationale_dialog)
                                showPermissionExtraDialog(message)
                            }
                        }
                    }

                    is PermissionState.MayAsk, is PermissionState.NeverAskBefore -> {
                        // In these two states the request is made directly, and the state object
                        // is passed along to requestPermissions.
                        permissionViewModel.requestPermissions(this, it)
                    }
                }

            })
    }
}
