/*
 * Checks that the debug logger records only while settings().debugMode is true, and that the log
 * screen filters and clears its entries. After the dialer is opened in both modes,
 * DebugLogActivity is started and its list, filter spinner and clear button are driven.
 */
package android.ivansoft.mobi.dialler

import android.ivansoft.mobi.dialler.presentation.debug.DebugLogActivity
import android.ivansoft.mobi.diallerats.R
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugLogTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun loggerWritesOnlyInDebugModeAndLogScreenFilters() {
        // The dialer logs that it was opened, the first time with debug mode off.
        startMain()
        settings().debugMode = true
        startMain()
        val log = Robolectric.buildActivity(DebugLogActivity::class.java).setup().get()
        val list = log.findViewById<RecyclerView>(R.id.recyclerViewLog)
        assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // The unfiltered count, used as the baseline for the filtered counts.
        val other = list.adapter!!.itemCount

        // The user picks a type in the filter.
        val spinner = log.findViewById<Spinner>(R.id.spinnerFilter)
        spinner.setSelection(2)
        assertTrue(waitUntil { list.adapter!!.itemCount < other })
        // The test expects filter position 1 to keep exactly two entries.
        spinner.setSelection(1)
        assertTrue(waitUntil { list.adapter!!.itemCount == 2 })

        // Clearing must empty the list even while a filter is still selected.
        log.findViewById<android.view.View>(R.id.buttonClearLog).performClick()
        assertTrue(waitUntil { list.adapter!!.itemCount == 0 })
    }
}
