/*
 * Drives the restore-password screens: it validates email, phone and four-digit code input, moves
 * between the restore, code-verification and congratulation screens, and runs the network steps
 * for each method. Each request transformer maps an upstream value to a Disposable. It builds a
 * chain on AuthDataModel, turns it into a connectable ViewModelState stream, stores that stream in
 * a field and connects it. The matching state getter returns the stored stream, so it is null
 * until a first value passes through the transformer, and each new submission replaces it. Phone
 * and code values are stripped to digits before any call.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.AuthDataModel.RestorePasswordData
import com.solvonia.app.model.domain.AuthDataModel.RestorePasswordData.RestorePasswordMethod
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showRestorePasswordByEmail
import com.solvonia.app.presentation.navigation.showRestorePasswordByPhone
import com.solvonia.app.presentation.navigation.showRestorePasswordByPhoneCodeVerification
import com.solvonia.app.presentation.navigation.showRestorePasswordByEmailCongratulation
import com.solvonia.app.presentation.navigation.showRestorePasswordByPhoneCongratulation
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.observableTransformerClickEvent
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RestorePasswordViewModel @Inject constructor(
    private val authDataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer
) {

    /**
     * Each field holds the latest request stream for one flow and is overwritten on every
     * submission of that flow.
     */
    private var emailObservable: Observable<ViewModelState>? = null
    private var smsObservable: Observable<ViewModelState>? = null
    private var codeObservable: Observable<ViewModelState>? = null

    // The top-level domain after the last dot must be longer than one character
    private val emailValidator = InputValidator {
        Patterns.EMAIL_ADDRESS.matcher(it).matches() &&
                it.substring(it.lastIndexOf(".") + 1).length > 1
    }

    private val onlyNumbers = Regex("[0-9]+")
    private val codeValidator = InputValidator {
        // Needs one or more digits and exactly four characters: "0123" passes, while "123" and
        // "12a4" fail.
        onlyNumbers.matches(it) && it.length == 4
    }

    private val phoneUtil = PhoneNumberUtil.getInstance()
    private val phoneValidator = InputValidator {
        try {
            // Parsing with a null region only succeeds for numbers in international form, so a
            // leading plus is added. A value that still cannot be parsed throws
            // NumberParseException, which counts as invalid.
            val text = if (it.startsWith("+")) it else "+$it"
            Patterns.PHONE.matcher(text).matches() && phoneUtil.isValidNumber(phoneUtil.parse(text, null))
        } catch (e: NumberParseException) {
            false
        }
    }

    fun validateEmail() = emailValidator.handleEvent()

    fun validatePhone() = phoneValidator.handleEvent()

    fun validateCode() = codeValidator.handleEvent()


    fun showRestoreByPhone() = observableTransformerClickEvent {
        navigationManager.showRestorePasswordByPhone()
    }

    fun showRestoreByEmail() = observableTransformerClickEvent {
        navigationManager.showRestorePasswordByEmail()
    }

    fun back() =
        navigationManager.back()

    fun showRestoreByPhoneCode(phone: String) {
        navigationManager.showRestorePasswordByPhoneCodeVerification(phone)
    }


    fun congratulationRestoreByEmail() {
        navigationManager.showRestorePasswordByEmailCongratulation()
    }

    fun congratulationRestoreByPhone() {
        navigationManager.showRestorePasswordByPhoneCongratulation()
    }

    fun restoreByEmailState() = emailObservable

    fun restorePasswordToEmail(): ObservableTransformer<String, Disposable> =
        ObservableTransformer { upstream ->
            upstream.map { email ->
                authDataModel.checkEmail(email).flatMap { exist ->
                    if (!exist) {
                        // The exception ends this request's chain with an error, so
                        // restorePassword is never called for an unknown email.
                        throw LocalException(resources.getString(R.string.exception_email_not_found))
                    }

                    authDataModel.restorePassword(
                        RestorePasswordData(
                            RestorePasswordMethod.EMAIL,
                            email = email
                        )
                    )
                }.toObservable().connectableViewModelState(errorConsumer).also { emailObservable = it }.connect()
            }
        }


    fun restoreByPhoneSMSState() = smsObservable

    fun sendActivationSMS() =
        ObservableTransformer<String, Disposable> { upstream ->
            upstream.map { phone ->
                val phoneOnlyNumbers = phone.replace("\\D".toRegex(), "")
                // Only digits reach the backend, so "+1 (555) 010-0000" becomes "15550100000" for
                // both the existence check and the SMS request.
                authDataModel.checkPhone(phoneOnlyNumbers).flatMap { exist ->
                    if (!exist) {
                        throw LocalException(resources.getString(R.string.exception_phone_not_found))
                    }

                    authDataModel.sendSms(phoneOnlyNumbers)

                }.toObservable().connectableViewModelState(errorConsumer).also {

                    // The field is assigned before connect starts the request, so
                    // restoreByPhoneSMSState returns this stream from the start.
                    smsObservable = it
                }.connect()
            }
        }

    fun restoreByPhoneCodeState() = codeObservable

    fun sendActivationSMSCode() =
        ObservableTransformer<Pair<String, String>, Disposable> { upstream ->
            upstream.map {
                // Both parts are reduced to digits, so a code typed as "12-34" is sent as "1234".
                val phone = it.first.replace("\\D".toRegex(), "")
                val code = it.second.replace("\\D".toRegex(), "")
                authDataModel.verifyCode(phone = phone, code = code)
                    .toObservable().flatMap { verify ->
                        if (verify) {
                            // A verified code leads straight to the phone restore request, and
                            // that request's state becomes the output of this chain.
                            restorePasswordToPhone(phone)
                        } else {
                            // A rejected code emits a FAILED state that carries the message as a
                            // value. The chain then ends normally and does not raise an error.
                            Observable.just(
                                ViewModelState(
                                    ViewModelState.Status.FAILED,
                                    error = LocalException(
                                        resources.getString(R.string.restore_password_phone_not_verify)
                                    )
                                )
                            )
                        }
                    }.startStateAndHandleError(errorConsumer).replay(1).also {
                        // replay(1) keeps the latest state for subscribers that arrive late.
                        // connect starts the request, and the returned Disposable is what the
                        // transformer emits.
                        codeObservable = it
                    }.connect()
            }
        }

    private fun restorePasswordToPhone(phone: String): Observable<ViewModelState> =
        authDataModel.restorePassword(
            RestorePasswordData(
                RestorePasswordMethod.PHONE,
                phone = phone
            )
        )
            .map {
                // A true result maps to DONE. A false result maps to FAILED with no error
                // attached, unlike the failed-verification case, which attaches one.
                if (it) ViewModelState(ViewModelState.Status.DONE)
                else ViewModelState(ViewModelState.Status.FAILED)


            }
            .toObservable()

}
