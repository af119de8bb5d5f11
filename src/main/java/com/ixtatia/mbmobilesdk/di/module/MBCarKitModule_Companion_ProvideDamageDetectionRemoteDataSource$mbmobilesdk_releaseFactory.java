/*
 * Produces a DamageDetectionRemoteDataSource for Dagger from a Retrofit client and the
 * MBMobileSDKConfiguration. get() asks each provider in turn, Retrofit first and configuration
 * second, because Java evaluates arguments left to right. It then passes both values to the
 * companion module method. The static provide method performs the same step for callers that
 * already hold both values. It fails with a NullPointerException if the module returns null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.DamageDetectionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<DamageDetectionRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The configuration is read from this provider on each get() together with the Retrofit client.
   */
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DamageDetectionRemoteDataSource get() {
    return provideDamageDetectionRemoteDataSource$mbmobilesdk_release(retrofitProvider.get(), configProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    // Arguments go to the constructor in retrofit, config order. Their differing generic types
    // mean a swap would not compile.
    return new MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider, configProvider);
  }

  public static DamageDetectionRemoteDataSource provideDamageDetectionRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit, MBMobileSDKConfiguration config) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideDamageDetectionRemoteDataSource$mbmobilesdk_release(retrofit, config));
  }
}
