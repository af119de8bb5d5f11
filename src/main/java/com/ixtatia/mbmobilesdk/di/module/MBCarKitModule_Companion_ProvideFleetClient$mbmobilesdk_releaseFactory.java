/*
 * Hands Dagger a FleetRemoteDataSource produced by MBCarKitModule.Companion from a Retrofit
 * client. get() fetches the client and calls the static provide method. That method also serves
 * direct callers and rejects a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.fleet.remoteData.FleetRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory implements Factory<FleetRemoteDataSource> {
  /**
   * The Retrofit client is taken from this provider on every get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FleetRemoteDataSource get() {
    return provideFleetClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static FleetRemoteDataSource provideFleetClient$mbmobilesdk_release(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideFleetClient$mbmobilesdk_release(retrofit));
  }
}
