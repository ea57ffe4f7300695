/*
 * Fetches best-seat suggestions for a showtime and theater from a remote source. Arguments are
 * packed into BestSeatsParams and passed straight through, and the result groups seats by row.
 */
package com.solvonia.app.model.domain

import io.reactivex.Observable
import javax.inject.Inject

class BestSeatsDataModel @Inject constructor(
        val remoteDataSource: RemoteDataSource
) {

    /**
     * isVip defaults to false, but count follows it, so count must be named to use the default.
     */
    fun queryBestSeats(showtimeId: String, theaterId: String, isVip: Boolean = false, count: Int): Observable<BestSeats> {
        return remoteDataSource.queryBestPlaces(BestSeatsParams(showtimeId, theaterId, isVip, count))
    }

    class BestSeatsParams(
            val showtimeId: String,
            val theaterId: String,
            val isVip: Boolean,
            val count: Int
    )

    class BestSeats(
            val bestSeats: Array<BestSeatsBundle>
    )

    class BestSeatsBundle(
            val row: Int,
            val seats: Array<BestSeat>
    )

    class BestSeat(
            val number: Int,
            val empty: Boolean,
            val sectorId: String
    )

    interface RemoteDataSource {
        fun queryBestPlaces(params: BestSeatsParams): Observable<BestSeats>
    }

}
