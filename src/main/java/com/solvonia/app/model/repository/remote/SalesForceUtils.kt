/*
 * Hands a new push token to the Marketing Cloud SDK. Blank tokens are filtered out, and errors are
 * ignored.
 */
package com.solvonia.app.model.repository.remote

import com.salesforce.marketingcloud.MarketingCloudSdk
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

object SalesForceUtils {

    fun refreshFirebaseToken(token: String) {
        Observable.fromCallable { token }
            .filter { it.isNotBlank() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { firebaseToken ->
                    MarketingCloudSdk.requestSdk {
                        // The token is written only when it differs from the stored one, which
                        // avoids a redundant SDK update.
                        if (it.pushMessageManager.pushToken != firebaseToken)
                            it.pushMessageManager.pushToken = firebaseToken
                    }
                }
            )
    }
}
