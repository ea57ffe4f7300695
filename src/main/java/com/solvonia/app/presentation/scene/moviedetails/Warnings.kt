/*
 * Process-wide record of the COVID warnings last loaded and shown; each check returns true when
 * nothing has been shown yet, or when the given theater differs from the theater of the last shown
 * warning.
 */
package com.solvonia.app.presentation.scene.moviedetails

object Warnings {
    var lastLoadedCovid: Covid? = null
    var lastShowedCovid: Covid? = null

    fun shouldLoadCovidWarning(currentTheaterId: String): Boolean {
        val shownCovid = lastShowedCovid ?: return true

        return currentTheaterId != shownCovid.theaterId
    }

    fun shouldShowCovidWarning(covid: Covid): Boolean {
        val shownCovid = lastShowedCovid ?: return true

        return covid.theaterId != shownCovid.theaterId
    }

    fun shouldShowCovidWarning(theaterId: String): Boolean {
        val shownCovid = lastShowedCovid ?: return true

        return theaterId != shownCovid.theaterId
    }
}
