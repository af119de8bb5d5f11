/*
 * Dagger Factory for MBMobileSDKConfiguration over one MBMobileSDKConfigurationModule: get
 * delegates to the static provideMBMobileSDKConfiguration, which a caller can also use directly
 * with a module instance. Both paths end in the module's method followed by Dagger's null check.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory implements Factory<MBMobileSDKConfiguration> {
  private final MBMobileSDKConfigurationModule module;

  private MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory(MBMobileSDKConfigurationModule module) {
    this.module = module;
  }

  @Override
  public MBMobileSDKConfiguration get() {
    return provideMBMobileSDKConfiguration(module);
  }

  public static MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory create(MBMobileSDKConfigurationModule module) {
    return new MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory(module);
  }

  public static MBMobileSDKConfiguration provideMBMobileSDKConfiguration(MBMobileSDKConfigurationModule instance) {
    // A null result from the module raises a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMBMobileSDKConfiguration());
  }
}
