/*
 * Provides a MemoryHeaderService built only from the SDK configuration, by delegating to
 * MBNetworkKitModule.Companion. Each get call reads the configuration provider again and calls the
 * module.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.MemoryHeaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory implements Factory<MemoryHeaderService> {
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory(
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MemoryHeaderService get() {
    // Because the configuration is fetched on every call, a provider that returns a different
    // configuration will affect the next service built.
    return provideMemoryHeaderService$mbmobilesdk_release(configProvider.get());
  }

  public static MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory(configProvider);
  }

  public static MemoryHeaderService provideMemoryHeaderService$mbmobilesdk_release(
      MBMobileSDKConfiguration config) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBNetworkKitModule.Companion.provideMemoryHeaderService$mbmobilesdk_release(config));
  }
}
