/*
 * Robolectric tests of the history tab, with settings().ID set to demo and the history reply
 * stubbed in each test. One test feeds two calls and checks each row's name, status and duration,
 * that the contacts cursor was closed, and that tapping a row opens the dialer with its number.
 * The other checks the error text on a 500 and the empty-list hint.
 */
package android.ivansoft.mobi.dialler

import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.ivansoft.mobi.diallerats.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
        settings().ID = "demo"
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Starts MainActivity and taps the history tab; callers still have to wait for the list to
     * load.
     */
    private fun openHistory(): MainActivity = startMain().apply { click(R.id.viewHistory) }

    /**
     * A row's holder exists only once it is laid out, hence the non-null assertion and the wait in
     * the test before this is called.
     */
    private fun RecyclerView.rowText(row: Int, id: Int) =
        findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun historyListsCallsWithContactNamesAndTapOpensDialer() {
        val contacts = installTestContacts()
        backend.reply("/history", """{"calls":[
            {"id":"2","date":"2026-12-16T18:05:11+0300","direction":"in","billsec":0,"success":false,"phoneNumber":"+375291112233"},
            {"id":"1","date":"2026-12-16T17:40:02+0300","direction":"out","billsec":42,"success":true,"phoneNumber":"+375447654321"}]}""")
        val activity = openHistory()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewHistory)
        // Waiting for row 1's holder as well as the count makes sure both rows are bound before
        // their texts are read.
        assertTrue(waitUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertEquals("Иван", list.rowText(0, R.id.textViewName))
        // Row 0 is the incoming call with success false and billsec 0, shown with the missed-call
        // status. Row 1, outgoing with success true and billsec 42, reads ok and "42 sec".
        assertEquals("Пропущен", list.rowText(0, R.id.textViewStatus))
        assertEquals("Имя не известно", list.rowText(1, R.id.textViewName))
        // The one cursor opened to look up contact names must be closed by the time the rows are
        // shown.
        assertTrue(contacts.cursors.single().isClosed)
        assertEquals("42 sec", list.rowText(1, R.id.textViewTime))
        assertEquals("ok", list.rowText(1, R.id.textViewStatus))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.constraintLayoutHistory).performClick()
        assertTrue(waitUntil { activity.destination(R.id.nav_host_from_menu) == R.id.dialerFragment })
        assertEquals("+375447654321", activity.text(R.id.textViewPhone))
    }

    @Test
    fun errorReplyShowsErrorAndEmptyListShowsHint() {
        backend.reply("/history", "{}", 500)
        val activity = openHistory()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.textViewErrorLoadHistory).visibility == View.VISIBLE })
        assertTrue(activity.text(R.id.textViewErrorLoadHistory).startsWith(activity.getString(R.string.errorLoadHistory)))

        backend.reply("/history", """{"calls":[]}""")
        // Switching to the dialer and back reloads history, this time with the empty calls list.
        activity.click(R.id.viewDialer)
        activity.click(R.id.viewHistory)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.textViewNotHistory).visibility == View.VISIBLE })
    }
}
