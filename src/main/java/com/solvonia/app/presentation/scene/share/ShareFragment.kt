/*
 * Shows a share screen where one layout area opens the system share sheet. Dependencies are
 * injected in onCreate and the view is inflated from the share layout. bindUI then subscribes to
 * clicks on the moreLayout container, and each click builds a plain-text ACTION_SEND intent and
 * starts it through a chooser.
 */
package com.solvonia.app.presentation.scene.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ShareFragment : BaseFragment(){

    @Inject
    lateinit var viewModel: FavoritePushViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is already assigned while the base
        // onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        val view = requireView().findViewById<ConstraintLayout>(R.id.moreLayout)
        // Each click builds a fresh intent. The subscription goes into the passed
        // CompositeDisposable, so it ends when that container is disposed, and stream errors go to
        // handleCriticalError.
        disposable += view.clicks().subscribeBy(
            onError = ::handleCriticalError,
            onNext = {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, "Cinema \nhttp://cinema.example")
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, ""))
            }
        )
    }




}
