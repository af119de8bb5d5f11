/*
 * Turns an MBMobileSdkDatabase into a VehicleInfoDao for Dagger by handing it to
 * LocalDataSourceModule.Companion. The static create method is the only way to build the factory.
 * Each get call resolves the database and calls the static provide method, which can also be
 * called directly with an existing database.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideVehicleInfoDao$mbmobilesdk_releaseFactory implements Factory<VehicleInfoDao> {
  /**
   * Read lazily in get, so nothing is resolved while the factory is only being wired.
   */
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideVehicleInfoDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleInfoDao get() {
    return provideVehicleInfoDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideVehicleInfoDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideVehicleInfoDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static VehicleInfoDao provideVehicleInfoDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // Fails with a NullPointerException if the module yields null, so a missing DAO surfaces at
    // injection time.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideVehicleInfoDao$mbmobilesdk_release(db));
  }
}
