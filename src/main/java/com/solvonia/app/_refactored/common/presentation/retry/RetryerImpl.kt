/*
 * Keeps retryable actions in a set keyed by id. It reruns them when the connection monitor emits a
 * pair whose first value is true, or when retry is called. Each rerun action is dropped
 * afterwards, so it runs once unless added again. onClear disposes the subscription and empties
 * the set, after which retry does nothing.
 */
package com.solvonia.app._refactored.common.presentation.retry

import com.solvonia.app.model.repository.remote.ConnectionException
import com.solvonia.app.model.repository.remote.ConnectionMonitor
import com.solvonia.app.presentation.utlis.Log

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class RetryerImpl(
    connectionMonitor: ConnectionMonitor
) : Retryer {

    private val TAG = "_Retryer"

    private val mActions = HashSet<RetryableAction>()
    private val mDisposable = CompositeDisposable()

    init {
        mDisposable.add(connectionMonitor.state
            .filter {
                Log.d(TAG, "network observer filter: " + it.first)
                it.first
            }
            .subscribeBy(
                onError = {
                    Log.d(TAG, "network observer onError: " + it.message)
                },
                onNext = {
                    Log.d(TAG, "network observer onNext")
                    retry(RetryableAction.Reason.NoConnection)
                }
            )
        )
    }

    override fun addOrReplace(action: RetryableAction) {
        Log.d(TAG, "addOrReplace " + action.id)
        // Equality is by id, so adding an action with an existing id fails. Removing and re-adding
        // stores the new instance's callbacks.
        if (!mActions.add(action)) {
            mActions.remove(action)
            mActions.add(action)
        }
    }

    override fun retry(reason: RetryableAction.Reason?) {
        if (mDisposable.isDisposed) return

        Log.d(TAG, "start retrying")
        // A snapshot lets callbacks change mActions mid-loop. The membership check skips actions
        // already removed during this pass.
        val iterator = mActions.toList().iterator()
        while (iterator.hasNext()) {
            val action = iterator.next()
            if (action !in mActions) continue
            // A null reason retries all actions. NoConnection from the observer leaves Unknown
            // actions waiting.
            if (reason != null && action.reason != reason) {
                Log.d(TAG, "skip retry " + action.id)
                continue
            }

            Log.d(TAG, "do retry " + action.id)
            action.onBeforeActionStarted?.invoke(this@RetryerImpl)
            action.actionToRetry.invoke()
            // An action that re-adds itself under the same id inside actionToRetry is removed here
            // too.
            mActions.remove(action)
        }
    }

    override fun remove(action: RetryableAction) {
        mActions.remove(action)
    }

    override fun detectReason(throwable: Throwable) = when (throwable) {
        is ConnectionException -> RetryableAction.Reason.NoConnection
        else -> RetryableAction.Reason.Unknown
    }

    override fun onClear() {
        mDisposable.dispose()
        mActions.clear()
    }
}
