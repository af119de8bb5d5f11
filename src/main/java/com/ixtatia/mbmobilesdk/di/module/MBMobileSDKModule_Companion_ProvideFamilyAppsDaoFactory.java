/*
 * Gets the FamilyAppsDao from the MBMobileSdkDatabase through the companion of MBMobileSDKModule.
 * get resolves the database from its provider first, so the database must be obtainable from the
 * graph before any DAO can be injected.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideFamilyAppsDaoFactory implements Factory<FamilyAppsDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private MBMobileSDKModule_Companion_ProvideFamilyAppsDaoFactory(Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FamilyAppsDao get() {
    return provideFamilyAppsDao(dbProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideFamilyAppsDaoFactory create(Provider<MBMobileSdkDatabase> dbProvider) {
    return new MBMobileSDKModule_Companion_ProvideFamilyAppsDaoFactory(dbProvider);
  }

  public static FamilyAppsDao provideFamilyAppsDao(MBMobileSdkDatabase db) {
    // A null DAO from the companion fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideFamilyAppsDao(db));
  }
}
