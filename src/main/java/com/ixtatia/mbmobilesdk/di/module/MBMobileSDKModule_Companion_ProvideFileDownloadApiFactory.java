/*
 * Creates the FileDownloadApi from Retrofit through the companion of MBMobileSDKModule. This api
 * is the input of the DynamicThemeRemoteDataSource factory, so the theme download path starts
 * here.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBMobileSDKModule_Companion_ProvideFileDownloadApiFactory implements Factory<FileDownloadApi> {
  private final Provider<Retrofit> retrofitProvider;

  private MBMobileSDKModule_Companion_ProvideFileDownloadApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileDownloadApi get() {
    // Each get reads the Retrofit provider again; the factory keeps no api instance.
    return provideFileDownloadApi(retrofitProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideFileDownloadApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBMobileSDKModule_Companion_ProvideFileDownloadApiFactory(retrofitProvider);
  }

  public static FileDownloadApi provideFileDownloadApi(Retrofit retrofit) {
    // Throws a NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideFileDownloadApi(retrofit));
  }
}
