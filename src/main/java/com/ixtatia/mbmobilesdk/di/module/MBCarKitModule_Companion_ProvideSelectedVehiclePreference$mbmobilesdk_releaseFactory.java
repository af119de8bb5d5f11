/*
 * Dagger factory for SelectedVehiclePreference. It holds providers for the Context, the SDK
 * configuration and the InternalAuthStrategy. Each get draws all three and passes them to the
 * companion's provider method, which must not return null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy;
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory implements Factory<SelectedVehiclePreference> {
  private final Provider<Context> contextProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<InternalAuthStrategy> authStrategyProvider;

  private MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory(Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider, Provider<InternalAuthStrategy> authStrategyProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.authStrategyProvider = authStrategyProvider;
  }

  @Override
  public SelectedVehiclePreference get() {
    // The three providers are read in declaration order on every get, so the auth strategy
    // provided at that moment is the one passed.
    return provideSelectedVehiclePreference$mbmobilesdk_release(contextProvider.get(), configProvider.get(), authStrategyProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider, Provider<InternalAuthStrategy> authStrategyProvider) {
    // create only stores the providers; nothing is drawn until get, so the strategy need not be
    // known when the factory is built.
    return new MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory(contextProvider, configProvider, authStrategyProvider);
  }

  public static SelectedVehiclePreference provideSelectedVehiclePreference$mbmobilesdk_release(Context context, MBMobileSDKConfiguration config, InternalAuthStrategy authStrategy) {
    // A null preference throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideSelectedVehiclePreference$mbmobilesdk_release(context, config, authStrategy));
  }
}
