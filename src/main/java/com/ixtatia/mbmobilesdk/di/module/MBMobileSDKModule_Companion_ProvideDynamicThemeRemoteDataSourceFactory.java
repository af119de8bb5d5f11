/*
 * Builds a DynamicThemeRemoteDataSource from a FileDownloadApi. The api comes from the
 * FileDownloadApi factory, which derives it from Retrofit, so with unscoped providers a get here
 * resolves Retrofit, then the api, then this source.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi;
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideDynamicThemeRemoteDataSourceFactory implements Factory<DynamicThemeRemoteDataSource> {
  private final Provider<FileDownloadApi> fileDownloadApiProvider;

  private MBMobileSDKModule_Companion_ProvideDynamicThemeRemoteDataSourceFactory(Provider<FileDownloadApi> fileDownloadApiProvider) {
    this.fileDownloadApiProvider = fileDownloadApiProvider;
  }

  @Override
  public DynamicThemeRemoteDataSource get() {
    // get and any caller that passes a FileDownloadApi directly both go through the static method,
    // so both paths get the same null check.
    return provideDynamicThemeRemoteDataSource(fileDownloadApiProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideDynamicThemeRemoteDataSourceFactory create(Provider<FileDownloadApi> fileDownloadApiProvider) {
    return new MBMobileSDKModule_Companion_ProvideDynamicThemeRemoteDataSourceFactory(fileDownloadApiProvider);
  }

  public static DynamicThemeRemoteDataSource provideDynamicThemeRemoteDataSource(FileDownloadApi fileDownloadApi) {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideDynamicThemeRemoteDataSource(fileDownloadApi));
  }
}
