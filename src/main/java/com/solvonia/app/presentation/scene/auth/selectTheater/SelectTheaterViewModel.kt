/*
 * Supplies the theater-picker screen with a list of cities and their theaters, and records the
 * user's choice. On creation it first reads whatever cities the data model already holds. Only
 * when that yields no usable theater does it start a fetch, and each value the fetch emits
 * triggers the same read again. Results reach the view through a single State LiveData, which
 * becomes Done with the list and a preselected theater id, or Failed on a fetch error. Choosing a
 * theater stores its id on the user model and then opens the main screen.
 */
package com.solvonia.app.presentation.scene.auth.selectTheater

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.scene.BaseJetpackViewModel
import com.solvonia.app.presentation.scene.UiResource
import com.solvonia.app.presentation.scene.category_feed.theaters.MainTheatersViewModel
import com.solvonia.app.presentation.scene.category_feed.theaters.MainTheatersViewModel.CitiesFilterUI
import com.solvonia.app.presentation.scene.category_feed.theaters.MainTheatersViewModel.TheatersUI
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.coordinates
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class SelectTheaterViewModel @Inject constructor(
        private val navigationManager: NavigationManager,
        private val theatersDataModel: TheatersDataModel,
        private val userDataModel: UserDataModel,
        private val errorConsumer: ErrorConsumer,
        private val feedback: Feedback
) : BaseJetpackViewModel() {

    /**
     * Immutable snapshot the view observes; each update replaces it through copy, so unchanged
     * fields carry over.
     */
    data class State(
            val cities: UiResource<List<MainTheatersViewModel.CitiesFilterUI>> = UiResource.Initial,
            val selectedTheaterId: String? = null
    )

    /**
     * Seeded with a default State so the non-null assertions below hold. It sits above init
     * because initializers run in declaration order and init already writes to it.
     */
    private val mState: MutableLiveData<State> = MutableLiveData(State())
    fun state(): LiveData<State> = mState

    init {
        // queryCities returns true only when it has already published data, so the fetch runs just
        // when the held cities are empty or the first city has no theaters.
        if (!queryCities()) {
            loadCities()
        }
    }

    fun onToolbarCloseClick() {
        navigationManager.back()
    }

    private fun loadCities() {

        Log.d("queryCities start")

        theatersDataModel
                .queryCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            Log.d("queryCities error")
                            mState.value = mState.value!!.copy(
                                    cities = UiResource.Failed(error)
                            )
                        },
                        onNext = {
                            Log.d("queryCities onNext")
                            queryCities()
                        }
                )
    }

    // region Cities
    private fun queryCities(): Boolean {
        Log.d("observeCities start")


        val cities =
                theatersDataModel
                        .cities()
                        .map {
                            CitiesFilterUI(
                                    id = it.id,
                                    name = it.name,
                                    theaters = it.theaters.map { theaterDomain ->
                                        TheatersUI(
                                                id = theaterDomain.id,
                                                name = theaterDomain.name,
                                                location = Location("").coordinates(
                                                        theaterDomain.lat,
                                                        theaterDomain.lon
                                                )
                                        )
                                    }
                            )
                        }

        if (cities.isEmpty()) {
            return false
        }

        // Only the first theater of the first city is considered. With cities [A with no theaters,
        // B with t1], this returns false and nothing is published.
        val selectedTheaterId = cities.firstOrNull()
                ?.theaters
                ?.firstOrNull()
                ?.id ?: return false

        updateStateWithCities(cities, selectedTheaterId)
        return true
    }

    private fun updateStateWithCities(
            cities: List<CitiesFilterUI>,
            theaterId: String
    ) {
        val currentState = mState.value!!
        mState.value = currentState.copy(
                cities = UiResource.Done(cities),
                selectedTheaterId = theaterId
        )
    }
    // endregion

    fun onSelectClick(theaterId: String) {
        userDataModel.updateTheaterFeedId(theaterId)
        navigationManager.showMain()
    }
}
