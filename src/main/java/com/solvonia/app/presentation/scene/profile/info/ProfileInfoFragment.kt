/*
 * Shows the user's profile screen, filling its text rows, avatar and a horizontal gender carousel
 * from user data streamed by ProfileInfoViewModel, and turning taps on each row into that view
 * model's change events. Changing the photo takes two steps. A chooser dialog asks
 * PermissionViewModel to check camera or storage permission, and the permission state that comes
 * back either launches an intent through ProfileChangePhotoViewModel or asks for or explains the
 * permission. onActivityResult then passes the picked file back to that view model. The gender
 * chosen in the carousel goes through a PublishSubject that bindUI forwards to the profile view
 * model.
 */
package com.solvonia.app.presentation.scene.profile.info

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.carousel.CarouselLayoutManager
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.base.view.PhoneNumberFormattingTextWatcherFull
import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.GenderUIItem
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.UIModel.mapGenderDataToGanderUi
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * All subscriptions made in bindUI go into the disposable it is given, kept apart from
 * dataDisposable, which holds the update started in onCreate.
 */
class ProfileInfoFragment() : BaseFragment(R.layout.fragment_profile_info) {

    @Inject
    lateinit var mViewModel: ProfileInfoViewModel

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    @Inject
    lateinit var viewModelPhotoUpdate: ProfileChangePhotoViewModel

    /**
     * Filled in onCreate with one item for every Gender value, so reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gendersList: ArrayList<GenderUIItem>
    /**
     * Carries the gender the carousel snaps to. A PublishSubject replays nothing, so a value
     * emitted while bindUI's subscription is absent is lost.
     */
    private val subject: PublishSubject<UserUIModel.Gender> = PublishSubject.create()

    /**
     * These tags travel with each permission check and come back on the resulting PermissionState,
     * so the observer knows whether camera (1) or storage (2) was asked for.
     */
    companion object {
        const val PERMISSION_TAG_CAMERA = 1
        const val PERMISSION_TAG_STORAGE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything below touches the injected view models, including the
        // updateUser call a few lines down.
        Injector.presentationComponent().inject(this)
        gendersList = mapGenderDataToGanderUi(UserUIModel.Gender.values(), resources)

        // Only errors are handled here. The result is held in dataDisposable rather than the
        // bindUI disposable.
        dataDisposable += mViewModel
            .updateUser()
            .subscribeBy(onError = ::handleCriticalError)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation action delegates back navigation to the view model.
        requireActivity().setupToolbar(
            requireView().findViewById(R.id.toolbar),
            getString(R.string.nav_drawer_item_profile_info)
        ) { mViewModel.back() }

        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))
        // Pads the toolbar's top by the status bar inset so its content is not drawn under the
        // status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))

        requireView().findViewById<AppTextView>(R.id.profilePhone).apply {
            // The watcher also sees the text that setProfileItem writes into this view, including
            // the hint when no phone is set.
            addTextChangedListener(PhoneNumberFormattingTextWatcherFull("+380"))
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // The dialog's item indexes follow the array order, so 0 is camera and 1 is gallery.
        requireView().findViewById<SimpleDraweeView>(R.id.profilePhoto)
            .clicks()
            .subscribeBy(onError = ::handleCriticalError,
                onNext = {
                        AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
                            .setTitle(R.string.profile_change_photo_title)
                            .setItems(
                                arrayOf<CharSequence>(
                                    resources.getString(R.string.profile_change_photo_by_camera),
                                    resources.getString(R.string.profile_change_photo_by_galery)
                                )
                            ) { _, which ->
                                when (which) {
                                    // The outcome is not returned here; it arrives as a
                                    // PermissionState through observePermissionState below, tagged
                                    // with PERMISSION_TAG_CAMERA.
                                    0 -> permissionViewModel.checkPermissions(
                                        requireActivity(),
                                        PERMISSION_TAG_CAMERA,
                                        Manifest.permission.CAMERA
                                    )
                                    1 -> permissionViewModel.checkPermissions(
                                        requireActivity(),
                                        PERMISSION_TAG_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                }
                            }
                            .create()
                            .show()
                }
            )
            .addTo(disposable)

        permissionViewModel.observePermissionState()
            .subscribeBy(onError = { Log.e(it) }, onNext = { state ->
                when (state) {
                    is PermissionState.Granted -> {
                        // The tag picks which intent to start: camera capture for 1, gallery pick
                        // for 2. Any other tag does nothing.
                        when (state.tag) {
                            PERMISSION_TAG_CAMERA -> viewModelPhotoUpdate.getPhotoIntent(this)
                            PERMISSION_TAG_STORAGE -> viewModelPhotoUpdate.getGalleryImageIntent(this)
                        }
                    }
                    is PermissionState.NotGranted -> {
                    }
                    is PermissionState.MayAsk, is PermissionState.NeverAskBefore -> {
                        // Both states lead to the system permission request, with the state passed
                        // along so its tag is kept.
                        permissionViewModel.requestPermissions(this, state)
                    }
                    is PermissionState.BlockAsk -> {
                        // Once asking is blocked, only a rationale dialog is shown, with text
                        // chosen by the tag.
                        when (state.tag) {
                            PERMISSION_TAG_CAMERA -> showPermissionExtraDialog(resources.getString(R.string.profile_change_camera_request_rationale_dialog))
                            PERMISSION_TAG_STORAGE -> showPermissionExtraDialog(resources.getString(R.string.profile_change_storage_request_rationale_dialog))
                        }
                    }
                }
            }).addTo(disposable)

        // Emissions switch to the main thread before any view is touched, and an emission whose
        // value is null is skipped.
        mViewModel
            .bindUserData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ::handleCriticalError, onNext = {
                it.value?.apply { setupProfile(it.value!!) }
            }).addTo(disposable)

        // Every row below works the same way. Its click stream goes through the view model's
        // transformer, which decides what the tap does, and only errors are handled in the
        // fragment.
        requireView().findViewById<LinearLayout>(R.id.profilePhoneLayout).clicks()
            .compose(mViewModel.changePhoneEvent())
            .subscribeBy(onError = ::handleCriticalError)
            .addTo(disposable)

        // genderChanged may return null, in which case the snapped gender leads to nothing
        // further.
        subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ::handleCriticalError, onNext = {
                mViewModel.genderChanged(it)
                    ?.subscribeBy(onError = ::handleCriticalError, onNext = { bindProfileUpdate(it) })
            })
            .addTo(disposable)

        requireView().findViewById<LinearLayout>(R.id.profileEmailLayout).clicks()
            .compose(mViewModel.changeEmailEvent())
            .subscribeBy(onError = ::handleCriticalError)
            .addTo(disposable)

        requireView().findViewById<LinearLayout>(R.id.profileBirthdayLayout).clicks()
            .compose(mViewModel.changeBirthdayEvent())
            .subscribeBy(onError = ::handleCriticalError)
            .addTo(disposable)

        requireView().findViewById<LinearLayout>(R.id.profilePasswordLayout).clicks()
            .compose(mViewModel.changePasswordEvent())
            .subscribeBy(onError = ::handleCriticalError)
            .addTo(disposable)

        requireView().findViewById<LinearLayout>(R.id.profileSecretWordLayout).clicks()
            .compose(mViewModel.changeSecretWordEvent())
            .subscribeBy(onError = ::handleCriticalError)
            .addTo(disposable)

        requireView().findViewById<LinearLayout>(R.id.profileNameLayout).clicks()
            .compose(mViewModel.changeNameEvent())
            .subscribeBy(onError = ::handleCriticalError)
            .addTo(disposable)
    }

    /**
     * All four branches are empty, so the status of a gender update changes nothing on screen.
     */
    private fun bindProfileUpdate(state: ViewModelState) {
        when (state.status) {
            ViewModelState.Status.DEFAULT -> {
            }
            ViewModelState.Status.IN_PROGRESS -> {
            }
            ViewModelState.Status.DONE -> {
            }
            ViewModelState.Status.FAILED -> {
            }
        }
    }

    /**
     * ProfileChangePhotoViewModel reads the request and result codes. The callback runs only when
     * it produces a file Uri, which is then sent on as the new user photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModelPhotoUpdate.onActivityResult(requireContext(), requestCode, resultCode, data) { fileUri ->
            viewModelPhotoUpdate.userPhotoChange(fileUri)
        }
    }

    /**
     * Runs on every user emission and rewrites every row, so it must stay idempotent.
     */
    private fun setupProfile(userUIModel: UserUIModel) {
        // A null or blank avatar falls back to a gender illustration; otherwise the avatar string
        // is loaded as a Uri.
        if (userUIModel.avatar.isNullOrBlank())
            setProfileAvatar(requireView().findViewById<SimpleDraweeView>(R.id.profilePhoto), userUIModel.gender)
        else
            setProfileAvatar(requireView().findViewById<SimpleDraweeView>(R.id.profilePhoto), userUIModel.avatar!!)
        setProfileItem(
            requireView().findViewById<AppTextView>(R.id.profileEmail),
            userUIModel.email,
            getString(R.string.profile_option_add)
        )
        setProfileItem(
            requireView().findViewById<AppTextView>(R.id.profilePhone),
            userUIModel.phone,
            getString(R.string.profile_option_add)
        )
        // No value is passed, so this row always shows the change hint in the secondary colour.
        setProfileItem(
            requireView().findViewById<AppTextView>(R.id.profilePassword),
            null,
            getString(R.string.profile_option_change)
        )
        setProfileItem(
            requireView().findViewById<AppTextView>(R.id.profileBirthday),
            userUIModel.birthday?.let {
                // A new formatter is made on each call. For example, 5 March 1990 becomes
                // "05.03.1990", and a null birthday shows the add hint.
                SimpleDateFormat(
                    "dd.MM.yyyy", Locale.getDefault()
                )
                    .format(it)
            },
            getString(R.string.profile_option_add)
        )
        // Only the first character is uppercased ("apple" becomes "Apple"). A null or empty value
        // shows the change hint instead.
        setProfileItem(
            requireView().findViewById<AppTextView>(R.id.profileSecretWord),
            if (userUIModel.password.isNullOrEmpty())
                null
            else userUIModel.password!!.first().uppercaseChar().toString() + userUIModel.password!!.substring(1),
            getString(R.string.profile_option_change)
        )
        setProfileItem(
            requireView().findViewById<AppTextView>(R.id.profileName),
            userUIModel.firstName,
            getString(R.string.profile_option_add)
        )
        // A null gender selects MALE in the carousel, even though the avatar above uses the
        // neutral ic_profile_photo for null.
        setProfileGender(userUIModel.gender ?: UserUIModel.Gender.MALE)

        // Only the first emission swaps the progress layout for the content. After that the scroll
        // view is already visible and this block is skipped.
        if (requireView().findViewById<ScrollView>(R.id.scroll).visibility == View.INVISIBLE) {
            requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility = View.INVISIBLE
            requireView().findViewById<ScrollView>(R.id.scroll).visibility = View.VISIBLE
        }
    }

    /**
     * A null or empty value shows the hint in colorSecondaryAction; any other value shows itself
     * in colorPrimaryDark.
     */
    private fun setProfileItem(textView: AppTextView, value: String?, hint: String?) {
        textView.text = ""
        textView.text = if (value.isNullOrEmpty())
            hint
        else value
        val colorRes = if (value.isNullOrEmpty())
            R.color.colorSecondaryAction
        else R.color.colorPrimaryDark
        textView.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    /**
     * FEMALE and MALE get their illustrations; any other value, null included, gets the generic
     * profile icon.
     */
    private fun setProfileAvatar(imageView: ImageView, gender: UserUIModel.Gender?) {
        when (gender) {
            UserUIModel.Gender.MALE -> imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ill_auth_male,
                    null
                )
            )
            UserUIModel.Gender.FEMALE -> imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ill_auth_female,
                    null
                )
            )
            else -> imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_profile_photo, null))
        }
    }

    /**
     * SimpleDraweeView loads the parsed Uri itself, so a remote URL or a local file Uri both work
     * here.
     */
    private fun setProfileAvatar(imageView: ImageView, url: String) {
        imageView.setImageURI(Uri.parse(url))
    }

    /**
     * Called on each user emission. The adapter is created only once, but its data is reset and
     * the list scrolls to the current gender every time.
     */
    private fun setProfileGender(gender: UserUIModel.Gender) {
        Log.d()
        initGenderAdapter()
        (requireView().findViewById<RecyclerView>(R.id.profileGenderList).adapter as? ProfileInfoGenderAdapter)?.apply {
            setData(gendersList)
            // A null position means the gender is not in the adapter, so the list keeps its
            // current scroll.
            val indexItem = this.getPosition(gender)
            if (indexItem != null) {
                requireView().findViewById<RecyclerView>(R.id.profileGenderList).scrollToPosition(indexItem)
            }
            // Runs on every call, but after the first one it stops early inside
            // addGenderChangeListener, as explained there.
            addGenderChangeListener()
        }
    }

    /**
     * Builds the carousel only while the adapter or layout manager is missing, so later calls keep
     * the existing instances.
     */
    private fun initGenderAdapter() {
        if (requireView().findViewById<RecyclerView>(R.id.profileGenderList).adapter == null
            ||
            requireView().findViewById<RecyclerView>(R.id.profileGenderList).layoutManager == null
        ) {
            Log.d()
            val layoutManger = CarouselLayoutManager(requireContext(), itemOffset = 75.0f, clampToLeftEdge = true)
            layoutManger.orientation = RecyclerView.HORIZONTAL
            val adapter = ProfileInfoGenderAdapter()
            requireView().findViewById<RecyclerView>(R.id.profileGenderList).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.profileGenderList).layoutManager = layoutManger
        }
    }

    private fun addGenderChangeListener() {
        try {
            // On a second call, attaching a new snap helper throws IllegalStateException because
            // the list already has an OnFlingListener. The catch then skips the rest of the try,
            // so only one scroll listener is ever added.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(requireView().findViewById(R.id.profileGenderList))
            requireView().findViewById<RecyclerView>(R.id.profileGenderList).addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        Log.d("" + newState)
                        // Only a settled scroll counts as a selection. The snapped view's adapter
                        // position is mapped to its gender item and pushed into subject, and if no
                        // view is snapped nothing is emitted.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val view: View = snapHelper.findSnapView(requireView().findViewById<RecyclerView>(R.id.profileGenderList).layoutManager)
                                ?: return
                            subject
                                .onNext((requireView().findViewById<RecyclerView>(R.id.profileGenderList).adapter as ProfileInfoGenderAdapter)
                                    .getItem(requireView().findViewById<RecyclerView>(R.id.profileGenderList).layoutManager!!.getPosition(view))
                                    .gender)
                        }
                    }
                })
        } catch (ex: IllegalStateException) {
            // Logged and swallowed, because the exception is expected on repeat calls.
            Log.e(ex)
        }
    }
}
