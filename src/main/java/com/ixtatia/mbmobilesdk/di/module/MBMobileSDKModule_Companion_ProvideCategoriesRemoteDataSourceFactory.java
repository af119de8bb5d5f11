/*
 * Supplies a CategoriesRemoteDataSource built from Retrofit: get first takes a Retrofit from the
 * stored provider and hands it to the companion method of MBMobileSDKModule. The static method
 * does the same for a caller that already holds a Retrofit.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBMobileSDKModule_Companion_ProvideCategoriesRemoteDataSourceFactory implements Factory<CategoriesRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBMobileSDKModule_Companion_ProvideCategoriesRemoteDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoriesRemoteDataSource get() {
    // The provider is asked on every get, so this factory keeps no instance of its own; whether
    // Retrofit or the result is shared depends on how the graph scopes them.
    return provideCategoriesRemoteDataSource(retrofitProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideCategoriesRemoteDataSourceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBMobileSDKModule_Companion_ProvideCategoriesRemoteDataSourceFactory(retrofitProvider);
  }

  public static CategoriesRemoteDataSource provideCategoriesRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideCategoriesRemoteDataSource(retrofit));
  }
}
