/*
 * Dagger factory for the merchants remote data source. It holds a Retrofit provider; on each get
 * it takes a Retrofit from it and passes it to the companion's provider method, rejecting a null
 * result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.merchants.remotedata.MerchantsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory implements Factory<MerchantsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MerchantsRemoteDataSource get() {
    // The Retrofit is drawn per call, so the provider decides whether instances are shared.
    return provideMerchantsClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static MerchantsRemoteDataSource provideMerchantsClient$mbmobilesdk_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideMerchantsClient$mbmobilesdk_release(retrofit));
  }
}
