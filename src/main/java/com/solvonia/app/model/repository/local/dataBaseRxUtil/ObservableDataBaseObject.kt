package com.solvonia.app.model.repository.local.dataBaseRxUtil

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.utlis.Log
import io.reactivex.Emitter
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmObjectChangeListener

/**
 * Wraps one Realm object as an Observable of detached, mapped copies. It emits once on subscribe,
 * again on every change, and completes once the object is no longer valid.
 */
class ObservableDataBaseObject<T : RealmObject, U>(
        private val query: (Realm) -> Opt<T?>,
        private val mapper: (T) -> U) {

    private lateinit var data: Opt<T?>
    private lateinit var emitter: Emitter<Opt<U>>
    private lateinit var realm: Realm

    private val changeListener = RealmObjectChangeListener<T> { realmObject, _ ->
        if (realmObject != null) {
            if (realmObject.isValid) {
                val opt = Opt<T?>(realmObject)
                emitter.onNext(convert(opt))
            } else {
                emitter.onComplete()
            }
        } else {
            Log.e(NullPointerException(" realmObject == null "))
            emitter.onNext(convert(Opt(null)))
        }
    }

    fun create(): Observable<Opt<U>> = Observable.create<Opt<U>> { newEmitter ->
        val newRealm = Realm.getDefaultInstance()
        realm = newRealm
        emitter = newEmitter
        val newData = query(newRealm)
        data = newData
        // The change listener is attached only when the query found an object. Otherwise the
        // subscriber gets a single empty Opt and nothing more.
        newData.value?.apply { addChangeListener(changeListener) }
        emitter.onNext(convert(data))
    }.subscribeOn(SchedulerDataBase.getDataBaseScheduler())
            .doOnDispose {
                // Removing the listener requires a live object, so a null or invalid object is
                // logged and only the instance is closed here.
                if (data.value == null || !(data.value as RealmObject).isValid) {
                    Log.e(NullPointerException("Realm object missing or invalid"))
                    realm.close()
                } else {
                    (data.value as RealmObject?)?.removeChangeListener(changeListener)
                    (data.value as RealmObject?)?.realm?.close()
                }
            }
            .unsubscribeOn(SchedulerDataBase.getDataBaseScheduler())


    /**
     * copyFromRealm detaches the object, so the mapper's result can be used off the database
     * thread. With no object the result is an empty Opt.
     */
    private fun convert(realmObject: Opt<T?>): Opt<U> =
            realmObject.value?.let { obj -> Opt(mapper(obj.realm.copyFromRealm(obj))) }
                    ?: Opt(null)

}
