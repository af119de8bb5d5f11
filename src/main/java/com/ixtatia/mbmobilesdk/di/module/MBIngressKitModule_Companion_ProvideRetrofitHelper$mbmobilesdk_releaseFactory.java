/*
 * Builds a RetrofitHelper from a Context, a HeaderService and the SDK configuration via the
 * MBIngressKitModule companion method. create captures the three providers in this order, and get
 * reads all three once per call before delegating. Unlike the MBLegalKitModule factory in this
 * package, which also returns a RetrofitHelper, this one needs the configuration as well.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory implements Factory<RetrofitHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HeaderService> headerServiceProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBIngressKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory(Provider<Context> contextProvider, Provider<HeaderService> headerServiceProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    this.contextProvider = contextProvider;
    this.headerServiceProvider = headerServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Arguments are evaluated left to right, so the Context provider is asked first, then the
    // HeaderService, then the configuration.
    return provideRetrofitHelper$mbmobilesdk_release(contextProvider.get(), headerServiceProvider.get(), configProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider, Provider<HeaderService> headerServiceProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    // The order of parameters must stay aligned with the constructor. Each provider has a distinct
    // type, so a mix-up is caught at compile time.
    return new MBIngressKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory(contextProvider, headerServiceProvider, configProvider);
  }

  public static RetrofitHelper provideRetrofitHelper$mbmobilesdk_release(Context context, HeaderService headerService, MBMobileSDKConfiguration config) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never gets a null helper.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideRetrofitHelper$mbmobilesdk_release(context, headerService, config));
  }
}
