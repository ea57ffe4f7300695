/*
 * Shows the screen that confirms a finished sign-in. When its button is pressed, it sends the user
 * either to the main screen or to theater selection. The choice depends on whether the injected
 * user model already holds a theater feed id, so a user who has picked a theater before skips the
 * picker.
 */
package com.solvonia.app.presentation.scene.auth.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.navigation.showSelectTheater
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AuthSuccessFragment : BaseFragment() {

    @Inject
    lateinit var mUserDataModel: UserDataModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_auth_success,
                container,
                false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mUserDataModel is filled in before super.onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {

        // The click subscription is added to the passed disposable, so disposing it stops the
        // clicks; view!! throws if this runs before onCreateView has returned a view.
        disposable += view!!.findViewById<AppButton>(R.id.successButton)
                .clicks()
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = {

                            if (mUserDataModel.hasTheaterFeedId()) {
                                navigationManager.showMain()
                            } else {
                                navigationManager.showSelectTheater()
                            }
                        }
                )

    }

    companion object {
        fun newInstance() = AuthSuccessFragment()
    }
}
