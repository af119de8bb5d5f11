/*
 * Supplies a FamilyAppsRemoteDataSource made from Retrofit. The companion method is called by its
 * JVM name with the $mbmobilesdk_release suffix, so calls here must keep that exact spelling.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBMobileSDKModule_Companion_ProvideFamilyAppsRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<FamilyAppsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBMobileSDKModule_Companion_ProvideFamilyAppsRemoteDataSource$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyAppsRemoteDataSource get() {
    // Retrofit is fetched at call time and the result is not stored, so repeated gets rely on the
    // graph's scoping for any reuse.
    return provideFamilyAppsRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideFamilyAppsRemoteDataSource$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBMobileSDKModule_Companion_ProvideFamilyAppsRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  /**
   * get and direct callers holding a Retrofit both come through here and hit the same null check.
   */
  public static FamilyAppsRemoteDataSource provideFamilyAppsRemoteDataSource$mbmobilesdk_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideFamilyAppsRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}
