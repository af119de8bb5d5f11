/*
 * Maps a database provider to a CountryDao through the module companion, with a null check on what
 * the module returns. Instances come only from create(), because the constructor is private.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideCountryDao$mbmobilesdk_releaseFactory implements Factory<CountryDao> {
  /**
   * Kept as a provider rather than a database, so the database is fetched lazily on each get().
   */
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideCountryDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CountryDao get() {
    return provideCountryDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideCountryDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideCountryDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static CountryDao provideCountryDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideCountryDao$mbmobilesdk_release(db));
  }
}
