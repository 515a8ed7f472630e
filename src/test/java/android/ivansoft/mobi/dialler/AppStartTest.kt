/*
 * Robolectric tests of the first screen, with a test backend started before each test and stopped
 * after it. One test checks the two nested navigation hosts and that exactly one work item is
 * queued under the unique name jobTag. The other clicks the bottom tabs and checks destinations
 * and text colours.
 */
package android.ivansoft.mobi.dialler

import android.ivansoft.mobi.diallerats.R
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own backend.
     */
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun startShowsDialerTabAndEnqueuesWorker() {
        val activity = startMain()
        // nav_host shows the menu container, and the menu's own nav_host_from_menu starts on the
        // dialer tab.
        assertEquals(R.id.menuContainerFragment, activity.destination(R.id.nav_host))
        assertEquals(R.id.dialerFragment, activity.destination(R.id.nav_host_from_menu))
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            .getWorkInfosForUniqueWork("jobTag").get()
        assertEquals(1, work.size)
    }

    @Test
    fun bottomMenuSwitchesTabsAndColours() {
        val activity = startMain()
        val selected = ContextCompat.getColor(activity, R.color.purple_500)
        val disabled = ContextCompat.getColor(activity, R.color.txt_disable)

        activity.click(R.id.viewHistory)
        // Navigation can finish after the click returns, so the destination is polled before the
        // colours are read.
        assertTrue(waitUntil { activity.destination(R.id.nav_host_from_menu) == R.id.historyFragment })
        assertEquals(selected, activity.findViewById<TextView>(R.id.textViewHistory).currentTextColor)
        assertEquals(disabled, activity.findViewById<TextView>(R.id.textViewCall).currentTextColor)

        activity.click(R.id.viewDialer)
        assertTrue(waitUntil { activity.destination(R.id.nav_host_from_menu) == R.id.dialerFragment })
        assertEquals(selected, activity.findViewById<TextView>(R.id.textViewCall).currentTextColor)
    }
}
