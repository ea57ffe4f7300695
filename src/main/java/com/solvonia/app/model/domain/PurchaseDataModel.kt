/*
 * Builds the request objects for ticket purchase, cancellation, payment, checkout, promo codes and
 * Google Pay, and forwards them to RemoteDataSource. Each remote method first obtains the auth
 * token from AuthDataSource with a localized error message, and stamps SALE_SOURCE and PLATFORM
 * where the params type has those fields. It then returns the remote Single, sometimes adjusted.
 * Local lookups and two preference flags pass straight through, and cancelPurchase keeps a shared
 * set of in-flight cancellations that cancelTransactionObservable exposes. When no card is given,
 * checkout may first consult CardDataModel to choose one.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.R
import com.solvonia.app.model.data.Card
import com.solvonia.app.model.data.CreatePaymentTransactionInfo
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.Promocode
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.data.User
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.ObservableHashSet
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.math.min

/**
 * Sent as saleSource in every params object built below that has that field, together with
 * PLATFORM.
 */
private const val SALE_SOURCE = "MOBILE_APP"
private const val PLATFORM = "ANDROID"

class PurchaseDataModel @Inject constructor(
    internal val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val authDataSource: AuthDataSource,
    private val prefsDataSource: PrefsDataSource,
    private val cardDataModel: CardDataModel,
    private val resources: ResourcesProvider
) : DataModel {

    /**
     * Request body for purchase, which fills seatIdsWithGlasses with a prefix of seatIds.
     */
    data class CreateTransactionParams(
        val authToken: String,
        val showtimeId: String,
        val seatIds: List<String>,
        val seatIdsWithGlasses: List<String>,
        val saleSource:  String,
        val platform:String
    )

    /**
     * Caller-facing input for purchase; glassesCount is turned into seatIdsWithGlasses there, and
     * paymentMethod travels beside the params rather than inside them.
     */
    data class CreateTransactionInput(
        val showtimeId: String,
        val seatIds: List<String>,
        val glassesCount: Int,
        val paymentMethod: PaymentMethod
    )

    data class CancelTransactionParams(
        val authToken: String,
        val transactionId: String
    )

     /**
      * One transaction's payment settings; createPayment wraps a single instance in a one-element
      * list. Unset optional fields stay null, except placesToPayBonuses, which defaults to an
      * empty list.
      */
     data class CreatePaymentTransactionInputInfo(
        val transactionId: String,
        val method: PaymentMethod,
        val settlementType: String? = null,
        val paymentSystemId: String? = null,
        val smsCode: String? = null,
        val placesToPayBonuses: List<String>? = emptyList()
    )

    data class CreatePaymentParams(
        val authToken: String,
        val transactions: List<CreatePaymentTransactionInputInfo>,
        val saleSource:  String,
        val platform: String
    )

    /**
     * versionApp keeps its default because checkout never passes it; cardId may be replaced by the
     * first queried card.
     */
    data class CheckoutParams(
        val authToken: String,
        val transactionIds: List<String>,
        val theaterId: String,
        val recurring: Boolean?,
        val cardId: String?,
        val saleSource: String,
        val platform: String,
        val gate: String?,
        val versionApp: String? = "new_app"
    )

    /**
     * checkPromocode and usePromocode both fill method with PaymentMethod.CASH, whatever the
     * transaction's own method is.
     */
    data class PromocodeParams(
        val authToken: String,
        val promoCode: String,
        val transactionId: String,
        val seatIds: List<String>,
        val method: PaymentMethod,
        val saleSource: String,
        val platform: String
    )

    data class ResetPromocodeParams(
        val authToken: String,
        val promocodes: List<String>,
        val transactionId: String,
        val saleSource: String,
        val platform: String
    )

    /**
     * Result of checkPromocode as the remote source builds it; this class reads none of its
     * fields.
     */
    data class PromocodeInfo(
        val state: Promocode.State,
        val type: Promocode.Type,
        val discount: Double,
        val count: Int,
        val ids: Array<String>,
        val userMessage: String,
        val forAllSeats: Boolean,
        val MessageWarning: Boolean,
    )

    data class GooglePayParams(
        val authToken: String,
        val gPayToken: String,
        val billAmount: Int,
        val description: String,
        val shopOrderNumber: List<String>,
        val isKiev: Boolean,
        val theaterId: String
    )

    interface RemoteDataSource {
        fun purchase(params: CreateTransactionParams, paymentMethod: PaymentMethod): Single<Transaction>
        fun transactionInfo(transactionId: String, authToken: String): Single<Transaction>
        // Takes the token as a separate argument, unlike most calls here, whose params objects
        // carry it.
        fun updateTransactionPaymentSystem(authToken: String, transactionsIds: List<String>, showtimeId: String,systemId: String) : Single<Boolean>
        fun cancelPurchase(params: CancelTransactionParams): Single<Boolean>
        fun createPayment(params: CreatePaymentParams): Single<CreatePaymentTransactionInfo>
        fun checkout(params: CheckoutParams): Single<Map<String, Any>>
        fun checkPromocode(params: PromocodeParams): Single<PromocodeInfo>
        fun usePromocode(params: PromocodeParams): Single<Transaction>
        fun purchaseWithGooglePay(params: GooglePayParams): Single<Boolean>
        fun resetPromocodes(params: ResetPromocodeParams): Single<Transaction>
        fun requestPurchaseVerificationCode(authToken: String): Single<Boolean>
        fun checkPurchaseVerificationCode(authToken: String, code: String): Single<Boolean>
        fun cards(authToken: String): Observable<Array<Card>>

    }

    interface LocalDataSource {
        fun user(): User?
        fun theater(theaterId: String): Theater?
        fun getMovie(id: String): Movie?
        fun showtime(showtimeId: String): ShowTime?
        val cancelingTransaction: ObservableHashSet<Transaction>
    }

    interface AuthDataSource {
        fun authTokenOrError(message: String?): String
        var authToken: String?
    }

    interface PrefsDataSource {
        var hasPurchases: Boolean
        var wasShownScanner: Boolean
    }

    // region implementation

    fun user() = localDataSource.user()
    fun theater(theaterId: String) = localDataSource.theater(theaterId)
    fun movie(movieId: String) = localDataSource.getMovie(movieId)
    fun showtime(showtimeId: String) = localDataSource.showtime(showtimeId)
    /**
     * hasPurchases and wasShownScanner hold no value of their own; each read and write goes to
     * prefsDataSource.
     */
    var hasPurchases: Boolean
        get() = prefsDataSource.hasPurchases
        set(value) { prefsDataSource.hasPurchases = value }

    var wasShownScanner: Boolean
             get() = prefsDataSource.wasShownScanner
             set(value) { prefsDataSource.wasShownScanner = value }

    /**
     * Reads the token when called, not on subscription, so whatever authTokenOrError does on a
     * missing token happens before any Single exists. The same holds for every method below.
     */
    fun purchase(input: CreateTransactionInput): Single<Transaction> {
        Log.d("")
        // Uses the purchase-specific unauthorized message; the other methods share the cancel one.
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_error_unauthorized))
        // Takes the first glassesCount seats, capped at the seat count. Seats [a, b, c] with
        // glassesCount 2 give [a, b]; with 5, min gives 3 and so all seats. With 0 or a negative
        // count the range is empty and no seat gets glasses.
        val seatIdsWithGlasses = input.seatIds.slice(0 until min(input.glassesCount, input.seatIds.size))
        val params = CreateTransactionParams(authToken, input.showtimeId, input.seatIds, seatIdsWithGlasses , SALE_SOURCE, PLATFORM)
        return remoteDataSource.purchase(params,input.paymentMethod)

    }


    fun transactionInfo(transactionId: String): Single<Transaction> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        return remoteDataSource.transactionInfo(transactionId, authToken)
    }

    fun updateTransactionPaymentSystem(transactionsIds: List<String>,showtimeId: String,systemId: String): Single<Boolean> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        return remoteDataSource.updateTransactionPaymentSystem(authToken,transactionsIds,showtimeId,systemId)
    }

    fun cancelPurchase(transaction: Transaction): Single<Boolean> {
        Log.d("PurchaseDataModel cancelPurchase")
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        val params = CancelTransactionParams(authToken, transaction.id)
        // The transaction sits in the canceling set for the whole request, so observers of
        // cancelTransactionObservable can show it as pending. It is removed on both success and
        // error, after retry(1) has allowed a second attempt, so a first failure alone does not
        // remove it.
        localDataSource.cancelingTransaction.add(transaction)
        return remoteDataSource.cancelPurchase(params)
            .retry(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { localDataSource.cancelingTransaction.remove(transaction) }
            .doOnSuccess { localDataSource.cancelingTransaction.remove(transaction) }
    }

    /**
     * Backed by the same cancelingTransaction set that cancelPurchase adds to and removes from;
     * the getter re-reads it from localDataSource on every access.
     */
    val cancelTransactionObservable: Observable<HashSet<Transaction>>
        get() = localDataSource.cancelingTransaction.getInstance()

    /**
     * Sends exactly one transaction per call, since params is wrapped with listOf.
     */
    fun createPayment(params: CreatePaymentTransactionInputInfo):Single<CreatePaymentTransactionInfo>{
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        return remoteDataSource.createPayment(CreatePaymentParams(authToken, listOf(params),
            SALE_SOURCE,
            PLATFORM
        ))
    }

    /**
     * Chooses the card to check out with. An explicit cardId, or a non-empty cached card list,
     * sends params as given. With cardId null and no cached cards, it queries cards: a non-empty
     * result uses the first card's id, and an empty one sends cardId null. singleOrError then
     * requires the query to emit exactly one list; no emission or more than one ends the Single
     * with an error.
     */
    fun checkout(transactionIds: List<String>, theaterId: String,cardId: String?,recurring: Boolean?,gate: String? = null): Single<Map<String,Any>>{
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        val params = CheckoutParams(authToken, transactionIds, theaterId, recurring, cardId,SALE_SOURCE,PLATFORM,gate)

        if(params.cardId == null && cardDataModel.cards.size <= 0){
            return cardDataModel.queryCards().flatMapSingle {
                if(it.isNotEmpty()){
                    val cardParams = CheckoutParams(authToken, transactionIds, theaterId, recurring, it.first().id,SALE_SOURCE,PLATFORM,gate)
                    remoteDataSource.checkout(cardParams)
                }else{
                    remoteDataSource.checkout(params)
                }
            }.singleOrError()
        }else{
            return remoteDataSource.checkout(params)
        }
    }

    /**
     * Packs the arguments unchanged into GooglePayParams with the token; no amount conversion
     * happens here.
     */
    fun pusrchaseWithGooglePay(gPayToken: String,billAmount: Int,description: String,shopOrderNumber: List<String>,isKiev: Boolean,theaterId: String):Single<Boolean>{
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        return remoteDataSource.purchaseWithGooglePay(GooglePayParams(authToken, gPayToken,billAmount,description,shopOrderNumber, isKiev,theaterId))
    }

    /**
     * Builds the same PromocodeParams as usePromocode but returns PromocodeInfo instead of a
     * Transaction.
     */
    fun checkPromocode(promocode: String, transactionId: String, seatIds: List<String>): Single<PromocodeInfo> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        val params = PromocodeParams(authToken, promocode, transactionId, seatIds, PaymentMethod.CASH,SALE_SOURCE, PLATFORM)
        return remoteDataSource.checkPromocode(params)
    }

    fun usePromocode(promocode: String, transactionId: String, seatIds: List<String>): Single<Transaction> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        val params = PromocodeParams(authToken, promocode, transactionId, seatIds, PaymentMethod.CASH,SALE_SOURCE, PLATFORM)
        // Overwrites paymentMethod on the returned Transaction with CASH, in place, before passing
        // the same object on; resetPromocodes does the same.
        return remoteDataSource.usePromocode(params).map {
            it.paymentMethod = PaymentMethod.CASH
            it
        }
    }

    fun resetPromocodes(promocodes: List<String>,transactionId: String): Single<Transaction> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        val params = ResetPromocodeParams(authToken, promocodes, transactionId, SALE_SOURCE,PLATFORM)
        return remoteDataSource.resetPromocodes(params).map {
            it.paymentMethod = PaymentMethod.CASH
            it
        }
    }

    fun requestPurchaseVerificationCode(): Single<Boolean> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        return remoteDataSource.requestPurchaseVerificationCode(authToken)
    }

    fun checkPurchaseVerificationCode(code: String): Single<Boolean> {
        val authToken = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        return remoteDataSource.checkPurchaseVerificationCode(authToken, code)
    }


    /**
     * Returns cardDataModel.primaryCard unchanged, including null.
     */
    fun primaryCard(): Card? = cardDataModel.primaryCard

    // endregion implementation

}
