/*
 * Supports the screen that lists every session of one movie. It builds a movie UI model that keeps
 * only show times that can still be booked. It flattens sessions grouped by date into header and
 * session rows for a list. It turns each chosen show time into navigation: to the show-time screen
 * when a user token exists, otherwise to login.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions

import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showByShowTime
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsViewModel
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items.AllSessionsItem
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items.HeaderItem
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items.SessionItem
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimeUtils
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.toLocalDateTime

import io.reactivex.ObservableTransformer

import javax.inject.Inject

import org.threeten.bp.LocalDateTime

class AllSessionsViewModel @Inject constructor(private val movieDataModel: MovieDataModel,
                                               private val navigationManager: NavigationManager,
                                               private val resourses: ResourcesProvider,
                                               private val userDataModel: UserDataModel,
                                               private val feedDataModel: FeedDataModel) : BaseViewModel {

    /**
     * The movie is looked up once, and "now" is read once so every show time is checked against
     * the same instant; an unknown id yields a model with null id, name and show times.
     */
    fun getMovieDescription(id: String): FavoriteMoviesViewModel.MovieUIModel {
        val movie = movieDataModel.getMovie(id)
        val nowDate = LocalDateTime.now()
        return FavoriteMoviesViewModel.MovieUIModel(
                id = movie?.id,
                name = movie?.name,
                // only show times that can still be booked
                showTimes = movie?.showTimes
                        ?.filter {
                            ShowTimeUtils.canBuyTickets(nowDate, it.timeBegin.toLocalDateTime())
                        }
                        ?.toList()
        )
    }
    // a header item for each date, followed by that date's sessions
    fun mapAllSessions(sessions: List<ShowTime>?) = sessions?.let {
        // Each date group becomes one header followed by its sessions, so two dates with three and
        // one sessions give header, s, s, s, header, s; a null input or a null grouping returns
        // null, not an empty list.
        MovieDetailsViewModel.groupByDate(it)?.flatMap {
            mutableListOf<AllSessionsItem>(HeaderItem(this, it.key)).apply {
                addAll(it.value.map {
                    // Inside apply, `this` is the list being built, so the label is needed to hand
                    // the view model to each row.
                    SessionItem(this@AllSessionsViewModel, it)
                })
            }
        }?.toCollection(ArrayList<AllSessionsItem>())
    }


    fun back() {
        navigationManager.back()
    }

    /**
     * Navigation runs as a side effect for each emitted show time, and the emission is then
     * reduced to Unit, so subscribers only learn that a selection was handled.
     */
    fun selectShowTime(movieId: String): ObservableTransformer<ShowTime, Unit> =
            ObservableTransformer {
                it.doOnNext {
                    // With a token, it opens by show time id, movie id and the feed theater id or
                    // its default; without one, login gets the MovieDetailsFragment tag.
                    if (userDataModel.isExistToken())
                        navigationManager.showByShowTime(it.id, movieId, feedDataModel.getFeedTheaterIdOrDefault())
                    else
                        navigationManager.showLogin(String.getAppTag(MovieDetailsFragment::class))
                }
                        .map {
                        }
            }

    /**
     * Passes straight through to the feed data model, returning its feed theater as is.
     */
    fun feedTheaterID() = feedDataModel.getFeedTheater()

}
