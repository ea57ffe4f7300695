/*
 * Extracts the cities array from a city query result for ApiService.queryCities, passing it
 * through without filtering or sorting.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.City
import com.solvonia.app.model.repository.remote.queries.CityQL

internal object CityResultToCities : (CityQL.Result) -> Array<City>
{
	override fun invoke(it: CityQL.Result) = it.cities
}

/**
 * The mapping step of ApiService.queryCities.
 */
internal fun queryCitiesMapper(result: CityQL.Result) = CityResultToCities(result)
