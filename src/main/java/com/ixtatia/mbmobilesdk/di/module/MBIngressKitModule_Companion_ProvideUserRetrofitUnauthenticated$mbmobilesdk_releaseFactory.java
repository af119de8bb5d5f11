/*
 * Supplies the Retrofit that the module builds in provideUserRetrofitUnauthenticated, acting as a
 * Dagger Factory over three providers: a RetrofitHelper, a ProdLoggingInterceptor and the SDK
 * configuration. get() resolves them in that order and hands them to MBIngressKitModule.Companion,
 * with a null check on the result. Nothing is cached, so each call asks the module again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * This class implements Factory<Retrofit> with the same three inputs as the token-injection
 * factory in this package. The only difference is which module method it calls, so the types would
 * not catch a mix-up between the two.
 */
public final class MBIngressKitModule_Companion_ProvideUserRetrofitUnauthenticated$mbmobilesdk_releaseFactory implements Factory<Retrofit> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBIngressKitModule_Companion_ProvideUserRetrofitUnauthenticated$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.prodLoggingInterceptorProvider = prodLoggingInterceptorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideUserRetrofitUnauthenticated$mbmobilesdk_release(retrofitHelperProvider.get(), prodLoggingInterceptorProvider.get(), configProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserRetrofitUnauthenticated$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBIngressKitModule_Companion_ProvideUserRetrofitUnauthenticated$mbmobilesdk_releaseFactory(retrofitHelperProvider, prodLoggingInterceptorProvider, configProvider);
  }

  public static Retrofit provideUserRetrofitUnauthenticated$mbmobilesdk_release(
      RetrofitHelper retrofitHelper, ProdLoggingInterceptor prodLoggingInterceptor,
      MBMobileSDKConfiguration config) {
    // A null Retrofit from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserRetrofitUnauthenticated$mbmobilesdk_release(retrofitHelper, prodLoggingInterceptor, config));
  }
}
