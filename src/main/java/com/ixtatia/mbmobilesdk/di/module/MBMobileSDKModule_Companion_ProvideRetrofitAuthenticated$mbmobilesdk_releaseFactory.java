/*
 * Produces the Retrofit client that the module labels authenticated by giving a RetrofitHelper, a
 * ProdLoggingInterceptor and the SDK configuration to MBMobileSDKModule.Companion. It takes
 * exactly the same inputs as the unauthenticated factory, so the difference between the two
 * clients lies entirely in the module method called here. Every get call resolves all three
 * providers and calls the module again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory implements Factory<Retrofit> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  // The interceptor is handed through unchanged. How it is attached to the client is decided
  // inside the module method.
  private final Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.prodLoggingInterceptorProvider = prodLoggingInterceptorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // The helper, then the interceptor, then the configuration are resolved on each call, in that
    // order.
    return provideRetrofitAuthenticated$mbmobilesdk_release(retrofitHelperProvider.get(), prodLoggingInterceptorProvider.get(), configProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ProdLoggingInterceptor> prodLoggingInterceptorProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory(retrofitHelperProvider, prodLoggingInterceptorProvider, configProvider);
  }

  public static Retrofit provideRetrofitAuthenticated$mbmobilesdk_release(
      RetrofitHelper retrofitHelper, ProdLoggingInterceptor prodLoggingInterceptor,
      MBMobileSDKConfiguration config) {
    // A null return from the module method is reported as a NullPointerException rather than
    // passed on as a null Retrofit.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideRetrofitAuthenticated$mbmobilesdk_release(retrofitHelper, prodLoggingInterceptor, config));
  }
}
