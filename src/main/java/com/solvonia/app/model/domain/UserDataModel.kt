/*
 * Keeps the signed-in user's profile in step between a local store, a remote API and the auth
 * token store. Reads come from the local store. Loads fetch the user from the server with the
 * stored token and save it locally. Profile updates are written locally first, then sent to the
 * server, and rolled back to a detached copy if the call fails or returns false. A successful
 * update reloads the user and, when the user has a customer card, refreshes the birthday promo
 * code info without waiting for it.
 */
package com.solvonia.app.model.domain

import android.net.Uri

import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.data.User
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.ApiErrorFactory
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.mapper.updateProfileToRealmUser

import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.error
import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.subscribeBy

import java.util.Date

import javax.inject.Inject

class UserDataModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val localDataSource: UserDataModel.LocalDataSource,
    private val authDataSource: AuthDataModel.LocalDataSource,
    private val remoteDataSource: UserDataModel.RemoteDataSource
) : DataModel {

    /**
     * Only checks that a token is stored, not that the server still accepts it.
     */
    fun isExistToken() = authDataSource.authToken != null

    fun getBirthdayPromoCodeInfo() = localDataSource.getBirthdayPromocodeInfo()

    fun hasTheaterFeedId() = authDataSource.hasTheaterFeedId()

    fun updateTheaterFeedId(theaterId: String) {
        authDataSource.updateTheaterFeedId(theaterId)
    }

    fun updateProfile(data: UserDataModel.InputProfile) = getUser().let { user ->
        // detached copy of the stored user, restored if the server rejects the update
        val original = user?.realm?.copyFromRealm(user)
        val authToken = authDataSource.authTokenOrError()
        localDataSource.updateUser(updateProfileToRealmUser(data))
        // Switching to the main thread makes the local store writes in the error, rollback and
        // reload steps below run there.
        remoteDataSource.updateUser(data, authToken)
            .observeOn(mainThread())
            .doOnError { localDataSource.updateUser(original) }
            .flatMap { result ->
                if (result) {
                    // On success the user is fetched again, so the local copy matches what the
                    // server now holds, and then true is emitted.
                    loadUser()
                        .andThen(just(true))
                } else {
                    // A false result restores the old user, and the last step below turns it into
                    // a 403 error built with the no-auth-token message.
                    localDataSource.updateUser(original)
                    just(false)
                }
            }.doOnNext {
                //update customer card info
                val card = getUser()?.customerCard
                if (card != null) {
                    // This is fire-and-forget. Errors are only logged, and the returned
                    // Completable does not wait for this request.
                    loadBirthdayPromoCodeInfo(card)
                        .subscribeBy(onError = {
                            Log.e(it)
                        })
                }
            }.flatMapCompletable { result ->
                if (result) complete()
                else error(
                    ApiErrorFactory.create(
                        resourcesProvider,
                        MovieDataModel.ERROR_NO_AUTH_TOKEN,
                        code = 403
                    )
                )
            }
    }

    fun getUser(authToken: String) =
        remoteDataSource.getUser(authToken)

    fun saveUser(user: User) {
        localDataSource.saveUser(user)
    }

    fun loadBirthdayPromoCodeInfo(customerCard: String): Completable =
        remoteDataSource.getBirthdayPromocodeInfo(customerCard).flatMapCompletable {
            localDataSource.saveBirthdayPromoCodeInfo(it)
            complete()
        }

    /**
     * fromCallable defers reading the token until subscription, so any exception from it arrives
     * as onError instead of being thrown by this call.
     */
    fun loadUser(): Completable =
        Observable.fromCallable { authDataSource.authTokenOrError() }
            .flatMap { authToken -> getUser(authToken) }
            .flatMapCompletable { user ->
                saveUser(user)
                complete()
            }

    fun getUser(): User? = localDataSource.getUser()

    /**
     * The server result is ignored and errors are swallowed. The local user is cleared at once,
     * without waiting for the server.
     */
    fun logout() {
        authDataSource.authToken?.let { authToken ->
            remoteDataSource.logout(authToken)
                .subscribeBy(
                    onError = {},
                    onNext = { print("Logged out") }
                )
        }
        localDataSource.clearUser()
    }

    fun confirmEmail(email: String) =
        remoteDataSource.confirmEmail(email).flatMapCompletable {
            complete()
        }

    fun confirmEmail(data: UserDataModel.InputProfile) =
        remoteDataSource.updateUser(data, authDataSource.authTokenOrError())

    fun setUserPhoto(uri: Uri): Completable {
        // The local photo stays set whatever the upload result is.
        localDataSource.setUserPhoto(uri)
        return remoteDataSource.uploadPhoto(uri, authDataSource.authTokenOrError())
            .flatMapCompletable {
                complete()
            }
    }

    interface LocalDataSource {
        fun getUser(): User?
        fun saveUser(user: User)
        fun updateUser(user: User?)
        fun clearUser()
        fun setUserPhoto(uri: Uri)
        fun getBirthdayPromocodeInfo(): BirthdayPromocodeInfo?
        fun saveBirthdayPromoCodeInfo(birthdayPromoCodeInfo: BirthdayPromocodeInfo)
    }

    interface RemoteDataSource {
        fun getUser(authToken: String): Observable<User>
        fun updateUser(data: UserDataModel.InputProfile, authToken: String): Observable<Boolean>
        fun logout(authToken: String): Observable<Boolean>
        fun confirmEmail(email: String): Observable<Boolean>
        fun uploadPhoto(uri: Uri, authToken: String): Observable<Boolean>
        fun getBirthdayPromocodeInfo(customerCard: String): Observable<BirthdayPromocodeInfo>
    }

    /**
     * Mutable holder that is sent as is to the remote update and mapped to a User for the local
     * store.
     */
    class InputProfile(
        var firstName: String? = null,
        var lastName: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var gender: String? = null,
        var birthday: Date? = null,
        var secretWord: String? = null,
        var password: String? = null
    )
}
