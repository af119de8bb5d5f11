/*
 * Provides a VehicleServiceDao to Dagger: get pulls the MBMobileSdkDatabase from its provider and
 * passes it through the static provide method to LocalDataSourceModule.Companion. The static
 * create method is the only way to build the factory. The static provide method returns a non-null
 * DAO or throws.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideVehicleServiceDao$mbmobilesdk_releaseFactory implements Factory<VehicleServiceDao> {
  /**
   * Queried once per get call; this class caches nothing, so repeated gets call the module again.
   */
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideVehicleServiceDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleServiceDao get() {
    return provideVehicleServiceDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideVehicleServiceDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideVehicleServiceDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static VehicleServiceDao provideVehicleServiceDao$mbmobilesdk_release(
      MBMobileSdkDatabase db) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException before it
    // reaches any injection site.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideVehicleServiceDao$mbmobilesdk_release(db));
  }
}
