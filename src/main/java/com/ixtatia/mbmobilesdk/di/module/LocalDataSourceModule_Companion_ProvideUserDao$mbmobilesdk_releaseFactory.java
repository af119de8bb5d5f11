/*
 * Produces a UserDao from the database given by dbProvider, delegating to the module companion and
 * failing fast with NullPointerException on a null DAO. Each create() call makes a new factory,
 * since the constructor is private.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideUserDao$mbmobilesdk_releaseFactory implements Factory<UserDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideUserDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    // Resolves the database lazily on each call, then builds the DAO through the static path.
    return provideUserDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideUserDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideUserDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static UserDao provideUserDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideUserDao$mbmobilesdk_release(db));
  }
}
