/*
 * Runs the SMS-confirmed step of paying with bonuses: it requests a verification code, checks the
 * code the user enters, then creates a bonus payment and checks out. setup must run before submit
 * or onBackAction, since they read the lateinit mData, and onCreate (which calls sendSms) must run
 * before sendSmsState is read. submit turns each entered code into a stream of SegueState values:
 * IN_PROGRESS, then either FAILED or DONE with a PAYMENT or SUCCEED segue. onBackAction cancels
 * the pending transaction instead.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses

import com.solvonia.app.R
import com.solvonia.app.model.data.CreatePaymentTransactionInfo
import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.AppException
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.model.repository.remote.Payment
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class PurchaseVerifyBonusesViewModel @Inject constructor(
    private val mPurchaseDataModel: PurchaseDataModel,
    private val mResources : ResourcesProvider,
    private val mErrorConsumer: ErrorConsumer,
    private val mBasketDataModel: BasketDataModel
) : BaseViewModel {

    /**
     * PAYMENT is chosen when the checkout result holds a "host" key and further payment is needed;
     * SUCCEED is chosen for any other checkout result.
     */
    enum class Segue {
        PAYMENT,
        SUCCEED
    }

    private lateinit var mData : PurchaseData
    /**
     * Assigned only inside sendSms, so calling sendSmsState before the first successful sendSms
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var observableSendSmsState: Observable<ViewModelState>
    /**
     * SMS sends left; it drops only when the request emits true, so a failed or false send keeps
     * the count. Starting at 2, after two confirmed sends sendSms returns false without making a
     * request.
     */
    var numSendSms = 2

    /**
     * Emitted when the code is valid but the purchase mixes payment methods; in that case no
     * payment is created.
     */
    class MixedPaymentException : AppException()

    fun setup(data: PurchaseData) {
        mData = data
    }

    fun onCreate() {
        sendSms()
    }

    fun onBackAction() {
        cancelPurchase()
    }

   fun data(): PurchaseData {
        return mData
   }

    fun sendSmsState(): Observable<ViewModelState> {
        return observableSendSmsState
    }

    /**
     * Returns true when a new request was started and false when no attempts remain. Each call
     * replaces observableSendSmsState, so earlier subscribers stay on the old stream. The stream
     * is connected at once, which starts the request even before anyone subscribes; the cast
     * relies on connectableViewModelState returning a ConnectableObservable.
     */
    fun sendSms() : Boolean {
        return if (numSendSms > 0) {
            // Resend SMS Data and change state
            observableSendSmsState = mPurchaseDataModel.requestPurchaseVerificationCode()
                .toObservable()
                .doOnNext(
                    {
                        // Keep the number of attempts left
                        if (it)
                            numSendSms--
                    })
                .connectableViewModelState(mErrorConsumer, false, mResources.getString(R.string.exception_sms_not_sent))
            (observableSendSmsState as ConnectableObservable<ViewModelState>).connect()
            true
        } else
            false
    }

    /**
     * Only codes of exactly 4 characters reach the server; any other length fails at once with the
     * incomplete-code message. Because flatMap is used, checks for codes submitted in quick
     * succession can overlap and interleave their states.
     */
    fun submit(): ObservableTransformer<String, SegueState<Segue, PurchasePaymentViewModel.PaymentData>> {
        return ObservableTransformer {
            it.flatMap { code ->
                if (code.length == 4) {
                    // The check emits IN_PROGRESS first, then its result; it is observed on the
                    // main thread before mData is touched.
                    mPurchaseDataModel.checkPurchaseVerificationCode(code)
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap{
                            isCodeValid ->
                            if (isCodeValid) {
                                // The code is stored before branching, so it is kept on mData even
                                // when the mixed-payment case stops the flow.
                                mData.smsCode = code
                                when {
                                    mData.isMixedPaymentMethod() -> {
                                       Observable.just(
                                            SegueState<Segue, PurchasePaymentViewModel.PaymentData>(
                                                ViewModelState.Status.FAILED,
                                                MixedPaymentException()
                                            )
                                       )
                                    }
                                    else -> {
                                       purchase(code)
                                    }
                                }
                            } else {
                               Observable.just(
                                   SegueState<Segue, PurchasePaymentViewModel.PaymentData>(
                                       ViewModelState.Status.FAILED,
                                       LocalException(mResources.getString(R.string.purchase_bonuses_verification_failed_to_request))                                       )
                               )
                           }
                        } .onErrorReturn {
                            // The message is the localized message, or else the plain message, or
                            // else a generic string. A server text containing "Code not match" is
                            // swapped for the wrong-code string.
                            var error =
                                it.localizedMessage ?: it.message ?: mResources.getString(R.string.error_something_wrong)

                            // If Verification Error:
                            if (error.contains("Code not match"))
                                error = mResources.getString(R.string.purchase_bonuses_verification_wrong_code)

                            SegueState(
                                ViewModelState.Status.FAILED,
                                LocalException(error)
                            )
                        }
                        .startWith(SegueState(ViewModelState.Status.IN_PROGRESS))
                }
                else
                    Observable.just(
                        SegueState<Segue, PurchasePaymentViewModel.PaymentData>(
                            ViewModelState.Status.FAILED,
                            LocalException(mResources.getString(R.string.purchase_bonuses_verification_incomplete_code))
                        )
                    )
            }
        }
    }

    /**
     * Needs mData.transaction to be non-null. Failures from createPayment or checkout become
     * FAILED with the raw throwable, not a localized message.
     */
    private fun purchase(code: String) : Observable<SegueState<Segue, PurchasePaymentViewModel.PaymentData>> {
        val data = PurchaseDataModel.CreatePaymentTransactionInputInfo(
            mData.transaction!!.id,
            mData.detectPaymentMethod(),
            Payment.SettlementType.bonuses,
            Payment.SystemId.bonuses,
            code
        )
        return mPurchaseDataModel.createPayment(data).toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { checkout(it, mData.requiresCash()) }
            .onErrorReturn {
                SegueState(ViewModelState.Status.FAILED, it)
            }
    }

    /**
     * A card id is sent only when a card is required. Example: requiresCard true with no primary
     * card sends null and true; requiresCard false sends null and false.
     */
    private fun checkout(transactionsInfo: CreatePaymentTransactionInfo, requiresCard : Boolean): Observable<SegueState<Segue, PurchasePaymentViewModel.PaymentData>> {
        return mPurchaseDataModel.checkout(
            listOf(transactionsInfo.transactionId),
            mData.theaterId,
            if (requiresCard) mPurchaseDataModel.primaryCard()?.id else null, // If no cash available - attach card
            requiresCard && mPurchaseDataModel.primaryCard() == null
        ).toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The whole checkout map is passed on in PaymentData so the payment screen can use
                // it.
                if (it.containsKey("host")) {
                    SegueState(
                        ViewModelState.Status.DONE,
                        segue = Segue.PAYMENT,
                        data = PurchasePaymentViewModel.PaymentData(
                            listOf(transactionsInfo.transactionId),
                            mData.theaterId,
                            it
                        )
                    )
                } else {
                    SegueState(ViewModelState.Status.DONE, segue = Segue.SUCCEED)
                }
            }
    }

    /**
     * Does nothing when there is no transaction. Otherwise it cancels the basket timeout timer for
     * that id, and errors from the cancel request are ignored.
     */
    private fun cancelPurchase() {
        mData.transaction?.let {
            mData.onCancel()
            mBasketDataModel.cancelTimeoutTimer(it.id)
            mPurchaseDataModel.cancelPurchase(it).subscribeBy(
                onError = {
                }
            )
        }
    }

    /**
     * Emits true only for 4-character input, matching submit's rule: "123" gives false, "1234"
     * gives true and "12345" gives false.
     */
    fun codeChanges(): ObservableTransformer<String, Boolean> {
        return ObservableTransformer {
            it.map { str ->
                (str.length == 4)
            }
        }
    }
}
