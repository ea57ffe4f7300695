/*
 * Turns a RangeSeekBar's range-change callback into an RxJava Observable. Each index change is
 * emitted as a Triple of left index, right index and whether the user caused it; touch start and
 * stop do nothing.
 */
package com.solvonia.app.presentation.base.view.rangeBar

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Triple

fun RangeSeekBar.changes(): Observable<Triple<Long?, Long?, Boolean>> {
    // A PublishSubject emits only what arrives after subscription, so changes made before anyone
    // subscribes are lost.
    val listener = PublishSubject.create<Triple<Long?, Long?, Boolean>>()
    val trackingListener = object : OnRangeChangedListener {
        override fun onRangeIndexChanged(
            view: RangeSeekBar?,
            leftIndex: Long?,
            rightIndex: Long?,
            isFromUser: Boolean
        ) {
            listener.onNext(
                Triple(
                    leftIndex,
                    rightIndex,
                    isFromUser
                )
            )
        }

        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
    }

    setOnRangeChangedListener(trackingListener)

    return listener
}
