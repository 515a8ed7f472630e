/*
 * Tests MainActivity's settings screen against a TestBackend. It covers saving an ID, the server
 * and work-mode status lines, the debug-mode toggle and the contacts refresh. setUp answers
 * /callTo and /workMode with exchange number +375170000009, and single tests override a reply for
 * error cases. openSettings reaches the screen through real touch events, so the test covers which
 * view receives a tap on the label.
 */
package android.ivansoft.mobi.dialler

import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.ivansoft.mobi.diallerats.R
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
        backend.reply("/callTo", """{"callTo":"+375170000009","message":"ok"}""")
        backend.reply("/workMode", """{"callTo":"+375170000009","outboundWorkMode":true}""")
    }

    @After
    fun tearDown() = backend.stop()

    /** Opens settings by a tap on the word that the gear shows, which the gear beneath takes. */
    private fun openSettings(): MainActivity = startMain().apply {
        // The label is taken as the second child of the gear's parent. The text check that follows
        // fails first if that layout changes.
        val word = (findViewById<View>(R.id.imageViewSettings).parent as ViewGroup).getChildAt(1) as TextView
        assertEquals("Настройки", word.text)
        // Window coordinates of the label's centre. Down and up at 0 and 10 ms go through the
        // activity's touch dispatch, not through performClick on one view.
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val x = at[0] + word.width / 2f
        val y = at[1] + word.height / 2f
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        settle()
        assertTrue(waitUntil { destination(R.id.nav_host) == R.id.settingFragment })
    }

    @Test
    fun savedIdIsCheckedOnServerAndOldTokenDeleted() {
        settings().ID = "old"
        val activity = openSettings()
        assertEquals("old", activity.text(R.id.editTextID))
        activity.findViewById<EditText>(R.id.editTextID).setText("new")
        activity.click(R.id.buttonSave)

        // The first registration request still carries the old ID as its X-Api-Token. The new ID
        // is stored only afterwards.
        assertEquals("old", backend.take("/messagingRegistration")!!.getHeader("X-Api-Token"))
        assertTrue(waitUntil { settings().ID == "new" })
        assertTrue(waitUntil { activity.text(R.id.textView) == "Server online" })
        // The exchange number is now the one from the /callTo reply.
        assertEquals("+375170000009", settings().phoneATS)
        // The work-mode line reflects the /workMode reply, which has outboundWorkMode true.
        assertTrue(waitUntil { activity.text(R.id.textViewWorkMode).endsWith("Включен") })
    }

    @Test
    fun firstSavedIdDeletesNoToken() {
        val activity = openSettings()
        activity.findViewById<EditText>(R.id.editTextID).setText("new")
        activity.click(R.id.buttonSave)
        assertTrue(waitUntil { settings().ID == "new" })
        // With no earlier ID, the first registration request is a POST.
        assertEquals("POST", backend.take("/messagingRegistration")!!.method)
    }

    @Test
    fun serverErrorIsShown() {
        settings().ID = "demo"
        // A 401 from /callTo makes the status line start with the SERVER_ERROR string resource.
        backend.reply("/callTo", "{}", 401)
        val activity = openSettings()
        assertTrue(waitUntil { activity.text(R.id.textView).startsWith(activity.getString(R.string.SERVER_ERROR)) })
    }

    @Test
    fun openedWithoutIdShowsServerErrorAndWorkModeError() {
        val activity = openSettings()
        // With no ID set, both the server status and the work-mode line show their error texts.
        assertTrue(waitUntil { activity.text(R.id.textView).startsWith(activity.getString(R.string.SERVER_ERROR)) })
        assertTrue(waitUntil { activity.text(R.id.textViewWorkMode) == "Режим работы: Ошибка загрузки данных" })
    }

    @Test
    fun debugModeShowsOpenLogButton() {
        val activity = openSettings()
        val openLog = activity.findViewById<View>(R.id.buttonOpenLog)
        // Hidden by default. Checking debug mode shows the button and stores debugMode, and
        // unchecking hides it again.
        assertEquals(View.GONE, openLog.visibility)
        activity.click(R.id.checkBoxDebugMode)
        assertEquals(View.VISIBLE, openLog.visibility)
        assertTrue(settings().debugMode)
        activity.click(R.id.checkBoxDebugMode)
        assertEquals(View.GONE, openLog.visibility)
    }

    @Test
    fun refreshContactsStoresNumbersWithoutSpacesAndDashes() {
        // Two contacts with formatted numbers. The provider keeps every cursor it returns, so the
        // final check can count the queries and verify that each cursor was closed.
        val contacts = installTestContacts()
        val activity = openSettings()
        activity.click(R.id.button_refresh_phone_number)
        assertTrue(waitUntil { activity.text(R.id.button_refresh_phone_number) == "Контакты обновлены" })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.primaryNavigationFragment as android.ivansoft.mobi.dialler.presentation.settings.SettingFragment
        var name: String? = null
        // The lookup runs on its own thread and is joined before the result is read. "80294445566"
        // matches Пётр's "8-029-444-55-66" only once spaces and dashes are removed.
        thread { name = fragment.systemProviderImpl.findContactOnPhone("80294445566")?.name }.join()
        assertEquals("Пётр", name)
        // Exactly three queries were made, and the code that ran them closed every cursor.
        assertTrue(contacts.cursors.size == 3 && contacts.cursors.all { it.isClosed })
    }
}
