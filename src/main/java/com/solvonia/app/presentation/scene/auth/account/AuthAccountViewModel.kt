/*
 * Reads the stored feed theater id from `AuthDataModel` and picks a feed theater from a device
 * location. `selectFeedTheaterByLocation` ranks every theater from `TheatersDataModel` by distance
 * and stores the nearest id. If the theater list is empty it stores `theaterFeedIdOrDefault()`. A
 * null location leaves the stored value unchanged.
 */
package com.solvonia.app.presentation.scene.auth.account

import android.location.Location
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.presentation.scene.BaseViewModel
import javax.inject.Inject

class AuthAccountViewModel @Inject constructor(
    private val dataModel: AuthDataModel,
    private val theatersDataModel: TheatersDataModel
) : BaseViewModel {

    fun getTheaterFeedId(): String {
        return dataModel.theaterFeedId()
    }

    // Picks the theater nearest to the given location as the feed theater
    fun selectFeedTheaterByLocation(location: Location?) {
        if (location != null) {
            // `sortedBy` computes one distance per theater. For example, with distances of 3000 m
            // and 800 m, the 800 m theater comes first and its id is chosen.
            val closestAroundTheater = theatersDataModel.theaters().sortedBy {
                // This temporary `Location` only carries the theater's coordinates so that
                // `distanceTo` can be used.
                val theaterLoc = Location("")
                theaterLoc.latitude = it.lat.toDouble()
                theaterLoc.longitude = it.lon.toDouble()

                location.distanceTo(theaterLoc)
            }.firstOrNull()?.id

            if (closestAroundTheater != null) {
                dataModel.updateFeedTheater(closestAroundTheater)
            } else {
                // This branch is reached only when the theater list is empty, so the current or
                // default id is written back.
                dataModel.updateFeedTheater(dataModel.theaterFeedIdOrDefault())
            }
        }
    }
}
