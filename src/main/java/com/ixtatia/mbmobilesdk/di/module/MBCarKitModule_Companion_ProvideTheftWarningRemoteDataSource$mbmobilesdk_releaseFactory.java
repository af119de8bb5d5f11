/*
 * Produces a TheftWarningRemoteDataSource from two inputs, a Retrofit and the SDK configuration.
 * Both inputs come from providers captured by create. On each get both providers are read and the
 * values go to the MBCarKitModule companion method. The result is null-checked before it is
 * returned.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.TheftWarningRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<TheftWarningRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TheftWarningRemoteDataSource get() {
    // Java evaluates arguments left to right, so the Retrofit provider is queried before the
    // configuration provider on every call.
    return provideTheftWarningRemoteDataSource$mbmobilesdk_release(retrofitProvider.get(), configProvider.get());
  }

  /**
   * The argument order must match the private constructor. Swapping the two providers would not
   * compile, because their type arguments differ.
   */
  public static MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider, configProvider);
  }

  public static TheftWarningRemoteDataSource provideTheftWarningRemoteDataSource$mbmobilesdk_release(Retrofit retrofit, MBMobileSDKConfiguration config) {
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideTheftWarningRemoteDataSource$mbmobilesdk_release(retrofit, config));
  }
}
