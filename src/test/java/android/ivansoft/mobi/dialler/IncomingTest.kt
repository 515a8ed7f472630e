/*
 * Runs the incoming-call flow under Robolectric. A push goes to MyFirebaseMessagingService, and
 * the MyService start that the push queues is run by hand. MainActivity is then checked for the
 * incoming screen, its buttons and its timeout. Each test seeds an ID, an exchange number and
 * outbound work mode on, and answers /workMode and /incomingCall from a TestBackend with set
 * replies. The looper helpers waitUntil and settle let asynchronous work finish before each
 * assertion.
 */
package android.ivansoft.mobi.dialler

import android.app.Application
import android.content.Intent
import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.ivansoft.mobi.dialler.presentation.debug.DebugLogActivity
import android.ivansoft.mobi.dialler.services.MyService
import android.ivansoft.mobi.dialler.services.firebase.MyFirebaseMessagingService
import android.ivansoft.mobi.diallerats.R
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IncomingTest {
    /**
     * A new instance per test. setUp starts it and tearDown stops it, so each test gets its own
     * replies and request log.
     */
    private val backend = TestBackend()
    /**
     * A getter rather than a stored value, so each use reads the shadow of the application that is
     * current for the running test.
     */
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<Application>())

    @Before
    fun setUp() {
        backend.start()
        settings().ID = "demo"
        settings().phoneATS = "+375170000001"
        settings().outboundWorkMode = true
        // The reply matches the seeded exchange number and work mode, so a refresh from /workMode
        // leaves the settings as they were.
        backend.reply("/workMode", """{"callTo":"+375170000001","outboundWorkMode":true}""")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The /incomingCall body for call 7, status "ended". Tests that push an ended status register
     * it first, so the app's lookup of the latest call finds it ended.
     */
    private val endedCall = """{"latest":{"title":"t","body":"b","data":{"type":"INCOMING_CALL","callId":"7","phoneNumber":"+375291112233","callStatus":"ended"}}}"""

    private fun push(vararg data: Pair<String, String>) {
        // The service is created but never started. Only onMessageReceived is called on it, with a
        // RemoteMessage whose data map is exactly the given pairs.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("test").setData(mapOf(*data)).build())
    }

    /** Runs MyService for the next command the app sent it, as the host would. */
    private fun runServiceFor(command: String) {
        var intent: Intent? = null
        assertTrue(waitUntil {
            // Drains the queue of started services until one carries the wanted command. Other
            // intents taken on the way are dropped, and the search fails the test after
            // waitUntil's 5 s.
            intent = generateSequence { app.nextStartedService }.firstOrNull { it.getStringExtra("command") == command }
            intent != null
        })
        Robolectric.buildService(MyService::class.java, intent).create().startCommand(0, 1)
    }

    /** A fake ringing push, as the host delivers it, opens the incoming screen on MainActivity. */
    private fun openFakeIncomingScreen(main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        // The controller is a parameter so a caller can later pause, stop and destroy the same
        // activity.
        val activity = startMain(main)
        push("type" to "INCOMING_CALL", "callStatus" to "ringing", "fake_call" to "true")
        runServiceFor("INCOMING_CALL")
        assertTrue(waitUntil { activity.destination(R.id.nav_host) == R.id.incomingFragment })
        return activity
    }

    @Test
    fun ringingPushOpensIncomingScreenAndAcceptCallsTheExchange() {
        val activity = openFakeIncomingScreen()
        assertTrue(activity.text(R.id.textViewPhone).startsWith("+12345678901"))
        assertEquals("Body: Имитация входящего вызова", activity.text(R.id.textViewData))

        // Empties the queue of started activities, so the next call returns only what the click
        // starts.
        startedActivities()
        activity.click(R.id.imageViewOK)
        val call = startedActivities().single { it.action == Intent.ACTION_CALL }
        // Accepting dials the exchange number from settings (phoneATS), not the caller's number.
        assertEquals("tel:+375170000001", call.data.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unansweredIncomingScreenClosesAfterAboutThirtySixSeconds() {
        val activity = openFakeIncomingScreen()
        // The looper clock is moved by hand. The screen is still open at 30 s and closed by 37 s,
        // so the timeout falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushIsIgnoredWhenWorkModeIsOff() {
        settings().outboundWorkMode = false
        push("type" to "INCOMING_CALL", "callStatus" to "ringing", "fake_call" to "true")
        // settle gives about 40 looper turns of 10 ms each. No service start appears in that time.
        settle()
        assertNull(app.nextStartedService)
    }

    @Test
    fun endedPushClosesIncomingScreen() {
        backend.reply("/incomingCall", endedCall)
        val activity = openFakeIncomingScreen()
        // This push has no fake_call flag. It alone closes the open screen once /incomingCall
        // reports the call ended.
        push("type" to "INCOMING_CALL", "callStatus" to "ended")
        assertTrue(waitUntil { activity.isFinishing })
    }

    @Test
    fun screenClosedByButtonLeavesALaterEndedCallAlone() {
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions thrown on any thread, so a crash while handling the later ended push
        // fails the final assertion instead of going unseen.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val main = Robolectric.buildActivity(MainActivity::class.java)
        openFakeIncomingScreen(main).click(R.id.imageViewCancel)
        main.pause().stop().destroy()
        backend.reply("/incomingCall", endedCall)
        push("type" to "INCOMING_CALL", "callStatus" to "ended")
        // Waits until the app has asked for the call data, so settle runs after that reply has
        // arrived.
        backend.take("/incomingCall")
        settle()
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun ringingPushOpensNoWindowWhenServerRefusesCallData() {
        backend.reply("/incomingCall", "{}", 401)
        push("type" to "INCOMING_CALL", "callStatus" to "ringing")
        backend.take("/incomingCall")
        settle()
        // Queued service starts are drained, and none of them carries INCOMING_CALL.
        assertTrue(generateSequence { app.nextStartedService }.none { it.getStringExtra("command") == "INCOMING_CALL" })
    }

    @Test
    fun debugLogShowIncomingCallOpensIncomingScreenAndTwoSimModeDials() {
        settings().twoSimMode = true
        val main = startMain()
        val log = Robolectric.buildActivity(DebugLogActivity::class.java).setup().get()
        log.findViewById<android.view.View>(R.id.showIncomingCall).performClick()
        assertTrue(waitUntil { main.destination(R.id.nav_host) == R.id.incomingFragment })
        assertTrue(main.text(R.id.textViewPhone).startsWith("+375000000000"))

        startedActivities()
        main.click(R.id.imageViewOK)
        // With twoSimMode on, accepting sends ACTION_DIAL with a tel: URI, which opens the dialer
        // rather than placing the call. The intent is picked by its tel scheme.
        assertEquals(Intent.ACTION_DIAL, startedActivities().single { it.data?.scheme == "tel" }.action)
    }
}
