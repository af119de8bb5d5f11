/*
 * Provides a LogoutTrackingRemoteDataSource from a Retrofit through the MBIngressKitModule
 * companion method. The factory wraps a Retrofit provider given to create. Each get reads it and
 * forwards the value to the static provide method, which throws on a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.LogoutTrackingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<LogoutTrackingRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBIngressKitModule_Companion_ProvideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogoutTrackingRemoteDataSource get() {
    // A fresh provider read and a fresh module call happen on every invocation, since no result is
    // stored.
    return provideLogoutTrackingRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBIngressKitModule_Companion_ProvideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static LogoutTrackingRemoteDataSource provideLogoutTrackingRemoteDataSource$mbmobilesdk_release(Retrofit retrofit) {
    // This method can also be used directly with an existing Retrofit and still enforces the
    // non-null contract.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideLogoutTrackingRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}
