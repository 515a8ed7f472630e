package android.ivansoft.mobi.dialler

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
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
