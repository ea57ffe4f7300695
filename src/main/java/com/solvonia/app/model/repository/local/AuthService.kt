/*
 * Keeps the auth token, the selected theater feed id and a registration status in a private
 * SharedPreferences file, and each property setter writes its value to disk only when it actually
 * changes. Token and theater changes are also pushed to PublishSubjects. The observable accessors
 * prepend the current value with startWith, so a new subscriber sees the present state first and
 * then later changes. Stored values are restored in init through the same setters, so the subjects
 * and prefs must already exist when init runs.
 */
package com.solvonia.app.model.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.CardDataModel
import com.solvonia.app.model.domain.MasterPassDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AuthService(context: Context): AuthDataModel.LocalDataSource,
    PurchaseDataModel.AuthDataSource,
    CardDataModel.AuthDataSource,
    MasterPassDataModel.LocalDataSource {

    companion object {
        private const val THEATER_ID_KEY = "THEATER_ID_KEY"
        const val THEATER_ID_IMAX_KIEV = "imax-kiev"
        private const val DEFAULT_THEATER_ID = THEATER_ID_IMAX_KIEV
        private const val PREFS_KEY = "PREFS_KEY"
        private const val AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY"
        private const val STATUS_REGISTRATION_KEY = "STATUS_REGISTRATION_KEY"
    }

    enum class Status {
        AUTH,
        MAIN
    }

    override var authToken: String? = null
        set(value) {
            // Acts only on a real change; clearing the token to null still persists and emits
            // Opt(null), which is how logout reaches observers.
            if (field != value && (field != null || value != null)) {
                CrashlyticsApp.keyEvent("PREFS_CHANGE", "authToken newValue")
                field = value
                saveToken()
                authTokenSubject.onNext(Opt(value))
            }
        }

    override var theaterFeedId: String? = null
        set(value){
            if (field != value) {
                CrashlyticsApp.keyEvent("PREFS_CHANGE", "theaterFeedId $value")
                field = value
                saveTheaterId()
                // Emits the effective id, so setting null emits "imax-kiev" rather than null.
                theaterIdSubject.onNext(theaterFeedIdOrDefault())
            }
        }
    private var registrationStatus = Status.AUTH
        set(value) {
            if (field != value) {
                CrashlyticsApp.keyEvent("PREFS_CHANGE", "registrationStatus $value")
                field = value
                saveStatusRegistration()
            }
        }

    val authTokenSubject: PublishSubject<Opt<String>> = PublishSubject.create()
    private val theaterIdSubject: PublishSubject<String> = PublishSubject.create()

    private var prefs: SharedPreferences=context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

    /**
     * Runs after the subjects and prefs initializers. A restored non-null token passes through the
     * setter, which rewrites the same value and emits to a subject that has no subscribers yet.
     */
    init {
        authToken = prefs.getString(AUTH_TOKEN_KEY, null)
        theaterFeedId = prefs.getString(THEATER_ID_KEY, null)
        // A missing entry gives Gson a null string, which parses to null, so the status stays
        // AUTH.
        registrationStatus = Gson().fromJson(prefs.getString(STATUS_REGISTRATION_KEY, null),
            Status::class.java)?:registrationStatus

    }

    private fun saveToken() {
        prefs.edit().putString(AUTH_TOKEN_KEY, authToken).apply()
    }

    private fun saveTheaterId() {
        prefs.edit().putString(THEATER_ID_KEY, theaterFeedId).apply()
    }

    private fun saveStatusRegistration() {
        prefs.edit().putString(STATUS_REGISTRATION_KEY, Gson().toJson(registrationStatus)).apply()
    }

    /**
     * Throws AuthException with code 403 when no token is stored, using the default message when
     * none is given.
     */
    override fun authTokenOrError(message: String?): String {
        return authToken ?: throw AuthException(
            message ?: MovieDataModel.ERROR_NO_AUTH_TOKEN
            , 403)
    }

    override fun observableAuthToken(): Observable<Opt<String>> {

        val ret = authTokenSubject.startWith(Opt(authToken))
        return  ret
    }

    override fun logout() {
        authToken = null
    }

    override fun updateRegistrationStatus(status: Status) {
        registrationStatus = status
    }

    override fun registrationStatus(): Status {
        return registrationStatus
    }

    /**
     * Starts with the current effective id, then forwards every change made through
     * updateTheaterFeedId.
     */
    override fun theaterFeedId() = theaterIdSubject.startWith(theaterFeedIdOrDefault())

    override fun updateTheaterFeedId(theaterId: String) {
        theaterFeedId = theaterId
    }

    override fun theaterFeedIdOrDefault() = theaterFeedId ?: DEFAULT_THEATER_ID
    /**
     * True only when an id is stored, unlike theaterFeedIdOrDefault, which falls back to the
     * default id.
     */
    override fun hasTheaterFeedId() = theaterFeedId!=null



}
