/*
 * Supplies a UserDataRemoteDataSource to the dependency graph by implementing Dagger's Factory.
 * create stores five providers. get() pulls one value from each and passes them to
 * MBIngressKitModule.Companion, and the static provide method wraps that call in a null check. The
 * class keeps no result, so each get() call runs every provider and the module method again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService;
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider;
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider;
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.UserDataRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideUserDataRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<UserDataRemoteDataSource> {
  /**
   * Two fields are both Provider<Retrofit>, so the compiler cannot catch a swap between them.
   * retrofitProvider must stay first and unauthenticatedRetrofitProvider second in the
   * constructor, in create and in get().
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> unauthenticatedRetrofitProvider;

  private final Provider<HeaderService> headerServiceProvider;

  private final Provider<ETagProvider> eTagProvider;

  private final Provider<PreferencesNonceProvider> nonceProvider;

  private MBIngressKitModule_Companion_ProvideUserDataRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> unauthenticatedRetrofitProvider,
      Provider<HeaderService> headerServiceProvider, Provider<ETagProvider> eTagProvider,
      Provider<PreferencesNonceProvider> nonceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.unauthenticatedRetrofitProvider = unauthenticatedRetrofitProvider;
    this.headerServiceProvider = headerServiceProvider;
    this.eTagProvider = eTagProvider;
    this.nonceProvider = nonceProvider;
  }

  @Override
  public UserDataRemoteDataSource get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If any of
    // them throws, the later ones are not asked and the module method is not called.
    return provideUserDataRemoteDataSource$mbmobilesdk_release(retrofitProvider.get(), unauthenticatedRetrofitProvider.get(), headerServiceProvider.get(), eTagProvider.get(), nonceProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserDataRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> unauthenticatedRetrofitProvider,
      Provider<HeaderService> headerServiceProvider, Provider<ETagProvider> eTagProvider,
      Provider<PreferencesNonceProvider> nonceProvider) {
    return new MBIngressKitModule_Companion_ProvideUserDataRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider, unauthenticatedRetrofitProvider, headerServiceProvider, eTagProvider, nonceProvider);
  }

  public static UserDataRemoteDataSource provideUserDataRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit, Retrofit unauthenticatedRetrofit, HeaderService headerService,
      ETagProvider eTagProvider, PreferencesNonceProvider nonceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserDataRemoteDataSource$mbmobilesdk_release(retrofit, unauthenticatedRetrofit, headerService, eTagProvider, nonceProvider));
  }
}
