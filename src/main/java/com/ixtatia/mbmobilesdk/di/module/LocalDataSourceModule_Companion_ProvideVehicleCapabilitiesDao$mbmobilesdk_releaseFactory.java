/*
 * Supplies a VehicleCapabilitiesDao to Dagger by taking an MBMobileSdkDatabase from a provider and
 * passing it to LocalDataSourceModule.Companion, which builds the DAO. The constructor is private,
 * so create is the only way to get an instance. Each get call resolves the database again and goes
 * through the static provide method, which rejects a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideVehicleCapabilitiesDao$mbmobilesdk_releaseFactory implements Factory<VehicleCapabilitiesDao> {
  /**
   * Held as a provider and read only inside get, so the database is not requested until a DAO is
   * asked for.
   */
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideVehicleCapabilitiesDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleCapabilitiesDao get() {
    return provideVehicleCapabilitiesDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideVehicleCapabilitiesDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideVehicleCapabilitiesDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static VehicleCapabilitiesDao provideVehicleCapabilitiesDao$mbmobilesdk_release(
      MBMobileSdkDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideVehicleCapabilitiesDao$mbmobilesdk_release(db));
  }
}
