/*
 * Extracts the showTimeSeats field of a showtime-seats query result, giving
 * ApiService.queryShowtimeInfo its ShowTimeSeats value with no conversion.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.ShowTimeSeats
import com.solvonia.app.model.repository.remote.queries.ShowTimeQL

internal object ShowTimeSeatsResultToShowTimeSeats : (ShowTimeQL.ShowTimeSeatsResult) -> ShowTimeSeats
{
	override fun invoke(it: ShowTimeQL.ShowTimeSeatsResult) = it.showTimeSeats
}

/**
 * The mapping step of ApiService.queryShowtimeInfo.
 */
internal fun queryShowtimeInfoMapper(result: ShowTimeQL.ShowTimeSeatsResult) = ShowTimeSeatsResultToShowTimeSeats(result)
