/*
 * Flattens an all-schemes query result into one array of hall schemes for
 * ApiService.queryAllHallSchemes.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.repository.remote.queries.MovieQL

internal object AllSchemesResultToHallSchemes : (MovieQL.GetAllSchemesResult) -> Array<HallScheme>
{
	/**
	 * Casts the result to a map of string keys to scheme arrays and appends each array in map
	 * iteration order; the keys are dropped, and an empty map gives an empty array.
	 */
	override fun invoke(it: MovieQL.GetAllSchemesResult): Array<HallScheme>
	{
		val list: MutableList<HallScheme> = mutableListOf()

		(it as Map<String, Array<HallScheme>>).entries.forEach { entry ->
			list.addAll(entry.value)
		}

		return list.toTypedArray()
	}
}

/**
 * The mapping step of ApiService.queryAllHallSchemes.
 */
internal fun queryAllHallSchemesMapper(result: MovieQL.GetAllSchemesResult) = AllSchemesResultToHallSchemes(result)
