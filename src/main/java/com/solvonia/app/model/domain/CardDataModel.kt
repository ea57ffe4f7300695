/*
 * Keeps the user's payment cards by fetching them remotely with the stored auth token, marking one
 * as primary and saving them into a Realm-backed local store. The primary card's id lives in
 * preferences, so local queries and the saved primary flags both follow that id. Both remote calls
 * throw before any request is made when no token is present.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.R
import com.solvonia.app.model.data.Card
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import io.reactivex.Observable
import io.realm.RealmQuery
import io.realm.RealmResults
import javax.inject.Inject

class CardDataModel @Inject constructor(private val authDataSource: AuthDataSource,
                                        private val remoteDataSource: RemoteDataSource,
                                        private val localDataSource: LocalDataSource,
                                        private val prefsDataSource: PrefsDataSource,
                                        private val resources: ResourcesProvider) : DataModel {

    fun queryCards(): Observable<Array<Card>> {
        val authToken = authDataSource.authToken
        if (authToken == null) {
            throw LocalException(resources.getString(R.string.error_auth_token))
        } else {
            // Saving runs in doOnNext, so cards reach local storage only when a subscriber
            // receives the emitted array.
            return remoteDataSource.cards(authToken).doOnNext(this::scanCardsAndSave)
        }
    }

    private fun scanCardsAndSave(paymentCards: Array<Card>) {
        var hasPrimaryCard = false
        for (card in paymentCards) {
            if (card.id == prefsDataSource.primaryCardID) {
                card.isPrimary = true
                hasPrimaryCard = true
            }
        }

        // If no card matched the stored id, the first card becomes primary and its id is
        // persisted; for example, stored id "x" with cards [a, b] makes a primary. An empty array
        // leaves the preference unchanged.
        if (!hasPrimaryCard && paymentCards.isNotEmpty()) {
            //Set top card as primary
            paymentCards[0].isPrimary = true
            prefsDataSource.primaryCardID = paymentCards[0].id
        }
        localDataSource.savePaymentCards(paymentCards)
    }

    val cards: RealmResults<Card>
        get() = localDataSource.paymentCards().findAll()

    val primaryCard: Card?
        get() = localDataSource.paymentCards().equalTo("id", prefsDataSource.primaryCardID).findFirst()

    fun selectPrimaryCard(id: String) {
        localDataSource.selectPrimaryCard(id)
        prefsDataSource.primaryCardID = id
    }

    fun removeCard(rcId: String): Observable<Boolean> {
        val authToken = authDataSource.authToken
        if (authToken == null) {
            throw LocalException(resources.getString(R.string.error_auth_token))
        } else {
            // The local copy is deleted at call time, before the returned observable is
            // subscribed, so a failed remote removal still leaves it gone locally.
            localDataSource.removeCard(rcId)
            return remoteDataSource.removeCard(authToken, rcId)
        }
    }

    interface AuthDataSource {

        var authToken: String?
    }

    interface PrefsDataSource {

        var primaryCardID: String
    }

    interface RemoteDataSource {

        fun cards(authToken: String): Observable<Array<Card>>

        fun removeCard(authToken: String, rcId: String): Observable<Boolean>
    }

    interface LocalDataSource {

        fun savePaymentCards(paymentCards: Array<Card>)

        fun paymentCards(): RealmQuery<Card>

        fun selectPrimaryCard(id: String)

        fun removeCard(rcId: String)
    }

}
