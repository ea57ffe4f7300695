/*
 * Gives Jetpack view models one place to release Rx subscriptions and registered Clearable objects
 * when the ViewModel is cleared, and adds providerOf, which builds a view model from a lambda
 * through ViewModelProvider.
 */
package com.solvonia.app.presentation.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.solvonia.app._refactored.common.presentation.mvvm.Clearable
import io.reactivex.disposables.CompositeDisposable

open class BaseJetpackViewModel : ViewModel() {

    protected var mDisposable = CompositeDisposable()
    private val mClearables: MutableList<Clearable> = mutableListOf()

    override fun onCleared() {
        // Subscriptions are disposed first, then each registered Clearable gets onClear in the
        // order it was added.
        mDisposable.dispose()
        notifyClearables()
        super.onCleared()
    }

    protected fun resetDisposable() {
        // A disposed CompositeDisposable immediately disposes anything added later, so a new one
        // is created to keep accepting subscriptions.
        mDisposable.dispose()
        mDisposable = CompositeDisposable()
    }

    private fun notifyClearables() {
        mClearables.forEach { clearable: Clearable -> clearable.onClear() }
    }

    protected fun addClearable(clearable: Clearable) {
        mClearables.add(clearable)
    }
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.providerOf(crossinline body: () -> T): T {
    // The factory ignores modelClass and returns whatever body builds, cast unchecked;
    // ViewModelProvider calls it only when the owner's store has no view model for T yet.
    val viewModelProvider = ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = body() as T
    })
    return viewModelProvider.get(T::class.java)
}
