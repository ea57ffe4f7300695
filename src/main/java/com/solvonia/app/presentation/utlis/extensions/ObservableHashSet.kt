/*
 * A hash set that publishes itself through a PublishSubject after each add, remove or clear, even
 * when the call changes nothing.
 */
package com.solvonia.app.presentation.utlis.extensions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.HashSet

class ObservableHashSet<E> : HashSet<E>() {
    private var publishSubject = PublishSubject.create<HashSet<E>>()
    override val size: Int
        get() = super.size

    override fun add(element: E): Boolean {
        val r = super.add(element)
        publishSubject.onNext(this)
        return r
    }

    override fun clear() {
        super.clear()
        publishSubject.onNext(this)
    }

    override fun remove(element: E): Boolean {
        val r = super.remove(element)
        publishSubject.onNext(this)
        return r
    }

    fun getInstance(): Observable<HashSet<E>> {
        // New subscribers get the set at once, then again after each change; every emission is
        // this same mutable instance.
        return publishSubject.startWith(this)
    }
}
