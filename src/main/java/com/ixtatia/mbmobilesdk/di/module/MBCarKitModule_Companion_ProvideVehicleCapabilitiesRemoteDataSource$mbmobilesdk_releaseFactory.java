/*
 * Creates a VehicleCapabilitiesRemoteDataSource for Dagger from a Retrofit instance. get()
 * resolves the Retrofit provider and passes its value to the MBCarKitModule companion's provide
 * method, and the result is checked against null before it is returned.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<VehicleCapabilitiesRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleCapabilitiesRemoteDataSource get() {
    // Nothing is cached here: every call asks the provider for a Retrofit and calls the module
    // method again.
    return provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  /**
   * Stores the provider unresolved, so creating the factory does not touch the Retrofit binding.
   */
  public static MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static VehicleCapabilitiesRemoteDataSource provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit) {
    // Fails with NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}
