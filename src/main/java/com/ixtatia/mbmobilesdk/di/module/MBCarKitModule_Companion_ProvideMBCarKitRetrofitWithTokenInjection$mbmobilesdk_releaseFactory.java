/*
 * Builds the Retrofit client that
 * MBCarKitModule.Companion.provideMBCarKitRetrofitWithTokenInjection assembles from a
 * RetrofitHelper, a ProdLoggingInterceptor and the MBMobileSDKConfiguration. get() reads the three
 * providers in argument order, helper, then logging interceptor, then configuration, because Java
 * evaluates arguments left to right. It then calls the static provide method. The widget factory
 * in this package is also a Factory<Retrofit>, so these classes alone do not decide which client
 * an injection point receives. Instances come only from create().
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory implements Factory<Retrofit> {
  /**
   * The helper is read from this provider first on each get().
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The logging interceptor is fetched second on each get() and passed straight to the module
   * method.
   */
  private final Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider;

  /**
   * The configuration is fetched last on each get().
   */
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.prodLoggingInterceptorProvider = prodLoggingInterceptorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_release(retrofitHelperProvider.get(), prodLoggingInterceptorProvider.get(), configProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    // Provider order here must match the constructor's helper, interceptor, config order.
    return new MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory(retrofitHelperProvider, prodLoggingInterceptorProvider, configProvider);
  }

  public static Retrofit provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_release(
      RetrofitHelper retrofitHelper, ProdLoggingInterceptor prodLoggingInterceptor,
      MBMobileSDKConfiguration config) {
    // A null Retrofit from the module raises a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_release(retrofitHelper, prodLoggingInterceptor, config));
  }
}
