/*
 * Joins the two theme sources into a DynamicThemeRepository: get resolves a
 * DynamicThemeRemoteDataSource and a DynamicThemeLocalDataSource from the two stored providers and
 * hands both to the companion's provideDynamicThemeRepository. The remote side reaches the network
 * through FileDownloadApi and Retrofit, and the local side reaches the device through
 * DynamicThemeExtractor and Context, so one call here can set off both chains.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository;
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource;
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideDynamicThemeRepositoryFactory implements Factory<DynamicThemeRepository> {
  private final Provider<DynamicThemeRemoteDataSource> dynamicThemeRemoteDataSourceProvider;

  private final Provider<DynamicThemeLocalDataSource> dynamicThemeLocalDataSourceProvider;

  /**
   * Parameter order is remote, then local, the same as in create and the static method.
   */
  private MBMobileSDKModule_Companion_ProvideDynamicThemeRepositoryFactory(Provider<DynamicThemeRemoteDataSource> dynamicThemeRemoteDataSourceProvider, Provider<DynamicThemeLocalDataSource> dynamicThemeLocalDataSourceProvider) {
    this.dynamicThemeRemoteDataSourceProvider = dynamicThemeRemoteDataSourceProvider;
    this.dynamicThemeLocalDataSourceProvider = dynamicThemeLocalDataSourceProvider;
  }

  @Override
  public DynamicThemeRepository get() {
    // Java evaluates arguments left to right, so the remote provider runs before the local one; an
    // exception from the remote chain means the local provider is never asked.
    return provideDynamicThemeRepository(dynamicThemeRemoteDataSourceProvider.get(), dynamicThemeLocalDataSourceProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideDynamicThemeRepositoryFactory create(Provider<DynamicThemeRemoteDataSource> dynamicThemeRemoteDataSourceProvider, Provider<DynamicThemeLocalDataSource> dynamicThemeLocalDataSourceProvider) {
    return new MBMobileSDKModule_Companion_ProvideDynamicThemeRepositoryFactory(dynamicThemeRemoteDataSourceProvider, dynamicThemeLocalDataSourceProvider);
  }

  public static DynamicThemeRepository provideDynamicThemeRepository(DynamicThemeRemoteDataSource dynamicThemeRemoteDataSource, DynamicThemeLocalDataSource dynamicThemeLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideDynamicThemeRepository(dynamicThemeRemoteDataSource, dynamicThemeLocalDataSource));
  }
}
