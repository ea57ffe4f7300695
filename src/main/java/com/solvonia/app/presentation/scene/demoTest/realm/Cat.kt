/*
 * Record of a cat stored in Realm, keyed by its id string.
 */
package com.solvonia.app.presentation.scene.demoTest.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Cat : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String = ""

    var age: Int = 0
}
