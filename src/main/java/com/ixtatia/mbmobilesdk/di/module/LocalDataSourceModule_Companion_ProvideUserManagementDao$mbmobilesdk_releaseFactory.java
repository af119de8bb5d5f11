/*
 * Provides the UserManagementDao: get() pulls the database from the provider given to create(),
 * passes it to LocalDataSourceModule.Companion and returns the DAO after the non-null check.
 * Because only the provider is kept, each call repeats the lookup and the module call.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideUserManagementDao$mbmobilesdk_releaseFactory implements Factory<UserManagementDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideUserManagementDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserManagementDao get() {
    return provideUserManagementDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideUserManagementDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideUserManagementDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static UserManagementDao provideUserManagementDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // A null from the module surfaces here as a NullPointerException, not later at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideUserManagementDao$mbmobilesdk_release(db));
  }
}
