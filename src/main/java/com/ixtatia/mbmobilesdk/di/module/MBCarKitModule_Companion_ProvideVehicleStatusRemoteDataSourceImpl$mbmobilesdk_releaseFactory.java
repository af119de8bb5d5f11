/*
 * Builds a VehicleStatusRemoteDataSource from a Retrofit instance. get() takes Retrofit from the
 * stored provider and passes it to the static method. That method forwards to
 * MBCarKitModule.Companion and rejects a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory implements Factory<VehicleStatusRemoteDataSource> {
  /**
   * The provider is stored but not called, so Retrofit is first resolved when get() runs, not when
   * the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleStatusRemoteDataSource get() {
    return provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Unlike the factories without inputs, create builds a new factory on each call, one per
    // provider passed in.
    return new MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static VehicleStatusRemoteDataSource provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_release(
      Retrofit retrofit) {
    // A null result from the module method ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_release(retrofit));
  }
}
