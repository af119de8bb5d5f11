/*
 * Produces a FleetDao on demand. get() pulls the database from dbProvider and delegates to the
 * companion's provide method, which must return non-null. No instance is stored, so any reuse
 * comes from the provider and the module.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideFleetDao$mbmobilesdk_releaseFactory implements Factory<FleetDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideFleetDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FleetDao get() {
    // Calls the static provide method so that both paths share the same null check.
    return provideFleetDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideFleetDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideFleetDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static FleetDao provideFleetDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideFleetDao$mbmobilesdk_release(db));
  }
}
