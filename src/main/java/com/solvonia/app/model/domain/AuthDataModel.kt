/*
 * Authentication facade that forwards calls to three sources. Local storage holds the registration
 * status, auth token and feed theater id. A remote API handles login, registration, SMS, phone and
 * email checks, password restore and the app-block check. Prefs hold the last login and password.
 * Most remote calls are narrowed from Observable to Single, and registration is the only method
 * that combines sources, writing the local token from a remote result.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.model.data.User
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.repository.local.AuthService
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AuthDataModel @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
    private val prefsDataSource: PrefsDataSource
) : DataModel {

    class RegistrationData(
        val smsCode: String,
        val phone: String,
        val email: String,
        val password: String
    )

    /**
     * Neither phone nor email is required by the constructor, and nothing here checks that the one
     * matching method is set.
     */
    class RestorePasswordData(
        val method: RestorePasswordMethod,
        val phone: String? = null,
        val email: String? = null
    ) {
        enum class RestorePasswordMethod { EMAIL, PHONE }
    }

    interface LocalDataSource {
        fun registrationStatus(): AuthService.Status
        fun updateRegistrationStatus(status: AuthService.Status)
        var authToken: String?
        fun authTokenOrError(message: String?): String
        fun theaterFeedIdOrDefault(): String
        var theaterFeedId: String?
        fun updateTheaterFeedId(theaterId: String)
        fun logout()
        fun theaterFeedId(): Observable<String>
        fun hasTheaterFeedId(): Boolean
        fun observableAuthToken(): Observable<Opt<String>>

        /**
         * Default overload that passes a null message to the one-argument version.
         */
        fun authTokenOrError(): String = authTokenOrError(null)
    }

    interface RemoteDataSource {
        fun restorePassword(data: RestorePasswordData): Observable<Boolean>
        fun login(login: String, password: String): Observable<String>
        fun registration(data: RegistrationData): Observable<String>
        fun verifyCode(phone: String, code: String): Observable<Boolean>
        fun sendSms(phone: String): Observable<Boolean>
        fun checkPhoneUsed(phone: String): Observable<Boolean>
        fun checkEmailUsed(email: String): Observable<Boolean>
        fun getUser(authToken: String): Observable<User>
        fun hasBlockApp(): Observable<UpdateBlock>
    }

    interface PrefsDataSource {
        var lastLogin: String?

        var lastPassword: String?
    }

    //region Local data source
    fun registrationStatus(): AuthService.Status = localDataSource.registrationStatus()
    fun updateRegistrationStatus(
        status: AuthService.Status
    ) = localDataSource.updateRegistrationStatus(status)
    fun setAuthToken(
        authToken: String
    ) {
        localDataSource.authToken = authToken
    }
    fun authToken(): String? = localDataSource.authToken
    /**
     * Throws NullPointerException when no feed theater is stored; see hasTheaterFeedId.
     */
    fun theaterFeedId(): String = localDataSource.theaterFeedId!!
    fun theaterFeedIdOrDefault(): String = localDataSource.theaterFeedIdOrDefault()
    fun authTokenOrError(): String = localDataSource.authTokenOrError()
    fun authTokenObservable(): Observable<Opt<String>> = localDataSource.observableAuthToken()
    /**
     * Writes through the theaterFeedId property setter rather than calling updateTheaterFeedId.
     */
    fun updateFeedTheater(theaterId: String) {
        localDataSource.theaterFeedId = theaterId
    }
    /**
     * This only clears the token by setting authToken to null. It does not call
     * LocalDataSource.logout().
     */
    fun logout() {
        localDataSource.authToken = null
    }
    //endregion

    //region Remote data source
    fun login(
        login: String,
        password: String
    ): Observable<String> = remoteDataSource.login(login, password)

    /**
     * singleOrError makes the Single fail if the remote Observable completes without an item or
     * emits more than one; the same holds for every Single wrapper below.
     */
    fun restorePassword(
        data: RestorePasswordData
    ): Single<Boolean> = remoteDataSource.restorePassword(data).singleOrError()

    fun checkPhone(
        phone: String
    ): Single<Boolean> = remoteDataSource.checkPhoneUsed(phone).singleOrError()

    fun checkEmail(
        email: String
    ): Single<Boolean> = remoteDataSource.checkEmailUsed(email).singleOrError()

    fun sendSms(
        phone: String
    ): Single<Boolean> = remoteDataSource.sendSms(phone).singleOrError()

    fun hasBlockApp(): Single<UpdateBlock> = remoteDataSource.hasBlockApp().singleOrError()

    fun verifyCode(
        phone: String,
        code: String
    ): Single<Boolean> = remoteDataSource.verifyCode(phone, code).singleOrError()

    /**
     * Registers, then fetches the user with the returned token. The token is stored locally only
     * once that fetch emits, and each emitted user maps to true. If either call fails, the error
     * propagates and no token is written.
     */
    fun registration(data: RegistrationData): Observable<Boolean> {
        // Holds the token across flatMap, since the later map step receives the User rather than
        // the token.
        var authToken: String? = null
        return remoteDataSource.registration(data)
            .flatMap {
                authToken = it
                remoteDataSource.getUser(it)
            }
            .map { localDataSource.authToken = authToken; true }
    }
    //endregion

    //region Prefs data source
    val lastLogin: String? get() = prefsDataSource.lastLogin
    /**
     * Calling with no argument stores null, which clears the saved login.
     */
    fun setLastLogin(login: String? = null) {
        prefsDataSource.lastLogin = login
    }

    val lastPassword: String? get() = prefsDataSource.lastPassword
    fun setLastPassword(password: String? = null) {
        prefsDataSource.lastPassword = password
    }
    //endregion
}
