/*
 * Creates a PreferencesETagProvider from an Android Context through the MBIngressKitModule
 * companion method. The Context provider is read on each get, and the result passes through a null
 * check before it is returned.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.userdata.local.etag.PreferencesETagProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvidePreferencesETagProvider$mbmobilesdk_releaseFactory implements Factory<PreferencesETagProvider> {
  private final Provider<Context> contextProvider;

  private MBIngressKitModule_Companion_ProvidePreferencesETagProvider$mbmobilesdk_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesETagProvider get() {
    // Each call builds through the module method again, since this factory holds only the Context
    // provider.
    return providePreferencesETagProvider$mbmobilesdk_release(contextProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvidePreferencesETagProvider$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider) {
    // The constructor is private, so create is the entry point, and each call makes a new factory.
    return new MBIngressKitModule_Companion_ProvidePreferencesETagProvider$mbmobilesdk_releaseFactory(contextProvider);
  }

  public static PreferencesETagProvider providePreferencesETagProvider$mbmobilesdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.providePreferencesETagProvider$mbmobilesdk_release(context));
  }
}
