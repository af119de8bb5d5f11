/*
 * Supplies a NotificationsRemoteDataSource to the Dagger graph by passing two Retrofit clients and
 * the SDK configuration to MBMobileSDKModule.Companion. Callers get the factory only through
 * create, because the constructor is private. Each get call asks every provider for a value again
 * and then delegates, so this class keeps no instance of its own.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class MBMobileSDKModule_Companion_ProvideNotificationsRemoteDataSourceFactory implements Factory<NotificationsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  // This field fills the unauthenticatedRetrofit argument. It has the same type as
  // retrofitProvider, so swapping the two in create or the constructor would still compile but
  // would quietly swap the clients.
  private final Provider<Retrofit> unauthenticatedRetrofitProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBMobileSDKModule_Companion_ProvideNotificationsRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> unauthenticatedRetrofitProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.unauthenticatedRetrofitProvider = unauthenticatedRetrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationsRemoteDataSource get() {
    // Java evaluates the three provider calls left to right, so any side effects of resolving them
    // happen in that order on every call.
    return provideNotificationsRemoteDataSource(retrofitProvider.get(), unauthenticatedRetrofitProvider.get(), configProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideNotificationsRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> unauthenticatedRetrofitProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBMobileSDKModule_Companion_ProvideNotificationsRemoteDataSourceFactory(retrofitProvider, unauthenticatedRetrofitProvider, configProvider);
  }

  public static NotificationsRemoteDataSource provideNotificationsRemoteDataSource(
      Retrofit retrofit, Retrofit unauthenticatedRetrofit, MBMobileSDKConfiguration config) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // Because of this, get and this static method never hand back null.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideNotificationsRemoteDataSource(retrofit, unauthenticatedRetrofit, config));
  }
}
