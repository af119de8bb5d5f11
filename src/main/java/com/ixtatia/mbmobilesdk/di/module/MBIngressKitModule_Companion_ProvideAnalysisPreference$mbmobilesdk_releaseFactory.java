/*
 * Provides a TokenIntegrityAnalysisPreference built from an Android Context through
 * MBIngressKitModule.Companion. get() resolves the Context at call time, and a null result from
 * the module is rejected with an exception.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.login.business.TokenIntegrityAnalysisPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideAnalysisPreference$mbmobilesdk_releaseFactory implements Factory<TokenIntegrityAnalysisPreference> {
  /**
   * Held as a provider, so the Context is looked up only when get() is called.
   */
  private final Provider<Context> contextProvider;

  private MBIngressKitModule_Companion_ProvideAnalysisPreference$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenIntegrityAnalysisPreference get() {
    // Each call resolves the Context again and asks the module for a value; this class keeps no
    // earlier result.
    return provideAnalysisPreference$mbmobilesdk_release(contextProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideAnalysisPreference$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new MBIngressKitModule_Companion_ProvideAnalysisPreference$mbmobilesdk_releaseFactory(contextProvider);
  }

  public static TokenIntegrityAnalysisPreference provideAnalysisPreference$mbmobilesdk_release(
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideAnalysisPreference$mbmobilesdk_release(context));
  }
}
