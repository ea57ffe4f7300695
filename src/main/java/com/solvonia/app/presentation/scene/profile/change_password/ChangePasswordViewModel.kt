/*
 * Drives a change-password form with RxJava. The two text transformers record the latest password
 * texts and build length-based validity streams, which the submit-button, keyboard-action and
 * submit transformers then read. Because those streams are lateinit fields, passwordTextChanges
 * and confirmPasswordTextChanges must be applied first, and submitButtonEnabled and
 * passwordDoneEvent must both be applied before submit. On submit, the stored texts are checked by
 * checkValid and compared, and only a strong, matching pair starts an SMS request through the data
 * model, whose state sendCodeState then exposes.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.regex.Pattern
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
        private val dataModel: AuthDataModel,
        private val resources: ResourcesProvider,
        private val errorConsumer: ErrorConsumer
) : BaseViewModel {
    companion object {
        /**
         * Both length validators compare against this: a 7-character text is invalid and an
         * 8-character one is valid.
         */
        const val MIN_PASSWORD_LENGTH = 8
    }

    protected lateinit var password: Observable<Pair<String, String>>
    protected lateinit var passwordValid: Observable<Boolean>

    protected lateinit var confirmPasswords: Observable<Pair<String, String>>
    protected lateinit var confirmPasswordsValid: Observable<Boolean>

    protected lateinit var valid: Observable<Boolean>

    protected lateinit var submitEvents: Observable<Unit>
    /**
     * Null until sendSms runs, then holds the stream of the latest request, replaced on each send.
     */
    private var sendCodeObservable: Observable<ViewModelState>? = null
    /**
     * The mapping steps of the two text transformers write these, and submit reads them, so they
     * hold only text that has passed through those streams.
     */
    internal var tmpPwd="";
    internal var cnfPwd="";

    /**
     * Only the first element is checked: "secret1" (7 chars) fails and "secret12" passes.
     */
    private val passwordValidator = Validator<Pair<String, String>> { (pass, confirmPass) ->
        pass.length >= MIN_PASSWORD_LENGTH
    }
    /**
     * Checks only the second element, against the same minimum length.
     */
    private val confirmPasswordsValidator = Validator<Pair<String, String>> { (pass, confirmPass) ->
        confirmPass.length >= MIN_PASSWORD_LENGTH
    }


    fun passwordTextChanges() = ObservableTransformer<Pair<String, String>, String> { observable ->
        password = observable
        // replay(1).refCount() gives later subscribers, such as the combineLatest in
        // submitButtonEnabled, the last validity at once, and drops the upstream when nobody
        // listens.
        passwordValid = observable.compose(passwordValidator.validate())
                .replay(1)
                .refCount()

        observable.map {
            // Side effect: keeps the text for submit while passing the first element on to the
            // view.
            tmpPwd=it.first
            it.first
        }
    }

    fun confirmPasswordTextChanges() = ObservableTransformer<Pair<String, String>, String> { observable ->
        confirmPasswords = observable
        confirmPasswordsValid = observable.compose(confirmPasswordsValidator.validate())
                .replay(1)
                .refCount()

        observable.map {
            cnfPwd=it.second;
            it.second
        }

    }

    /**
     * combineLatest emits nothing until both validity streams have emitted once, then emits true
     * only when both are true.
     */
    fun submitButtonEnabled(): Observable<Boolean> {

        valid = Observable.combineLatest(
                passwordValid,
                confirmPasswordsValid,
                BiFunction { passwordValid: Boolean, confPasswordValid: Boolean -> passwordValid&&confPasswordValid }
        ).replay(1).refCount()

        return valid
    }

    /**
     * Emits true if the incoming flag is true or the password is valid. Events before the first
     * validity value are dropped.
     */
    fun passwordNextEvent() = ObservableTransformer<Boolean, Boolean> { actions ->
        actions.withLatestFrom(
                passwordValid,
                BiFunction<Boolean, Boolean, Boolean> { phoneNumberHasFocus, userNameValid ->
                    phoneNumberHasFocus || userNameValid
                }
        )
    }


    /**
     * startWith(false) makes done actions that arrive before any confirm text still emit false.
     * share() gives the returned stream and submitEvents one upstream subscription, and only true
     * results become submit events.
     */
    fun passwordDoneEvent() = ObservableTransformer<TextViewEditorActionEvent, Boolean> { actions ->
        actions.withLatestFrom(
                confirmPasswordsValid.startWith(false),
                BiFunction { _: TextViewEditorActionEvent, valid: Boolean -> valid }
        )
                .share()
                .also { observable ->
                    submitEvents = observable.filter { it }.map {}
                }
    }


    // A strong password has at least 8 characters, no special or Cyrillic characters,
    // at least one upper-case letter, one lower-case letter and one digit, and no
    // two equal characters in a row.
    internal fun checkValid(pwd: String): Boolean
    {
        var numberOfCapitalLetters = 0
        var numberOfSmallLetters = 0
        var numberOfDigits = 0
        var numberOfRepeatedChar = 0
        // Each later check runs only while bol is still true, so the first failed rule decides the
        // result.
        var bol=true
        if(bol &&pwd.length<8)bol=false
        // Any character of this class found anywhere in the text rejects it.
        var regularExpr="[]'\"'|&+,:;=\\\\?@#`|'\\['•√π÷×¶∆£¢€¥°{}%©®™✓/'<>. ^*()%!~_-]";
        if(bol &&Pattern.compile(regularExpr).matcher(pwd).find())bol=false


        if(bol &&Pattern.compile("[а-яА-Я]").matcher(pwd).find()) bol=false

        for (i in 0 until pwd.length) {
            val ch = pwd.get(i)
            if (Character.isUpperCase(ch)) {
                numberOfCapitalLetters++
            }
            if (Character.isLowerCase(ch)) {
                numberOfSmallLetters++
            }
            if (Character.isDigit(ch)) {
                numberOfDigits++
            }
        }
        // Counts adjacent equal pairs: "Abcdeff1" has one (ff) and fails, while "Abcdef12" passes
        // every rule.
        for (i in 1 until pwd.length) {
            if (pwd.get(i) == pwd.get(i - 1)) {
                numberOfRepeatedChar++
            }
        }
        if(bol &&numberOfCapitalLetters==0)bol=false
        if(bol &&numberOfSmallLetters==0)bol=false
        if(bol &&numberOfDigits==0)bol=false
        if(bol &&numberOfRepeatedChar!=0)bol=false

        return bol;
    }

    // Emits (password is strong, SMS request if sent, passwords match).
    fun submit(phone: String) = ObservableTransformer<Unit, Triple<Boolean, Disposable?,Boolean>> { actions ->
        Observable.merge(actions, submitEvents).withLatestFrom(
                valid,
                BiFunction<Unit, Boolean, Boolean> { _, valid -> valid }
        ).filter { it }
                .map {
                    // Compares the stored texts; an SMS is sent only when they match.
                    val bol:Boolean = tmpPwd == cnfPwd
                    // Submits from the caller and from done events pass only after valid has a
                    // value and only while it is true. The second element is non-null only when
                    // the texts are strong and equal, because sendSms runs inside this map for
                    // each such submit.
                    if(checkValid(tmpPwd))
                        Triple(
                        true,
                        if (bol) sendSms(phone) else null,
                        bol
                    )else
                        Triple(
                                false,
                                null,
                        bol
                        )
                }

    }

    /**
     * Strips all non-digits before sending, so "+1 (555) 010" becomes "1555010".
     */
    internal fun sendSms(phone: String): Disposable {
        val connectableVmState = dataModel.sendSms(
                phone = phone.replace(Regex("\\D+"), "")
        ).toObservable().connectableViewModelState(
                errorConsumer = errorConsumer,
                defaultErrorMessage = resources.getString(R.string.exception_sms_not_sent)
        )

        // Stored before connect() so that sendCodeState returns this request's stream. Each call
        // replaces the previous one.
        this.sendCodeObservable = connectableVmState

        // connect() starts the request, and the returned Disposable lets the caller stop it.
        return connectableVmState.connect()
    }

    /**
     * Returns null if no SMS has been sent yet.
     */
    fun sendCodeState() = sendCodeObservable
}
