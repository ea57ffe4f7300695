/*
 * Keeps queued actions as Event wrappers in a LiveData list, which observers of
 * lifecycleAwareActions receive. postLifecycleAwareAction appends to the list on the main thread,
 * and removeCompletedActions prunes entries whose hasBeenHandled is true.
 */
package com.solvonia.app.presentation.utlis

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvonia.app.presentation.scene.Event

class TempUtilsImpl : TempUtils {

    /**
     * Starts as an empty list, so the value!! reads below hold as long as null is never assigned.
     */
    private var mLifecycleAwareEvents = MutableLiveData<List<Event<() -> Unit>>>(listOf())

    private val mainHandler = Handler(Looper.getMainLooper())

    fun lifecycleAwareActions(): LiveData<List<Event<() -> Unit>>> = mLifecycleAwareEvents

    fun removeCompletedActions() {
        // Sets value directly, so this must run on the main thread.
        val currentValue = mLifecycleAwareEvents.value!!
        mLifecycleAwareEvents.value = currentValue.filter { !it.hasBeenHandled }
    }

    override fun postLifecycleAwareAction(action: () -> Unit) {
        // The list is read and updated on the main thread, so posting works from any thread.
        mainHandler.post {
            // A fresh list is built so that observers get a new instance and the previously
            // emitted list stays unchanged.
            val currentValue = ArrayList<Event<() -> Unit>>()
            currentValue.addAll(mLifecycleAwareEvents.value!!)
            currentValue.add(Event(action))
            mLifecycleAwareEvents.value = currentValue
        }
    }
}
