/*
 * Turns a best-seats query result into the domain BestSeats wrapper for
 * ApiService.queryBestPlaces.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.domain.BestSeatsDataModel
import com.solvonia.app.model.repository.remote.queries.BestSeatQL

internal object BestSeatsResultToBestSeats : (BestSeatQL.Result) -> BestSeatsDataModel.BestSeats?
{
	/**
	 * Yields null when the result has no bestSeats payload; otherwise it wraps the payload
	 * unchanged.
	 */
	override fun invoke(it: BestSeatQL.Result) = it.bestSeats?.let { payload -> BestSeatsDataModel.BestSeats(
		payload
	) }
}

/**
 * The mapping step of ApiService.queryBestPlaces.
 */
internal fun queryBestPlacesMapper(result: BestSeatQL.Result) = BestSeatsResultToBestSeats(result)
