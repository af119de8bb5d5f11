/*
 * Builds a SpeedFenceRemoteDataSource from a Retrofit. get reads the Retrofit provider and
 * forwards the value through the static provide method to the MBCarKitModule companion, and that
 * method rejects null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata.SpeedFenceRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory implements Factory<SpeedFenceRemoteDataSource> {
  /**
   * The provider is read once per get call, and the factory never stores the Retrofit it obtains.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpeedFenceRemoteDataSource get() {
    return provideSpeedFenceClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static SpeedFenceRemoteDataSource provideSpeedFenceClient$mbmobilesdk_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideSpeedFenceClient$mbmobilesdk_release(retrofit));
  }
}
