/*
 * Extends the logging base fragment with RxJava subscription lifecycles and a back action
 * registered with a NavigationManager. onCreate fetches the manager first. onViewCreated and
 * onResume hand a live CompositeDisposable to bindUI. onPause disposes it and unregisters the back
 * action, and onDestroy disposes both containers.
 */
package com.solvonia.app.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : BaseJetpackFragment(contentLayoutId) {

    /**
     * Holds view subscriptions: it is disposed on every onPause and replaced with a fresh instance
     * when the fragment resumes.
     */
    var disposable = CompositeDisposable()
        protected set

    /**
     * Survives pause and resume, and is disposed only in onDestroy.
     */
    var dataDisposable = CompositeDisposable()
        protected set

    lateinit var navigationManager: NavigationManager

    /**
     * The current listener is unregistered at once. A non-null listener is only registered on the
     * next onResume.
     */
    fun setOnBackAction(listener: ((String) -> Boolean)?) {
        // Uses navigationManager, so calling this before onCreate throws for an uninitialized
        // lateinit property.
        mOnBackAction?.let {
            navigationManager.removeOnBackActionListener(it)
        }
        mOnBackAction = listener
    }

    private var mOnBackAction: ((String) -> Boolean)? = null

    open fun bindUI(disposable: CompositeDisposable) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A view created again after a pause gets a new container, because a disposed
        // CompositeDisposable immediately disposes anything added to it.
        if (disposable.isDisposed)
            disposable = CompositeDisposable()

        bindUI(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fetched before super.onCreate, so it is set for every later lifecycle step.
        navigationManager = Injector.modelComponent().navigationManager()
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

        mOnBackAction?.let {
            navigationManager.addOnBackActionListener(it)
        }

        // On the first resume after onViewCreated the container is still live, so bindUI is not
        // called twice; only a preceding pause causes a rebind here.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
            bindUI(disposable)
        }
    }

    override fun onPause() {
        super.onPause()

        mOnBackAction?.let {
            navigationManager.removeOnBackActionListener(it)
        }

        hideKeyboard()
        disposable.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        dataDisposable.dispose()
    }
}
