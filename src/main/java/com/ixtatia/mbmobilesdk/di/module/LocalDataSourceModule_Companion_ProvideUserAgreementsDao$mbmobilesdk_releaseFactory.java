/*
 * Hands out the UserAgreementsDao. create() wraps a database provider, and get() resolves the
 * database, passes it to the module companion's provide method and returns the DAO once
 * checkNotNullFromProvides confirms it is not null. The factory keeps no state beyond the
 * provider.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideUserAgreementsDao$mbmobilesdk_releaseFactory implements Factory<UserAgreementsDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideUserAgreementsDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserAgreementsDao get() {
    // Each call asks dbProvider again, so any sharing of the database is decided by that provider.
    return provideUserAgreementsDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideUserAgreementsDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideUserAgreementsDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static UserAgreementsDao provideUserAgreementsDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideUserAgreementsDao$mbmobilesdk_release(db));
  }
}
