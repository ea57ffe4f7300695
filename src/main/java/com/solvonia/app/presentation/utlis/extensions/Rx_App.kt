/*
 * Wraps Rx sources into ViewModelState streams that emit IN_PROGRESS first, then DONE or a FAILED
 * state built from a false result or an error. Every such stream goes through
 * startStateAndHandleError, which moves delivery to the main thread and turns an upstream error
 * into a final FAILED item, so subscribers never get onError. The connectable variants add
 * replay(1), and their caller must call connect(). Errors can also go to an ErrorConsumer as a top
 * error, except ConnectionException. The click helpers detect rapid repeated taps and run a side
 * effect for each click.
 */
package com.solvonia.app.presentation.utlis.extensions

import com.solvonia.app.model.repository.remote.ConnectionException
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorAction
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.ViewModelState.Status.DONE
import com.solvonia.app.presentation.scene.ViewModelState.Status.FAILED
import com.solvonia.app.presentation.scene.ViewModelState.Status.IN_PROGRESS

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observables.ConnectableObservable

/**
 * A false item becomes a FAILED state carrying defaultErrorMessage. replay(1) keeps the latest state for
 * late subscribers, and nothing runs until connect() is called.
 */
fun Observable<Boolean>.connectableViewModelState(
    errorConsumer: ErrorConsumer,
    showTopError: Boolean = false,
    defaultErrorMessage: String? = null
): ConnectableObservable<ViewModelState> {
    return this.flatMap { successful ->
        when {
            successful -> Observable.just(ViewModelState(DONE))
            else -> Observable.just(
                ViewModelState(
                    FAILED, LocalException(defaultErrorMessage)
                )
            )
        }
    }.startStateAndHandleError(errorConsumer, showTopError).replay(1)
}

fun Completable.connectableViewModelState(errorConsumer: ErrorConsumer,
                                          showTopError: Boolean = false):
        ConnectableObservable<ViewModelState> {
    // The Completable route works the same way as the Boolean one: a failure becomes FAILED, and
    // the last state is replayed after connect().
    return this.observableViewModelState(errorConsumer, showTopError).replay(1)
}

fun Completable.observableViewModelState(errorConsumer: ErrorConsumer,
                                         showTopError: Boolean = false):
        Observable<ViewModelState> {
    // andThen emits DONE only after the Completable completes, so an error skips DONE and reaches
    // onErrorReturn as FAILED.
    return this.andThen(Observable.just(ViewModelState(DONE))).startStateAndHandleError(
        errorConsumer,
        showTopError
    )
}

fun Observable<ViewModelState>.startStateAndHandleError(
    errorConsumer: ErrorConsumer,
    showTopError: Boolean = false
)
        : Observable<ViewModelState> {
    // Since startWith comes after observeOn, IN_PROGRESS is emitted at once on the subscribing
    // thread, while later items and errors arrive on the main thread.
    return this.observeOn(AndroidSchedulers.mainThread())
        .startWith(ViewModelState(IN_PROGRESS))
        .onErrorReturn {
            // The Boolean from handleAsTop is ignored, and FAILED with the original throwable is
            // emitted whether or not it was shown.
            if (showTopError) {
                it.handleAsTop(errorConsumer)
            }
            ViewModelState(FAILED, it)
        }
}

fun Throwable.handleAsTop(consumer: ErrorConsumer): Boolean {
    if (shouldHandleErrorAsTop()) {
        // The original throwable is kept as the cause and its message is reused for the shown
        // error.
        consumer.showTopError(ErrorAction(LocalException(message, cause = this)))
        return true
    }
    return false
}

fun Throwable.shouldHandleErrorAsTop(showTopError: Boolean = true): Boolean {
    // Called with no argument, only the type is checked, so a ConnectionException is never shown
    // as a top error.
    return showTopError && this !is ConnectionException
}

/**
 * Counts clicks and emits when the needed count of clicks is detected
 * @param count - count needed clicks
 * @param millis - time between clicks
 * @param autoReset - if true - counter of clicks starts with zero after the clicks are detected
 */
fun Observable<Unit>.tapCounter(count: Int, millis: Long, autoReset: Boolean = false)
        : Observable<ClickEvent> {
    // This state is created once per tapCounter call and is shared by every subscriber of the
    // returned stream.
    var lastClick = ClickEvent()
    var mAutoReset = autoReset
    return this.map { System.currentTimeMillis() }
        .map {
            // With count 3 and millis 500, clicks at 0, 300 and 600 ms give counters 1, 2 and 3,
            // and one event is emitted at 600. A click at 1200 ms is more than 500 ms after the
            // last one, so the counter restarts at 1.
            lastClick = when {
                (it - lastClick.time <= millis && lastClick.conter < count) ->
                    ClickEvent(it, lastClick.conter + 1)
                else -> ClickEvent(it, 1)
            }
            lastClick
        }.filter {
            lastClick.conter == count
        }.map {
            // The reset writes to lastClick, which is the same instance being emitted.
            if (mAutoReset) lastClick.conter = 0
            it
        }
}

fun observableTransformerClickEvent(call: () -> Unit): ObservableTransformer<Unit, Unit> {
    return ObservableTransformer {
        // The items pass through unchanged, and call runs before each one goes downstream.
        it.doOnNext { call.invoke() }
    }
}
