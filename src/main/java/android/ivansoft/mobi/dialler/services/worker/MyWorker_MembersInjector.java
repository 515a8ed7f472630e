/*
 * Supplies a MyWorker with its logger and token provider after the worker already exists. The
 * constructor, or create, keeps one Provider for each. injectMembers resolves the logger first,
 * then the token provider, and assigns each through a static inject method that can also be used
 * alone.
 */
package android.ivansoft.mobi.dialler.services.worker;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorker_MembersInjector implements MembersInjector<MyWorker> {
  private final Provider<MyDebugLogger> myDebugLoggerProvider;

  private final Provider<FirebaseTokenProvider> firebaseTokenProvider;

  public MyWorker_MembersInjector(Provider<MyDebugLogger> myDebugLoggerProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProvider) {
    this.myDebugLoggerProvider = myDebugLoggerProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
  }

  public static MembersInjector<MyWorker> create(Provider<MyDebugLogger> myDebugLoggerProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProvider) {
    return new MyWorker_MembersInjector(myDebugLoggerProvider, firebaseTokenProvider);
  }

  @Override
  public void injectMembers(MyWorker instance) {
    injectMyDebugLogger(instance, myDebugLoggerProvider.get());
    injectFirebaseTokenProvider(instance, firebaseTokenProvider.get());
  }

  public static void injectMyDebugLogger(MyWorker instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }

  public static void injectFirebaseTokenProvider(MyWorker instance,
      FirebaseTokenProvider firebaseTokenProvider) {
    instance.firebaseTokenProvider = firebaseTokenProvider;
  }
}
