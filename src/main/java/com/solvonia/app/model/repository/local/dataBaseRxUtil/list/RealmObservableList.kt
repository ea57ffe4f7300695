/*
 * Shows Realm results as a read-only list mapped on access: size reads the results, and get maps
 * one element per call, caching nothing. changes wraps each collection Realm emits in a new
 * instance with the same mapper, paired with its change set.
 */
package com.solvonia.app.model.repository.local.dataBaseRxUtil.list

import io.reactivex.Observable
import io.realm.RealmResults
import kotlin.collections.AbstractList

class RealmObservableList<T, U>(private val data: RealmResults<T>, private val mapper: (T) -> U) : AbstractList<U>(), ObservableList<U> {

    override val size: Int
        get() = data.size

    override fun get(index: Int): U {
        return mapper(data[index]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun changes(): Observable<ObservableList.Changes<List<U>>> {
        return data.asChangesetObservable().map { change ->
            val list: List<U> = RealmObservableList(change.collection as RealmResults<T>, mapper)
            ObservableList.Changes(list, change.changeset)
        }
    }

}
