/*
 * Sets up the app-wide state when the process starts: it builds the Dagger component into the
 * companion field, initialises Firebase and schedules MyWorker as unique periodic work. The
 * component is built first because other classes inject themselves through MyApp.appComponent and
 * need it to be set.
 */
package android.ivansoft.mobi.dialler

import android.app.Application
import android.ivansoft.mobi.dialler.di.AppModule
import android.ivansoft.mobi.dialler.di.ApplicationComponent
import android.ivansoft.mobi.dialler.di.DaggerApplicationComponent
import android.ivansoft.mobi.dialler.di.RoomModule
import android.ivansoft.mobi.dialler.services.ManagerService
import android.ivansoft.mobi.dialler.services.worker.MyWorker
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import java.util.concurrent.TimeUnit

// As a Configuration.Provider the app initialises WorkManager on first use itself.
class MyApp : Application(), Configuration.Provider {
    companion object {
        /**
         * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var appComponent: ApplicationComponent
    }

    private fun initDaggerComponent() {
        appComponent = DaggerApplicationComponent.builder()
            .roomModule(RoomModule(this))
            .appModule(AppModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        initDaggerComponent()
        // Returns the default app where Firebase's own provider has already made it.
        FirebaseApp.initializeApp(this)
        startWorkManager()
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun startWorkManager() {
        val myRequest = PeriodicWorkRequest
            .Builder(MyWorker::class.java, 15, TimeUnit.MINUTES)
            .build()

        WorkManager
            .getInstance(applicationContext)
            .enqueueUniquePeriodicWork("jobTag", ExistingPeriodicWorkPolicy.KEEP, myRequest)
    }

    override fun onTerminate() {
        super.onTerminate()
        // ManagerService is given this Application as its context before restart is called.
        val restartService = ManagerService(this)
        restartService.restart()
    }
}
