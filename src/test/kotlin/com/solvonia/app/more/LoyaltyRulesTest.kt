/*
 * These tests check the loyalty rules below the screens by driving the real view models and the
 * bonus adapter against data saved straight into the injected data store. Each case saves its
 * inputs first (bonuses, a user, promo code info), then builds a fresh view model so it reads
 * them. It then waits for the view model's first emission and checks the result. The saved user
 * persists between helper calls within a test, so the order of the calls matters.
 */
package com.solvonia.app.more

import com.solvonia.app.AppTest
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.presentation.scene.bonuses.BonusAdapter
import com.solvonia.app.presentation.scene.bonuses.BonusesViewModel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import org.robolectric.RuntimeEnvironment
import com.solvonia.app.model.data.User
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketViewModel
import com.solvonia.app.presentation.scene.birthdayTicket.CodeStatus
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.model.data.utils.Opt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit

/** The rules the bonuses (J47) and the birthday promo code (J49) rest on. */
class LoyaltyRulesTest : AppTest() {

    /**
     * A getter, so each use asks the Injector for the current component instead of keeping one
     * from before the test set-up.
     */
    private val model get() = Injector.modelComponent()

    @Test
    fun `rewards are split by the balance, cheapest first, a price equal to the balance counting as available`() {
        // The bonuses are stored under the theater the auth model falls back to, which is the one
        // the view model lists rewards for.
        val theater = model.authDataModel().theaterFeedIdOrDefault()
        // The prices are saved out of order so the ascending sort the view model applies is
        // actually exercised.
        model.dataStore().saveBonuses(listOf(2500, 600, 900, 1500).mapIndexed { i, price ->
            BonusItem().apply { id = "b$i"; theaterId = theater; title = "Reward $price"; type = "TICKET"; this.price = price }
        }.toTypedArray())
        // Saves a user with the given balance (none for null) and builds a new view model. It
        // waits for its first tab split and returns each tab's start and end positions, available
        // tab first.
        fun split(balance: Int?): List<Pair<Int, Int>> {
            // A null balance saves nothing, so it leaves whatever user an earlier call saved. That
            // is why the null case runs first.
            if (balance != null) model.userDataModel().saveUser(User().apply { customerCard = "2000009"; bonuses = balance })
            val viewModel = BonusesViewModel(model.navigationManager(), model.userDataModel(), model.theatersDataModel(),
                model.authDataModel(), model.resources())
            // The user's balance stream is started before the theater bonuses are read, since the
            // split depends on that balance.
            viewModel.bindUserBonuses().subscribe()
            val seen = viewModel.bindTheaterBonuses().test()
            assertTrue(waitFor { seen.values().isNotEmpty() })
            // The view model emits tabs, items and a third value that these rules do not use.
            val (tabs, items, _) = seen.values().last()
            assertEquals(listOf(600, 900, 1500, 2500), items.map { it.price })
            assertEquals(listOf("Доступні", "Недоступні"), tabs.map { it.title })
            return tabs.map { it.positionStart to it.positionEnd }
        }
        // With no user there is no balance: the available tab is the empty range 0 to -1 and
        // everything sits in the unavailable one.
        assertEquals("no user: nothing available", listOf(0 to -1, 0 to 4), split(null))
        // A balance of 900 covers 600 and 900 (the price equal to the balance counts), so
        // positions 0 to 1 are available and the rest start at 2.
        assertEquals(listOf(0 to 1, 2 to 4), split(900))
        // A balance of 1499 is still one short of the 1500 reward, so the split matches the one
        // for 900.
        assertEquals(listOf(0 to 1, 2 to 4), split(1499))
        // A balance of 599 is below the cheapest price of 600, which gives the same split as
        // having no user.
        assertEquals(listOf(0 to -1, 0 to 4), split(599))
        // All affordable: the unavailable tab is an empty range, which the tabs treat as inactive.
        assertEquals(listOf(0 to 4, 5 to 4), split(2500))

        // A card out of reach tells how many bonuses are missing, and offers no details.
        val adapter = BonusAdapter().apply {
            // A single 1500 reward against a balance of 900, so the card is out of reach by 1500 -
            // 900 = 600.
            setData(listOf(BonusAdapter.BonusUIModel("b", "Квиток 2D", BonusAdapter.BonusItemType.TICKET, 1500)), Opt(900))
        }
        // The holder needs a parent view group. A RecyclerView with a layout manager gives it one
        // without any screen.
        val holder = adapter.createViewHolder(RuntimeEnvironment.getApplication().let { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it) } }, 0)
        adapter.bindViewHolder(holder, 0)
        // The label shows the shortfall, 1500 - 900 = 600, not the price.
        assertEquals("Бракує 600 бонусів", holder.itemView.findViewById<TextView>(R.id.notAvailableLabel).text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.details).visibility)
    }

    @Test
    fun `the checklist counts the birthday month from 7 days before to 7 days after, and a confirmed e-mail as done`() {
        // buildUserConditions returns synchronously, so this test needs no waiting or
        // subscription.
        val viewModel = BirthdayTicketViewModel(model.userDataModel(), model.navigationManager(), model.errorConsumer())
        val today = LocalDate.now()
        // Born 28 years ago: the same leap-year pattern as this year, so day offsets carry over.
        fun user(birthdayIn: Long, email: String? = "a@example.com", confirmed: Boolean = false) = Opt(UserUIModel().apply {
            // The birthday is the start of a day in the system zone, moved by birthdayIn days from
            // today's date 28 years ago.
            birthday = Date.from(today.minusYears(28).plusDays(birthdayIn).atStartOfDay(ZoneId.systemDefault()).toInstant())
            this.email = email
            emailConfirmed = confirmed
        })
        // The window is this year's birthday +-7 days inclusive; one that falls into another
        // calendar year does not count (the code's own rule).
        for (days in listOf(-8L, -7L, 0L, 7L, 8L)) {
            // Example: on the 3rd of January an offset of -7 lands in the previous December, so it
            // is expected not to count even though it is within 7.
            val expected = days in -7..7 && today.plusDays(days).year == today.year
            // Any user with a birthday gets a month condition, so the !! holds here.
            assertEquals("birthday in $days days", expected, viewModel.buildUserConditions(user(days)).month!!.complete)
        }
        // Eight days ahead lies outside the window, and the remaining days count to the birthday
        // itself, 8, not to the window's start.
        assertEquals(8, viewModel.buildUserConditions(user(8)).month!!.timeRemains.daysRemains)
        // With no birthday on the profile there is no month condition at all.
        assertNull(viewModel.buildUserConditions(Opt(UserUIModel())).month)

        // An e-mail that is present but not confirmed is specified yet not complete.
        val unconfirmed = viewModel.buildUserConditions(user(0)).email
        assertTrue(unconfirmed.specified && !unconfirmed.complete)
        assertTrue(viewModel.buildUserConditions(user(0, confirmed = true)).email.complete)
        // With no e-mail the condition is not even specified.
        assertFalse(viewModel.buildUserConditions(user(0, email = null)).email.specified)
    }

    @Test
    fun `the code shows from 7 days before its start to a day after its end, once the money is spent`() {
        // The user meets the profile conditions (confirmed e-mail, a birthday), so only the promo
        // dates and amounts vary below.
        model.userDataModel().saveUser(User().apply {
            customerCard = "2000009"; email = "a@example.com"; emailConfirmed = true; birthday = Date()
        })
        val day = TimeUnit.DAYS.toMillis(1)
        val hour = TimeUnit.HOURS.toMillis(1)
        // Saves promo info whose start and end lie startIn and endIn milliseconds from now, with
        // the given amounts and used flag. It then waits for a new view model's ticket info and
        // returns its promo condition, the second of the emitted pair.
        fun promo(startIn: Long, endIn: Long, left: Float = 0f, spent: Float = 0f, used: Boolean = false): BirthdayTicketViewModel.PromoCondition {
            // Now is read on each call, so the offsets stay relative to the moment of saving.
            val now = System.currentTimeMillis()
            model.dataStore().saveBirthdayPromoCodeInfo(BirthdayPromocodeInfo().apply {
                code = "BD000009"; startAt = Date(now + startIn); endAt = Date(now + endIn)
                leftAmount = left; spendAmount = spent; this.used = used; usedDate = null
            })
            val seen = BirthdayTicketViewModel(model.userDataModel(), model.navigationManager(), model.errorConsumer())
                .bindTicketInfo().test()
            assertTrue(waitFor { seen.values().isNotEmpty() })
            return seen.values().last().second
        }
        // The start is one hour less than 7 days away, so it is inside the 7-day lead and the code
        // shows.
        assertTrue(promo(7 * day - hour, 10 * day).code.complete)
        // The start is one hour more than 7 days away, so the code is not shown yet.
        assertFalse(promo(7 * day + hour, 10 * day).code.complete)
        // The code ended 23 hours ago, within the day after its end, so it still shows.
        assertTrue(promo(-10 * day, -day + hour).code.complete)
        // The code ended 25 hours ago, past that day, so it is hidden.
        assertFalse(promo(-10 * day, -day - hour).code.complete)

        // 500 - 120.5 = 379.5, which the condition reports as a whole 380 still to spend.
        val owing = promo(-day, day, left = 500f, spent = 120.5f).amount
        assertFalse(owing.complete)
        assertEquals(380, owing.moneyRemains)
        // Spending the full 500 completes the amount condition.
        assertTrue(promo(-day, day, left = 500f, spent = 500f).amount.complete)
        assertEquals(CodeStatus.AVAILABLE, promo(-day, day).code.status)
        assertEquals(CodeStatus.ALREADY_USED, promo(-day, day, used = true).code.status)
    }
}
