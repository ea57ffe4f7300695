/*
 * Packs a view model state, a theater id and the current filter selections into a FilterQuery,
 * which is the type ObserveFeedQueryMapper consumes.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel.FilterQuery
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type

internal object FilterQueryFactory : (ViewModelState, String, Opt<Map<Type, FilterSetUIModel>>) -> FilterQuery {
    override fun invoke(state: ViewModelState, theaterId: String, filterList: Opt<Map<Type, FilterSetUIModel>>): FilterQuery {
        // Only the status is taken from the state; its other fields are dropped.
        return FilterQuery(state.status, theaterId, filterList)
    }


}
