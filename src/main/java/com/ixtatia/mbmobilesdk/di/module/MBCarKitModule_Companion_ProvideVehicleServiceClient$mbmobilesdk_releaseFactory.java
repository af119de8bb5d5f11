/*
 * Supplies a VehicleServiceRemoteDataSource to Dagger, built by the MBCarKitModule companion from
 * a Retrofit instance and a HeaderService. get() resolves both providers and passes their values
 * through. The static method does the same with values the caller already holds.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService;
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.VehicleServiceRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory implements Factory<VehicleServiceRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Provider of the HeaderService handed to the module method along with Retrofit.
   */
  private final Provider<HeaderService> headerServiceProvider;

  private MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<HeaderService> headerServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.headerServiceProvider = headerServiceProvider;
  }

  @Override
  public VehicleServiceRemoteDataSource get() {
    // Retrofit is resolved first, then HeaderService. If the first provider throws, the second is
    // never asked.
    return provideVehicleServiceClient$mbmobilesdk_release(retrofitProvider.get(), headerServiceProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<HeaderService> headerServiceProvider) {
    // This is the only construction path, since the constructor is private.
    return new MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory(retrofitProvider, headerServiceProvider);
  }

  public static VehicleServiceRemoteDataSource provideVehicleServiceClient$mbmobilesdk_release(
      Retrofit retrofit, HeaderService headerService) {
    // A null result from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleServiceClient$mbmobilesdk_release(retrofit, headerService));
  }
}
