/*
 * Produces an AuthTokenRemoteDataSource from three inputs: a Retrofit instance held as
 * ciamRetrofit, the SDK configuration and a PreferencesNonceProvider. The factory stores
 * providers, resolves them only in get(), and passes the results to MBIngressKitModule.Companion,
 * whose result must not be null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideAuthTokenRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<AuthTokenRemoteDataSource> {
  /**
   * Only the Retrofit type shows here, so which Retrofit arrives is decided by the provider handed
   * to create().
   */
  private final Provider<Retrofit> ciamRetrofitProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  /**
   * The field named nonceProvider holds a Dagger Provider that wraps a PreferencesNonceProvider.
   * The static method's parameter of the same name holds the resolved object itself, so the two
   * differ in type.
   */
  private final Provider<PreferencesNonceProvider> nonceProvider;

  private MBIngressKitModule_Companion_ProvideAuthTokenRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> ciamRetrofitProvider,
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<PreferencesNonceProvider> nonceProvider) {
    this.ciamRetrofitProvider = ciamRetrofitProvider;
    this.configProvider = configProvider;
    this.nonceProvider = nonceProvider;
  }

  @Override
  public AuthTokenRemoteDataSource get() {
    // Arguments follow the static method's parameter order: ciamRetrofit, config, nonceProvider.
    // Each one is resolved anew on every call.
    return provideAuthTokenRemoteDataSource$mbmobilesdk_release(ciamRetrofitProvider.get(), configProvider.get(), nonceProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideAuthTokenRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> ciamRetrofitProvider,
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<PreferencesNonceProvider> nonceProvider) {
    return new MBIngressKitModule_Companion_ProvideAuthTokenRemoteDataSource$mbmobilesdk_releaseFactory(ciamRetrofitProvider, configProvider, nonceProvider);
  }

  public static AuthTokenRemoteDataSource provideAuthTokenRemoteDataSource$mbmobilesdk_release(
      Retrofit ciamRetrofit, MBMobileSDKConfiguration config,
      PreferencesNonceProvider nonceProvider) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideAuthTokenRemoteDataSource$mbmobilesdk_release(ciamRetrofit, config, nonceProvider));
  }
}
