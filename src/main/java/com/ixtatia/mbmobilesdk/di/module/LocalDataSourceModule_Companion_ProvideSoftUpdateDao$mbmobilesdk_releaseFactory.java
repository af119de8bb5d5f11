/*
 * Provides a SoftUpdateDao derived from MBMobileSdkDatabase through the module companion, guarding
 * the result with a non-null check. The factory stores only the database provider and asks it
 * again on every get().
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideSoftUpdateDao$mbmobilesdk_releaseFactory implements Factory<SoftUpdateDao> {
  /**
   * Final and set once in the constructor, so the factory never replaces its source.
   */
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideSoftUpdateDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SoftUpdateDao get() {
    return provideSoftUpdateDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideSoftUpdateDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideSoftUpdateDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static SoftUpdateDao provideSoftUpdateDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideSoftUpdateDao$mbmobilesdk_release(db));
  }
}
