/*
 * Builds and holds the shared objects of the dialler app and hands them to activities, fragments,
 * view models, services, receivers and the worker. The Builder collects two modules, the private
 * constructor passes them to initialize, and initialize wraps each module factory in
 * DoubleCheck.provider. Each dependency is therefore created on its first get(), and that same
 * instance is returned for the life of this component. Each public inject overload forwards its
 * target to a private helper that sets fields through the matching MembersInjector.
 * WorkModeProviderImpl is the exception: it is built anew on every request from the cached
 * settings and network client.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.MyConst;
import android.ivansoft.mobi.dialler.MyConst_MembersInjector;
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.room.DatabaseProvider;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;
import android.ivansoft.mobi.dialler.network.INetCleintAPI;
import android.ivansoft.mobi.dialler.presentation.MainActivity;
import android.ivansoft.mobi.dialler.presentation.MainActivity_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.debug.DebugLogActivity;
import android.ivansoft.mobi.dialler.presentation.debug.DebugLogActivity_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.incoming.IncomingFragment;
import android.ivansoft.mobi.dialler.presentation.incoming.IncomingFragment_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProviderImpl;
import android.ivansoft.mobi.dialler.presentation.maincontainer.MenuContainerFragment;
import android.ivansoft.mobi.dialler.presentation.maincontainer.MenuContainerFragment_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.maincontainer.dialer.DialerFragment;
import android.ivansoft.mobi.dialler.presentation.maincontainer.dialer.DialerFragment_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.maincontainer.history.HistoryFragment;
import android.ivansoft.mobi.dialler.presentation.maincontainer.history.HistoryFragment_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.maincontainer.history.HistoryViewModel;
import android.ivansoft.mobi.dialler.presentation.maincontainer.history.HistoryViewModel_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.other.HintController;
import android.ivansoft.mobi.dialler.presentation.settings.SettingFragment;
import android.ivansoft.mobi.dialler.presentation.settings.SettingFragment_MembersInjector;
import android.ivansoft.mobi.dialler.presentation.settings.SettingViewModel;
import android.ivansoft.mobi.dialler.presentation.settings.SettingViewModel_MembersInjector;
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl;
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProviderImpl;
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProviderImpl_MembersInjector;
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl;
import android.ivansoft.mobi.dialler.provider.WorkModeProviderImpl;
import android.ivansoft.mobi.dialler.services.MyService;
import android.ivansoft.mobi.dialler.services.MyService_MembersInjector;
import android.ivansoft.mobi.dialler.services.caller.EndCallReceiver;
import android.ivansoft.mobi.dialler.services.caller.EndCallReceiver_MembersInjector;
import android.ivansoft.mobi.dialler.services.caller.OutgoingReceiver;
import android.ivansoft.mobi.dialler.services.caller.OutgoingReceiver_MembersInjector;
import android.ivansoft.mobi.dialler.services.firebase.MyFirebaseMessagingService;
import android.ivansoft.mobi.dialler.services.firebase.MyFirebaseMessagingService_MembersInjector;
import android.ivansoft.mobi.dialler.services.worker.MyWorker;
import android.ivansoft.mobi.dialler.services.worker.MyWorker_MembersInjector;
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needed because initialize passes the settings provider through raw Provider casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final DaggerApplicationComponent applicationComponent = this;

  // All Provider fields stay null until initialize runs in the constructor. After that each one is
  // a DoubleCheck wrapper, so repeated get() calls share a single instance.
  private Provider<ApplicationSettingsImpl> getApplicationSettingsProvider;

  private Provider<DownMenuProviderImpl> getDownMenuProvider;

  private Provider<DatabaseProvider> databaseProvider;

  private Provider<MyDebugLogger> myDebugLoggerProvider;

  private Provider<IncomingCallEventProviderImpl> getIncomingEventProvider;

  // Read only by initialize, as an input to the core network client provider; no inject helper
  // hands it out directly.
  private Provider<INetCleintAPI> clientHTTPProvider;

  private Provider<CoreNetClientAPI> coreNetClientAPIProvider;

  private Provider<FirebaseTokenProviderImpl> getFirebaseTokenProvider;

  private Provider<SystemProviderImpl> systemProviderImplProvider;

  private Provider<IncomingCallDataProviderImpl> incomingCallDataProviderImplProvider;

  private Provider<MyConst> myConstProvider;

  private Provider<HintController> hintControllerProvider;

  // Reached only from Builder.build, which has already rejected missing modules. initialize must
  // finish here because every inject helper reads the provider fields.
  private DaggerApplicationComponent(AppModule appModuleParam, RoomModule roomModuleParam) {

    initialize(appModuleParam, roomModuleParam);

  }

  // Entry point: set both modules on the returned Builder, then call build().
  public static Builder builder() {
    return new Builder();
  }

  // Not cached: each call creates a new WorkModeProviderImpl, so the five targets that receive
  // one, such as SettingViewModel and DialerFragment, never share it. The settings and
  // CoreNetClientAPI inside it are still the shared instances. Calling it also makes those two
  // providers create their instances if they have not done so yet.
  private WorkModeProviderImpl workModeProviderImpl() {
    return new WorkModeProviderImpl(getApplicationSettingsProvider.get(), coreNetClientAPIProvider.get());
  }

  // The assignments run in dependency order because each factory is created with the provider
  // fields as they stand at that moment. For example, the logger factory receives databaseProvider
  // and the settings provider, so those must already be assigned; moving an assignment above one
  // it depends on would pass null into the factory. The objects themselves are still created
  // lazily.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final RoomModule roomModuleParam) {
    this.getApplicationSettingsProvider = DoubleCheck.provider(AppModule_GetApplicationSettingsFactory.create(appModuleParam));
    this.getDownMenuProvider = DoubleCheck.provider(AppModule_GetDownMenuProviderFactory.create(appModuleParam));
    this.databaseProvider = DoubleCheck.provider(RoomModule_DatabaseProviderFactory.create(roomModuleParam));
    // The logger needs both the database and the settings, so its first get() can also trigger
    // creation of those two.
    this.myDebugLoggerProvider = DoubleCheck.provider(AppModule_MyDebugLoggerFactory.create(appModuleParam, databaseProvider, (Provider) getApplicationSettingsProvider));
    this.getIncomingEventProvider = DoubleCheck.provider(AppModule_GetIncomingEventProviderFactory.create(appModuleParam));
    this.clientHTTPProvider = DoubleCheck.provider(AppModule_ClientHTTPFactory.create(appModuleParam));
    // The core network client depends on the HTTP client, the settings and the logger. The token
    // provider, the work mode provider and several screens all reach the network through it.
    this.coreNetClientAPIProvider = DoubleCheck.provider(AppModule_CoreNetClientAPIFactory.create(appModuleParam, clientHTTPProvider, (Provider) getApplicationSettingsProvider, myDebugLoggerProvider));
    // The Firebase token provider is built on top of the core network client and the logger.
    this.getFirebaseTokenProvider = DoubleCheck.provider(AppModule_GetFirebaseTokenProviderFactory.create(appModuleParam, coreNetClientAPIProvider, myDebugLoggerProvider));
    // The system provider shares the same cached database object as the logger and
    // DebugLogActivity.
    this.systemProviderImplProvider = DoubleCheck.provider(AppModule_SystemProviderImplFactory.create(appModuleParam, databaseProvider));
    this.incomingCallDataProviderImplProvider = DoubleCheck.provider(AppModule_IncomingCallDataProviderImplFactory.create(appModuleParam));
    this.myConstProvider = DoubleCheck.provider(AppModule_MyConstFactory.create(appModuleParam));
    this.hintControllerProvider = DoubleCheck.provider(AppModule_HintControllerFactory.create(appModuleParam));
  }

  // Leaves its argument untouched; the component builds its own WorkModeProviderImpl objects
  // through the constructor instead.
  @Override
  public void inject(WorkModeProviderImpl workModeProviderImpl) {
  }

  // Also leaves its argument untouched; the cached token provider comes from the module factory,
  // not from this method.
  @Override
  public void inject(FirebaseTokenProviderImpl firebaseTokenProviderImpl) {
  }

  // Every inject overload from here on delegates to a private helper and drops the instance the
  // helper returns.
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SettingViewModel settingViewModel) {
    injectSettingViewModel(settingViewModel);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(HistoryViewModel historyViewModel) {
    injectHistoryViewModel(historyViewModel);
  }

  @Override
  public void inject(DialerFragment dialerFragment) {
    injectDialerFragment(dialerFragment);
  }

  @Override
  public void inject(MenuContainerFragment menuContainerFragment) {
    injectMenuContainerFragment(menuContainerFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  @Override
  public void inject(DebugLogActivity debugLogActivity) {
    injectDebugLogActivity(debugLogActivity);
  }

  @Override
  public void inject(MyService myService) {
    injectMyService(myService);
  }

  @Override
  public void inject(IncomingFragment incomingFragment) {
    injectIncomingFragment(incomingFragment);
  }

  // Sets only the CoreNetClientAPI field of the given object. The separate cached
  // IncomingCallDataProviderImpl handed to services and screens comes from the module factory.
  @Override
  public void inject(IncomingCallDataProviderImpl incomingCallDataProviderImpl) {
    injectIncomingCallDataProviderImpl(incomingCallDataProviderImpl);
  }

  @Override
  public void inject(EndCallReceiver endCallReceiver) {
    injectEndCallReceiver(endCallReceiver);
  }

  @Override
  public void inject(OutgoingReceiver outgoingReceiver) {
    injectOutgoingReceiver(outgoingReceiver);
  }

  @Override
  public void inject(MyWorker myWorker) {
    injectMyWorker(myWorker);
  }

  // Sets only the settings field; the MyConst given to EndCallReceiver is the cached one from the
  // module.
  @Override
  public void inject(MyConst myConst) {
    injectMyConst(myConst);
  }

  // Each get() returns the component-wide instance and creates it on first use. MainActivity
  // therefore sees the same settings and logger objects as every other target.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    MainActivity_MembersInjector.injectDownMenuProvider(instance, getDownMenuProvider.get());
    MainActivity_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    MainActivity_MembersInjector.injectIncomingCallEventProvider(instance, getIncomingEventProvider.get());
    return instance;
  }

  private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
    SettingViewModel_MembersInjector.injectApplicationSettingsImpl(instance, getApplicationSettingsProvider.get());
    SettingViewModel_MembersInjector.injectCoreNetClientAPI(instance, coreNetClientAPIProvider.get());
    // A fresh object on each injection, unlike the shared instances set just above.
    SettingViewModel_MembersInjector.injectWorkModeProvider(instance, workModeProviderImpl());
    return instance;
  }

  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectDownMenuProvider(instance, getDownMenuProvider.get());
    HistoryFragment_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    return instance;
  }

  private HistoryViewModel injectHistoryViewModel(HistoryViewModel instance) {
    HistoryViewModel_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    HistoryViewModel_MembersInjector.injectCoreNetClientAPI(instance, coreNetClientAPIProvider.get());
    return instance;
  }

  private DialerFragment injectDialerFragment(DialerFragment instance) {
    // The first get() on the token provider may create the whole chain behind it: HTTP client,
    // settings, database, logger and core network client.
    DialerFragment_MembersInjector.injectFirebaseTokenProviderImpl(instance, getFirebaseTokenProvider.get());
    DialerFragment_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    DialerFragment_MembersInjector.injectCoreNetClientAPI(instance, coreNetClientAPIProvider.get());
    DialerFragment_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    DialerFragment_MembersInjector.injectWorkModeProvider(instance, workModeProviderImpl());
    return instance;
  }

  private MenuContainerFragment injectMenuContainerFragment(MenuContainerFragment instance) {
    MenuContainerFragment_MembersInjector.injectDownMenuProvider(instance, getDownMenuProvider.get());
    return instance;
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    SettingFragment_MembersInjector.injectFirebaseTokenProviderImpl(instance, getFirebaseTokenProvider.get());
    SettingFragment_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    // The same cached system provider that IncomingFragment receives.
    SettingFragment_MembersInjector.injectSystemProviderImpl(instance, systemProviderImplProvider.get());
    return instance;
  }

  private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectFirebaseTokenProvider(instance, getFirebaseTokenProvider.get());
    // This service, MyService, IncomingFragment and DebugLogActivity all receive one shared
    // IncomingCallDataProviderImpl.
    MyFirebaseMessagingService_MembersInjector.injectIncomingCallDataProvider(instance, incomingCallDataProviderImplProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectWorkModeProvider(instance, workModeProviderImpl());
    return instance;
  }

  private DebugLogActivity injectDebugLogActivity(DebugLogActivity instance) {
    // Receives the cached DatabaseProvider directly, the same object the logger and the system
    // provider were built with.
    DebugLogActivity_MembersInjector.injectDatabaseProvider(instance, databaseProvider.get());
    DebugLogActivity_MembersInjector.injectIncomingCallDataProvider(instance, incomingCallDataProviderImplProvider.get());
    DebugLogActivity_MembersInjector.injectIncomingEventProvider(instance, getIncomingEventProvider.get());
    return instance;
  }

  // The incoming event provider here is the same cached object that MainActivity, IncomingFragment
  // and DebugLogActivity receive.
  private MyService injectMyService(MyService instance) {
    MyService_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    MyService_MembersInjector.injectIncomingEventProvider(instance, getIncomingEventProvider.get());
    MyService_MembersInjector.injectIncomingCallDataProvider(instance, incomingCallDataProviderImplProvider.get());
    MyService_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    return instance;
  }

  private IncomingFragment injectIncomingFragment(IncomingFragment instance) {
    IncomingFragment_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    IncomingFragment_MembersInjector.injectIncomingEventProvider(instance, getIncomingEventProvider.get());
    IncomingFragment_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    IncomingFragment_MembersInjector.injectIncomingCallDataProvider(instance, incomingCallDataProviderImplProvider.get());
    IncomingFragment_MembersInjector.injectSystemProviderImpl(instance, systemProviderImplProvider.get());
    return instance;
  }

  private IncomingCallDataProviderImpl injectIncomingCallDataProviderImpl(IncomingCallDataProviderImpl instance) {
    IncomingCallDataProviderImpl_MembersInjector.injectCoreNetClientAPI(instance, coreNetClientAPIProvider.get());
    return instance;
  }

  private EndCallReceiver injectEndCallReceiver(EndCallReceiver instance) {
    EndCallReceiver_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    // Only EndCallReceiver receives the cached MyConst.
    EndCallReceiver_MembersInjector.injectMyConst(instance, myConstProvider.get());
    EndCallReceiver_MembersInjector.injectWorkModeProvider(instance, workModeProviderImpl());
    return instance;
  }

  private OutgoingReceiver injectOutgoingReceiver(OutgoingReceiver instance) {
    OutgoingReceiver_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    OutgoingReceiver_MembersInjector.injectCoreNetClientAPI(instance, coreNetClientAPIProvider.get());
    // Only OutgoingReceiver receives the cached HintController.
    OutgoingReceiver_MembersInjector.injectHintController(instance, hintControllerProvider.get());
    OutgoingReceiver_MembersInjector.injectWorkModeProvider(instance, workModeProviderImpl());
    return instance;
  }

  private MyWorker injectMyWorker(MyWorker instance) {
    MyWorker_MembersInjector.injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    MyWorker_MembersInjector.injectFirebaseTokenProvider(instance, getFirebaseTokenProvider.get());
    return instance;
  }

  private MyConst injectMyConst(MyConst instance) {
    MyConst_MembersInjector.injectApplicationSettings(instance, getApplicationSettingsProvider.get());
    return instance;
  }

  // Collects the two modules the component needs. build() only reads the fields, so each build()
  // call creates a separate component with its own set of cached instances.
  public static final class Builder {
    private AppModule appModule;

    private RoomModule roomModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException instead of failing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either module was never set, since both are required.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      return new DaggerApplicationComponent(appModule, roomModule);
    }
  }
}
