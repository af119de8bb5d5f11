/*
 * Creates a PreferencesNonceProvider from an Android Context via the MBIngressKitModule companion
 * method. get reads the Context provider on each call and passes the value through the
 * null-checking static provide method. Its result type is what the ProvideTanRemoteDataSource
 * factory in this package expects as its second input.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideNonceProvider$mbmobilesdk_releaseFactory implements Factory<PreferencesNonceProvider> {
  private final Provider<Context> contextProvider;

  private MBIngressKitModule_Companion_ProvideNonceProvider$mbmobilesdk_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesNonceProvider get() {
    // No nonce provider is kept here, so repeated calls run the module method again with whatever
    // Context the provider returns.
    return provideNonceProvider$mbmobilesdk_release(contextProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideNonceProvider$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider) {
    return new MBIngressKitModule_Companion_ProvideNonceProvider$mbmobilesdk_releaseFactory(contextProvider);
  }

  public static PreferencesNonceProvider provideNonceProvider$mbmobilesdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideNonceProvider$mbmobilesdk_release(context));
  }
}
