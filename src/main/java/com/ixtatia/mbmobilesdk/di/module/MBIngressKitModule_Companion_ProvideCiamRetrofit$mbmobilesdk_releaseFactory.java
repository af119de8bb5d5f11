/*
 * Builds the Retrofit object named ciam here. Its inputs are a RetrofitHelper, a
 * ProdLoggingInterceptor, the SDK configuration and a CiamRetryInterceptor. get() resolves all
 * four providers and passes them to MBIngressKitModule.Companion, whose result is checked for
 * null. This factory keeps no earlier Retrofit, so each get() goes through the module method
 * again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor;
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideCiamRetrofit$mbmobilesdk_releaseFactory implements Factory<Retrofit> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The interceptors arrive here only as objects; how they are attached to a client is left to the
   * module method.
   */
  private final Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<CiamRetryInterceptor> ciamRetryInterceptorProvider;

  private MBIngressKitModule_Companion_ProvideCiamRetrofit$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<CiamRetryInterceptor> ciamRetryInterceptorProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.prodLoggingInterceptorProvider = prodLoggingInterceptorProvider;
    this.configProvider = configProvider;
    this.ciamRetryInterceptorProvider = ciamRetryInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The four providers are resolved in the static method's parameter order. Their types all
    // differ, so a swapped argument would not compile.
    return provideCiamRetrofit$mbmobilesdk_release(retrofitHelperProvider.get(), prodLoggingInterceptorProvider.get(), configProvider.get(), ciamRetryInterceptorProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideCiamRetrofit$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<CiamRetryInterceptor> ciamRetryInterceptorProvider) {
    // create only stores the providers; no Retrofit is built until get() is called.
    return new MBIngressKitModule_Companion_ProvideCiamRetrofit$mbmobilesdk_releaseFactory(retrofitHelperProvider, prodLoggingInterceptorProvider, configProvider, ciamRetryInterceptorProvider);
  }

  public static Retrofit provideCiamRetrofit$mbmobilesdk_release(RetrofitHelper retrofitHelper,
      ProdLoggingInterceptor prodLoggingInterceptor, MBMobileSDKConfiguration config,
      CiamRetryInterceptor ciamRetryInterceptor) {
    // checkNotNullFromProvides turns a null Retrofit from the module into a NullPointerException,
    // so callers never see null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideCiamRetrofit$mbmobilesdk_release(retrofitHelper, prodLoggingInterceptor, config, ciamRetryInterceptor));
  }
}
