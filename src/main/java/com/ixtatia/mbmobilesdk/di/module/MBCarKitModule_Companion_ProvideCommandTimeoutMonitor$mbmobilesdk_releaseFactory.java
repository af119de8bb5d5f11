/*
 * Produces a CommandTimeoutMonitor for Dagger by reading a CoroutineScope from its provider and
 * forwarding it to the MBCarKitModule.Companion method of the same name. The null check in the
 * static method applies to both paths into it.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandTimeoutMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory implements Factory<CommandTimeoutMonitor> {
  /**
   * This provider is queried anew on every get(), so the factory holds no scope of its own.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory(
      Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CommandTimeoutMonitor get() {
    return provideCommandTimeoutMonitor$mbmobilesdk_release(scopeProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory create(
      Provider<CoroutineScope> scopeProvider) {
    return new MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory(scopeProvider);
  }

  public static CommandTimeoutMonitor provideCommandTimeoutMonitor$mbmobilesdk_release(
      CoroutineScope scope) {
    // A null monitor from the module causes a NullPointerException rather than a silent null
    // injection.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideCommandTimeoutMonitor$mbmobilesdk_release(scope));
  }
}
