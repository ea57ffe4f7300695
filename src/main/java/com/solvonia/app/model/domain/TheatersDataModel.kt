/*
 * Serves cities, theaters, hall schemes and bonus items from Realm queries and refreshes them from
 * the remote source. Read methods build a query on LocalDataSource and run it immediately,
 * returning RealmResults or a single object. The query methods return the remote Observable with a
 * doOnNext that saves each emitted array locally, so data is stored only when a subscriber pulls
 * it. queryCities also records the sync time in PrefsDataSource.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.data.City
import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Theater

import io.reactivex.Observable
import io.realm.RealmQuery
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TheatersDataModel @Inject constructor(private val prefsDataSource: PrefsDataSource,
                                            private val localDataSource: LocalDataSource,
                                            private val remoteDataSource: RemoteDataSource) : DataModel {

    fun cities(): RealmResults<City> {
        return localDataSource.cities().sort("name").findAll()
    }

    fun theaters(): RealmResults<Theater> {
        return localDataSource.theaters().findAll()
    }

    fun theatersSortByName(): RealmResults<Theater> {
        return localDataSource.theaters().sort("name").findAll()
    }

    fun getHallSchemes(hallId: String): HallScheme? {
        return localDataSource.getHallSchemes().equalTo("hallId", hallId).findFirst()
    }

    fun theaterById(id: String): Theater? {
        return localDataSource.theaters().equalTo("id", id).findFirst()
    }

    /**
     * Skips the network only when the last sync is at most one day (86,400,000 ms) old and cities,
     * theaters and hall schemes are all non-empty; it then returns an Observable that completes
     * without items. A lastSyncTime of 0, or any empty table, forces a fetch.
     */
    fun queryCities(): Observable<Array<City>> {
        if (prefsDataSource.lastSyncTime + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis()
                && !localDataSource.cities().findAll().isEmpty()
                && !localDataSource.theaters().findAll().isEmpty()
                && !localDataSource.getHallSchemes().findAll().isEmpty()) {
            return Observable.empty()
        }
        return remoteDataSource.queryCities().doOnNext { citys ->
            localDataSource.saveCities(citys)
            // Set after saving, so if saveCities throws, the old sync time stays and the next call
            // fetches again.
            prefsDataSource.lastSyncTime = System.currentTimeMillis()
        }
    }

    fun queryHallSchemes(theaterIds: Array<String>): Observable<Array<HallScheme>> {
        return remoteDataSource.queryHallSchemes(theaterIds).doOnNext { schemes ->
            for (i in schemes.indices) {
                for (seat in schemes[i].seats) {
                    // Blank or missing seat type ids are replaced with the fixed value before
                    // saving; !! requires every seat entry to be non-null.
                    if (seat!!.idTypeOfSeat == null || seat.idTypeOfSeat!!.length == 0) {
                        seat.idTypeOfSeat = "001"
                    }
                }
            }
            localDataSource.saveHallSchemes(schemes)
        }
    }

    fun queryBonuses(theaterIds: Array<String>): Observable<Array<BonusItem>> {
        return remoteDataSource.queryBonuses(theaterIds).doOnNext { items -> localDataSource.saveBonuses(items) }
    }

    fun getBonuses(theaterId: String): RealmResults<BonusItem> {
        // Ascending by price, limited to one theater.
        return localDataSource.getBonuses().equalTo("theaterId", theaterId).sort("price").findAll()
    }

    interface PrefsDataSource {
        var lastSyncTime: Long
    }

    interface LocalDataSource {
        fun cities(): RealmQuery<City>
        fun theaters(): RealmQuery<Theater>
        fun getHallSchemes(): RealmQuery<HallScheme>
        fun getBonuses(): RealmQuery<BonusItem>

        fun saveCities(cities: Array<City>)
        fun saveHallSchemes(schemes: Array<HallScheme>)
        fun saveBonuses(bonuses: Array<BonusItem>)
    }

    interface RemoteDataSource {
        fun queryCities(): Observable<Array<City>>
        fun queryHallSchemes(theaterIds: Array<String>): Observable<Array<HallScheme>>
        fun queryBonuses(theaterIds: Array<String>): Observable<Array<BonusItem>>
    }
}
