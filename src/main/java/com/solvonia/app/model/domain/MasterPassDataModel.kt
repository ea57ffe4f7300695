/*
 * Gives MasterPass card operations one entry point that attaches the stored auth token to each
 * remote call. Every public method wraps authTokenOrError in Single.fromCallable and then flatMaps
 * into the matching RemoteDataSource call. The token is therefore read only when the Single is
 * subscribed, and anything authTokenOrError throws arrives as onError rather than at call time.
 * LocalDataSource supplies the token and RemoteDataSource performs the requests; nothing is cached
 * here.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.MasterPassCard
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.repository.local.ResourcesProvider

import io.reactivex.Single

import javax.inject.Inject

class MasterPassDataModel @Inject constructor(private val remoteDataSource: RemoteDataSource,
                                              private val localDataSource: LocalDataSource,
                                              private val resources: ResourcesProvider) : DataModel {

    /**
     * Passes a null message, so any error text comes from the LocalDataSource implementation
     * alone.
     */
    fun authTokenOrError(): String {
        return localDataSource.authTokenOrError(null)
    }

    fun check(): Single<MasterPassStatus> {
        return Single.fromCallable { authTokenOrError() }.flatMap { remoteDataSource.check(it) }
    }

    fun register(): Single<String> {
        return Single.fromCallable { authTokenOrError() }.flatMap { remoteDataSource.register(it) }
    }

    fun link(): Single<String> {
        return Single.fromCallable { authTokenOrError() }.flatMap { remoteDataSource.link(it) }
    }

    fun add(): Single<String> {
        return Single.fromCallable { authTokenOrError() }.flatMap { remoteDataSource.add(it) }
    }

    fun delete(cardName: String): Single<Array<MasterPassCard>> {
        return Single.fromCallable { authTokenOrError() }.flatMap {
            remoteDataSource.delete(it, cardName)
        }
    }

    fun purchase(cardName: String, transactionId: String): Single<String> {
        return Single.fromCallable { authTokenOrError() }.flatMap {
            remoteDataSource.purchaseWithMasterPass(it, cardName, transactionId)
        }
    }

    fun list(): Single<Array<MasterPassCard>> {
        return Single.fromCallable { authTokenOrError() }.flatMap { remoteDataSource.list(it) }
    }

    interface RemoteDataSource {
        fun check(authToken: String): Single<MasterPassStatus>
        /**
         * Callers here pass only the token, so the default returnUrl is what register, link and
         * add send.
         */
        fun register(authToken: String, returnUrl: String? = "http://success"): Single<String>
        fun link(authToken: String, returnUrl: String? = "http://success"): Single<String>
        fun add(authToken: String, returnUrl: String? = "http://success"): Single<String>
        fun delete(authToken: String, cardName: String): Single<Array<MasterPassCard>>
        fun purchaseWithMasterPass(authToken: String, cardName: String, transactionId: String): Single<String>
        fun list(authToken: String): Single<Array<MasterPassCard>>
    }

    interface LocalDataSource {
        fun authTokenOrError(message: String?): String
    }
}
