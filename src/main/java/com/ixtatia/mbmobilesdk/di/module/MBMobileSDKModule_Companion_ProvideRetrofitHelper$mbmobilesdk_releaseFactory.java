/*
 * Creates the RetrofitHelper that both Retrofit factories take as input. It combines an Android
 * Context, a HeaderService and the SDK configuration through MBMobileSDKModule.Companion. Each get
 * call resolves the three providers and invokes the module again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory implements Factory<RetrofitHelper> {
  // The Android Context is supplied by whichever part of the graph binds Context. This class only
  // forwards it to the module method.
  private final Provider<Context> contextProvider;

  private final Provider<HeaderService> headerServiceProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider, Provider<HeaderService> headerServiceProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.contextProvider = contextProvider;
    this.headerServiceProvider = headerServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RetrofitHelper get() {
    // The arguments are evaluated left to right, so the context is resolved first and the
    // configuration last.
    return provideRetrofitHelper$mbmobilesdk_release(contextProvider.get(), headerServiceProvider.get(), configProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider, Provider<HeaderService> headerServiceProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory(contextProvider, headerServiceProvider, configProvider);
  }

  public static RetrofitHelper provideRetrofitHelper$mbmobilesdk_release(Context context,
      HeaderService headerService, MBMobileSDKConfiguration config) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException. Code
    // that depends on the helper therefore never receives null from here.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideRetrofitHelper$mbmobilesdk_release(context, headerService, config));
  }
}
