/*
 * Wraps a DynamicThemeExtractor into a DynamicThemeLocalDataSource through the companion method.
 * Construction runs extractor first, then this local source, then the DynamicThemeRepository
 * factory, which pairs it with the remote source.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractor;
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideDynamicThemeLocalDataSourceFactory implements Factory<DynamicThemeLocalDataSource> {
  private final Provider<DynamicThemeExtractor> dynamicThemeExtractorProvider;

  private MBMobileSDKModule_Companion_ProvideDynamicThemeLocalDataSourceFactory(Provider<DynamicThemeExtractor> dynamicThemeExtractorProvider) {
    // Only the provider is kept, so creating the factory builds no extractor yet.
    this.dynamicThemeExtractorProvider = dynamicThemeExtractorProvider;
  }

  @Override
  public DynamicThemeLocalDataSource get() {
    return provideDynamicThemeLocalDataSource(dynamicThemeExtractorProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideDynamicThemeLocalDataSourceFactory create(Provider<DynamicThemeExtractor> dynamicThemeExtractorProvider) {
    return new MBMobileSDKModule_Companion_ProvideDynamicThemeLocalDataSourceFactory(dynamicThemeExtractorProvider);
  }

  public static DynamicThemeLocalDataSource provideDynamicThemeLocalDataSource(DynamicThemeExtractor dynamicThemeExtractor) {
    // The null check turns a null from the companion into an immediate NullPointerException at the
    // point of injection.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideDynamicThemeLocalDataSource(dynamicThemeExtractor));
  }
}
