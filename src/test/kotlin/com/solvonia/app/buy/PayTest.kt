/*
 * Walks the payment steps that follow seat choice, from bonus points and promo codes to the card
 * form, a saved card, the bank redirect and the wallet check. Each test opens the seat screen for
 * its own session and seat count, buys through the shared helpers and then follows one payment
 * route. The test server's operation log and transaction status are what prove each step. The
 * server's log is shared across steps, so counts are compared against values noted earlier rather
 * than against fixed numbers.
 */
package com.solvonia.app.buy

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesFragment
import com.solvonia.app.presentation.scene.purchase.masterpass.RegisterMasterPassFragment
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentFragment
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment
import com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J25–J32: paying for the chosen seats. */
class PayTest : AppTest() {

    /**
     * Waits until the promo-code step is shown and returns it. Most routes pass through this step,
     * and several tests also read the transaction from it.
     */
    private fun promoScreen(activity: com.solvonia.app.presentation.activity.RootActivity): PurchasePromocodeFragment {
        assertTrue(waitFor { screen(activity) is PurchasePromocodeFragment })
        return screen(activity) as PurchasePromocodeFragment
    }

    /**
     * Counts how many times the server has received a named operation so far. The tests compare
     * counts before and after an action.
     */
    private fun count(operation: String) = server.operations().count { it == operation }

    @Test
    fun `J25 bonuses pay for a seat once the SMS code is right, after at most 2 sends`() {
        // With no phone and password given, the session is opened for the default account. It has
        // bonuses, so the bonus step comes before the promo-code step.
        val activity = openSeats("102", "imax-kiev", Session("imax-kiev-2", 2, "12:15").begin)
        chooseAndBuy(activity, 1)
        assertTrue(waitFor { screen(activity) is PurchaseBonusesFragment })
        // countTextView holds the number of seats the balance can pay for, which is one here.
        assertEquals("1", (view(activity, R.id.countTextView) as TextView).text)
        view(activity, R.id.useBonusesButton).performClick()

        assertTrue(waitFor { screen(activity) is PurchaseVerifyBonusesFragment })
        val transaction = (screen(activity) as PurchaseVerifyBonusesFragment).viewModel.data().transaction!!
        // Sent on opening; the resend button shows once the app has the answer.
        assertTrue(waitFor { count("sendPaymentVerificationSMS") == 1 && view(activity, R.id.resendButton).isShown })
        // A resend is only possible once the first SMS has been answered, because until then the
        // button stays hidden.
        view(activity, R.id.resendButton).performClick()
        // After the second send the resend group hides (stopProcessing's end action).
        assertTrue(waitFor { count("sendPaymentVerificationSMS") == 2 && !view(activity, R.id.progressBar).isShown && !view(activity, R.id.resendButton).isShown })
        // A third tap must send nothing. The one-second wait gives any call time to reach the
        // server before the count is checked.
        view(activity, R.id.resendButton).performClick()
        waitFor(1000) { false }
        assertEquals(2, count("sendPaymentVerificationSMS"))

        val code = view(activity, R.id.verifyCodeEditText) as EditText
        val error = view(activity, R.id.errorTextView) as TextView
        // Two digits count as an incomplete code, so the error appears without the code being
        // checked.
        code.setText("12")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(waitFor { error.text == "Введіть код повністю" })
        val right = server.lastSmsCode(DEMO_PHONE)
        // The wrong code is chosen so that it can never equal the code the server really sent. If
        // that code is "1111", "2222" is used.
        code.setText(if (right == "1111") "2222" else "1111")
        view(activity, R.id.submitButton).performClick()
        assertTrue(waitFor { error.text == "Невірний код" })
        // The code the server really sent completes the bonus payment, and the transaction becomes
        // PAID.
        code.setText(right)
        view(activity, R.id.submitButton).performClick()

        assertTrue(waitFor { screen(activity) is PurchaseSucceedFragment })
        assertEquals("PAID", server.transactionStatus(transaction.id))
    }

    @Test
    fun `J26 a promo code is applied to the order and the total drops, reset removes it, an empty code is refused`() {
        // Two seats at 140 each give the starting total of 280.
        val activity = openSeats("102", "kiev-blockbuster", Session("kiev-blockbuster-1", 1, "11:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 2)
        promoScreen(activity)
        val pay = view(activity, R.id.choosePaymentButton) as TextView
        // The button's label carries the total, so its text is how the price is read.
        assertTrue(waitFor { pay.text == "Оплатити 280 грн" })
        view(activity, R.id.enterButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchasePromocodeInputFragment })

        val checks = count("checkPromocode")
        // An empty code is refused in the app: the screen stays and no checkPromocode call reaches
        // the server.
        submitPromocode(activity, "")
        waitFor(1000) { false }
        assertTrue(screen(activity) is PurchasePromocodeInputFragment)
        assertEquals(checks, count("checkPromocode"))
        val uses = count("usePromocode")

        // "kino20" takes 20% off each seat, so 280 becomes 224.
        submitPromocode(activity, "kino20")
        promoScreen(activity)
        // both seats carry a code
        assertTrue(waitFor { (view(activity, R.id.choosePaymentButton) as TextView).text == "Оплатити 224 грн" && !view(activity, R.id.enterButton).isEnabled })
        // Applying the code must have called usePromocode at least once more than before.
        assertTrue(count("usePromocode") > uses)
        val unUses = count("unUsePromocode")

        // Resetting the code calls unUsePromocode and brings the total back to 280.
        view(activity, R.id.resetPromocodeButton).performClick()
        assertTrue(waitFor { (view(activity, R.id.choosePaymentButton) as TextView).text == "Оплатити 280 грн" })
        assertTrue(count("unUsePromocode") > unUses)
        // After a reset, a new code can be entered and the reset button is hidden again.
        assertTrue(waitFor { view(activity, R.id.enterButton).isEnabled && !view(activity, R.id.resetPromocodeButton).isShown })
    }

    @Test
    fun `promo-code states - every answer other than OK shows its own message`() {
        val activity = openSeats("102", "kiev-blockbuster", Session("kiev-blockbuster-1", 1, "20:30").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 1)
        promoScreen(activity)
        view(activity, R.id.enterButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchasePromocodeInputFragment })
        val layout = view(activity, R.id.editTextLayout) as TextInputLayout
        val uses = count("usePromocode")
        // Each code is answered by the server with a state other than OK, and each state must show
        // its own message on the input field.
        mapOf(
            "NOPE42" to "Промокод не знайдено",
            "USED2023" to "Промокод уже використано",
            "BLOCKED1" to "Промокод заблоковано",
            "OLDCODE" to "Промокод прострочено",
            "SOON15" to "Промокод ще не активний",
            "LVIV30" to "Промокод не діє в цьому кінотеатрі",
            "PANDA15" to "Промокод не діє для цього фільму",
        ).forEach { (code, message) ->
            submitPromocode(activity, code)
            // The assertion message carries the code and the error actually shown, so a failure
            // names the state that went wrong.
            assertTrue("$code: ${layout.error}", waitFor { layout.error == message })
        }
        // None of the refused codes may be applied, so usePromocode is never called.
        assertEquals(uses, count("usePromocode"))
    }

    @Test
    fun `J27 an order that costs nothing checks out on the server and shows the confirmation`() {
        // The order is a single seat, and FREE100 brings its total to zero.
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 1, "13:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 1)
        val transaction = promoScreen(activity).viewModel.data().transaction!!
        view(activity, R.id.enterButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchasePromocodeInputFragment })
        submitPromocode(activity, "FREE100")
        promoScreen(activity)
        val pay = view(activity, R.id.choosePaymentButton) as TextView
        // At zero the pay button's label changes to the free wording, and a click checks out with
        // no payment page.
        assertTrue(waitFor { pay.text == "Отримати" })
        pay.performClick()

        assertTrue(waitFor { screen(activity) is PurchaseSucceedFragment })
        assertEquals("PAID", server.transactionStatus(transaction.id))
    }

    @Test
    fun `J28 the card page gets the checkout form, stays unpaid until paid, then confirms, and J30 Google Pay stays hidden`() {
        // Each test uses a different session number, so reservations from one test do not take
        // another test's seats.
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 2, "13:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 1)
        val transaction = promoScreen(activity).viewModel.data().transaction!!
        view(activity, R.id.choosePaymentButton).performClick()
        assertTrue(waitFor { screen(activity) is PaymentChooserFragment })
        // One seat here costs 120.
        assertEquals("До сплати: 120 грн", (view(activity, R.id.priceTextView) as TextView).text)
        // The wallet stand-in is not ready to pay.
        assertTrue(waitFor { view(activity, R.id.googlePayButton).visibility == View.GONE })

        // The wallet button is expected to be hidden because the wallet is not ready to pay. The
        // card route is then taken through purchaseButton.
        view(activity, R.id.purchaseButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchasePaymentFragment })
        val webView = view(activity, R.id.webView) as WebView
        // The page is loaded as HTML data, not from a URL. It holds a form that posts to the
        // server's card endpoint.
        val page = shadowOf(webView).lastLoadData.data
        assertTrue(page, page.contains("action=\"${server.baseUrl()}pay/card\" method=\"post\""))
        // The form carries the transaction id as the order and submits itself through a script as
        // soon as it loads.
        assertTrue(page.contains("name=\"order\" value=\"${transaction.id}\"") && page.contains("document.paymentForm.submit()"))
        // The save-card switch is shown only while the account has no saved card.
        assertTrue(view(activity, R.id.switchSaveCard).isShown) // no saved card yet
        assertEquals("PENDING_PAYMENT", server.transactionStatus(transaction.id))

        // The gateway confirms (only a test may say so) and sends the page to the app's return address.
        server.markPaid(transaction.id)
        // goTo must report the app's return address as handled. Because the server already marked
        // the order paid, the app then shows the confirmation.
        assertTrue(goTo(webView, "solvonia://purchase?transactionId=${transaction.id}"))
        assertTrue(waitFor { screen(activity) is PurchaseSucceedFragment })
        assertEquals("PAID", server.transactionStatus(transaction.id))
    }

    @Test
    fun `J29 another saved card is picked from the server's list and checkout runs again with it`() {
        // The default account has bonuses, so the bonus step is skipped below with payMoneyButton.
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 3, "13:00").begin)
        chooseAndBuy(activity, 1)
        assertTrue(waitFor { screen(activity) is PurchaseBonusesFragment })
        view(activity, R.id.payMoneyButton).performClick()
        promoScreen(activity)
        view(activity, R.id.choosePaymentButton).performClick()
        assertTrue(waitFor { screen(activity) is PaymentChooserFragment })
        view(activity, R.id.purchaseButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchasePaymentFragment })
        // The account already has a saved card, so the form carries that card's value.
        assertTrue(shadowOf(view(activity, R.id.webView) as WebView).lastLoadData.data.contains("value=\"rc-1\""))
        // The checkout count is noted so the test can show that picking a card runs exactly one
        // more checkout.
        val checkouts = count("checkout")

        // Another card is chosen from the server's list of saved cards, which appear with masked
        // numbers.
        view(activity, R.id.payAnotherCard).performClick()
        assertTrue(waitFor { screen(activity) is PaymentCardsFragment })
        assertTrue(waitFor { texts(activity).contains("**** **** **** 1234") })
        click(views(activity).first { it is TextView && it.text == "**** **** **** 1234" })

        assertTrue(waitFor { screen(activity) is PurchasePaymentFragment })
        // Picking a card runs checkout once more and reloads the payment page.
        assertEquals(checkouts + 1, count("checkout"))
        assertTrue(waitFor { shadowOf(view(activity, R.id.webView) as WebView).lastLoadData.data.contains("value=\"rc-1\"") })
    }

    @Test
    fun `J31 the bank redirect opens the bank's page for the order`() {
        // Session 4 is used here and in the wallet test, at different times of day.
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 4, "13:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 1)
        val transaction = promoScreen(activity).viewModel.data().transaction!!
        view(activity, R.id.choosePaymentButton).performClick()
        assertTrue(waitFor { screen(activity) is PaymentChooserFragment })
        view(activity, R.id.privatPayButton).performClick()

        assertTrue(waitFor { screen(activity) is PrivatPayFragment })
        // The bank route loads the server's bank page straight from a URL that carries the order
        // id.
        assertEquals("${server.baseUrl()}pay/privat?order=${transaction.id}", shadowOf(view(activity, R.id.webView) as WebView).lastLoadedUrl)
        // Opening the bank page does not pay the order, so the status stays PENDING_PAYMENT.
        assertEquals("PENDING_PAYMENT", server.transactionStatus(transaction.id))
    }

    @Test
    fun `J32 MasterPass checks the wallet and opens its registration page for a user it doesn't know`() {
        // The wallet check runs for an account the wallet does not know, so registration is
        // expected.
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 4, "10:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 1)
        promoScreen(activity)
        view(activity, R.id.choosePaymentButton).performClick()
        assertTrue(waitFor { screen(activity) is PaymentChooserFragment })
        view(activity, R.id.masterpassButton).performClick()

        // The fragment's view must exist as well, because the web view is looked up among the
        // activity's views.
        assertTrue(waitFor { screen(activity) is RegisterMasterPassFragment && screen(activity)!!.view != null })
        val page = shadowOf(views(activity).first { it is WebView } as WebView).lastLoadedUrl
        // Only the URL's prefix is fixed, because the parameters after action are not checked.
        assertTrue(page, page.startsWith("${server.baseUrl()}pay/masterpass?action=registerMasterPass"))
        assertTrue("checkMasterPass" in server.operations())
    }
}
