/*
 * Supplies a UserManagementRemoteDataSource. It hands a Retrofit from the held provider to the
 * MBCarKitModule companion method. The static provide method wraps that call so that a null return
 * fails at once instead of reaching a consumer.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.UserManagementRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<UserManagementRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserManagementRemoteDataSource get() {
    return provideUserManagementRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  /**
   * A new factory is made on every call. Two factories over the same provider behave alike,
   * because neither keeps state beyond that provider.
   */
  public static MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static UserManagementRemoteDataSource provideUserManagementRemoteDataSource$mbmobilesdk_release(Retrofit retrofit) {
    // This can be used without a factory when a Retrofit is already available, and it still
    // applies the null check.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideUserManagementRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}
