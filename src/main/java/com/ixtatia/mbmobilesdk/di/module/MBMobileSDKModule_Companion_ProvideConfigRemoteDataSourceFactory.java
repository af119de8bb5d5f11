/*
 * Turns a Retrofit into a ConfigRemoteDataSource through the companion of MBMobileSDKModule; the
 * ConfigRepository factory takes this source as its input, and the force-update interactor factory
 * in turn takes that repository.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBMobileSDKModule_Companion_ProvideConfigRemoteDataSourceFactory implements Factory<ConfigRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBMobileSDKModule_Companion_ProvideConfigRemoteDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // Retrofit is resolved only when get runs, not when create builds the factory.
    return provideConfigRemoteDataSource(retrofitProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideConfigRemoteDataSourceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBMobileSDKModule_Companion_ProvideConfigRemoteDataSourceFactory(retrofitProvider);
  }

  public static ConfigRemoteDataSource provideConfigRemoteDataSource(Retrofit retrofit) {
    // Throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideConfigRemoteDataSource(retrofit));
  }
}
