/*
 * Holds sale source and platform strings as constants, reached through the class name.
 */
package com.solvonia.app.model.repository.remote

class SaleSource {
    companion object {
        const val MOBILE_APP = "MOBILE_APP"
        const val MOBILE_APP_VALUE = "mobileapp"
        const val PLATFORM = "ANDROID"
    }
}
