package android.ivansoft.mobi.dialler

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * A test server on the port surefire's backend.url names, answering each path with the reply a
 * test set for it (404 otherwise) and keeping every request it got.
 */
class TestBackend : Dispatcher() {
    private val server = MockWebServer()
    private val replies = HashMap<String, MockResponse>()

    fun start() = apply {
        server.dispatcher = this
        server.start(18765)
    }

    fun stop() = server.shutdown()

    fun reply(path: String, body: String, code: Int = 200) {
        replies[path] = MockResponse().setResponseCode(code).setBody(body)
    }

    override fun dispatch(request: RecordedRequest): MockResponse =
        replies[request.path] ?: MockResponse().setResponseCode(404)

    /** A request to path already received, or null. */
    fun takeNow(path: String): RecordedRequest? {
        while (true) {
            val request = server.takeRequest(100, TimeUnit.MILLISECONDS) ?: return null
            if (request.path == path) return request
        }
    }

    /** The next request to path, or null when none comes within waitUntil's time. */
    fun take(path: String): RecordedRequest? {
        var found: RecordedRequest? = null
        waitUntil {
            val request = server.takeRequest(10, TimeUnit.MILLISECONDS)
            if (request?.path == path) found = request
            found != null
        }
        return found
    }
}

/** Runs the main looper, its clock 10 ms on each turn, until the condition holds; false after 5 s. */
fun waitUntil(condition: () -> Boolean): Boolean {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return true
        Thread.sleep(10)
    }
    return false
}

/** The device's contacts for a test: two people, each with one number as a phone stores it. */
class TestContactsProvider : ContentProvider() {
    val cursors = mutableListOf<Cursor>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("_id", "contact_id", "display_name", "has_phone_number", "data1"))
        listOf(arrayOf<Any>(1, "1", "Иван", 1, "+375 29 111-22-33"), arrayOf<Any>(2, "2", "Пётр", 1, "8-029-444-55-66"))
            .filter { args == null || it[1] == args[0] }
            .forEach { cursor.addRow(it) }
        return cursor.also { cursors += it }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

fun installTestContacts(): TestContactsProvider {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
    return Robolectric.setupContentProvider(TestContactsProvider::class.java, ContactsContract.AUTHORITY)
}

fun settings() = ApplicationSettingsImpl(ApplicationProvider.getApplicationContext())

/** Runs the main looper for a short while, letting pending work finish. */
fun settle() {
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

fun startMain(main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity =
    main.setup().get().also { settle() }

fun MainActivity.destination(hostId: Int) = Navigation.findNavController(this, hostId).currentDestination?.id

fun MainActivity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

/** The activities started since the last call, newest last. */
fun startedActivities(): List<Intent> {
    val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    return generateSequence { app.nextStartedActivity }.toList()
}
