/*
 * Dagger component that joins AppModule, RoomModule and BindingModule into one object graph with
 * ApplicationScope. Each inject method fills the @Inject members of an instance that Android or
 * other code has already created. Each target must call its own inject before reading those
 * fields.
 */
package android.ivansoft.mobi.dialler.di

import android.ivansoft.mobi.dialler.MyConst
import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.ivansoft.mobi.dialler.presentation.debug.DebugLogActivity
import android.ivansoft.mobi.dialler.presentation.incoming.IncomingFragment
import android.ivansoft.mobi.dialler.presentation.maincontainer.MenuContainerFragment
import android.ivansoft.mobi.dialler.presentation.maincontainer.dialer.DialerFragment
import android.ivansoft.mobi.dialler.presentation.maincontainer.history.HistoryFragment
import android.ivansoft.mobi.dialler.presentation.maincontainer.history.HistoryViewModel
import android.ivansoft.mobi.dialler.presentation.settings.SettingFragment
import android.ivansoft.mobi.dialler.presentation.settings.SettingViewModel
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProviderImpl
import android.ivansoft.mobi.dialler.provider.WorkModeProviderImpl
import android.ivansoft.mobi.dialler.services.MyService
import android.ivansoft.mobi.dialler.services.caller.EndCallReceiver
import android.ivansoft.mobi.dialler.services.caller.OutgoingReceiver
import android.ivansoft.mobi.dialler.services.firebase.MyFirebaseMessagingService
import android.ivansoft.mobi.dialler.services.worker.MyWorker

import dagger.Component

/**
 * AppModule and RoomModule take a Context in their constructors, so the generated builder needs
 * both instances passed in before build().
 */
@Component(
    modules = [AppModule::class, RoomModule::class, BindingModule::class]
)
@ApplicationScope
interface ApplicationComponent {

    /**
     * Members injection works only on the exact type declared, so a subclass needs its own inject
     * method to get its fields filled.
     */
    fun inject(myConst: MyConst)

    fun inject(mainActivity: MainActivity)

    fun inject(debugLogActivity: DebugLogActivity)

    fun inject(incomingFragment: IncomingFragment)

    fun inject(menuContainerFragment: MenuContainerFragment)

    fun inject(dialerFragment: DialerFragment)

    fun inject(historyFragment: HistoryFragment)

    fun inject(historyViewModel: HistoryViewModel)

    fun inject(settingFragment: SettingFragment)

    fun inject(settingViewModel: SettingViewModel)

    fun inject(firebaseTokenProviderImpl: FirebaseTokenProviderImpl)

    fun inject(incomingCallDataProviderImpl: IncomingCallDataProviderImpl)

    fun inject(workModeProviderImpl: WorkModeProviderImpl)

    /**
     * The system creates services, receivers and workers, so these classes must fetch the
     * component and inject themselves, usually at creation or in onReceive.
     */
    fun inject(myService: MyService)

    fun inject(endCallReceiver: EndCallReceiver)

    fun inject(outgoingReceiver: OutgoingReceiver)

    fun inject(myFirebaseMessagingService: MyFirebaseMessagingService)

    fun inject(myWorker: MyWorker)

}
