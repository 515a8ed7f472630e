package android.ivansoft.mobi.dialler

import android.app.Application
import android.ivansoft.mobi.dialler.di.AppModule
import android.ivansoft.mobi.dialler.di.ApplicationComponent
import android.ivansoft.mobi.dialler.di.DaggerApplicationComponent
import android.ivansoft.mobi.dialler.di.RoomModule
import android.ivansoft.mobi.dialler.services.ManagerService
import android.ivansoft.mobi.dialler.services.worker.MyWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class MyApp : Application() {
    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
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
        // The component must exist before startWorkManager or any class that injects itself, such
        // as MyConst, is created.
        initDaggerComponent()
        startWorkManager()
    }

    private fun startWorkManager() {
        // 15 minutes is the shortest period WorkManager allows.
        val myRequest = PeriodicWorkRequest
            .Builder(MyWorker::class.java, 15, TimeUnit.MINUTES)
            .build()

        // KEEP under a fixed unique name keeps any request already queued, so each start neither
        // duplicates nor reschedules the work.
        WorkManager
            .getInstance(applicationContext)
            .enqueueUniquePeriodicWork("jobTag", ExistingPeriodicWorkPolicy.KEEP, myRequest)
    }

    override fun onTerminate() {
        super.onTerminate()
        val restartService = ManagerService(this)
        restartService.restart()
    }
}
