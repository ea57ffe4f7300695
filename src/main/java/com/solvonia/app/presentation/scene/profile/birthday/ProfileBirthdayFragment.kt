/*
 * Lets the user pick a new birthday and save it. Each save click reads the DatePicker into a Date
 * and passes it through the view model's continueHandler, which starts the profile update and
 * emits that update's Disposable. The fragment then subscribes to the update's state stream. It
 * shows progress while the update runs, goes back on success, and puts back the earlier birthday
 * on failure. Build the fragment with newInstance so that it receives the user data and the
 * starting birthday.
 */
package com.solvonia.app.presentation.scene.profile.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class ProfileBirthdayFragment : BaseFragment() {
    companion object {
        /**
         * Keeps the incoming birthday reference as oldDate, so the FAILED branch can put it back
         * into userData.
         */
        fun newInstance(userUIModel: UserUIModel): ProfileBirthdayFragment {
            val fragment = ProfileBirthdayFragment()
            fragment.userData = userUIModel
            fragment.oldDate = userUIModel.birthday
            return fragment
        }
    }

    @Inject
    lateinit var viewModel: ProfileBirthdayViewModel

    private var userData = UserUIModel()
    private val constraintSet = ConstraintSet()
    /**
     * Holds the current moment when the fragment is built without newInstance.
     */
    private var oldDate: Date? = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_birthday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar(
            toolbar = requireView().findViewById(R.id.toolbar),
            title = getString(R.string.profile_birthday)
        ) { viewModel.back()}
        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))
        Insetter.builder().paddingTop(windowInsetTypesOf(statusBars = true)).applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {
        disposable += requireView().findViewById<AppButton>(R.id.saveButton).clicks()
            .map {
                // Calendar.getInstance() starts at the current moment, so only year, month and day
                // are replaced and the time of day stays current. DatePicker months are zero-based
                // like Calendar's, so picking 5 March 1990 sets month 2, which is Calendar.MARCH.
                val birthday = requireView().findViewById<DatePicker>(R.id.birthday)
                Calendar.getInstance().apply {
                    set(birthday.year, birthday.month, birthday.dayOfMonth)
                }.time
            }
            .compose(viewModel.continueHandler())
            .subscribeBy(::handleCriticalError) {
                // The emitted value is the Disposable of the update that has already been
                // connected, and it is added to dataDisposable. The state stream is bound only at
                // this point because updateProfileState() returns null until the first save, and
                // each save replaces it with a new stream.
                dataDisposable.add(it)
                bindUserState(disposable)
            }
    }

    private fun bindUserState(disposable: CompositeDisposable) {
        viewModel.updateProfileState()?.let { observable ->
            disposable += observable.subscribeBy(::handleCriticalError) {
                when(it.status){
                    ViewModelState.Status.IN_PROGRESS -> {
                        requireView().findViewById<AppButton>(R.id.saveButton).startProcessing(requireView().findViewById<AppProgressBar>(R.id.progressBar))
                    }

                    ViewModelState.Status.DONE -> {
                        requireView().findViewById<AppButton>(R.id.saveButton).stopProcessing()
                        viewModel.back()
                    }

                    // On failure the screen stays open so the user can pick again, and userData's
                    // birthday goes back to the value captured in newInstance.
                    ViewModelState.Status.FAILED -> {
                        userData.birthday = oldDate
                        requireView().findViewById<AppButton>(R.id.saveButton).stopProcessing()
                    }

                    else -> {}
                }
            }
        }
    }
}
