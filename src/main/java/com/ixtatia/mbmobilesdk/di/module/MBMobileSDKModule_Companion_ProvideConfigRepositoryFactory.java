/*
 * Middle step of the config chain: get takes a ConfigRemoteDataSource from its provider, which the
 * ConfigRemoteDataSource factory can back, and passes it to the companion's
 * provideConfigRepository. The resulting ConfigRepository is what the ForceUpdateInteractor
 * factory asks for.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository;
import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<ConfigRemoteDataSource> remoteDataSourceProvider;

  private MBMobileSDKModule_Companion_ProvideConfigRepositoryFactory(Provider<ConfigRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // A fresh lookup on each call, so an unscoped data source provider runs again every time.
    return provideConfigRepository(remoteDataSourceProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideConfigRepositoryFactory create(Provider<ConfigRemoteDataSource> remoteDataSourceProvider) {
    return new MBMobileSDKModule_Companion_ProvideConfigRepositoryFactory(remoteDataSourceProvider);
  }

  public static ConfigRepository provideConfigRepository(ConfigRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideConfigRepository(remoteDataSource));
  }
}
