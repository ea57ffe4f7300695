/*
 * Pairs a read-only list with an RxJava stream of list snapshots, each with its Realm change set,
 * which may be null.
 */
package com.solvonia.app.model.repository.local.dataBaseRxUtil.list

import io.reactivex.Observable
import io.realm.OrderedCollectionChangeSet

interface ObservableList<T> : List<T> {
    fun changes(): Observable<Changes<List<T>>>
    class Changes<U : List<*>>(val list: U, val changeSet: OrderedCollectionChangeSet?)
}
