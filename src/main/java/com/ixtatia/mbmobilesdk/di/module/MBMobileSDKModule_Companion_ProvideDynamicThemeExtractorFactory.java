/*
 * Supplies a DynamicThemeExtractor made from an Android Context by the companion of
 * MBMobileSDKModule. It is the first link of the theme chain, since the local data source factory
 * takes this extractor.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideDynamicThemeExtractorFactory implements Factory<DynamicThemeExtractor> {
  private final Provider<Context> contextProvider;

  private MBMobileSDKModule_Companion_ProvideDynamicThemeExtractorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicThemeExtractor get() {
    // The Context comes from the stored provider at call time, so which Context is used is decided
    // by that provider, not here.
    return provideDynamicThemeExtractor(contextProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideDynamicThemeExtractorFactory create(Provider<Context> contextProvider) {
    return new MBMobileSDKModule_Companion_ProvideDynamicThemeExtractorFactory(contextProvider);
  }

  public static DynamicThemeExtractor provideDynamicThemeExtractor(Context context) {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideDynamicThemeExtractor(context));
  }
}
