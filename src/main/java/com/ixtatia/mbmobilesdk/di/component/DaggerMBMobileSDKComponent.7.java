package com.ixtatia.mbmobilesdk.di.component;

import com.ixtatia.mbmobilesdk.di.module.ApplicationModule;
import com.ixtatia.mbmobilesdk.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.ixtatia.mbmobilesdk.di.module.CoroutinesHelperModule_ProvidesIoDispatcherFactory;
import com.ixtatia.mbmobilesdk.di.module.CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideCategoriesRemoteDataSourceFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideConfigRemoteDataSourceFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideConfigRepositoryFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideDynamicThemeExtractorFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideDynamicThemeLocalDataSourceFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideDynamicThemeRemoteDataSourceFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideDynamicThemeRepositoryFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideFamilyAppsDaoFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideFamilyAppsRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideFileDownloadApiFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideForceUpdateInteractorFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideNotificationsRemoteDataSourceFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideNotificationsRepositoryFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideRetrofitUnauthenticated$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractorImpl;
import com.ixtatia.mbmobilesdk.service.accountlinkage.AccountLinkageRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.assignment.AssignmentRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.dealerlocator.DealerLocatorRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.OffboardGeofenceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.SpeedAlertRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.speedfence.SpeedFenceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.merchants.MerchantsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.sendtocar.SendToCarRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.UserManagementRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.valetprotect.ValetProtectRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.CommandCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractorImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.VehicleImageRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepositoryImpl;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSourceImpl;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component implementation and the Builder that is the only way, within this class, to
 * create it.
 */
public final class DaggerMBMobileSDKComponent {

  /**
   * Holds the modules and provider fields that the switch cases read. It is created only by
   * Builder.build().
   */
  private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {
    /**
     * A reference to this component, passed to each SwitchingProvider so a case can reach the
     * component's provider fields and modules.
     */
    private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;

    /**
     * A single Provider class serves every binding: the id alone chooses which case runs. Each
     * get() call runs that case again, so a case that calls new builds a fresh object on every
     * call. Any reuse of one instance has to come from how this provider is wrapped, not from this
     * class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl;

      /**
       * Fixed for the life of the provider. Each id must be unique and must match the case that
       * builds the type this provider is declared for.
       */
      private final int id;

      // Provider ids are grouped in blocks of 100, each block handled by its own getter.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are split into blocks of 100 and integer division picks the block, so id 150 gives
        // 150 / 100 = 1 and runs get1(). Ids 0 to 99 go to get0() and 100 to 199 go to get1(). An
        // id of 200 or more, or a negative id below -99, reaches the default and throws. A new
        // block needs both a new case here and a new getter.
        switch (id / 100) {
          case 0:  return get0();
          case 1:  return get1();
          // Reached for ids outside 0 to 199.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 100 to 199, though only 100 to 168 are used. The cast to T is unchecked, so an
       * id paired with the wrong provider type is not caught here. It fails later with a
       * ClassCastException wherever the caller uses the value.
       */
      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          // Cases with a class-name comment call that class's constructor directly. The others
          // call a module's static provide method. Dependencies are pulled through the component's
          // provider fields when get() runs. Those fields must therefore be set before any
          // provider is asked for a value, and case numbers say nothing about construction order.
          case 100: // com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.OffboardGeofenceRepositoryImpl
          return (T) new OffboardGeofenceRepositoryImpl(mBMobileSDKComponentImpl.provideOffboardGeofenceClient$mbmobilesdk_releaseProvider.get());

          case 101:
          // Most remote clients here are created from the car-kit Retrofit with token injection,
          // so they share that client's configuration.
          return (T) MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory.provideOffboardGeofenceClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 102: // com.ixtatia.mbmobilesdk.service.vehiclecommand.CommandCapabilitiesRepositoryImpl
          // eventConsumerImpl() is called as a method rather than through a provider field. Cases
          // 117, 119, 123, 128, 133 and 137 reach the event consumer the same way.
          return (T) new CommandCapabilitiesRepositoryImpl(mBMobileSDKComponentImpl.provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindCommandCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get());

          case 103: // com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractorImpl
          return (T) new CommandCapabilitiesInteractorImpl(mBMobileSDKComponentImpl.bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideCommandCapabilityInterceptorChain$mbmobilesdk_releaseProvider.get());

          case 104:
          // The interceptor set is assembled by a component method at the moment this case runs,
          // not read from a provider field.
          return (T) MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory.provideCommandCapabilityInterceptorChain$mbmobilesdk_release(mBMobileSDKComponentImpl.setOfCommandCapabilityInterceptor());

          case 105: // com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSourceImpl
          // The IO dispatcher comes from the static factory on every construction, as in cases
          // 119, 160 and 164.
          return (T) new VehicleStatusLocalDataSourceImpl(mBMobileSDKComponentImpl.provideVehicleStatusProtoMapper$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideVEPUpdatesByVINDataStore$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 106:
          return (T) MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory.provideVehicleStatusProtoMapper$mbmobilesdk_release();

          case 107:
          // Reads the application context from the component's applicationModule, which build()
          // requires to be set.
          return (T) MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory.provideVEPUpdatesByVINDataStore$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), mBMobileSDKComponentImpl.provideVehicleStatusSerializer$mbmobilesdk_releaseProvider.get());

          case 108:
          return (T) MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory.provideVehicleStatusSerializer$mbmobilesdk_release();

          case 109:
          return (T) MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory.provideDigitalKeyRepository$mbmobilesdk_release(mBMobileSDKComponentImpl.provideDigitalKeyRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 110:
          // Unlike most remote clients in this block, which use the car-kit Retrofit with token
          // injection, the vehicle status remote data source is built on the widget Retrofit from
          // case 139.
          return (T) MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory.provideDigitalKeyRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 111: // com.ixtatia.mbmobilesdk.service.fence.speedfence.SpeedFenceRepositoryImpl
          return (T) new SpeedFenceRepositoryImpl(mBMobileSDKComponentImpl.provideSpeedFenceClient$mbmobilesdk_releaseProvider.get());

          case 112:
          return (T) MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory.provideSpeedFenceClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 113: // com.ixtatia.mbmobilesdk.service.valetprotect.ValetProtectRepositoryImpl
          return (T) new ValetProtectRepositoryImpl(mBMobileSDKComponentImpl.provideValetProtectClient$mbmobilesdk_releaseProvider.get());

          case 114:
          return (T) MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory.provideValetProtectClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 115: // com.ixtatia.mbmobilesdk.service.merchants.MerchantsRepositoryImpl
          return (T) new MerchantsRepositoryImpl(mBMobileSDKComponentImpl.provideMerchantsClient$mbmobilesdk_releaseProvider.get());

          case 116:
          // Notifications need both Retrofits: the authenticated one from case 157 and the
          // unauthenticated one from case 143, plus the configuration.
          return (T) MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory.provideMerchantsClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 117: // com.ixtatia.mbmobilesdk.service.vehicleimages.VehicleImageRepositoryImpl
          return (T) new VehicleImageRepositoryImpl(mBMobileSDKComponentImpl.provideVehicleImageClient$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleImageLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl());

          case 118:
          return (T) MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory.provideVehicleImageClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 119: // com.ixtatia.mbmobilesdk.service.sendtocar.SendToCarRepositoryImpl
          return (T) new SendToCarRepositoryImpl(mBMobileSDKComponentImpl.bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideSendToCarClient$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 120:
          return (T) MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory.provideSendToCarClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 121: // com.ixtatia.mbmobilesdk.service.fence.speedalert.SpeedAlertRepositoryImpl
          return (T) new SpeedAlertRepositoryImpl(mBMobileSDKComponentImpl.provideSpeedAlertClient$mbmobilesdk_releaseProvider.get());

          case 122:
          return (T) MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory.provideSpeedAlertClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 123: // com.ixtatia.mbmobilesdk.service.usermanagement.UserManagementRepositoryImpl
          return (T) new UserManagementRepositoryImpl(mBMobileSDKComponentImpl.bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserManagementRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl());

          case 124:
          return (T) MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory.provideUserManagementRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 125: // com.ixtatia.mbmobilesdk.service.accountlinkage.AccountLinkageRepositoryImpl
          return (T) new AccountLinkageRepositoryImpl(mBMobileSDKComponentImpl.provideAccountLinkageRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 126:
          return (T) MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory.provideAccountLinkageRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 127:
          // The capabilities interactor combines the capabilities repository with the shared
          // vehicle selection interactor. Case 128 takes it as a constructor argument.
          return (T) MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory.provideVehicleCapabilitiesInteractor$mbmobilesdk_release(mBMobileSDKComponentImpl.provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get());

          case 128: // com.ixtatia.mbmobilesdk.service.assignment.AssignmentRepositoryImpl
          // Twelve dependencies, passed in the order the constructor declares them. The vehicle
          // selection interactor is shared through the same provider used by cases 102, 127, 130
          // and 137.
          return (T) new AssignmentRepositoryImpl(mBMobileSDKComponentImpl.provideAssignmentRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.providePendingVehicleProxy$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideVehicleCapabilitiesInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideVehicleServiceRepository$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserDataInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindSoeAgreementsRepository$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAssignmentPreference$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 129:
          return (T) MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory.provideAssignmentRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 130:
          return (T) MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory.providePendingVehicleProxy$mbmobilesdk_release(mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider.get());

          case 131:
          // The assignment preference depends on the application context, the SDK configuration
          // and the auth strategy. The last two both come from the one configuration module.
          return (T) MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory.provideAssignmentPreference$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory.provideAuthStrategy(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 132:
          return (T) MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory.provideCommandVehicleApiService$mbmobilesdk_release();

          case 133:
          // The command repository depends on the timeout monitor from case 134 and on a handshake
          // monitor. The repository and the timeout monitor each receive a supervisor IO scope
          // taken straight from the static factory, not through a provider field.
          return (T) MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory.provideCarVehicleApiCommandRepository$mbmobilesdk_release(MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideCommandVehicleApiService$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), mBMobileSDKComponentImpl.provideCommandTimeoutMonitor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideCommandHandshakeMonitor$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 134:
          return (T) MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory.provideCommandTimeoutMonitor$mbmobilesdk_release(CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 135: // com.ixtatia.mbmobilesdk.service.fleet.FleetRepositoryImpl
          return (T) new FleetRepositoryImpl(mBMobileSDKComponentImpl.provideFleetClient$mbmobilesdk_releaseProvider.get());

          case 136:
          return (T) MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory.provideFleetClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 137:
          return (T) MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory.provideVehicleStatusRepository$mbmobilesdk_release(MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 138:
          return (T) MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory.provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 139:
          return (T) MBCarKitModule_Companion_ProvideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_releaseFactory.provideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider2.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 140:
          return (T) MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory.provideSDKInternalTrackingService$mbmobilesdk_release(mBMobileSDKComponentImpl.bindVehicleInfoInteractor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 141:
          return (T) MBMobileSDKModule_Companion_ProvideConfigRepositoryFactory.provideConfigRepository(mBMobileSDKComponentImpl.provideConfigRemoteDataSourceProvider.get());

          case 142:
          // The config endpoint uses the unauthenticated Retrofit, so fetching config does not go
          // through the authenticated client.
          return (T) MBMobileSDKModule_Companion_ProvideConfigRemoteDataSourceFactory.provideConfigRemoteDataSource(mBMobileSDKComponentImpl.provideRetrofitUnauthenticated$mbmobilesdk_releaseProvider.get());

          case 143:
          return (T) MBMobileSDKModule_Companion_ProvideRetrofitUnauthenticated$mbmobilesdk_releaseFactory.provideRetrofitUnauthenticated$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider3.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 144:
          // The retrofit helper is built from the application context, the memory header service
          // and the configuration.
          return (T) MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory.provideRetrofitHelper$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 145:
          return (T) MBMobileSDKModule_Companion_ProvideForceUpdateInteractorFactory.provideForceUpdateInteractor(mBMobileSDKComponentImpl.provideConfigRepositoryProvider.get());

          case 146:
          return (T) MBMobileSDKModule_Companion_ProvideDynamicThemeRepositoryFactory.provideDynamicThemeRepository(mBMobileSDKComponentImpl.provideDynamicThemeRemoteDataSourceProvider.get(), mBMobileSDKComponentImpl.provideDynamicThemeLocalDataSourceProvider.get());

          case 147:
          return (T) MBMobileSDKModule_Companion_ProvideDynamicThemeRemoteDataSourceFactory.provideDynamicThemeRemoteDataSource(mBMobileSDKComponentImpl.provideFileDownloadApiProvider.get());

          case 148:
          // File downloads for dynamic themes also go through the unauthenticated Retrofit from
          // case 143.
          return (T) MBMobileSDKModule_Companion_ProvideFileDownloadApiFactory.provideFileDownloadApi(mBMobileSDKComponentImpl.provideRetrofitUnauthenticated$mbmobilesdk_releaseProvider.get());

          case 149:
          return (T) MBMobileSDKModule_Companion_ProvideDynamicThemeLocalDataSourceFactory.provideDynamicThemeLocalDataSource(mBMobileSDKComponentImpl.provideDynamicThemeExtractorProvider.get());

          case 150:
          return (T) MBMobileSDKModule_Companion_ProvideDynamicThemeExtractorFactory.provideDynamicThemeExtractor(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 151:
          return (T) MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory.provideTransactionsRepository$mbmobilesdk_release(mBMobileSDKComponentImpl.provideTransactionsRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 152:
          return (T) MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory.provideTransactionsRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 153: // com.ixtatia.mbmobilesdk.service.dealerlocator.DealerLocatorRepositoryImpl
          return (T) new DealerLocatorRepositoryImpl(mBMobileSDKComponentImpl.provideDealersClient$mbmobilesdk_releaseProvider.get());

          case 154:
          return (T) MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory.provideDealersClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 155:
          return (T) MBMobileSDKModule_Companion_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(mBMobileSDKComponentImpl.provideNotificationsRemoteDataSourceProvider.get(), mBMobileSDKComponentImpl.provideCategoriesRemoteDataSourceProvider.get());

          case 156:
          return (T) MBMobileSDKModule_Companion_ProvideNotificationsRemoteDataSourceFactory.provideNotificationsRemoteDataSource(mBMobileSDKComponentImpl.provideRetrofitAuthenticated$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideRetrofitUnauthenticated$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 157:
          return (T) MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory.provideRetrofitAuthenticated$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider3.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 158:
          return (T) MBMobileSDKModule_Companion_ProvideCategoriesRemoteDataSourceFactory.provideCategoriesRemoteDataSource(mBMobileSDKComponentImpl.provideRetrofitAuthenticated$mbmobilesdk_releaseProvider.get());

          case 159: // com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepositoryImpl
          return (T) new SyncedDataRepositoryImpl(mBMobileSDKComponentImpl.bindSyncedDataLocalDataSource$mbmobilesdk_releaseProvider.get());

          case 160: // com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSourceImpl
          return (T) new SyncedDataLocalDataSourceImpl(mBMobileSDKComponentImpl.provideSyncedDataDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 161:
          // Synced-data and family-apps DAOs (case 165) both come from the same database provider.
          return (T) MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory.provideSyncedDataDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 162: // com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractorImpl
          // Depends on the bound synced-data repository, which case 159 builds from the local data
          // source in case 160.
          return (T) new SyncedDataInteractorImpl(mBMobileSDKComponentImpl.bindSyncedDataRepositoryProvider.get());

          case 163:
          return (T) MBMobileSDKModule_Companion_ProvideFamilyAppsRemoteDataSource$mbmobilesdk_releaseFactory.provideFamilyAppsRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitAuthenticated$mbmobilesdk_releaseProvider.get());

          case 164: // com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSourceImpl
          return (T) new FamilyAppsLocalDataSourceImpl(mBMobileSDKComponentImpl.provideFamilyAppsDaoProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 165:
          return (T) MBMobileSDKModule_Companion_ProvideFamilyAppsDaoFactory.provideFamilyAppsDao(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 166:
          return (T) MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory.provideChargingContractInteractor$mbmobilesdk_release(mBMobileSDKComponentImpl.provideChargingContractRepository$mbmobilesdk_releaseProvider.get());

          case 167:
          return (T) MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory.provideChargingContractRepository$mbmobilesdk_release(mBMobileSDKComponentImpl.provideChargingContractRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 168:
          return (T) MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory.provideChargingContractRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          // Reached for ids from 169 to 199, which have no binding.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Both modules are required. The setters reject null at once, and build() rejects a module that
   * was never set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Throws NullPointerException on null, so a null module fails at the setter, not later at
      // build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder mBMobileSDKConfigurationModule(MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      this.mBMobileSDKConfigurationModule = Preconditions.checkNotNull(mBMobileSDKConfigurationModule);
      return this;
    }

    public MBMobileSDKComponent build() {
      // Throws IllegalStateException naming the module class if its setter was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(mBMobileSDKConfigurationModule, MBMobileSDKConfigurationModule.class);
      // Every call to build() creates a separate component with its own provider fields, so
      // objects are not shared between two built components.
      return new MBMobileSDKComponentImpl(applicationModule, mBMobileSDKConfigurationModule);
    }
  }
}
