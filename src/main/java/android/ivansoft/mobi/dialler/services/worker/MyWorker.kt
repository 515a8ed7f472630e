/*
 * Runs as a WorkManager job that logs a start message, then launches an IO coroutine asking
 * FirebaseTokenProvider to send the Firebase token and logs the reply's message and code.
 * Injection happens in init, before doWork can touch the lateinit fields.
 */
package android.ivansoft.mobi.dialler.services.worker

import android.content.Context
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProvider
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

     @Inject
    lateinit var firebaseTokenProvider: FirebaseTokenProvider

    @Inject
    lateinit var myDebugLogger: MyDebugLogger

    init {
        MyApp.appComponent.inject(this)
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun doWork(): Result {
        myDebugLogger.addLogWorkManager("Отправка firebase token на сервер")
        scope.launch {
            firebaseTokenProvider.sendFirebaseToken {
                myDebugLogger.addLogWorkManager("Токен отправлен " + it.message + " " + it.code)
            }
        }

        // Success is returned as soon as the coroutine is launched, without waiting for the send
        // or its callback.
        return Result.success()
    }
}
