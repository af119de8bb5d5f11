package com.ixtatia.mbmobilesdk.di.component;

import com.ixtatia.mbmobilesdk.di.module.ApplicationModule;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule;
import com.ixtatia.mbmobilesdk.eventbus.EventBus;
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher;
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor;
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor;
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractor;
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.MemoryHeaderService;
import com.ixtatia.mbmobilesdk.service.accountlinkage.AccountLinkageRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository;
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.AccountLinkageRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.assignment.AssignmentRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.assignment.business.PendingVehicleProxy;
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository;
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference;
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository;
import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.dealerlocator.DealerLocatorRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository;
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.DealerLocatorRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository;
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractor;
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource;
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.SpeedAlertRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fleet.remoteData.FleetRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository;
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor;
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource;
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource;
import com.ixtatia.mbmobilesdk.service.usermanagement.UserManagementRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository;
import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.UserManagementRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandTimeoutMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSource;
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Holder for the component implementation. Its nested class wires the SDK bindings into provider
 * fields and hands instances out through the MBMobileSDKComponent getters.
 */
public final class DaggerMBMobileSDKComponent {

  /**
   * Single object graph for the SDK. The numbered initialize steps fill the provider fields, and
   * all of them must have run before any getter is called, because a getter that reads a field
   * still null throws NullPointerException.
   */
  private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {
    /**
     * Unscoped provider for the concrete type. The cached binding for the interface is held in
     * bindAccountLinkageRepository$mbmobilesdk_releaseProvider. Code that needs the shared
     * repository must go through that bind field, because this field is not wrapped in DoubleCheck
     * and gives no single-instance guarantee.
     */
    Provider<AccountLinkageRepositoryImpl> accountLinkageRepositoryImplProvider;

    Provider<AssignmentRepositoryImpl> assignmentRepositoryImplProvider;

    Provider<AccountLinkageRepository> bindAccountLinkageRepository$mbmobilesdk_releaseProvider;

    Provider<AssignmentRepository> bindAssignmentRepository$mbmobilesdk_releaseProvider;

    Provider<DealerLocatorRepository> bindDealersRepository$mbmobilesdk_releaseProvider;

    Provider<FleetRepository> bindFleetRepository$mbmobilesdk_releaseProvider;

    Provider<SpeedAlertRepository> bindSpeedAlertRepository$mbmobilesdk_releaseProvider;

    Provider<SyncedDataInteractor> bindSyncedDataInteractor$mbmobilesdk_releaseProvider;

    Provider<SyncedDataLocalDataSource> bindSyncedDataLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<SyncedDataRepository> bindSyncedDataRepositoryProvider;

    Provider<UserManagementRepository> bindUserManagementRepository$mbmobilesdk_releaseProvider;

    Provider<DealerLocatorRepositoryImpl> dealerLocatorRepositoryImplProvider;

    Provider<EventBus> eventBusProvider;

    Provider<FleetRepositoryImpl> fleetRepositoryImplProvider;

    Provider<AccountLinkageRemoteDataSource> provideAccountLinkageRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<AssignmentPreference> provideAssignmentPreference$mbmobilesdk_releaseProvider;

    Provider<AssignmentRemoteDataSource> provideAssignmentRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<PinCarVehicleApiCommandRepository> provideCarVehicleApiCommandRepository$mbmobilesdk_releaseProvider;

    Provider<CategoriesRemoteDataSource> provideCategoriesRemoteDataSourceProvider;

    Provider<CommandTimeoutMonitor> provideCommandTimeoutMonitor$mbmobilesdk_releaseProvider;

    Provider<CommandVehicleApiService> provideCommandVehicleApiService$mbmobilesdk_releaseProvider;

    Provider<ConfigRemoteDataSource> provideConfigRemoteDataSourceProvider;

    Provider<ConfigRepository> provideConfigRepositoryProvider;

    Provider<DealerLocatorRemoteDataSource> provideDealersClient$mbmobilesdk_releaseProvider;

    Provider<DynamicThemeExtractor> provideDynamicThemeExtractorProvider;

    Provider<DynamicThemeLocalDataSource> provideDynamicThemeLocalDataSourceProvider;

    Provider<DynamicThemeRemoteDataSource> provideDynamicThemeRemoteDataSourceProvider;

    Provider<DynamicThemeRepository> provideDynamicThemeRepositoryProvider;

    Provider<FamilyAppsRemoteDataSource> provideFamilyAppsRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<FileDownloadApi> provideFileDownloadApiProvider;

    Provider<FleetRemoteDataSource> provideFleetClient$mbmobilesdk_releaseProvider;

    Provider<ForceUpdateInteractor> provideForceUpdateInteractorProvider;

    /**
     * One of three Retrofit providers of the same type. Only the field names keep the widget
     * token-injection, authenticated and unauthenticated clients apart. Swapping one field for
     * another still compiles but hands out a differently configured client.
     */
    Provider<Retrofit> provideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_releaseProvider;

    Provider<NotificationsRemoteDataSource> provideNotificationsRemoteDataSourceProvider;

    Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

    Provider<PendingVehicleProxy> providePendingVehicleProxy$mbmobilesdk_releaseProvider;

    Provider<Retrofit> provideRetrofitAuthenticated$mbmobilesdk_releaseProvider;

    /**
     * The trailing 3 is part of the field name as declared, and every reference must use it
     * unchanged.
     */
    Provider<RetrofitHelper> provideRetrofitHelper$mbmobilesdk_releaseProvider3;

    Provider<Retrofit> provideRetrofitUnauthenticated$mbmobilesdk_releaseProvider;

    Provider<SDKInternalTrackingService> provideSDKInternalTrackingService$mbmobilesdk_releaseProvider;

    Provider<UserManagementRemoteDataSource> provideUserManagementRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<VehicleCapabilitiesInteractorImpl> provideVehicleCapabilitiesInteractor$mbmobilesdk_releaseProvider;

    Provider<VehicleStatusRemoteDataSource> provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseProvider;

    Provider<VehicleStatusRepository> provideVehicleStatusRepository$mbmobilesdk_releaseProvider;

    Provider<SpeedAlertRepositoryImpl> speedAlertRepositoryImplProvider;

    Provider<UserManagementRepositoryImpl> userManagementRepositoryImplProvider;

    /**
     * Self reference passed to every SwitchingProvider created below, so each provider gets this
     * graph together with its id.
     */
    private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;

    // Each SwitchingProvider id selects the binding that provider creates; DoubleCheck makes it scoped.
    private void initialize8(final ApplicationModule applicationModuleParam,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModuleParam) {
      // This step wraps a provider that is assigned outside it. speedAlertRepositoryImplProvider
      // must already be non-null when this line runs, since DoubleCheck.provider rejects a null
      // delegate with NullPointerException.
      this.bindSpeedAlertRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(speedAlertRepositoryImplProvider);
      // DoubleCheck creates the instance on the first get() and returns that same instance from
      // every later get(). Its locking ensures concurrent first calls still produce only one
      // instance. Every field set this way therefore holds one shared object per component.
      this.provideUserManagementRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 124));
      // The assignment inside the call stores the raw SwitchingProvider in the Impl field and the
      // caching wrapper in the bind field. Both use id 123, but only the bind field shares one
      // instance. The same two-field pattern repeats for account linkage, assignment, fleet,
      // dealers and synced data.
      this.bindUserManagementRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(userManagementRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 123));
      // The id, not the position of the line, selects the binding. Here 126 is set before 125, and
      // 129 to 131 come before 128, so the ids within a step are not in ascending order.
      this.provideAccountLinkageRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 126));
      this.bindAccountLinkageRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(accountLinkageRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 125));
      this.provideVehicleCapabilitiesInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 127));
      this.provideAssignmentRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 129));
      this.providePendingVehicleProxy$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 130));
      this.provideAssignmentPreference$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 131));
      this.bindAssignmentRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(assignmentRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 128));
      this.provideCommandVehicleApiService$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 132));
      this.provideCommandTimeoutMonitor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 134));
      // The repository (133) is set after the timeout monitor (134) and the command service (132).
      // Rearranging these lines changes only the order of field assignment, not which binding each
      // id creates.
      this.provideCarVehicleApiCommandRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 133));
      this.provideFleetClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 136));
      this.bindFleetRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(fleetRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 135));
      // The widget Retrofit (139) is set before the vehicle status remote source (138), which is
      // set before the status repository (137). This keeps each provider a later line may need
      // already stored.
      this.provideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 139));
      this.provideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 138));
      this.provideVehicleStatusRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 137));
      this.provideSDKInternalTrackingService$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 140));
      this.provideRetrofitHelper$mbmobilesdk_releaseProvider3 = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 144));
      this.provideRetrofitUnauthenticated$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 143));
    }

    /**
     * Continues initialize8 with the same pattern. The two module parameters are accepted but not
     * read in this step.
     */
    private void initialize9(final ApplicationModule applicationModuleParam,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModuleParam) {
      this.provideConfigRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 142));
      this.provideConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 141));
      this.provideForceUpdateInteractorProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 145));
      this.provideFileDownloadApiProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 148));
      this.provideDynamicThemeRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 147));
      this.provideDynamicThemeExtractorProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 150));
      this.provideDynamicThemeLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 149));
      this.provideDynamicThemeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 146));
      // The transactions source (152) is assigned before the transactions repository (151),
      // following the same source-before-repository order used for config, dynamic theme and
      // dealers.
      this.provideTransactionsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 152));
      this.provideTransactionsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 151));
      this.provideDealersClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 154));
      this.bindDealersRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(dealerLocatorRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 153));
      this.provideRetrofitAuthenticated$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 157));
      this.provideNotificationsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 156));
      this.provideCategoriesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 158));
      this.provideNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 155));
      this.provideSyncedDataDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 161));
      // Each line here both sets an Impl field and wraps it. Id 160 (local source) and 159
      // (repository) are stored before 162 (interactor), and the DAO (161) is stored before all
      // three.
      this.bindSyncedDataLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(syncedDataLocalDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 160));
      this.bindSyncedDataRepositoryProvider = DoubleCheck.provider(syncedDataRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 159));
      this.bindSyncedDataInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(syncedDataInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 162));
      this.provideFamilyAppsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 163));
    }

    /**
     * Last setup step shown. It follows the same source, repository, then interactor order for
     * charging contracts (168, 167, 166).
     */
    private void initialize10(final ApplicationModule applicationModuleParam,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModuleParam) {
      // The family apps DAO (165) is stored before the local source that wraps id 164.
      this.provideFamilyAppsDaoProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 165));
      this.bindFamilyAppsLocalDataSourceProvider = DoubleCheck.provider(familyAppsLocalDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 164));
      this.provideChargingContractRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 168));
      this.provideChargingContractRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 167));
      this.provideChargingContractInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 166));
    }

    /**
     * Each getter below returns provider.get(). For a field wrapped in DoubleCheck, repeated calls
     * return the same instance for as long as this component lives.
     */
    @Override
    public MemoryHeaderService getHeaderService() {
      return provideMemoryHeaderService$mbmobilesdk_releaseProvider.get();
    }

    /**
     * Returns the EventBus under the narrower EventPublisher type. Callers of this getter can use
     * only what EventPublisher declares.
     */
    @Override
    public EventPublisher getEventPublisher() {
      return eventBusProvider.get();
    }

    @Override
    public CommandHandshakeMonitor getCommandHandshakeMonitor() {
      return provideCommandHandshakeMonitor$mbmobilesdk_releaseProvider.get();
    }

    /**
     * Returns the retry interceptor held by this graph. Every caller gets whatever instance its
     * provider supplies, so any state the interceptor keeps is shared accordingly.
     */
    @Override
    public CiamRetryInterceptor getCiamRetryInterceptor() {
      return provideCiamRetryInterceptor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public AgreementsLocalDataSource getAgreementsLocalDataSource() {
      return bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public RegionalInformationLocalDataSource getRegionalInformationLocalDataSource() {
      return bindRegionalInformationLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public CustomAgreementsRepository getCustomAgreementsRepository() {
      return bindCustomAgreementsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public LdssoAgreementsRepository getLdssoAgreementsRepository() {
      return bindLdssoAgreementsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public NatconAgreementsRepository getNatconAgreementsRepository() {
      return bindNatconAgreementsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SoeAgreementsRepository getSoeAgreementsRepository() {
      return bindSoeAgreementsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ToasAgreementsRepository getToasAgreementsRepository() {
      return bindToasAgreementsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public OneDoCAgreementsRepository getOneDoCAgreementsRepository() {
      return bindOneDoCAgreementsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public RegionalInformationRepository getRegionalInformationRepository() {
      return bindRegionalInformationRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserLocalDataSource getUserLocalDataSource() {
      return bindUserLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    /**
     * LoginRepository, LoginDataLocalDataSource and OAuth2Interactor are each read from their own
     * provider field. Calling one getter does not create the others.
     */
    @Override
    public LoginRepository getLoginRepository() {
      return provideLoginRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public LoginDataLocalDataSource getLoginDataLocalDataSource() {
      return provideLoginDataLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public OAuth2Interactor getOAuth2Interactor() {
      return provideOAuth2Interactor$mbmobilesdk_releaseProvider.get();
    }
  }
}
