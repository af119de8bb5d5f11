/*
 * Delivers a VehicleImageRemoteDataSource to Dagger, built by the MBCarKitModule companion from a
 * Retrofit obtained through the stored provider. The static method offers the same creation path
 * with an explicit Retrofit and applies the same null check.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata.VehicleImageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory implements Factory<VehicleImageRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleImageRemoteDataSource get() {
    // Resolves Retrofit again on every call, because this class keeps no result between calls.
    return provideVehicleImageClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static VehicleImageRemoteDataSource provideVehicleImageClient$mbmobilesdk_release(
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleImageClient$mbmobilesdk_release(retrofit));
  }
}
