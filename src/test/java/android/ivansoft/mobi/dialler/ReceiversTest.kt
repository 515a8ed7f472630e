/*
 * Checks two of the app's broadcast receivers against a TestBackend. An ordered outgoing-call
 * broadcast is rewritten to the exchange number while work mode is on, and the dialled number is
 * reported to /beCall. A phone state of idle reloads the exchange number and work mode from
 * /workMode.
 */
package android.ivansoft.mobi.dialler

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val backend = TestBackend()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend.start()
        settings().ID = "demo"
        settings().phoneATS = "+375170000001"
        // The accepted reply that the app's /beCall request gets in every test.
        backend.reply("/beCall", """{"message":"Becall was accepted"}""")
    }

    @After
    fun tearDown() = backend.stop()

    /** Dials number as the phone does; returns the number the call goes to. */
    private fun dialOnPhone(number: String): String? {
        var dialled: String? = null
        // Registered as the final receiver of the ordered broadcast, so it runs after every app
        // receiver and reads the result data, which any of them may have replaced.
        val last = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                dialled = resultData
            }
        }
        val intent = Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number)
        // The initial result data is the number itself, so it comes back unchanged when no
        // receiver rewrites it.
        context.sendOrderedBroadcast(intent, null, last, null, Activity.RESULT_OK, number, null)
        assertTrue(waitUntil { dialled != null })
        return dialled
    }

    @Test
    fun outgoingCallGoesThroughExchangeInWorkMode() {
        settings().outboundWorkMode = true
        assertEquals("+375170000001", dialOnPhone("+375 29 111-22-33"))
        // The reported number has its spaces and dashes removed: "+375 29 111-22-33" becomes
        // +375291112233. The same value is stored as phoneUser.
        assertTrue(backend.take("/beCall")!!.body.readUtf8().contains("+375291112233"))
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Вызов переключен" })
        assertEquals("+375291112233", settings().phoneUser)
    }

    @Test
    fun outgoingCallIsLeftAloneWithoutWorkMode() {
        settings().outboundWorkMode = false
        assertEquals("+375291112233", dialOnPhone("+375291112233"))
        // takeNow looks only at requests already received, polling 100 ms each, so null here means
        // the receiver sent none.
        assertNull(backend.takeNow("/beCall"))
    }

    @Test
    fun endOfCallRefreshesWorkMode() {
        // The exchange number differs from the seeded +375170000001, so seeing it in settings
        // proves the idle broadcast caused a reload.
        backend.reply("/workMode", """{"callTo":"+375170000002","outboundWorkMode":true}""")
        context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        assertTrue(waitUntil { settings().phoneATS == "+375170000002" })
        assertTrue(settings().outboundWorkMode)
    }
}
