/*
 * Debug screen that lists stored log messages, filters them by type through a spinner, clears
 * them, copies a tapped message to the clipboard, and can trigger a simulated incoming call. Every
 * refresh goes through loadLog, which queries the database on the IO scope and then switches to
 * the main thread to install a fresh AdapterDebugLog. Dependencies are injected at construction,
 * before onCreate reads them, and the IO scope is cancelled in onDestroy so pending loads stop
 * with the screen.
 */
package android.ivansoft.mobi.dialler.presentation.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.room.DatabaseProvider
import android.ivansoft.mobi.dialler.data.room.LogMessagesApp
import android.ivansoft.mobi.dialler.data.room.TypeLogMessage
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.dialler.util.vibratePhone
import android.ivansoft.mobi.diallerats.R
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugLogActivity : AppCompatActivity() {

    /**
     * Injection runs in the constructor, so the lateinit fields are already set when onCreate and
     * the click handlers use them.
     */
    init {
        MyApp.appComponent.inject(this)
    }

    @Inject
    lateinit var databaseProvider: DatabaseProvider

    @Inject
    lateinit var incomingCallDataProvider: IncomingCallDataProvider

    @Inject
    lateinit var incomingEventProvider: IncomingCallEventProviderImpl //нужен только для имитации входящего вызова

    /**
     * SupervisorJob keeps one failed load from cancelling the scope and with it later loads.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var recyclerViewLog: RecyclerView? = null
    /**
     * The first entry is the "all" sentinel that loadLog checks by the same literal; the other
     * entries are enum names sent to the database as the type filter, and list order equals
     * spinner position.
     */
    var typeLogFilter: List<String> = mutableListOf(
        "ВСЕ",
        TypeLogMessage.OTHER.name,
        TypeLogMessage.REQUEST_TO_SERVER.name,
        TypeLogMessage.FIREBASE.name,
        TypeLogMessage.WORK_MANAGER.name,
        TypeLogMessage.INCOMING_CALL.name,
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        // Light mode is forced before super.onCreate so that the theme applied during creation
        // already uses it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_log)

        recyclerViewLog = findViewById(R.id.recyclerViewLog)
        recyclerViewLog?.layoutManager = LinearLayoutManager(this)
        loadLog(typeLogFilter[0])

        findViewById<Button>(R.id.buttonClearLog).setOnClickListener {
            // Deletion runs off the main thread; the reload afterwards always uses the unfiltered
            // option, whatever the spinner shows.
            ioScope.launch {
                databaseProvider.logMessage.deleteAll()
                loadLog(typeLogFilter[0])
            }
        }

        val spinner = findViewById<Spinner>(R.id.spinnerFilter)
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, typeLogFilter)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = arrayAdapter
        spinner.setSelection(0) // 0 - номер строки, которую выбрали по умолчанию
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, itemSelected: View?,
                selectedItemPosition: Int, selectedId: Long
            ) {
                // The position indexes typeLogFilter directly, which is valid because the spinner
                // adapter was built from that same list.
                loadLog(typeLogFilter[selectedItemPosition])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        findViewById<View>(R.id.imageViewBack).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.showIncomingCall).setOnClickListener {
            // The fake call data is stored before the event is raised, so whatever reacts to the
            // event already has the number, title and body.
            finish()
            incomingCallDataProvider.updateFakeIncomingCall(
                "+375000000000",
                "Title: Вам звонят!",
                "Body: Имитация входящего вызова"
            )
            incomingEventProvider.setShowFakeIncoming()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops loads that would otherwise touch views after the activity is gone.
        ioScope.cancel()
    }

    /**
     * Each call launches its own query, so quick successive calls can overlap and the last one to
     * finish decides which list is shown.
     */
    private fun loadLog(filter: String) {
        ioScope.launch {
            val log: List<LogMessagesApp?>?
            if (filter == "ВСЕ") {
                log = databaseProvider.logMessage.getAll()
            } else {
                log = databaseProvider.logMessage.getAllWithFilterTypeMessages(filter)
            }
            // A null result leaves the displayed list as it was.
            if (log != null) {
                withContext(Dispatchers.Main) {
                    recyclerViewLog?.let { view ->
                        view.adapter = AdapterDebugLog(log) {
                            copyTextToClipboard(it)
                            this@DebugLogActivity.vibratePhone(view)
                        }
                        view.adapter?.notifyDataSetChanged()
                        // Fades the list in so every reload is visible.
                        CoreAnimate(view).animateAlpha0To1()
                    }
                }
            }
        }
    }

    /**
     * The clip is plain text with the label "text"; the confirmation snackbar is anchored to the
     * list and is shown only if the list view exists.
     */
    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        recyclerViewLog?.let { view ->
            Snackbar.make(view, "Текст скопирован", Snackbar.LENGTH_SHORT).show()
        }
    }
}
