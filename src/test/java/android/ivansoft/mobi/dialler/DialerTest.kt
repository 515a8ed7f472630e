/*
 * Robolectric tests of the dialer tab against a stubbed backend whose default work-mode reply
 * gives an exchange number with outbound mode off. They cover keypad input and a contact pick, a
 * dial that posts beCall, shows a toast and calls the exchange, server errors on dial and on work
 * mode, and the worker's push-token registration. settings().ID is set to demo, which the worker
 * test expects back in the X-Api-Token header.
 */
package android.ivansoft.mobi.dialler

import android.app.Activity
import android.content.Intent
import android.ivansoft.mobi.dialler.services.worker.MyWorker
import android.ivansoft.mobi.diallerats.R
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DialerTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
        settings().ID = "demo"
        backend.reply("/workMode", """{"callTo":"+375170000001","outboundWorkMode":false}""")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun keypadTypesDeletesAndTakesPickedContact() {
        installTestContacts()
        val activity = startMain()
        listOf(R.id.textView1, R.id.textView2, R.id.textViewStar, R.id.textViewGrid, R.id.textViewPlus).forEach { activity.click(it) }
        assertEquals("12*#+", activity.text(R.id.textViewPhone))
        activity.click(R.id.textViewDel)
        assertEquals("12*#", activity.text(R.id.textViewPhone))

        activity.click(R.id.textViewContacts)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The picked contact's URI is returned as the result data, and the screen must turn it
        // into the formatted number checked below.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(pick.data))
        settle()
        assertEquals("+375 29 111-22-33", activity.text(R.id.textViewPhone))
    }

    @Test
    fun dialSendsBeCallThenCallsTheExchange() {
        backend.reply("/beCall", """{"message":"Becall was accepted"}""")
        val activity = startMain()
        // WorkModeProviderImpl copies callTo into phoneATS, and the dial needs it, so the test
        // waits for the work-mode reply first.
        assertTrue(waitUntil { settings().phoneATS == "+375170000001" })
        listOf(R.id.textView9, R.id.textView0, R.id.textView1).forEach { activity.click(it) }
        startedActivities()
        activity.click(R.id.textViewDial)

        // The tapped keys 9, 0, 1 must reach the server as targetPhoneNumber "901".
        assertTrue(backend.take("/beCall")!!.body.readUtf8().contains("\"targetPhoneNumber\":\"901\""))
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Вызов переключен" })
        // After beCall the phone calls the exchange number from the work-mode reply, not the typed
        // one, while the typed number is kept in phoneUser.
        assertTrue(waitUntil { startedActivities().any { it.action == Intent.ACTION_CALL && it.data.toString() == "tel:+375170000001" } })
        assertEquals("901", settings().phoneUser)
    }

    @Test
    fun dialErrorShowsServerErrorAndEmptyNumberSendsNothing() {
        backend.reply("/beCall", """{"message":"busy"}""", 500)
        val activity = startMain()
        // The first tap has no number typed; the count below shows it sent nothing, so only the
        // tap after 5 reaches the server.
        activity.click(R.id.textViewDial)
        activity.click(R.id.textView5)
        activity.click(R.id.textViewDial)
        // The 500 reply must show as text starting with the SERVER_ERROR string.
        assertTrue(waitUntil { activity.text(R.id.textViewError).startsWith(activity.getString(R.string.SERVER_ERROR)) })
        // generateSequence stops at the first null, so this counts the beCall requests until
        // takeNow returns none.
        assertEquals(1, generateSequence { backend.takeNow("/beCall") }.count())
    }

    @Test
    fun failedWorkModeHidesDialButton() {
        // An empty body with status 500 makes the work-mode request fail, which must hide both the
        // dial key and the number field.
        backend.reply("/workMode", "", 500)
        val activity = startMain()
        assertTrue(waitUntil { activity.text(R.id.textViewStatus) == "Ошибка сети" })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textViewDial).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textViewPhone).visibility)
    }

    @Test
    fun workerSendsPushTokenFailureText() {
        val executor = Executors.newSingleThreadExecutor()
        // The worker is built by hand and doWork is called directly, so it runs on the test thread
        // instead of through WorkManager.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), null, null)
        assertEquals(ListenableWorker.Result.success(), MyWorker(ApplicationProvider.getApplicationContext(), params).doWork())
        val request = backend.take("/messagingRegistration")!!
        assertEquals("POST", request.method)
        assertEquals("demo", request.getHeader("X-Api-Token"))
        // The deviceToken field starts with the token-fetch failure text, so the worker still
        // registers and reports success when fetching a token fails.
        assertTrue(request.body.readUtf8().startsWith("{\"messagingRegistration\":{\"deviceToken\":\"Fetching FCM registration token failed"))
    }
}
