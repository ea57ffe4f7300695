/*
 * Extracts the hall-scheme array of a schemes query for ApiService.queryHallSchemes; unlike the
 * all-schemes mapper, there is no keyed map to flatten.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.repository.remote.queries.MovieQL

internal object SchemesResultToHallSchemes : (MovieQL.GetSchemesResult) -> Array<HallScheme>
{
	override fun invoke(it: MovieQL.GetSchemesResult) = it.result
}

/**
 * The mapping step of ApiService.queryHallSchemes.
 */
internal fun queryHallSchemesMapper(result: MovieQL.GetSchemesResult) = SchemesResultToHallSchemes(result)
