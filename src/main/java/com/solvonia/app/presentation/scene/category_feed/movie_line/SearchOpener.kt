/*
 * On each Unit event, asks the view model's navigation manager to show search, passing the view
 * model.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.presentation.navigation.showSearch

internal class SearchOpener(private val viewModel: FeedCategoryViewModel) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        viewModel.navigationManager.showSearch(viewModel)
    }
}
