/*
 * Dagger Factory for InternalAuthStrategy over one MBMobileSDKConfigurationModule: create only
 * stores the module, and get goes through the static provideAuthStrategy, which calls the module's
 * method and throws a NullPointerException if that returns null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory implements Factory<InternalAuthStrategy> {
  private final MBMobileSDKConfigurationModule module;

  private MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory(MBMobileSDKConfigurationModule module) {
    this.module = module;
  }

  @Override
  public InternalAuthStrategy get() {
    // Nothing is cached here; each call asks the module again, and the module hands back its
    // stored strategy.
    return provideAuthStrategy(module);
  }

  public static MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory create(MBMobileSDKConfigurationModule module) {
    return new MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory(module);
  }

  public static InternalAuthStrategy provideAuthStrategy(MBMobileSDKConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStrategy());
  }
}
