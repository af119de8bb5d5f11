/*
 * Resolves a RegionalInformationDao from the shared database. The private constructor stores the
 * database provider, create() is the only way to obtain the factory, and get() combines the
 * provider's database with the module companion's provide method. A null return from the module
 * becomes a NullPointerException instead of being injected.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideRegionalInformationDao$mbmobilesdk_releaseFactory implements Factory<RegionalInformationDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideRegionalInformationDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RegionalInformationDao get() {
    // The database lookup happens here, on each call, not at construction.
    return provideRegionalInformationDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideRegionalInformationDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideRegionalInformationDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static RegionalInformationDao provideRegionalInformationDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideRegionalInformationDao$mbmobilesdk_release(db));
  }
}
