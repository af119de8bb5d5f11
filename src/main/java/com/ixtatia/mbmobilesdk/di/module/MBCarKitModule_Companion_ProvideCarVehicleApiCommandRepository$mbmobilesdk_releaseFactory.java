/*
 * Wires the PinCarVehicleApiCommandRepository for Dagger from six collaborators, which
 * MBCarKitModule.Companion combines into the repository. The collaborators are the SDK
 * configuration, the CommandVehicleApiService, an EventConsumer, the command timeout and handshake
 * monitors, and a CoroutineScope. The static create method captures the six providers and get
 * resolves each one on every call. The values are then forwarded through the static provide
 * method, which refuses a null repository. No instance is kept here, so a second get call
 * re-resolves all six providers and calls the module again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandTimeoutMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory implements Factory<PinCarVehicleApiCommandRepository> {
  /**
   * Like the five providers below it, this is read only inside get, so none of the collaborators
   * exist until a repository is requested.
   */
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<CommandVehicleApiService> commandServiceProvider;

  private final Provider<EventConsumer> eventConsumerProvider;

  private final Provider<CommandTimeoutMonitor> commandTimeoutMonitorProvider;

  private final Provider<CommandHandshakeMonitor> commandHandshakeMonitorProvider;

  /**
   * Supplies the CoroutineScope handed to the repository; which scope and lifetime the
   * repository's coroutine work runs under depends on what this provider yields.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The constructor is private and its parameter order matches create, get and the static provide
   * method. Adding or reordering a dependency means changing all four in step.
   */
  private MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<CommandVehicleApiService> commandServiceProvider,
      Provider<EventConsumer> eventConsumerProvider,
      Provider<CommandTimeoutMonitor> commandTimeoutMonitorProvider,
      Provider<CommandHandshakeMonitor> commandHandshakeMonitorProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.configProvider = configProvider;
    this.commandServiceProvider = commandServiceProvider;
    this.eventConsumerProvider = eventConsumerProvider;
    this.commandTimeoutMonitorProvider = commandTimeoutMonitorProvider;
    this.commandHandshakeMonitorProvider = commandHandshakeMonitorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PinCarVehicleApiCommandRepository get() {
    // The arguments are resolved left to right: configuration, command service, event consumer,
    // timeout monitor, handshake monitor, then scope. If one of these providers throws, the ones
    // after it are never called and no repository is built.
    return provideCarVehicleApiCommandRepository$mbmobilesdk_release(configProvider.get(), commandServiceProvider.get(), eventConsumerProvider.get(), commandTimeoutMonitorProvider.get(), commandHandshakeMonitorProvider.get(), scopeProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<CommandVehicleApiService> commandServiceProvider,
      Provider<EventConsumer> eventConsumerProvider,
      Provider<CommandTimeoutMonitor> commandTimeoutMonitorProvider,
      Provider<CommandHandshakeMonitor> commandHandshakeMonitorProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory(configProvider, commandServiceProvider, eventConsumerProvider, commandTimeoutMonitorProvider, commandHandshakeMonitorProvider, scopeProvider);
  }

  /**
   * Lets a caller build the repository from already-resolved objects without going through any
   * provider, still with the null check.
   */
  public static PinCarVehicleApiCommandRepository provideCarVehicleApiCommandRepository$mbmobilesdk_release(
      MBMobileSDKConfiguration config, CommandVehicleApiService commandService,
      EventConsumer eventConsumer, CommandTimeoutMonitor commandTimeoutMonitor,
      CommandHandshakeMonitor commandHandshakeMonitor, CoroutineScope scope) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideCarVehicleApiCommandRepository$mbmobilesdk_release(config, commandService, eventConsumer, commandTimeoutMonitor, commandHandshakeMonitor, scope));
  }
}
