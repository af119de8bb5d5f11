/*
 * Creates the AccountLinkageRemoteDataSource for Dagger from a Retrofit instance by delegating to
 * MBCarKitModule.Companion. The static create method wraps a Retrofit provider. Each get call
 * resolves Retrofit and passes it to the static provide method, which guards against a null
 * result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.AccountLinkageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<AccountLinkageRemoteDataSource> {
  /**
   * The Retrofit instance is taken from this provider on each get call, not once at construction,
   * so its configuration is whatever the provider yields at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountLinkageRemoteDataSource get() {
    return provideAccountLinkageRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static AccountLinkageRemoteDataSource provideAccountLinkageRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null instead of a data source.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideAccountLinkageRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}
