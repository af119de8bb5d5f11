/*
 * Builds a VehicleImageDao for Dagger from the shared MBMobileSdkDatabase by delegating to
 * LocalDataSourceModule.Companion. The static create method is the only entry point. Each get call
 * resolves the database provider and then calls the static provide method, which refuses a null
 * DAO.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideVehicleImageDao$mbmobilesdk_releaseFactory implements Factory<VehicleImageDao> {
  /**
   * Resolved on every get call; this class keeps no DAO of its own, so any reuse depends on the
   * supplied provider or an outer scope.
   */
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideVehicleImageDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleImageDao get() {
    return provideVehicleImageDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideVehicleImageDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideVehicleImageDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static VehicleImageDao provideVehicleImageDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideVehicleImageDao$mbmobilesdk_release(db));
  }
}
