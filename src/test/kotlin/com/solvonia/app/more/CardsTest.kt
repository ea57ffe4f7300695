/*
 * Opens the saved-cards screen from a logged-in drawer and follows one card end to end. It checks
 * the card's masked number as listed, choosing it as primary (kept in shared preferences), and
 * removing it (recorded by the server and gone from a fresh query). It ends with what a rotation
 * does afterwards.
 */
package com.solvonia.app.more

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** J50 saved cards, from the drawer. */
class CardsTest : AppTest() {

    /**
     * A getter, so the model component is fetched from Injector at each use instead of being held
     * by the test.
     */
    private val model get() = Injector.modelComponent()

    @Test
    fun `J50 saved cards come from the server, one is chosen primary, a removed one is gone on the server, and a rotation comes back at the drawer`() {
        val controller = launchLoggedInController()
        val activity = controller.get()
        openFromDrawer<PaymentCardsFragment>(activity, R.id.nav_item_credit_card)
        val list = activity.v(R.id.cardList) as RecyclerView
        // One card must arrive from the server before the row can be inspected.
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
        assertEquals("no adding a card from the drawer", View.GONE, activity.v(R.id.addNewCardLayout).visibility)
        list.laidOut()
        // getChildAt(0) returns a row only once the list has been laid out.
        val row = list.getChildAt(0)
        assertEquals("**** **** **** 1234", row.findViewById<TextView>(R.id.cardNumber).text.toString())
        val check = row.findViewById<CheckBox>(R.id.check)
        check.performClick()
        assertTrue(check.isChecked)
        assertEquals("Основна картка", check.text.toString())
        // The primary choice is read back from these preference names on the device.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
        assertEquals("card-1", prefs.getString("PRIMARY_CARD_ID_KEY", null))

        // Removal takes two steps: the close action must reveal the remove layout, and its remove
        // action must reach the server as "removeCard".
        row.findViewById<View>(R.id.actionClose).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.removeLayout).visibility)
        row.findViewById<View>(R.id.removeAction).performClick()
        assertTrue(waitFor { "removeCard" in server.operations() && list.adapter!!.itemCount == 0 })
        // A new query through the card data model confirms the removal on the server side, not
        // only in the adapter.
        assertTrue(waitFor { model.cardDataModel().queryCards().blockingFirst().isEmpty() })

        // A rotation rebuilds the shown cards screen, then the app starts again at the drawer.
        controller.recreate()
        assertTrue(waitFor { screen(controller.get()) is MainProfileDrawerFragment })
    }
}
