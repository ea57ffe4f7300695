/*
 * Realm-stored theater with coordinates, phone and photo lists, and its halls kept as linked Hall
 * objects.
 */
package com.solvonia.app.model.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Theater : RealmObject() {
    @PrimaryKey var id: String = ""
    var name: String = ""
    var address: String = ""
    var lat: Double = 0.0
    var lon: Double = 0.0
    /**
     * Gson maps the JSON keys description and descriptionURL to these two fields.
     */
    @SerializedName("description") var descriptionText: String = ""
    @SerializedName("descriptionURL") var descriptionUrl: String = ""
    var phones = RealmList<String>()
    var photos = RealmList<String>()
    var halls = RealmList<Hall>()
}
