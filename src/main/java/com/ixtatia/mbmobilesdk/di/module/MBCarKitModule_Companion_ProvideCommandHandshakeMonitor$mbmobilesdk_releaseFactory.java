/*
 * Gives Dagger a CommandHandshakeMonitor that MBCarKitModule.Companion builds from a
 * CoroutineScope. get() fetches the scope and calls the static provide method. That method also
 * serves callers that already hold a scope.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory implements Factory<CommandHandshakeMonitor> {
  /**
   * On each get(), whichever scope this provider returns is the one handed to the new monitor
   * call.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory(
      Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CommandHandshakeMonitor get() {
    return provideCommandHandshakeMonitor$mbmobilesdk_release(scopeProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory create(
      Provider<CoroutineScope> scopeProvider) {
    return new MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory(scopeProvider);
  }

  public static CommandHandshakeMonitor provideCommandHandshakeMonitor$mbmobilesdk_release(
      CoroutineScope scope) {
    // checkNotNullFromProvides throws a NullPointerException if the module produces null for the
    // monitor.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideCommandHandshakeMonitor$mbmobilesdk_release(scope));
  }
}
