/*
 * Creates a VehicleInfoRemoteDataSource for Dagger from a Retrofit instance and the
 * MBMobileSDKConfiguration. Both are pulled from providers during get() and passed on to the
 * MBCarKitModule companion, and the result is rejected if it is null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<VehicleInfoRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the configuration passed as the second module argument. It is read once per get()
   * call, so a different configuration from the provider affects only data sources created after
   * it.
   */
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VehicleInfoRemoteDataSource get() {
    // Retrofit is resolved before the configuration, because Java evaluates arguments left to
    // right.
    return provideVehicleInfoRemoteDataSource$mbmobilesdk_release(retrofitProvider.get(), configProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider, configProvider);
  }

  public static VehicleInfoRemoteDataSource provideVehicleInfoRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit, MBMobileSDKConfiguration config) {
    // Throws NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleInfoRemoteDataSource$mbmobilesdk_release(retrofit, config));
  }
}
