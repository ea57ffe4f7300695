/*
 * Holds a theater's display data. Every field is nullable and defaults to null, including the
 * coordinates and the phone and photo lists.
 */
package com.solvonia.app.presentation.utlis.UIModel

data class TheaterUIModel(
    var id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var phones: List<String>? = null,
    var photos: List<String>? = null,
    var url: String? = null
)
