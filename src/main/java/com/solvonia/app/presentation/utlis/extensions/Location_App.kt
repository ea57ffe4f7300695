/*
 * Sets latitude and longitude in place and returns the same location for chaining.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.location.Location

fun Location.coordinates(lat: Double, lon: Double): Location {
    latitude = lat
    longitude = lon
    return this@coordinates
}
