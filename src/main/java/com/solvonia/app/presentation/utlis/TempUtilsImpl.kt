package com.solvonia.app.presentation.utlis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvonia.app.presentation.scene.Event

class TempUtilsImpl : TempUtils {

    /**
     * Starts as an empty list so the value!! reads below never fail.
     */
    private var mLifecycleAwareEvents = MutableLiveData<List<Event<() -> Unit>>>(listOf())

    fun lifecycleAwareActions(): LiveData<List<Event<() -> Unit>>> = mLifecycleAwareEvents

    /**
     * Keeps only unhandled events. This sets value directly, so it must run on the main thread.
     */
    fun removeCompletedActions() {
        val currentValue = mLifecycleAwareEvents.value!!
        mLifecycleAwareEvents.value = currentValue.filter { !it.hasBeenHandled }
    }

    override fun postLifecycleAwareAction(action: () -> Unit) {
        val currentValue = ArrayList<Event<() -> Unit>>()
        currentValue.addAll(mLifecycleAwareEvents.value!!)
        currentValue.add(Event(action))
        // postValue delivers on the main thread, so posting works from any thread.
        mLifecycleAwareEvents.postValue(currentValue)
    }
}
