package android.ivansoft.mobi.dialler

import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.ivansoft.mobi.diallerats.R
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun startShowsDialerTabAndEnqueuesWorker() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { false }
        val main = Navigation.findNavController(activity, R.id.nav_host)
        assertEquals(R.id.menuContainerFragment, main.currentDestination?.id)
        val tabs = Navigation.findNavController(activity, R.id.nav_host_from_menu)
        assertEquals(R.id.dialerFragment, tabs.currentDestination?.id)
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            .getWorkInfosForUniqueWork("jobTag").get()
        assertTrue(work.isNotEmpty())
    }
}
