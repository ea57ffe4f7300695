/*
 * Holds a default Realm instance and reopens it when closed; an IllegalStateException yields a
 * fresh default instance that is not stored.
 */
package com.solvonia.app.model.repository.local

import io.realm.Realm

class DataStoreHelper {

    private var realm: Realm = Realm.getDefaultInstance()

    fun close() {
        realm.close()
    }

    fun getRealm(): Realm = try {
        if (realm.isClosed) {
            realm = Realm.getDefaultInstance()
        }
        realm
    } catch (e: IllegalStateException) {
        Realm.getDefaultInstance()
    }
}
