/*
 * Produces a SharedPreferencesHelper from an Android Context and the SDK configuration through the
 * MBIngressKitModule companion method. get reads the Context provider and then the configuration
 * provider, in that order, on every call. It passes both to the static provide method, which
 * null-checks the result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.login.persistence.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideSharedPreferencesHelper$mbmobilesdk_releaseFactory implements Factory<SharedPreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBIngressKitModule_Companion_ProvideSharedPreferencesHelper$mbmobilesdk_releaseFactory(Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    // No helper is stored, so each call asks both providers again and runs the module method
    // again.
    return provideSharedPreferencesHelper$mbmobilesdk_release(contextProvider.get(), configProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideSharedPreferencesHelper$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    // A new factory wraps the two providers on each call. The constructor is private, so this is
    // the only way to build one.
    return new MBIngressKitModule_Companion_ProvideSharedPreferencesHelper$mbmobilesdk_releaseFactory(contextProvider, configProvider);
  }

  public static SharedPreferencesHelper provideSharedPreferencesHelper$mbmobilesdk_release(Context context, MBMobileSDKConfiguration config) {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideSharedPreferencesHelper$mbmobilesdk_release(context, config));
  }
}
