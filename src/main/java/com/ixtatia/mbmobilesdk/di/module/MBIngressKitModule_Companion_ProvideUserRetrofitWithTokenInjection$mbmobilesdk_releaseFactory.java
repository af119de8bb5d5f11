/*
 * Supplies the Retrofit that the module builds in provideUserRetrofitWithTokenInjection. It
 * implements Dagger's Factory over a RetrofitHelper, a ProdLoggingInterceptor and the SDK
 * configuration. get() resolves the three providers left to right and forwards them to
 * MBIngressKitModule.Companion, and the static method rejects a null result. No Retrofit is
 * stored, so every get() call goes back to the module.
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
 * The inputs and the Factory<Retrofit> type match the unauthenticated factory exactly. Only the
 * module method called differs, so an injection site bound to the wrong one still compiles.
 */
public final class MBIngressKitModule_Companion_ProvideUserRetrofitWithTokenInjection$mbmobilesdk_releaseFactory implements Factory<Retrofit> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBIngressKitModule_Companion_ProvideUserRetrofitWithTokenInjection$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.prodLoggingInterceptorProvider = prodLoggingInterceptorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideUserRetrofitWithTokenInjection$mbmobilesdk_release(retrofitHelperProvider.get(), prodLoggingInterceptorProvider.get(), configProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserRetrofitWithTokenInjection$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBIngressKitModule_Companion_ProvideUserRetrofitWithTokenInjection$mbmobilesdk_releaseFactory(retrofitHelperProvider, prodLoggingInterceptorProvider, configProvider);
  }

  public static Retrofit provideUserRetrofitWithTokenInjection$mbmobilesdk_release(
      RetrofitHelper retrofitHelper, ProdLoggingInterceptor prodLoggingInterceptor,
      MBMobileSDKConfiguration config) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserRetrofitWithTokenInjection$mbmobilesdk_release(retrofitHelper, prodLoggingInterceptor, config));
  }
}
