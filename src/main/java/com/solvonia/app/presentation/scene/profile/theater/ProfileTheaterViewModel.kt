/*
 * Exposes theaters to a profile screen as a shared stream of list changes mapped to UI models, and
 * turns incoming theater id commands into navigation to the cinema detail screen.
 * createAllTheaterObservable must run before theaterObservable is read, because the backing
 * lateinit field is assigned only there. getTheaterByID offers a one-off lookup outside the
 * stream.
 */
package com.solvonia.app.presentation.scene.profile.theater

import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showCinemaDetail
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.utlis.UIModel.TheaterUIModel
import com.solvonia.app.presentation.utlis.UIModel.toUIModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class ProfileTheaterViewModel @Inject constructor(
        private val theatersDataModel: TheatersDataModel,
        private val userDataModel: UserDataModel,
        internal val navigationManager: NavigationManager,
        private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    private lateinit var allTheaterObservable: Observable<ObservableList.Changes<List<TheaterUIModel>>>
    /**
     * Reading this before createAllTheaterObservable has run throws
     * UninitializedPropertyAccessException.
     */
    val theaterObservable get() = allTheaterObservable


    /**
     * Navigation is a side effect in doOnNext; each id then maps to Unit, so downstream only
     * learns that a command was handled.
     */
    fun theaterDetail(): ObservableTransformer<String, Unit> = ObservableTransformer { commands ->
        commands
            .doOnNext { theaterId ->
                if (theaterId != null) {
                    navigationManager.showCinemaDetail(theaterId)
                }
            }
            .map { }
    }

    fun createAllTheaterObservable(): Observable<ObservableList.Changes<List<TheaterUIModel>>> {
        // Each call builds a new stream and overwrites the field. replay(1) with autoConnect
        // subscribes upstream on the first subscriber and hands later subscribers the latest
        // change set instead of waiting for the next one.
        allTheaterObservable = RealmObservableList(
            theatersDataModel.theatersSortByName(),
            { it.toUIModel() }
        )

            .changes()
            .replay(1)
            .autoConnect()
        return allTheaterObservable
    }

    fun getTheaterByID(theaterId: String): TheaterUIModel? {
        // Yields null when theaterById finds no theater for the id.
        return theatersDataModel.theaterById(theaterId)?.toUIModel()
    }

}
