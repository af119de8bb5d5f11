/*
 * Creates a TanRemoteDataSource from a Retrofit and a PreferencesNonceProvider via the
 * MBIngressKitModule companion method. The nonce provider input is the type yielded by the
 * ProvideNonceProvider factory in this package. get reads the Retrofit provider first and the
 * nonce provider second on each call. The static provide method null-checks the result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider;
import com.ixtatia.mbmobilesdk.service.tan.remotedata.TanRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideTanRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<TanRemoteDataSource> {
  /**
   * The Retrofit provider is kept under the name userRetrofitProvider, and its value is passed to
   * the module method as userRetrofit.
   */
  private final Provider<Retrofit> userRetrofitProvider;

  private final Provider<PreferencesNonceProvider> nonceProviderProvider;

  private MBIngressKitModule_Companion_ProvideTanRemoteDataSource$mbmobilesdk_releaseFactory(Provider<Retrofit> userRetrofitProvider, Provider<PreferencesNonceProvider> nonceProviderProvider) {
    this.userRetrofitProvider = userRetrofitProvider;
    this.nonceProviderProvider = nonceProviderProvider;
  }

  @Override
  public TanRemoteDataSource get() {
    // Nothing is cached, so each call reads both providers again and builds a new result through
    // the module method.
    return provideTanRemoteDataSource$mbmobilesdk_release(userRetrofitProvider.get(), nonceProviderProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideTanRemoteDataSource$mbmobilesdk_releaseFactory create(Provider<Retrofit> userRetrofitProvider, Provider<PreferencesNonceProvider> nonceProviderProvider) {
    // The constructor is private, so each call goes through here and returns a separate factory.
    return new MBIngressKitModule_Companion_ProvideTanRemoteDataSource$mbmobilesdk_releaseFactory(userRetrofitProvider, nonceProviderProvider);
  }

  public static TanRemoteDataSource provideTanRemoteDataSource$mbmobilesdk_release(Retrofit userRetrofit, PreferencesNonceProvider nonceProvider) {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideTanRemoteDataSource$mbmobilesdk_release(userRetrofit, nonceProvider));
  }
}
