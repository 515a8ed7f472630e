/*
 * Fills four fields of a MyFirebaseMessagingService. The constructor, or create, stores a Provider
 * for the logger, the token provider, the incoming call data provider and the work mode provider.
 * injectMembers resolves them in that order and passes each value to a static inject method that
 * writes the field. The static methods are public, so a caller can write one field at a time with
 * a value it already has, skipping the Providers.
 */
package android.ivansoft.mobi.dialler.services.firebase;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProvider;
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider;
import android.ivansoft.mobi.dialler.provider.WorkModeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<MyDebugLogger> myDebugLoggerProvider;

  /**
   * This field holds a Provider of FirebaseTokenProvider, not a FirebaseTokenProvider itself; only
   * the get() in injectMembers yields the value that is stored.
   */
  private final Provider<FirebaseTokenProvider> firebaseTokenProvider;

  private final Provider<IncomingCallDataProvider> incomingCallDataProvider;

  private final Provider<WorkModeProvider> workModeProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<MyDebugLogger> myDebugLoggerProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProvider,
      Provider<IncomingCallDataProvider> incomingCallDataProvider,
      Provider<WorkModeProvider> workModeProvider) {
    this.myDebugLoggerProvider = myDebugLoggerProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.incomingCallDataProvider = incomingCallDataProvider;
    this.workModeProvider = workModeProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<MyDebugLogger> myDebugLoggerProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProvider,
      Provider<IncomingCallDataProvider> incomingCallDataProvider,
      Provider<WorkModeProvider> workModeProvider) {
    return new MyFirebaseMessagingService_MembersInjector(myDebugLoggerProvider, firebaseTokenProvider, incomingCallDataProvider, workModeProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    injectFirebaseTokenProvider(instance, firebaseTokenProvider.get());
    injectIncomingCallDataProvider(instance, incomingCallDataProvider.get());
    injectWorkModeProvider(instance, workModeProvider.get());
  }

  public static void injectMyDebugLogger(MyFirebaseMessagingService instance,
      MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }

  public static void injectFirebaseTokenProvider(MyFirebaseMessagingService instance,
      FirebaseTokenProvider firebaseTokenProvider) {
    instance.firebaseTokenProvider = firebaseTokenProvider;
  }

  public static void injectIncomingCallDataProvider(MyFirebaseMessagingService instance,
      IncomingCallDataProvider incomingCallDataProvider) {
    // The field is written directly, so it has to be visible from this package, which the language
    // allows only for non-private fields.
    instance.incomingCallDataProvider = incomingCallDataProvider;
  }

  public static void injectWorkModeProvider(MyFirebaseMessagingService instance,
      WorkModeProvider workModeProvider) {
    instance.workModeProvider = workModeProvider;
  }
}
