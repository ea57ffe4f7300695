/*
 * Indexes filter sets by the type of each one's value and wraps the map in Opt; if two sets share
 * a type, the later one wins.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type

internal object FilterSetsByType : Function1<List<FilterSetUIModel>, Opt<Map<Type, FilterSetUIModel>>> {
    override fun invoke(it: List<FilterSetUIModel>): Opt<Map<Type, FilterSetUIModel>> = Opt(it.associateBy { it.value.type() })
}
