package com.ixtatia.mbmobilesdk.di.component;
import com.ixtatia.mbmobilesdk.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.ixtatia.mbmobilesdk.di.module.CoroutinesHelperModule_ProvidesIoDispatcherFactory;
import com.ixtatia.mbmobilesdk.di.module.CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideAgreementsFileWriter$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideAssignmentDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideCommandCapabilitiesDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideCountryDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideFleetDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideMBMobileSdkDatabase$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideProfilePictureDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideRegionalInformationDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideSendToCarDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideSoftUpdateDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideUserAgreementsDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideUserAgreementsMapper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideUserDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideUserManagementDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideVehicleCapabilitiesDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideVehicleImageDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideVehicleInfoDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule_Companion_ProvideVehicleServiceDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideAnalysisPreference$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideAuthTokenRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideCiamRetrofit$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideCiamRetryInterceptor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideLoginDataLocalDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideLoginRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideNonceProvider$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideOAuth2Interactor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvidePreferencesETagProvider$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideProfileFieldsCache$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideSharedPreferencesHelper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideSoftUpdateInteractor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideSoftUpdateRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideTanRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserDataInteractor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserDataRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserIdVerificationClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserPinRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserRetrofitUnauthenticated$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule_Companion_ProvideUserRetrofitWithTokenInjection$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBLegalKitModule_Companion_ProvideAgreementApi$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBLegalKitModule_Companion_ProvideAgreementsApi$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBLegalKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.eventbus.EventBus;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractorImpl;
import com.ixtatia.mbmobilesdk.service.agreements.custom.CustomAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.LdssoAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.NatconAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.OneDoCAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.RegionalInformationRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.soe.SoeAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.ToasAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.tan.TanRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.tracking.logout.LogoutTrackingRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.useridverification.UserIdVerificationRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.VehicleInfoRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSourceImpl;
import dagger.internal.Provider;

public final class DaggerMBMobileSDKComponent {
  /**
   * Cases reach each other only through the component's provider fields and their get() calls.
   * Building one object can therefore build a long chain on demand, and two cases that reached
   * each other this way would recurse without end.
   */
  private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {
    /**
     * Refers to this same instance. SwitchingProvider keeps its own copy of this reference and
     * reads every provider field and module through it.
     */
    private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;

    /**
     * One Provider class serves every binding in get0. The int id picks which object gets built,
     * so this single class covers ids 0 through 99.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Every module and provider field a case needs is read through this reference.
       */
      private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl;

      /**
       * Selects the case in get0. Only 0 through 99 have a case; any other value falls to the
       * default branch and throws.
       */
      private final int id;

      // Builds the dependency that belongs to this provider's id.
      @SuppressWarnings("unchecked")
      private T get0() {
        // The (T) casts are unchecked because of type erasure. If an id is wired to a provider
        // field of the wrong type, nothing fails here; a ClassCastException appears only where the
        // caller uses the value. Each id, its case and the field it feeds must stay in step.
        switch (id) {
          case 0:
          // Built from the SDK configuration alone. Almost every remote data source, repository
          // and both Retrofit helpers (ids 14 and 36) take it through
          // provideMemoryHeaderService$mbmobilesdk_releaseProvider, so a change to its inputs
          // reaches all of them.
          return (T) MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory.provideMemoryHeaderService$mbmobilesdk_release(MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 1: // com.ixtatia.mbmobilesdk.eventbus.EventBus
          // Each run of this case constructs a new EventBus. Ids 85 and 88 receive it through
          // eventBusProvider; whether they see the same bus depends on how that field wraps this
          // provider.
          return (T) new EventBus();

          case 2:
          // The supervisor IO scope is obtained by a direct factory call rather than through a
          // provider field. The same holds for ids 12, 20, 21, 43, 56 and 88.
          return (T) MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory.provideCommandHandshakeMonitor$mbmobilesdk_release(CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 3:
          return (T) MBIngressKitModule_Companion_ProvideCiamRetryInterceptor$mbmobilesdk_releaseFactory.provideCiamRetryInterceptor$mbmobilesdk_release();

          case 4: // com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSourceImpl
          // The agreements DAO, mapper and file writer come from three separate provider fields.
          // The IO dispatcher factory is called directly each time this case runs.
          return (T) new AgreementsLocalDataSourceImpl(mBMobileSDKComponentImpl.provideUserAgreementsDao$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserAgreementsMapper$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAgreementsFileWriter$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 5:
          return (T) LocalDataSourceModule_Companion_ProvideUserAgreementsDao$mbmobilesdk_releaseFactory.provideUserAgreementsDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 6:
          // The DAO cases (5, 10, 23, 49, 51, 58, 66, 68, 70, 72, 74, 76, 78, 80, 82) read the
          // database through provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider rather than
          // calling this factory. They all get whatever that field returns.
          return (T) LocalDataSourceModule_Companion_ProvideMBMobileSdkDatabase$mbmobilesdk_releaseFactory.provideMBMobileSdkDatabase$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 7:
          return (T) LocalDataSourceModule_Companion_ProvideUserAgreementsMapper$mbmobilesdk_releaseFactory.provideUserAgreementsMapper$mbmobilesdk_release();

          case 8:
          return (T) LocalDataSourceModule_Companion_ProvideAgreementsFileWriter$mbmobilesdk_releaseFactory.provideAgreementsFileWriter$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 9: // com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSourceImpl
          return (T) new RegionalInformationLocalDataSourceImpl(mBMobileSDKComponentImpl.provideRegionalInformationDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 10:
          return (T) LocalDataSourceModule_Companion_ProvideRegionalInformationDao$mbmobilesdk_releaseFactory.provideRegionalInformationDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 11: // com.ixtatia.mbmobilesdk.service.agreements.custom.CustomAgreementsRepositoryImpl
          // The custom, LDSSO, NATCON, SOE and TOAS repositories all read their local store
          // through bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider and the header
          // service from id 0.
          return (T) new CustomAgreementsRepositoryImpl(mBMobileSDKComponentImpl.bindCustomAgreementsRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 12: // com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSourceImpl
          // Unlike the LDSSO, NATCON and TOAS sources, this one and the Codo source at id 21 also
          // take a supervisor IO scope.
          return (T) new CustomAgreementsRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAgreementsApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 13:
          // The agreement APIs (13, 15) read provideRetrofitHelper$mbmobilesdk_releaseProvider.
          // The ingress and car-kit Retrofits (35, 41, 45, 87) read
          // provideRetrofitHelper$mbmobilesdk_releaseProvider2. These are two distinct fields;
          // swapping them would route these calls through the other helper.
          return (T) MBLegalKitModule_Companion_ProvideAgreementApi$mbmobilesdk_releaseFactory.provideAgreementApi$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 14:
          // This helper takes only the application context and the header service, while the one
          // at id 36 also takes the configuration.
          return (T) MBLegalKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory.provideRetrofitHelper$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 15:
          return (T) MBLegalKitModule_Companion_ProvideAgreementsApi$mbmobilesdk_releaseFactory.provideAgreementsApi$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 16: // com.ixtatia.mbmobilesdk.service.agreements.ldsso.LdssoAgreementsRepositoryImpl
          return (T) new LdssoAgreementsRepositoryImpl(mBMobileSDKComponentImpl.bindLdssoAgreementsRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 17: // com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSourceImpl
          return (T) new LdssoAgreementsRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAgreementsApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 18: // com.ixtatia.mbmobilesdk.service.agreements.natcon.NatconAgreementsRepositoryImpl
          return (T) new NatconAgreementsRepositoryImpl(mBMobileSDKComponentImpl.bindNatconAgreementsRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 19: // com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSourceImpl
          return (T) new NatconAgreementsRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAgreementsApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 20: // com.ixtatia.mbmobilesdk.service.agreements.soe.SoeAgreementsRepositoryImpl
          // The only agreements repository that also takes the user local data source, the event
          // consumer and a supervisor IO scope. Building it therefore reaches the user DAO through
          // id 22.
          return (T) new SoeAgreementsRepositoryImpl(mBMobileSDKComponentImpl.bindSoeAgreementsRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindUserLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 21: // com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSourceImpl
          return (T) new CodoAgreementsRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAgreementsApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 22: // com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSourceImpl
          return (T) new UserLocalDataSourceImpl(mBMobileSDKComponentImpl.provideUserDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 23:
          return (T) LocalDataSourceModule_Companion_ProvideUserDao$mbmobilesdk_releaseFactory.provideUserDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 24: // com.ixtatia.mbmobilesdk.service.agreements.toas.ToasAgreementsRepositoryImpl
          return (T) new ToasAgreementsRepositoryImpl(mBMobileSDKComponentImpl.bindToasAgreementsRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 25: // com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSourceImpl
          return (T) new ToasAgreementsRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAgreementsApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 26: // com.ixtatia.mbmobilesdk.service.agreements.onedoc.OneDoCAgreementsRepositoryImpl
          // Takes only its remote data source. It gets neither the shared agreements local data
          // source nor the header service that the other agreement repositories receive.
          return (T) new OneDoCAgreementsRepositoryImpl(mBMobileSDKComponentImpl.bindOneDoCAgreementsRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 27: // com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSourceImpl
          // Receives only the single-agreement API, not the plural one used by the other agreement
          // sources.
          return (T) new OneDoCAgreementsRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get());

          case 28: // com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.RegionalInformationRepositoryImpl
          // Uses its own regional-information local source rather than the shared agreements local
          // data source.
          return (T) new RegionalInformationRepositoryImpl(mBMobileSDKComponentImpl.bindRegionalInformationRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindRegionalInformationLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 29: // com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSourceImpl
          // Takes the single-agreement API and the header service, but not the plural agreements
          // API.
          return (T) new RegionalInformationRemoteDataSourceImpl(mBMobileSDKComponentImpl.provideAgreementApi$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 30:
          // Building the login repository pulls in the login data source, the analysis preference,
          // and the auth token source with its CIAM Retrofit and nonce provider. It also pulls in
          // logout tracking, whose chain ends at the token-injecting user Retrofit of id 41.
          return (T) MBIngressKitModule_Companion_ProvideLoginRepository$mbmobilesdk_releaseFactory.provideLoginRepository$mbmobilesdk_release(MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideLoginDataLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAnalysisPreference$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideAuthTokenRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindLogoutTrackingRepository$mbmobilesdk_releaseProvider.get());

          case 31:
          // Also takes the auth strategy from the configuration module; id 83 receives the same
          // three inputs.
          return (T) MBIngressKitModule_Companion_ProvideLoginDataLocalDataSource$mbmobilesdk_releaseFactory.provideLoginDataLocalDataSource$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory.provideAuthStrategy(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideSharedPreferencesHelper$mbmobilesdk_releaseProvider.get());

          case 32:
          return (T) MBIngressKitModule_Companion_ProvideSharedPreferencesHelper$mbmobilesdk_releaseFactory.provideSharedPreferencesHelper$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 33:
          return (T) MBIngressKitModule_Companion_ProvideAnalysisPreference$mbmobilesdk_releaseFactory.provideAnalysisPreference$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 34:
          return (T) MBIngressKitModule_Companion_ProvideAuthTokenRemoteDataSource$mbmobilesdk_releaseFactory.provideAuthTokenRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideCiamRetrofit$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideNonceProvider$mbmobilesdk_releaseProvider.get());

          case 35:
          // Only the CIAM Retrofit receives the retry interceptor from id 3. The user and car-kit
          // Retrofits get the same helper, logging interceptor and configuration but no retry
          // interceptor.
          return (T) MBIngressKitModule_Companion_ProvideCiamRetrofit$mbmobilesdk_releaseFactory.provideCiamRetrofit$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider2.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideCiamRetryInterceptor$mbmobilesdk_releaseProvider.get());

          case 36:
          // Unlike the helper at id 14, this one also receives the SDK configuration.
          return (T) MBIngressKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory.provideRetrofitHelper$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 37:
          return (T) MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory.provideProdLoggingInterceptor$mbmobilesdk_release();

          case 38:
          return (T) MBIngressKitModule_Companion_ProvideNonceProvider$mbmobilesdk_releaseFactory.provideNonceProvider$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 39: // com.ixtatia.mbmobilesdk.service.tracking.logout.LogoutTrackingRepositoryImpl
          return (T) new LogoutTrackingRepositoryImpl(mBMobileSDKComponentImpl.provideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 40:
          return (T) MBIngressKitModule_Companion_ProvideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseFactory.provideLogoutTrackingRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 41:
          // This and the unauthenticated Retrofit at id 45 take identical arguments. Only the
          // factory called decides whether tokens are injected, so id 44 asks for both and must
          // not get them mixed up.
          return (T) MBIngressKitModule_Companion_ProvideUserRetrofitWithTokenInjection$mbmobilesdk_releaseFactory.provideUserRetrofitWithTokenInjection$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider2.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 42:
          // Depends on the login repository of id 30, so its first creation builds that whole
          // chain.
          return (T) MBIngressKitModule_Companion_ProvideOAuth2Interactor$mbmobilesdk_releaseFactory.provideOAuth2Interactor$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideLoginRepository$mbmobilesdk_releaseProvider.get());

          case 43:
          // Eleven arguments, which must stay in the factory's parameter order.
          // eventConsumerImpl() is a component method, not a provider field, so it runs each time
          // this case runs. The scope factory is likewise called directly on each construction.
          return (T) MBIngressKitModule_Companion_ProvideUserRepository$mbmobilesdk_releaseFactory.provideUserRepository$mbmobilesdk_release(MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideUserDataRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindUserLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideProfileFieldsCache$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindProfilePictureLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindCountryLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserPinRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.providePreferencesETagProvider$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 44:
          // Holds both user Retrofits, the token-injecting one first and the unauthenticated one
          // second. Their argument order must match the factory's parameter list.
          return (T) MBIngressKitModule_Companion_ProvideUserDataRemoteDataSource$mbmobilesdk_releaseFactory.provideUserDataRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserRetrofitUnauthenticated$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.providePreferencesETagProvider$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideNonceProvider$mbmobilesdk_releaseProvider.get());

          case 45:
          return (T) MBIngressKitModule_Companion_ProvideUserRetrofitUnauthenticated$mbmobilesdk_releaseFactory.provideUserRetrofitUnauthenticated$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider2.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 46:
          return (T) MBIngressKitModule_Companion_ProvidePreferencesETagProvider$mbmobilesdk_releaseFactory.providePreferencesETagProvider$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 47:
          return (T) MBIngressKitModule_Companion_ProvideProfileFieldsCache$mbmobilesdk_releaseFactory.provideProfileFieldsCache$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule));

          case 48: // com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSourceImpl
          return (T) new ProfilePictureLocalDataSourceImpl(mBMobileSDKComponentImpl.provideProfilePictureDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 49:
          return (T) LocalDataSourceModule_Companion_ProvideProfilePictureDao$mbmobilesdk_releaseFactory.provideProfilePictureDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 50: // com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSourceImpl
          return (T) new CountryLocalDataSourceImpl(mBMobileSDKComponentImpl.provideCountryDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 51:
          return (T) LocalDataSourceModule_Companion_ProvideCountryDao$mbmobilesdk_releaseFactory.provideCountryDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 52:
          return (T) MBIngressKitModule_Companion_ProvideUserPinRemoteDataSource$mbmobilesdk_releaseFactory.provideUserPinRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 53: // com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractorImpl
          return (T) new UserPinInteractorImpl(mBMobileSDKComponentImpl.provideUserRepository$mbmobilesdk_releaseProvider.get());

          case 54:
          return (T) MBIngressKitModule_Companion_ProvideUserDataInteractor$mbmobilesdk_releaseFactory.provideUserDataInteractor$mbmobilesdk_release(mBMobileSDKComponentImpl.provideUserRepository$mbmobilesdk_releaseProvider.get());

          case 55:
          // Building the soft update interactor builds its repository (56). That repository needs
          // the user data interactor (54), which in turn needs the user repository (43), so the
          // whole user chain comes up with it.
          return (T) MBIngressKitModule_Companion_ProvideSoftUpdateInteractor$mbmobilesdk_releaseFactory.provideSoftUpdateInteractor$mbmobilesdk_release(mBMobileSDKComponentImpl.provideSoftUpdateRepository$mbmobilesdk_releaseProvider.get());

          case 56:
          // Combines the soft update local store with the user data interactor. Creating it forces
          // the user repository chain of id 43.
          return (T) MBIngressKitModule_Companion_ProvideSoftUpdateRepository$mbmobilesdk_releaseFactory.provideSoftUpdateRepository$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), mBMobileSDKComponentImpl.bindSoftUpdateLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserDataInteractor$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 57: // com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSourceImpl
          return (T) new SoftUpdateLocalDataSourceImpl(mBMobileSDKComponentImpl.provideSoftUpdateDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 58:
          return (T) LocalDataSourceModule_Companion_ProvideSoftUpdateDao$mbmobilesdk_releaseFactory.provideSoftUpdateDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 59: // com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractorImpl
          return (T) new ProfilePictureInteractorImpl(mBMobileSDKComponentImpl.provideUserRepository$mbmobilesdk_releaseProvider.get());

          case 60: // com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractorImpl
          // Needs both the user repository and the login repository, so it builds both dependency
          // chains.
          return (T) new DeviceLoginInteractorImpl(mBMobileSDKComponentImpl.provideUserRepository$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideLoginRepository$mbmobilesdk_releaseProvider.get());

          case 61: // com.ixtatia.mbmobilesdk.service.tan.TanRepositoryImpl
          return (T) new TanRepositoryImpl(mBMobileSDKComponentImpl.provideTanRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 62:
          // TAN requests use the token-injecting user Retrofit together with the nonce provider,
          // the same nonce source as ids 34 and 44.
          return (T) MBIngressKitModule_Companion_ProvideTanRemoteDataSource$mbmobilesdk_releaseFactory.provideTanRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideNonceProvider$mbmobilesdk_releaseProvider.get());

          case 63: // com.ixtatia.mbmobilesdk.service.useridverification.UserIdVerificationRepositoryImpl
          return (T) new UserIdVerificationRepositoryImpl(mBMobileSDKComponentImpl.provideUserIdVerificationClient$mbmobilesdk_releaseProvider.get());

          case 64:
          return (T) MBIngressKitModule_Companion_ProvideUserIdVerificationClient$mbmobilesdk_releaseFactory.provideUserIdVerificationClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 65: // com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSourceImpl
          return (T) new VehicleImageLocalDataSourceImpl(mBMobileSDKComponentImpl.provideVehicleImageDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 66:
          return (T) LocalDataSourceModule_Companion_ProvideVehicleImageDao$mbmobilesdk_releaseFactory.provideVehicleImageDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 67: // com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSourceImpl
          return (T) new VehicleServiceLocalDataSourceImpl(mBMobileSDKComponentImpl.provideVehicleServiceDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 68:
          return (T) LocalDataSourceModule_Companion_ProvideVehicleServiceDao$mbmobilesdk_releaseFactory.provideVehicleServiceDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 69: // com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSourceImpl
          return (T) new CommandCapabilitiesLocalDataSourceImpl(mBMobileSDKComponentImpl.provideCommandCapabilitiesDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 70:
          return (T) LocalDataSourceModule_Companion_ProvideCommandCapabilitiesDao$mbmobilesdk_releaseFactory.provideCommandCapabilitiesDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 71: // com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSourceImpl
          return (T) new SendToCarLocalDataSourceImpl(mBMobileSDKComponentImpl.provideSendToCarDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 72:
          return (T) LocalDataSourceModule_Companion_ProvideSendToCarDao$mbmobilesdk_releaseFactory.provideSendToCarDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 73: // com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSourceImpl
          return (T) new VehicleCapabilitiesLocalDataSourceImpl(mBMobileSDKComponentImpl.provideVehicleCapabilitiesDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 74:
          return (T) LocalDataSourceModule_Companion_ProvideVehicleCapabilitiesDao$mbmobilesdk_releaseFactory.provideVehicleCapabilitiesDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 75: // com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSourceImpl
          return (T) new AssignmentLocalDataSourceImpl(mBMobileSDKComponentImpl.provideAssignmentDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 76:
          return (T) LocalDataSourceModule_Companion_ProvideAssignmentDao$mbmobilesdk_releaseFactory.provideAssignmentDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 77: // com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSourceImpl
          return (T) new UserManagementLocalDataSourceImpl(mBMobileSDKComponentImpl.provideUserManagementDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 78:
          return (T) LocalDataSourceModule_Companion_ProvideUserManagementDao$mbmobilesdk_releaseFactory.provideUserManagementDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 79: // com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSourceImpl
          return (T) new VehicleInfoLocalDataSourceImpl(mBMobileSDKComponentImpl.provideVehicleInfoDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 80:
          return (T) LocalDataSourceModule_Companion_ProvideVehicleInfoDao$mbmobilesdk_releaseFactory.provideVehicleInfoDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 81: // com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSourceImpl
          return (T) new FleetLocalDataSourceImpl(mBMobileSDKComponentImpl.provideFleetDao$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 82:
          return (T) LocalDataSourceModule_Companion_ProvideFleetDao$mbmobilesdk_releaseFactory.provideFleetDao$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider.get());

          case 83:
          // Takes the same three inputs as the login data source at id 31: context, configuration
          // and auth strategy.
          return (T) MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory.provideSelectedVehiclePreference$mbmobilesdk_release(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(mBMobileSDKComponentImpl.applicationModule), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), MBMobileSDKConfigurationModule_ProvideAuthStrategyFactory.provideAuthStrategy(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 84: // com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractorImpl
          // Depends on the repository at id 85 and the capabilities repository at id 89, and both
          // of those also need the selection interactor.
          return (T) new VehicleInfoInteractorImpl(mBMobileSDKComponentImpl.bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider.get());

          case 85: // com.ixtatia.mbmobilesdk.service.vehicleinfo.VehicleInfoRepositoryImpl
          // Combines the vehicle-info and fleet local stores, the car-kit remote source, the event
          // bus and the selection interactor. It is the only vehicle case here that takes the
          // event bus directly.
          return (T) new VehicleInfoRepositoryImpl(mBMobileSDKComponentImpl.bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindFleetLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventBusProvider.get(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl());

          case 86:
          return (T) MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory.provideVehicleInfoRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 87:
          // This token-injecting car-kit Retrofit serves vehicle info, capabilities, the service
          // client, damage detection and theft warning (86, 90, 93, 96, 99).
          return (T) MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_release(mBMobileSDKComponentImpl.provideRetrofitHelper$mbmobilesdk_releaseProvider2.get(), mBMobileSDKComponentImpl.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 88: // com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractorImpl
          // Ids 84, 85, 89 and 92 read this interactor through
          // bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider. Any sharing of one
          // selection state among them rests on that field.
          return (T) new VehicleSelectionInteractorImpl(mBMobileSDKComponentImpl.eventBusProvider.get(), mBMobileSDKComponentImpl.provideSelectedVehiclePreference$mbmobilesdk_releaseProvider.get(), CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());

          case 89:
          return (T) MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory.provideVehicleCapabilitiesRepository$mbmobilesdk_release(mBMobileSDKComponentImpl.provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get());

          case 90:
          return (T) MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory.provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get());

          case 91: // com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractorImpl
          // Also needs the user data interactor of id 54, so creating it builds the user
          // repository chain as well.
          return (T) new VehicleServiceInteractorImpl(mBMobileSDKComponentImpl.provideVehicleServiceRepository$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserDataInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 92:
          // Like id 397, it pulls in the user data interactor and the selection interactor. Its
          // six arguments must follow the factory's parameter order.
          return (T) MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory.provideVehicleServiceRepository$mbmobilesdk_release(MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule), mBMobileSDKComponentImpl.provideVehicleServiceClient$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleServiceLocalDataSource$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideUserDataInteractor$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.eventConsumerImpl());

          case 93:
          // The vehicle service client takes the car-kit Retrofit and the header service, but no
          // configuration, unlike ids 86, 96 and 99.
          return (T) MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory.provideVehicleServiceClient$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get(), mBMobileSDKComponentImpl.provideMemoryHeaderService$mbmobilesdk_releaseProvider.get());

          case 94: // com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractorImpl
          return (T) new DamageDetectionInteractorImpl(mBMobileSDKComponentImpl.bindDamageDetectionRepository$mbmobilesdk_releaseProvider.get());

          case 95: // com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepositoryImpl
          return (T) new DamageDetectionRepositoryImpl(mBMobileSDKComponentImpl.provideDamageDetectionRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 96:
          return (T) MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory.provideDamageDetectionRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          case 97: // com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractorImpl
          return (T) new TheftWarningInteractorImpl(mBMobileSDKComponentImpl.bindTheftWarningRepository$mbmobilesdk_releaseProvider.get());

          case 98: // com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepositoryImpl
          return (T) new TheftWarningRepositoryImpl(mBMobileSDKComponentImpl.provideTheftWarningRemoteDataSource$mbmobilesdk_releaseProvider.get());

          case 99:
          return (T) MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory.provideTheftWarningRemoteDataSource$mbmobilesdk_release(mBMobileSDKComponentImpl.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider.get(), MBMobileSDKConfigurationModule_ProvideMBMobileSDKConfigurationFactory.provideMBMobileSDKConfiguration(mBMobileSDKComponentImpl.mBMobileSDKConfigurationModule));

          // Reached only when a provider was created with an id that has no case. The
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
