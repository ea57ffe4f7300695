/*
 * Builds theater-picker data for the feed. At construction it maps every city and its theaters
 * into UI records, keeps only cities with theaters, and emits them with the feed's theater id into
 * a BehaviorSubject. createObservableState must run before theaterObservableState is read.
 */
package com.solvonia.app.presentation.scene.category_feed.theaters

import android.location.Location

import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.coordinates
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class MainTheatersViewModel @Inject constructor(
    private val theatersDataModel: TheatersDataModel,
    private val feedDataModel: FeedDataModel,
    private val userDataModel: UserDataModel,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * Being lateinit, reading this before createObservableState runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var theaterObservableState: Observable<ViewModelState>
    /**
     * A BehaviorSubject replays its latest pair, so a later subscriber still gets the one emitted
     * in init.
     */
    var theaterObservable: BehaviorSubject<Pair<List<CitiesFilterUI>, String>> = BehaviorSubject.create()

    fun createObservableState() {
        // Calling connect subscribes upstream at once, so the replayed pair is turned into state
        // before any view subscribes.
        theaterObservableState = theaterObservable
            .map { true }
            .connectableViewModelState(errorConsumer = errorConsumer)
        (theaterObservableState as ConnectableObservable<ViewModelState>).connect()
    }

    /**
     * Every city and theater starts with isFavorite false.
     */
    fun cities() = theatersDataModel.cities()
        .map { city ->
            CitiesFilterUI(
                city.id,
                city.name,
                city.theaters.map { theater ->
                    TheatersUI(
                        theater.id,
                        theater.name,
                        Location("").coordinates(theater.lat, theater.lon),
                        false
                    )
                },
                false
            )
        }

    data class CitiesFilterUI(
        val id: String = "",
        val name: String = "",
        val theaters: List<TheatersUI> = emptyList(),
        val isFavorite: Boolean = false
    )

    data class TheatersUI(
        val id: String = "",
        val name: String = "",
        val location: Location = Location(""),
        val isFavorite: Boolean = false
    )

    /**
     * Kotlin runs initializers in declaration order, so this block sees theaterObservable already
     * created.
     */
    init {
        // Only cities that actually have theaters are offered for selection
        theaterObservable.onNext(
            Pair(
                cities().filter{it.theaters.isNotEmpty()},
                feedDataModel.getFeedTheaterIdOrDefault()
            )
        )
    }

    /**
     * This writes the id only through the user data model and does not emit a new pair on
     * theaterObservable.
     */
    fun updateTheaterFeedId(id: String) {
        userDataModel.updateTheaterFeedId(id)
    }
}
