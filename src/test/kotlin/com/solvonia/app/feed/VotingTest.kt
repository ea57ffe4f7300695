/*
 * Checks the feed's voting card end to end. The test moves the demo ticket's showtime so its
 * session began ten minutes ago, then logs in. It finds the voting card by creating and binding it
 * through the feed adapter, ticks issues on it, and checks the report the test server receives.
 * votingCards builds fresh views on every call, so the second half fetches the card again instead
 * of reusing the one already turned to its thanks side. tick and ticked both work on the card's
 * issue ListView.
 */
package com.solvonia.app.feed

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.support.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class VotingTest : AppTest() {

    /** The feed's voting cards, each built and bound by the feed's own adapter. */
    private fun RootActivity.votingCards(): List<View> {
        // Cards are built straight from the adapter, so finding them does not depend on what the
        // RecyclerView has laid out; the filter matches view types that are layout ids.
        val list = screen(this)!!.requireView().findViewById<RecyclerView>(R.id.movieRecyclerView)
        val a = list.adapter!!
        // Each call creates new holders, so two calls return different View objects bound to the
        // same data.
        return (0 until a.itemCount).filter { a.getItemViewType(it) == R.layout.item_category_feed_voiting }
            .map { a.createViewHolder(list, a.getItemViewType(it)).also { h -> a.bindViewHolder(h, it) }.itemView }
    }

    /** A tap on row [position] of the card's list of issues. */
    private fun View.tick(position: Int) {
        val rows = findViewById<ListView>(R.id.lvMain)
        // Passing a real row view and item id sends the tap through the ListView's item-click
        // path, which updates checked state as a finger tap would.
        rows.performItemClick(rows.adapter.getView(position, null, rows), position, rows.adapter.getItemId(position))
    }

    /**
     * The sparse array can keep unticked positions with a false value, so only keys mapped to true
     * are returned; for example, {1:false, 5:true} gives [5].
     */
    private fun View.ticked() = findViewById<ListView>(R.id.lvMain).checkedItemPositions
        .let { c -> (0 until c.size()).filter { c.valueAt(it) }.map { c.keyAt(it) } }

    @Test
    fun `J14 issues ticked on a running session's voting card reach the server and the card thanks, need help opens support`() {
        // the demo user's ticket (Останній маяк, tomorrow 18:00 in Зал 2) started 10 minutes ago
        val kyiv = ZoneId.of("Europe/Kiev")
        // The id is built from tomorrow's Kyiv date in basic ISO form, so it matches the seeded
        // showtime whatever day the test runs; a tomorrow of 2026-05-10 gives the date part
        // 20260510.
        val showtime = "imax-kiev-2-" + LocalDate.now(kyiv).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-1800"
        // Truncating to whole minutes keeps the later HH:mm expectation equal to what the app
        // formats from the moved start.
        val begin = ZonedDateTime.now(kyiv).truncatedTo(ChronoUnit.MINUTES).minusMinutes(10)
        server.moveShowtime(showtime, begin.toInstant().toEpochMilli())

        val activity = loggedIn()
        // The card appears only once the feed treats the session as running, so the test waits
        // before taking the single card.
        assertTrue(waitFor { activity.votingCards().size == 1 })
        val card = activity.votingCards().single()
        assertTrue(card.findViewById<TextView>(R.id.textViewTitle).text.contains("Останній маяк"))
        val send = card.findViewById<View>(R.id.btnChecked)
        // Send stays disabled until at least one issue is ticked.
        assertFalse(send.isEnabled)
        card.tick(0) // sound
        card.tick(2) // dirty hall
        assertTrue(send.isEnabled)
        send.performClick()

        assertTrue(waitFor { server.issueReports().size == 1 })
        val report = server.issueReports().single()
        // The ticked rows are joined in row order with a comma and a space.
        assertEquals("Проблеми зі звуком, Зала була брудна", report.get("problemText").asString)
        assertEquals(showtime, report.get("showtimeId").asString)
        assertEquals(begin.format(DateTimeFormatter.ofPattern("HH:mm")), report.get("timeBegin").asString)
        assertEquals("ряд: 5, місця: 6, 7", report.get("seat").asString)
        assertTrue(server.operations().contains("issueReport"))
        // After sending, the card turns to its back side, whose title is then compared with the
        // string resource.
        assertTrue(waitFor { card.findViewById<View>(R.id.back_Layout).visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.main_feed_voting_card_not_interested_title),
            card.findViewById<TextView>(R.id.titleBack).text.toString())

        // "need help" clears the other choices and, sent, opens support with nothing reported
        val again = activity.votingCards().single()
        again.tick(1)
        again.tick(5)
        // After ticking row 1 and then row 5, only 5 remains checked, which is the clearing rule
        // described above.
        assertEquals(listOf(5), again.ticked())
        again.findViewById<View>(R.id.btnChecked).performClick()
        // The report count is still one, so sending "need help" opens support without adding a
        // report.
        assertTrue(waitFor { screen(activity) is SupportFragment && server.issueReports().size == 1 })
    }
}
