/*
 * Shows the name step of sign-in, with buttons to connect Facebook, add a name, or skip.
 * Dependencies are injected in onCreate, the toolbar is styled in onViewCreated, and click streams
 * are wired in bindUI into the CompositeDisposable passed to it. Adding a name hands the
 * fragment's AuthData to the name-input screen. Skipping goes to the main screen when a theater
 * feed id is stored, and to theater selection otherwise.
 */
package com.solvonia.app.presentation.scene.auth.name

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showAuthNameInput
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.navigation.showSelectTheater
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_auth_name.*
import javax.inject.Inject

class AuthNameFragment : BaseFragment() {

    companion object {
        fun newInstance() = AuthNameFragment()
    }

    @Inject
    lateinit var viewModel: AuthNameViewModel

    @Inject
    lateinit var mUserDataModel: UserDataModel

    /**
     * This starts as a fresh AuthData and is never reassigned here, so the add-name button always
     * forwards this default instance.
     */
    private var authData: AuthData = AuthData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit fields are set before later
        // lifecycle methods read them; reading them unset would throw
        // UninitializedPropertyAccessException.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the status bar inset as a top margin on the toolbar, so the toolbar is not drawn
        // under the status bar.
        Insetter.builder().marginTop(
            windowInsetTypesOf(
                statusBars = true
            )
        ).applyToView(toolbar)
        // Loads the AppCompat back arrow to tint it white with SRC_ATOP. If the lookup returns
        // null, the tint is skipped and null is passed as the arrow.
        var homeDrawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.abc_ic_ab_back_material
        )
        homeDrawable?.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorWhite
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        requireActivity().setupToolbar(
            toolbar = toolbar,
            title = null,
            arrow = homeDrawable
        ) {
            // The toolbar's navigation click runs this lambda, which pops back through the
            // navigation manager.
            navigationManager.back()
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {

        // Facebook clicks go entirely to the view model's transformer, and only errors are handled
        // here; an error ends this stream through handleCriticalError.
        disposable += connectFacebookButton
            .clicks()
            .compose(viewModel.connectFacebookHandler())
            .subscribeBy(
                onError = ::handleCriticalError
            )

        disposable += addNameButton
            .clicks()
            .map { authData }
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = { navigationManager.showAuthNameInput(it) }
            )

        disposable += skipButton
            .clicks()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    if (mUserDataModel.hasTheaterFeedId())
                        navigationManager.showMain()
                    else
                        navigationManager.showSelectTheater()
                }
            )
    }
}
