/*
 * Creates the access screens' view models directly from the model component, pushes typed text
 * through their transformers, and reads what each rule yields: the submit button's enabled values,
 * or whether the InputValidator state is VALID. Each expected list gives one result per input in
 * order, so each position in the list matches an input.
 */
package com.solvonia.app.access

import com.solvonia.app.AppTest
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputViewModel
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputViewModel
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputViewModel
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputViewModel
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputViewModel
import com.solvonia.app.presentation.scene.login.LoginViewModel
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordViewModel
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The validation rules the access screens rest on, through their view models' own streams. */
class AccessRulesTest : AppTest() {

    /**
     * A getter, so each use reads the component of the App that the current test started.
     */
    private val m get() = Injector.modelComponent()
    private fun registrationPhone() = AuthPhoneInputViewModel(m.authDataModel(), m.navigationManager(), m.resources(), m.errorConsumer())
    private fun registrationEmail() = AuthEmailInputViewModel(m.authDataModel(), m.navigationManager(), m.resources(), m.errorConsumer())
    private fun registrationPassword() = AuthPasswordInputViewModel(m.authDataModel(), m.navigationManager(), m.resources(), m.errorConsumer())
    private fun registrationCode() = AuthVerifyCodeInputViewModel(m.authDataModel(), m.navigationManager(), m.resources(), m.errorConsumer())
    private fun restore() = RestorePasswordViewModel(m.authDataModel(), m.navigationManager(), m.resources(), m.errorConsumer())

    /** Whether a screen's Validate events pass its InputValidator. */
    private fun valid(rule: ObservableTransformer<InputValidator.Event, InputValidator.State>, vararg inputs: String) =
        Observable.fromIterable(inputs.map { InputValidator.Event.Validate(it) }).compose(rule)
            .map { it == InputValidator.State.VALID }.toList().blockingGet()

    /** The log-in button's state for each login, with [password] typed. */
    private fun loginEnabled(password: String, vararg logins: String): List<Boolean> {
        val vm = LoginViewModel(m.userDataModel(), m.authDataModel(), m.navigationManager(), m.messageDataModel(), m.errorConsumer())
        // Subjects let the test choose when each value arrives. The password goes first, so each
        // login is judged with it already typed.
        val login = PublishSubject.create<String>()
        val pass = PublishSubject.create<String>()
        // The returned streams are not subscribed; these calls only hand the subjects to the view
        // model.
        login.compose(vm.loginTextChanges())
        pass.compose(vm.passwordTextChanges())
        val enabled = vm.submitButtonEnabled().test()
        pass.onNext(password)
        // Reads the latest enabled value after each login; last throws if the view model emitted
        // none.
        return logins.map { login.onNext(it); enabled.values().last() }
    }

    @Test
    fun `a name counts trimmed, from two characters`() {
        val vm = AuthNameInputViewModel(m.navigationManager())
        // Trimming makes "  Я  " a single character, so only the two-letter inputs enable the
        // button.
        Observable.fromArray("", "Я", "  Я  ", "Ян", "  Ян  ").compose(vm.nameTextChanges())
        // This is read after all input is in, so submitButtonEnabled must keep every earlier value
        // and complete.
        assertEquals(listOf(false, false, false, true, true), vm.submitButtonEnabled().toList().blockingGet())
    }

    @Test
    fun `phones - registration wants the international form, log-in also the local one, restore adds the plus`() {
        // The registration screen hands over "+", its code "380" and the field's text.
        val vm = registrationPhone()
        // In order: the plain and spaced forms pass, one missing digit fails, and so do 00 right
        // after the code and a number without the plus; the last number passes.
        Observable.fromArray("+380931234567", "+380 93 123 4567", "+38093123456", "+380001234567", "380931234567", "+380181234567")
            .compose(vm.phoneTextChanges())
        assertEquals(listOf(true, true, false, false, false, true), vm.submitButtonEnabled().toList().blockingGet())

        // Log-in also takes the ten-digit local form but not nine digits, and the spaced form one
        // digit short fails.
        assertEquals(listOf(true, true, false, false, true),
            loginEnabled("Demo12345", "+380 50 111 2233", "0501112233", "501112233", "+380 50 111 223", "+38 018 123 45 67"))

        // Restore accepts the number with or without the plus, and fails it when one digit is
        // short.
        assertEquals(listOf(true, true, false), valid(restore().validatePhone(), "380501112233", "+380 50 111 2233", "38050111223"))
    }

    @Test
    fun `e-mails - registration and restore want a two-letter domain, log-in takes the plain pattern`() {
        val inputs = arrayOf("olena@example.com", "olena@example.c", "olena@example", "olena.example.com")
        assertEquals(listOf(true, false, false, false), valid(registrationEmail().validateEmail(), *inputs))
        assertEquals(listOf(true, false, false, false), valid(restore().validateEmail(), *inputs))
        // Only log-in accepts the one-letter domain; a missing dot or a missing @ fails
        // everywhere.
        assertEquals(listOf(true, true, false, false), loginEnabled("Demo12345", *inputs))
    }

    @Test
    fun `passwords and codes - registration 8+ and confirmed, log-in 4+, SMS code 4+ trimmed, restore code 4 digits`() {
        val vm = registrationPassword()
        val password = PublishSubject.create<String>()
        val confirmation = PublishSubject.create<Pair<String, String>>()
        password.compose(vm.passwordTextChanges())
        confirmation.compose(vm.confirmPasswordTextChanges())
        val enabled = vm.submitButtonEnabled().test()
        // Each pair types the password, then sends it with its confirmation. Seven characters
        // fail, and so do unequal entries, while eight digits pass.
        val registration = listOf("Secret12" to "Secret12", "Secret1" to "Secret1", "Secret123" to "Secret124", "12345678" to "12345678")
            .map { (p, c) -> password.onNext(p); confirmation.onNext(p to c); enabled.values().last() }
        assertEquals(listOf(true, false, false, true), registration)

        // single() is used because one login is given; three characters keep the button off.
        assertEquals(listOf(false, true), listOf("123", "1234").map { loginEnabled(it, "demo@example.com").single() })

        assertEquals(listOf(true, false, true), valid(registrationCode().validateCode(), " 1234 ", "123", "12345"))
        // Restore wants exactly four digits, while the registration code above also passes " 1234
        // " once trimmed, and five digits.
        assertEquals(listOf(true, false, false, false), valid(restore().validateCode(), "1234", "123", "12345", "12a4"))
    }
}
