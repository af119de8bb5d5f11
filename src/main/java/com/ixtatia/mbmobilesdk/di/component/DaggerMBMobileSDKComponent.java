package com.ixtatia.mbmobilesdk.di.component;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import com.ixtatia.mbmobilesdk.di.module.ApplicationModule;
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
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideAccountLinkageRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCarVehicleApiCommandRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandHandshakeMonitor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandTimeoutMonitor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDamageDetectionRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideFleetClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideMBWidgetRetrofitWithTokenInjection$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideMerchantsClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSelectedVehiclePreference$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideSpeedFenceClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideTheftWarningRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideUserManagementRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleImageClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleInfoRemoteDataSource$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleServiceClient$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusRemoteDataSourceImpl$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory;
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
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideRetrofitAuthenticated$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule_Companion_ProvideRetrofitUnauthenticated$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBNetworkKitModule_Companion_ProvideMemoryHeaderService$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.eventbus.EventBus;
import com.ixtatia.mbmobilesdk.eventbus.EventConsumerImpl;
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher;
import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN;
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractor;
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor;
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor;
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor;
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor;
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor;
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor;
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractor;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractor;
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractorImpl;
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi;
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.MemoryHeaderService;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor;
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.accountlinkage.AccountLinkageRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository;
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.AccountLinkageRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.custom.CustomAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.LdssoAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.NatconAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.OneDoCAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.RegionalInformationRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper.UserAgreementsMapper;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.AgreementsFileStorageImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi;
import com.ixtatia.mbmobilesdk.service.agreements.soe.SoeAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.ToasAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.assignment.AssignmentRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.assignment.business.PendingVehicleProxy;
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference;
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor;
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractRepository;
import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.ChargingContractRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository;
import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepository;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.DamageDetectionRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.dealerlocator.DealerLocatorRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository;
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.DealerLocatorRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository;
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.DigitalKeyRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository;
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractor;
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource;
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSource;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.OffboardGeofenceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.OffboardGeofenceRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.SpeedAlertRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.SpeedAlertRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.fence.speedfence.SpeedFenceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.SpeedFenceRepository;
import com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata.SpeedFenceRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fleet.remoteData.FleetRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository;
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.login.business.TokenIntegrityAnalysisPreference;
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor;
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource;
import com.ixtatia.mbmobilesdk.service.login.persistence.SharedPreferencesHelper;
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider;
import com.ixtatia.mbmobilesdk.service.merchants.MerchantsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository;
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.MerchantsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository;
import com.ixtatia.mbmobilesdk.service.pin.remoteData.UserPinRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.sendtocar.SendToCarRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.SendToCarRepository;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.SendToCarRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.softupdate.SoftUpdateRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSource;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.tan.TanRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository;
import com.ixtatia.mbmobilesdk.service.tan.remotedata.TanRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepository;
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.TheftWarningRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService;
import com.ixtatia.mbmobilesdk.service.tracking.logout.LogoutTrackingRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository;
import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.LogoutTrackingRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository;
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository;
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor;
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider;
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.PreferencesETagProvider;
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCache;
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCacheImpl;
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.UserDataRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.useridverification.UserIdVerificationRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository;
import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.UserIdVerificationClient;
import com.ixtatia.mbmobilesdk.service.usermanagement.UserManagementRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.UserManagementRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.valetprotect.ValetProtectRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.ValetProtectRepository;
import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.ValetProtectRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.CommandCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandTimeoutMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CarVehicleApiCommandRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractorImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptorChain;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.VehicleImageRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata.VehicleImageRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.VehicleInfoRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference;
import com.ixtatia.mbmobilesdk.service.vehicleservice.VehicleServiceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.VehicleServiceRepository;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.VehicleServiceRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.VehicleStatusProtoMapper;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSource;
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository;
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepositoryImpl;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSource;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSourceImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Set;
import retrofit2.Retrofit;

/**
 * Final with a private constructor, so it can be neither subclassed nor created with new;
 * builder() is the only entry point this class offers.
 */
public final class DaggerMBMobileSDKComponent {
  private DaggerMBMobileSDKComponent() {}

  /**
   * Every call returns a new Builder, so separate calls never share builder state through this
   * method.
   */
  public static Builder builder() {
    return new Builder();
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

  /**
   * Private and nested, so outside code only ever sees this object as MBMobileSDKComponent. None
   * of the Provider fields below has an initializer, so each one is null until something assigns
   * it. Their declaration order therefore sets no creation order. Provider here is
   * dagger.internal.Provider from the import, not javax.inject.Provider, so anything assigned to
   * these fields must be of the Dagger type.
   */
  private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {


    /**
     * Several types appear twice, once as the concrete ...Impl and once as its interface under a
     * bind... name. These are separate fields, so assigning or replacing one of a pair leaves the
     * other unchanged.
     */
    Provider<ProfilePictureLocalDataSourceImpl>
        profilePictureLocalDataSourceImplProvider;


    /**
     * The $mbmobilesdk_release suffix is the form Kotlin gives to internal member names, with the
     * module name attached. Keep the suffix when matching these fields to the methods they are
     * named after.
     */
    Provider<ProfilePictureLocalDataSource>
        bindProfilePictureLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<AgreementsLocalDataSourceImpl> agreementsLocalDataSourceImplProvider;


    Provider<AgreementsLocalDataSource> bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<EventBus> eventBusProvider;


    Provider<SoftUpdateLocalDataSource> bindSoftUpdateLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<OneDoCAgreementsRemoteDataSourceImpl>
        oneDoCAgreementsRemoteDataSourceImplProvider;


    Provider<OneDoCAgreementsRemoteDataSource>
        bindOneDoCAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<OneDoCAgreementsRepositoryImpl> oneDoCAgreementsRepositoryImplProvider;


    Provider<OneDoCAgreementsRepository> bindOneDoCAgreementsRepository$mbmobilesdk_releaseProvider;


    Provider<NatconAgreementsRemoteDataSourceImpl>
        natconAgreementsRemoteDataSourceImplProvider;


    Provider<NatconAgreementsRemoteDataSource>
        bindNatconAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<NatconAgreementsRepositoryImpl> natconAgreementsRepositoryImplProvider;


    Provider<NatconAgreementsRepository> bindNatconAgreementsRepository$mbmobilesdk_releaseProvider;


    Provider<LdssoAgreementsRemoteDataSourceImpl>
        ldssoAgreementsRemoteDataSourceImplProvider;


    Provider<LdssoAgreementsRemoteDataSource>
        bindLdssoAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<LdssoAgreementsRepositoryImpl> ldssoAgreementsRepositoryImplProvider;


    Provider<LdssoAgreementsRepository> bindLdssoAgreementsRepository$mbmobilesdk_releaseProvider;


    Provider<CustomAgreementsRemoteDataSourceImpl>
        customAgreementsRemoteDataSourceImplProvider;


    Provider<CustomAgreementsRemoteDataSource>
        bindCustomAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<CustomAgreementsRepositoryImpl> customAgreementsRepositoryImplProvider;


    Provider<CustomAgreementsRepository> bindCustomAgreementsRepository$mbmobilesdk_releaseProvider;


    Provider<RegionalInformationLocalDataSource>
        bindRegionalInformationLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<RegionalInformationRemoteDataSource>
        bindRegionalInformationRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<RegionalInformationRepository>
        bindRegionalInformationRepository$mbmobilesdk_releaseProvider;


    Provider<ToasAgreementsRemoteDataSource>
        bindToasAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<ToasAgreementsRepository>
        bindToasAgreementsRepository$mbmobilesdk_releaseProvider;


    Provider<CodoAgreementsRemoteDataSourceImpl>
        codoAgreementsRemoteDataSourceImplProvider;


    /**
     * The name says Soe but the type is CodoAgreementsRemoteDataSource, with the Impl provider
     * just above. Anything reading this field gets a Codo data source, so wire by the type rather
     * than the name.
     */
    Provider<CodoAgreementsRemoteDataSource>
        bindSoeAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;


    /**
     * This repository has no ...Impl provider here, unlike the OneDoC, Natcon, Ldsso and Custom
     * agreement repositories above.
     */
    Provider<SoeAgreementsRepository> bindSoeAgreementsRepository$mbmobilesdk_releaseProvider;


    Provider<AssignmentLocalDataSourceImpl> assignmentLocalDataSourceImplProvider;


    Provider<AssignmentLocalDataSource> bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<AssignmentRepositoryImpl> assignmentRepositoryImplProvider;


    Provider<AssignmentRepository> bindAssignmentRepository$mbmobilesdk_releaseProvider;


    Provider<UserLocalDataSource> bindUserLocalDataSource$mbmobilesdk_releaseProvider;


    /**
     * The name says provideCarVehicleApiCommandRepository but the declared type is the concrete
     * PinCarVehicleApiCommandRepository, not an interface. Anything taking this value receives
     * that class itself.
     */
    Provider<PinCarVehicleApiCommandRepository>
        provideCarVehicleApiCommandRepository$mbmobilesdk_releaseProvider;


    Provider<SpeedAlertRepository> bindSpeedAlertRepository$mbmobilesdk_releaseProvider;


    Provider<SpeedFenceRepository> bindSpeedFenceRepository$mbmobilesdk_releaseProvider;


    Provider<AccountLinkageRemoteDataSource>
        provideAccountLinkageRemoteDataSource$mbmobilesdk_releaseProvider;

    /**
     * Unscoped provider for the concrete type. The cached binding for the interface is held in
     * bindAccountLinkageRepository$mbmobilesdk_releaseProvider. Code that needs the shared
     * repository must go through that bind field, because this field is not wrapped in DoubleCheck
     * and gives no single-instance guarantee.
     */
    Provider<AccountLinkageRepositoryImpl> accountLinkageRepositoryImplProvider;


    Provider<AccountLinkageRepository> bindAccountLinkageRepository$mbmobilesdk_releaseProvider;


    Provider<CommandCapabilitiesLocalDataSourceImpl>
        commandCapabilitiesLocalDataSourceImplProvider;


    Provider<CommandCapabilitiesLocalDataSource>
        bindCommandCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<VehicleCapabilitiesLocalDataSource>
        bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<CommandCapabilitiesRepositoryImpl> commandCapabilitiesRepositoryImplProvider;


    Provider<CommandCapabilitiesRepository>
        bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider;


    Provider<VehicleServiceInteractor>
        bindVehicleServiceInteractor$mbmobilesdk_releaseProvider;


    Provider<VehicleImageRepository> bindVehicleImageRepository$mbmobilesdk_releaseProvider;


    Provider<TanRepository> bindTanRepository$mbmobilesdk_releaseProvider;


    Provider<TheftWarningRepository> bindTheftWarningRepository$mbmobilesdk_releaseProvider;


    Provider<DamageDetectionInteractorImpl> damageDetectionInteractorImplProvider;


    Provider<DamageDetectionInteractor> bindDamageDetectionInteractor$mbmobilesdk_releaseProvider;


    /**
     * The matching interface provider, bindDeviceLoginInteractor, is declared much further down
     * rather than next to this one.
     */
    Provider<DeviceLoginInteractorImpl> deviceLoginInteractorImplProvider;


    Provider<ProfilePictureInteractorImpl> profilePictureInteractorImplProvider;


    Provider<ProfilePictureInteractor> bindProfilePictureInteractor$mbmobilesdk_releaseProvider;


    Provider<UserPinInteractor> bindUserPinInteractor$mbmobilesdk_releaseProvider;


    Provider<VehicleServiceLocalDataSource>
        bindVehicleServiceLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<CategoriesRemoteDataSource> provideCategoriesRemoteDataSourceProvider;


    Provider<DamageDetectionRepositoryImpl> damageDetectionRepositoryImplProvider;


    Provider<DamageDetectionRepository> bindDamageDetectionRepository$mbmobilesdk_releaseProvider;


    Provider<FamilyAppsLocalDataSourceImpl> familyAppsLocalDataSourceImplProvider;


    /**
     * Unlike most neighbours, this name has no $mbmobilesdk_release suffix, as do
     * bindSyncedDataRepositoryProvider and provideCategoriesRemoteDataSourceProvider. Search for
     * each name exactly as written.
     */
    Provider<FamilyAppsLocalDataSource> bindFamilyAppsLocalDataSourceProvider;


    Provider<SyncedDataLocalDataSource> bindSyncedDataLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<SyncedDataRepository> bindSyncedDataRepositoryProvider;


    Provider<DeviceLoginInteractor> bindDeviceLoginInteractor$mbmobilesdk_releaseProvider;


    Provider<VehicleInfoLocalDataSource>
        bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<VehicleInfoInteractor> bindVehicleInfoInteractor$mbmobilesdk_releaseProvider;


    Provider<SendToCarLocalDataSource> bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<FleetLocalDataSourceImpl> fleetLocalDataSourceImplProvider;


    Provider<FleetLocalDataSource> bindFleetLocalDataSource$mbmobilesdk_releaseProvider;


    /**
     * The name carries Internal, but the type is the plain VehicleInfoRepository interface. There
     * is no separate Impl provider for it in this class.
     */
    Provider<VehicleInfoRepository> bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider;


    Provider<FleetRepositoryImpl> fleetRepositoryImplProvider;


    Provider<FleetRepository> bindFleetRepository$mbmobilesdk_releaseProvider;


    Provider<SendToCarRepository> bindSendToCarRepository$mbmobilesdk_releaseProvider;


    Provider<VehicleStatusLocalDataSource>
        bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<UserManagementRepository> bindUserManagementRepository$mbmobilesdk_releaseProvider;


    /**
     * The name says Dealers while the type is DealerLocatorRepository. Its
     * dealerLocatorRepositoryImplProvider is declared further down, not beside it.
     */
    Provider<DealerLocatorRepository> bindDealersRepository$mbmobilesdk_releaseProvider;


    /**
     * The matching merchantsRepositoryImplProvider is declared near the end of the class, not
     * beside this field.
     */
    Provider<MerchantsRepository> bindMerchantsRepository$mbmobilesdk_releaseProvider;


    /**
     * AgreementsPdfApi comes from the shared remoteData package. It is a different type from the
     * AgreementApi provider declared lower down, although provideAgreementsApi and
     * provideAgreementApi differ by a single letter, so match these two by type.
     */
    Provider<AgreementsPdfApi> provideAgreementsApi$mbmobilesdk_releaseProvider;


    /**
     * The field is typed with the concrete AgreementsFileStorageImpl although the name says
     * FileWriter. Consumers get the implementation class, and no interface is declared for it
     * here.
     */
    Provider<AgreementsFileStorageImpl> provideAgreementsFileWriter$mbmobilesdk_releaseProvider;


    Provider<AssignmentRemoteDataSource> provideAssignmentRemoteDataSource$mbmobilesdk_releaseProvider;


    /**
     * The type is TokenIntegrityAnalysisPreference from the login business package, while the name
     * only says AnalysisPreference.
     */
    Provider<TokenIntegrityAnalysisPreference> provideAnalysisPreference$mbmobilesdk_releaseProvider;


    Provider<AuthTokenRemoteDataSource> provideAuthTokenRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<CommandCapabilitiesInteractorImpl> commandCapabilitiesInteractorImplProvider;


    Provider<CommandCapabilitiesInteractor>
        bindCommandCapabilitiesInteractor$mbmobilesdk_releaseProvider;


    /**
     * This concrete provider pairs with bindDealersRepository declared earlier. The two are
     * independent fields, so changing one leaves the other as it was.
     */
    Provider<DealerLocatorRepositoryImpl> dealerLocatorRepositoryImplProvider;


    Provider<TheftWarningInteractor> bindTheftWarningInteractor$mbmobilesdk_releaseProvider;


    /**
     * AgreementApi comes from the network bff apis package and is not interchangeable with the
     * AgreementsPdfApi provider above.
     */
    Provider<AgreementApi> provideAgreementApi$mbmobilesdk_releaseProvider;


    Provider<CountryLocalDataSourceImpl> countryLocalDataSourceImplProvider;

        /**
         * These fields are neither private nor final because the initialize methods assign them
         * after construction. Any field read before the method that sets it has run is still null.
         */
        Provider<CountryLocalDataSource> bindCountryLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<VehicleImageLocalDataSource>
        bindVehicleImageLocalDataSource$mbmobilesdk_releaseProvider;


    Provider<ValetProtectRepository> bindValetProtectRepository$mbmobilesdk_releaseProvider;


    Provider<AssignmentDao> provideAssignmentDao$mbmobilesdk_releaseProvider;


    /**
     * AssignmentPreference is imported from the assignment localData package, while AssignmentDao
     * and AssignmentLocalDataSource come from assignment local. The two package names differ only
     * by a suffix.
     */
    Provider<AssignmentPreference> provideAssignmentPreference$mbmobilesdk_releaseProvider;


    Provider<LogoutTrackingRepositoryImpl> logoutTrackingRepositoryImplProvider;


    Provider<LogoutTrackingRepository> bindLogoutTrackingRepository$mbmobilesdk_releaseProvider;


    Provider<OffboardGeofenceRepositoryImpl> offboardGeofenceRepositoryImplProvider;


    Provider<OffboardGeofenceRepository>
        bindOffboardGeofenceRepository$mbmobilesdk_releaseProvider;


    Provider<VehicleSelectionInteractor>
        bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider;


    Provider<UserManagementLocalDataSource>
        bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider;


    /**
     * This concrete provider pairs with bindMerchantsRepository declared earlier. Like the other
     * pairs, setting one does not set the other.
     */
    Provider<MerchantsRepositoryImpl> merchantsRepositoryImplProvider;


    Provider<UserIdVerificationRepository>
        bindUserIdVerificationRepository$mbmobilesdk_releaseProvider;


    Provider<SyncedDataInteractor> bindSyncedDataInteractor$mbmobilesdk_releaseProvider;

    Provider<ChargingContractInteractor> provideChargingContractInteractor$mbmobilesdk_releaseProvider;

    Provider<ChargingContractRemoteDataSource> provideChargingContractRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<ChargingContractRepository> provideChargingContractRepository$mbmobilesdk_releaseProvider;

    Provider<CommandCapabilitiesDao> provideCommandCapabilitiesDao$mbmobilesdk_releaseProvider;

    Provider<CommandCapabilityInterceptorChain> provideCommandCapabilityInterceptorChain$mbmobilesdk_releaseProvider;

    Provider<DigitalKeyRemoteDataSource> provideDigitalKeyRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<DigitalKeyRepository> provideDigitalKeyRepository$mbmobilesdk_releaseProvider;

    Provider<FamilyAppsDao> provideFamilyAppsDaoProvider;

    Provider<MerchantsRemoteDataSource> provideMerchantsClient$mbmobilesdk_releaseProvider;

    Provider<ProdLoggingInterceptor> provideProdLoggingInterceptor$mbmobilesdk_releaseProvider;

    Provider<ProfileFieldsCacheImpl> provideProfileFieldsCache$mbmobilesdk_releaseProvider;

    Provider<ProfilePictureDao> provideProfilePictureDao$mbmobilesdk_releaseProvider;

    Provider<SendToCarRemoteDataSource> provideSendToCarClient$mbmobilesdk_releaseProvider;

    Provider<SoftUpdateDao> provideSoftUpdateDao$mbmobilesdk_releaseProvider;

    Provider<SoftUpdateInteractor> provideSoftUpdateInteractor$mbmobilesdk_releaseProvider;

    Provider<SoftUpdateRepositoryImpl> provideSoftUpdateRepository$mbmobilesdk_releaseProvider;

    Provider<SpeedAlertRemoteDataSource> provideSpeedAlertClient$mbmobilesdk_releaseProvider;

    Provider<SpeedFenceRemoteDataSource> provideSpeedFenceClient$mbmobilesdk_releaseProvider;

    Provider<SyncedDataDao> provideSyncedDataDao$mbmobilesdk_releaseProvider;

    Provider<TanRemoteDataSource> provideTanRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<TransactionsRemoteDataSource> provideTransactionsRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<TransactionsRepository> provideTransactionsRepository$mbmobilesdk_releaseProvider;

    Provider<UserDataInteractor> provideUserDataInteractor$mbmobilesdk_releaseProvider;

    Provider<UserDataRemoteDataSource> provideUserDataRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<UserIdVerificationClient> provideUserIdVerificationClient$mbmobilesdk_releaseProvider;

    Provider<UserPinRemoteDataSource> provideUserPinRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<UserDataRepositoryImpl> provideUserRepository$mbmobilesdk_releaseProvider;

    Provider<Retrofit> provideUserRetrofitUnauthenticated$mbmobilesdk_releaseProvider;

    Provider<Retrofit> provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider;

    Provider<DataStore<VEPUpdatesByVIN>> provideVEPUpdatesByVINDataStore$mbmobilesdk_releaseProvider;

    Provider<ValetProtectRemoteDataSource> provideValetProtectClient$mbmobilesdk_releaseProvider;

    Provider<VehicleImageRemoteDataSource> provideVehicleImageClient$mbmobilesdk_releaseProvider;

    Provider<VehicleImageDao> provideVehicleImageDao$mbmobilesdk_releaseProvider;

    Provider<VehicleServiceRemoteDataSource> provideVehicleServiceClient$mbmobilesdk_releaseProvider;

    Provider<VehicleServiceDao> provideVehicleServiceDao$mbmobilesdk_releaseProvider;

    Provider<VehicleServiceRepositoryImpl> provideVehicleServiceRepository$mbmobilesdk_releaseProvider;

    Provider<VehicleStatusProtoMapper> provideVehicleStatusProtoMapper$mbmobilesdk_releaseProvider;

    Provider<Serializer<VEPUpdatesByVIN>> provideVehicleStatusSerializer$mbmobilesdk_releaseProvider;

    Provider<SendToCarRepositoryImpl> sendToCarRepositoryImplProvider;

    Provider<SoftUpdateLocalDataSourceImpl> softUpdateLocalDataSourceImplProvider;

    Provider<SpeedFenceRepositoryImpl> speedFenceRepositoryImplProvider;

    Provider<SyncedDataInteractorImpl> syncedDataInteractorImplProvider;

    Provider<SyncedDataLocalDataSourceImpl> syncedDataLocalDataSourceImplProvider;

    Provider<SyncedDataRepositoryImpl> syncedDataRepositoryImplProvider;

    Provider<TanRepositoryImpl> tanRepositoryImplProvider;

    Provider<TheftWarningInteractorImpl> theftWarningInteractorImplProvider;

    Provider<TheftWarningRepositoryImpl> theftWarningRepositoryImplProvider;

    /**
     * Every SwitchingProvider gets this self reference, so it can reach the component's fields
     * when get() is finally called, not when the provider is created.
     */
    private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;


    Provider<MemoryHeaderService> provideMemoryHeaderService$mbmobilesdk_releaseProvider;


    Provider<CommandHandshakeMonitor> provideCommandHandshakeMonitor$mbmobilesdk_releaseProvider;


    Provider<CiamRetryInterceptor> provideCiamRetryInterceptor$mbmobilesdk_releaseProvider;


    Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider;


    Provider<MBMobileSdkDatabase> provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider;


    Provider<UserAgreementsDao> provideUserAgreementsDao$mbmobilesdk_releaseProvider;


    Provider<UserAgreementsMapper> provideUserAgreementsMapper$mbmobilesdk_releaseProvider;


    Provider<RegionalInformationDao> provideRegionalInformationDao$mbmobilesdk_releaseProvider;


    Provider<RetrofitHelper> provideRetrofitHelper$mbmobilesdk_releaseProvider;


    Provider<VehicleCapabilitiesRepositoryImpl> provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider;


    Provider<RegionalInformationLocalDataSourceImpl> regionalInformationLocalDataSourceImplProvider;


    Provider<ToasAgreementsRemoteDataSourceImpl> toasAgreementsRemoteDataSourceImplProvider;


    Provider<ToasAgreementsRepositoryImpl> toasAgreementsRepositoryImplProvider;


    Provider<UserIdVerificationRepositoryImpl> userIdVerificationRepositoryImplProvider;


    Provider<UserManagementLocalDataSourceImpl> userManagementLocalDataSourceImplProvider;


    Provider<UserManagementRepositoryImpl> userManagementRepositoryImplProvider;


    Provider<UserPinInteractorImpl> userPinInteractorImplProvider;


    Provider<ValetProtectRepositoryImpl> valetProtectRepositoryImplProvider;


    Provider<VehicleCapabilitiesLocalDataSourceImpl> vehicleCapabilitiesLocalDataSourceImplProvider;


    Provider<VehicleImageLocalDataSourceImpl> vehicleImageLocalDataSourceImplProvider;


    Provider<VehicleImageRepositoryImpl> vehicleImageRepositoryImplProvider;


    Provider<VehicleInfoInteractorImpl> vehicleInfoInteractorImplProvider;


    Provider<VehicleInfoLocalDataSourceImpl> vehicleInfoLocalDataSourceImplProvider;


    Provider<VehicleInfoRepositoryImpl> vehicleInfoRepositoryImplProvider;


    Provider<VehicleSelectionInteractorImpl> vehicleSelectionInteractorImplProvider;


    Provider<VehicleServiceInteractorImpl> vehicleServiceInteractorImplProvider;


    Provider<VehicleServiceLocalDataSourceImpl> vehicleServiceLocalDataSourceImplProvider;


    Provider<VehicleStatusLocalDataSourceImpl> vehicleStatusLocalDataSourceImplProvider;


    private final ApplicationModule applicationModule;


    private final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule;


    /**
     * The modules are stored before the initializers run, and each initializer only creates
     * providers without calling get(). So no instance is built during construction, and the order
     * of the initialize calls does not have to follow the dependency order.
     */
    MBMobileSDKComponentImpl(ApplicationModule applicationModuleParam,
        MBMobileSDKConfigurationModule mBMobileSDKConfigurationModuleParam) {
      this.mBMobileSDKConfigurationModule = mBMobileSDKConfigurationModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize2(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize3(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize4(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize5(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize6(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize7(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize8(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize9(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize10(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
      initialize11(applicationModuleParam, mBMobileSDKConfigurationModuleParam);
    }


    /**
     * This binding is unscoped, so every call returns a new EventConsumerImpl. All of them share
     * the single EventBus held by eventBusProvider.
     */
    EventConsumerImpl eventConsumerImpl() {
      return new EventConsumerImpl(eventBusProvider.get(),
          CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory.providesSupervisorIOScope());
    }


    /**
     * A new interceptor is built on every call. Both arguments come from scoped providers, so
     * every interceptor shares the same repository and status data source. Call it only after the
     * constructor has returned, when those provider fields are set.
     */
    CommandCapabilityInterceptor provideChargingConfigureInterceptor$mbmobilesdk_release() {
      return MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory.provideChargingConfigureInterceptor$mbmobilesdk_release(
          provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider.get(),
          bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider.get());
    }


    /**
     * The set always holds exactly one element and cannot be modified. Each call builds a new set
     * around a newly created interceptor, so two calls never return the same instance.
     */
    Set<CommandCapabilityInterceptor> setOfCommandCapabilityInterceptor() {
      return Collections.singleton(provideChargingConfigureInterceptor$mbmobilesdk_release());
    }


    // Provider ids are dispatched by SwitchingProvider; the numbers must match its cases.
    private void initialize(final ApplicationModule applicationModuleParam,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModuleParam) {
      // DoubleCheck.provider builds the instance on the first get() and returns that same instance
      // afterwards, even when several threads call it. This makes each wrapped binding a single
      // instance per component.
      provideMemoryHeaderService$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 0));
      eventBusProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 1));
      provideCommandHandshakeMonitor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 2));
      provideCiamRetryInterceptor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 3));
      // Id 6 is assigned before id 5, and id 4 further down, because nothing is built here. Each
      // field only has to be set before its first get(), so the assignment order does not need to
      // follow the ids.
      provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 6));
      provideUserAgreementsDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 5));
      provideUserAgreementsMapper$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 7));
      provideAgreementsFileWriter$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 8));
      // Two fields are set here. agreementsLocalDataSourceImplProvider keeps the bare
      // SwitchingProvider, so every get() on it builds a new instance. The bind field wraps that
      // same provider in DoubleCheck and always hands out one shared instance. Code that needs the
      // shared instance must go through the bind field.
      bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(agreementsLocalDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 4));
      provideRegionalInformationDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 10));
      // The same split applies here: regionalInformationLocalDataSourceImplProvider is unscoped,
      // and the bind field holds the single shared instance.
      bindRegionalInformationLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(regionalInformationLocalDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 9));
      provideRetrofitHelper$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 14));
      provideAgreementApi$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 13));
      provideAgreementsApi$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 15));
      // The custom remote data source (id 12) has the next higher id than the repository that uses
      // it (id 11). That is harmless, because neither is built until the first get().
      bindCustomAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(customAgreementsRemoteDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 12));
      // customAgreementsRepositoryImplProvider creates a new repository on every get(). Only
      // bindCustomAgreementsRepository$mbmobilesdk_releaseProvider returns the shared one.
      bindCustomAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(customAgreementsRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 11));
      // The Ldsso pair follows the same pattern: the impl fields are unscoped, and only the bind
      // fields cache their instance.
      bindLdssoAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(ldssoAgreementsRemoteDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 17));
      bindLdssoAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(ldssoAgreementsRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 16));
      // This provider is not wrapped in DoubleCheck, so every get() returns a new
      // NatconAgreementsRemoteDataSourceImpl.
      natconAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 19);
    }

        Provider<Retrofit> provideCiamRetrofit$mbmobilesdk_releaseProvider;

        Provider<CountryDao> provideCountryDao$mbmobilesdk_releaseProvider;

        Provider<LoginDataLocalDataSource> provideLoginDataLocalDataSource$mbmobilesdk_releaseProvider;

        Provider<LoginRepositoryImpl> provideLoginRepository$mbmobilesdk_releaseProvider;

        Provider<LogoutTrackingRemoteDataSource> provideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseProvider;

        Provider<PreferencesNonceProvider> provideNonceProvider$mbmobilesdk_releaseProvider;

        Provider<OAuth2Interactor> provideOAuth2Interactor$mbmobilesdk_releaseProvider;

        Provider<PreferencesETagProvider> providePreferencesETagProvider$mbmobilesdk_releaseProvider;

        Provider<SharedPreferencesHelper> provideSharedPreferencesHelper$mbmobilesdk_releaseProvider;

        Provider<UserDao> provideUserDao$mbmobilesdk_releaseProvider;

        Provider<RegionalInformationRemoteDataSourceImpl> regionalInformationRemoteDataSourceImplProvider;

        Provider<RegionalInformationRepositoryImpl> regionalInformationRepositoryImplProvider;

        Provider<SoeAgreementsRepositoryImpl> soeAgreementsRepositoryImplProvider;


        /**
         * Only creates provider objects; no repository, data source or DAO is built here.
         * DoubleCheck.provider stores its delegate without calling get(), so construction waits
         * until a value is first requested. All initialize methods must therefore finish before
         * any provider is asked for a value.
         */
        private void initialize2(final ApplicationModule applicationModule,
                final MBMobileSDKConfigurationModule mbMobileSDKConfigurationModule) {
            // This method reads natconAgreementsRemoteDataSourceImplProvider but never assigns it,
            // so that field must already hold a provider when this runs. Otherwise the bind field
            // would wrap a missing delegate.
            this.bindNatconAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.natconAgreementsRemoteDataSourceImplProvider);
            // The inner assignment stores the uncached SwitchingProvider in the Impl field. The
            // outer DoubleCheck wrapper stores the cached view of that same provider under the
            // interface type. Splitting these into two statements must keep both fields pointing
            // at one SwitchingProvider, or the two fields would stop sharing an instance.
            this.bindNatconAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.natconAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 18));
            this.bindSoeAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.codoAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 21));
            // The DAO provider is assigned ahead of the user data source here, but that order does
            // not affect construction. Nothing is built until the first get() call.
            this.provideUserDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 23));
            this.bindUserLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.userLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 22));
            this.bindSoeAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.soeAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 20));
            this.bindToasAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.toasAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 25));
            this.bindToasAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.toasAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 24));
            this.bindOneDoCAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.oneDoCAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 27));
            this.bindOneDoCAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.oneDoCAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 26));
            this.bindRegionalInformationRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.regionalInformationRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 29));
            this.bindRegionalInformationRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.regionalInformationRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 28));
            // The shared-preferences helper is wrapped once, so every consumer reading this field
            // gets the same helper instance after the first call.
            this.provideSharedPreferencesHelper$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 32));
            this.provideLoginDataLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 31));
            // The int passed to each SwitchingProvider differs on every line across initialize2,
            // initialize3 and initialize4. No value repeats, so each field keeps its own provider.
            this.provideAnalysisPreference$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 33));
        }


        /**
         * Continues the same wiring. Fields read during later construction, such as the Retrofit
         * and data-source providers, are all assigned here before any value can be requested.
         */
        private void initialize3(final ApplicationModule applicationModule,
                final MBMobileSDKConfigurationModule mbMobileSDKConfigurationModule) {
            this.provideRetrofitHelper$mbmobilesdk_releaseProvider2 = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 36));
            this.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 37));
            // Cached, so every consumer of provideCiamRetrofit$mbmobilesdk_releaseProvider shares
            // one Retrofit instance for the life of this component.
            this.provideCiamRetrofit$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 35));
            this.provideNonceProvider$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 38));
            this.provideAuthTokenRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 34));
            this.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 41));
            this.provideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 40));
            // The logout tracking repository is wired after its remote data source field. Only
            // field assignment order is involved, because neither object exists until first
            // requested.
            this.bindLogoutTrackingRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.logoutTrackingRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 39));
            // The login repository is stored as its implementation type LoginRepositoryImpl rather
            // than an interface, and there is no separate bind field for it.
            this.provideLoginRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 30));
            // One cached OAuth2Interactor per component. Repeated get() calls return the same
            // object, not a fresh interactor.
            this.provideOAuth2Interactor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 42));
            this.provideUserRetrofitUnauthenticated$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 45));
            this.providePreferencesETagProvider$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 46));
            this.provideUserDataRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 44));
            this.provideProfileFieldsCache$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 47));
            this.provideProfilePictureDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 49));
            // The profile picture data source uses the same pairing as above. The Impl field keeps
            // the raw provider and the bind field keeps the cached one.
            this.bindProfilePictureLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.profilePictureLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 48));
            this.provideCountryDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 51));
            this.bindCountryLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.countryLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 50));
            this.provideUserPinRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 52));
            this.provideUserRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 43));
            // The user PIN interactor is exposed as UserPinInteractor through the cached bind
            // field. userPinInteractorImplProvider keeps the uncached provider.
            this.bindUserPinInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.userPinInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 53));
        }


        /**
         * Final part of the provider set-up, covering soft update, device login, TAN, identity
         * verification and vehicle-related bindings. Like the earlier methods, it only wraps
         * providers.
         */
        private void initialize4(final ApplicationModule applicationModule,
                final MBMobileSDKConfigurationModule mbMobileSDKConfigurationModule) {
            this.provideUserDataInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 54));
            this.provideSoftUpdateDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 58));
            // The soft-update data source is paired with its Impl field in the same way as the
            // other bind fields. The DAO provider just above is cached separately under its own
            // field.
            this.bindSoftUpdateLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.softUpdateLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 57));
            this.provideSoftUpdateRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 56));
            this.provideSoftUpdateInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 55));
            this.bindProfilePictureInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.profilePictureInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 59));
            this.bindDeviceLoginInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.deviceLoginInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 60));
            this.provideTanRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 62));
            // The TAN repository is cached under the bind field, and tanRepositoryImplProvider
            // keeps the raw provider for the same binding.
            this.bindTanRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.tanRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 61));
            this.provideUserIdVerificationClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 64));
            this.bindUserIdVerificationRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.userIdVerificationRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 63));
            this.provideVehicleImageDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 66));
            this.bindVehicleImageLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.vehicleImageLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 65));
            this.provideVehicleServiceDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 68));
            this.bindVehicleServiceLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.vehicleServiceLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 67));
            this.provideCommandCapabilitiesDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 70));
            // The last bind/Impl pair. After this line returns, every field assigned in
            // initialize2, initialize3 and initialize4 holds a provider.
            this.bindCommandCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.commandCapabilitiesLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 69));
        }


    /**
     * Local storage bindings come in threes: a scoped DAO, an unscoped Impl and a scoped interface
     * binding. Inject the interface type when a single shared instance is needed.
     */
    Provider<UserManagementDao> provideUserManagementDao$mbmobilesdk_releaseProvider;


    Provider<SendToCarDao> provideSendToCarDao$mbmobilesdk_releaseProvider;


    Provider<SendToCarLocalDataSourceImpl> sendToCarLocalDataSourceImplProvider;


    Provider<VehicleCapabilitiesDao> provideVehicleCapabilitiesDao$mbmobilesdk_releaseProvider;


    Provider<VehicleInfoDao> provideVehicleInfoDao$mbmobilesdk_releaseProvider;


    Provider<FleetDao> provideFleetDao$mbmobilesdk_releaseProvider;


    Provider<SelectedVehiclePreference> provideSelectedVehiclePreference$mbmobilesdk_releaseProvider;


    Provider<Retrofit> provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider;


    Provider<VehicleInfoRemoteDataSource> provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<VehicleCapabilitiesRemoteDataSource> provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<DamageDetectionRemoteDataSource> provideDamageDetectionRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<TheftWarningRemoteDataSource> provideTheftWarningRemoteDataSource$mbmobilesdk_releaseProvider;


    Provider<OffboardGeofenceRemoteDataSource> provideOffboardGeofenceClient$mbmobilesdk_releaseProvider;


    // Each SwitchingProvider id selects the binding it creates; scoped bindings are wrapped in DoubleCheck.
    private void initialize5(final ApplicationModule applicationModule,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      // DoubleCheck makes the DAO lazy and scoped. Nothing is built here; the first get() creates
      // the instance, and every later get() returns that same instance, including under concurrent
      // calls.
      this.provideSendToCarDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SendToCarDao>(mBMobileSDKComponentImpl, 72));
      // This must be assigned before the next line wraps it. Swapping the two lines would give
      // DoubleCheck a field that is still null.
      this.sendToCarLocalDataSourceImplProvider = new SwitchingProvider<SendToCarLocalDataSourceImpl>(mBMobileSDKComponentImpl, 71);
      // Only the interface binding is wrapped in DoubleCheck, and the Impl provider stays
      // unscoped. Callers asking for SendToCarLocalDataSource share one instance, but anything
      // injecting SendToCarLocalDataSourceImpl directly gets a new object on each get(). Every
      // Impl/bind pair below follows the same split.
      this.bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) sendToCarLocalDataSourceImplProvider);
      this.provideVehicleCapabilitiesDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleCapabilitiesDao>(mBMobileSDKComponentImpl, 74));
      this.vehicleCapabilitiesLocalDataSourceImplProvider = new SwitchingProvider<VehicleCapabilitiesLocalDataSourceImpl>(mBMobileSDKComponentImpl, 73);
      // The raw Provider cast lets the Impl provider be stored as the interface provider. Generics
      // are erased, so a type mismatch would fail later as a ClassCastException where the value is
      // used, not on this line.
      this.bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleCapabilitiesLocalDataSourceImplProvider);
      this.provideAssignmentDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AssignmentDao>(mBMobileSDKComponentImpl, 76));
      this.assignmentLocalDataSourceImplProvider = new SwitchingProvider<AssignmentLocalDataSourceImpl>(mBMobileSDKComponentImpl, 75);
      this.bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) assignmentLocalDataSourceImplProvider);
      this.provideUserManagementDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<UserManagementDao>(mBMobileSDKComponentImpl, 78));
      this.userManagementLocalDataSourceImplProvider = new SwitchingProvider<UserManagementLocalDataSourceImpl>(mBMobileSDKComponentImpl, 77);
      this.bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) userManagementLocalDataSourceImplProvider);
      this.provideVehicleInfoDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleInfoDao>(mBMobileSDKComponentImpl, 80));
      this.vehicleInfoLocalDataSourceImplProvider = new SwitchingProvider<VehicleInfoLocalDataSourceImpl>(mBMobileSDKComponentImpl, 79);
      this.bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleInfoLocalDataSourceImplProvider);
      this.provideFleetDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<FleetDao>(mBMobileSDKComponentImpl, 82));
      this.fleetLocalDataSourceImplProvider = new SwitchingProvider<FleetLocalDataSourceImpl>(mBMobileSDKComponentImpl, 81);
      this.bindFleetLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) fleetLocalDataSourceImplProvider);
      this.provideSelectedVehiclePreference$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SelectedVehiclePreference>(mBMobileSDKComponentImpl, 83));
      // This binding is scoped, so every get() on this field returns the same Retrofit instance
      // for the life of the component.
      this.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(mBMobileSDKComponentImpl, 87));
      this.provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleInfoRemoteDataSource>(mBMobileSDKComponentImpl, 86));
      this.vehicleSelectionInteractorImplProvider = new SwitchingProvider<VehicleSelectionInteractorImpl>(mBMobileSDKComponentImpl, 88);
      this.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleSelectionInteractorImplProvider);
      this.vehicleInfoRepositoryImplProvider = new SwitchingProvider<VehicleInfoRepositoryImpl>(mBMobileSDKComponentImpl, 85);
      this.bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleInfoRepositoryImplProvider);
    }


    /**
     * This method continues the assignments from initialize5 under the same rules: each Impl
     * provider is set before the line that wraps it, and scoped bindings go through DoubleCheck.
     */
    private void initialize6(final ApplicationModule applicationModule,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      this.provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleCapabilitiesRemoteDataSource>(mBMobileSDKComponentImpl, 90));
      // From here on SwitchingProvider is used as a raw type. The compiler does not check that the
      // id yields the field's type, so a wrong id only shows up at runtime when the value is used.
      this.provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 89));
      this.vehicleInfoInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 84);
      this.bindVehicleInfoInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleInfoInteractorImplProvider);
      this.provideVehicleServiceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 93));
      this.provideVehicleServiceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 92));
      this.vehicleServiceInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 91);
      this.bindVehicleServiceInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleServiceInteractorImplProvider);
      this.provideDamageDetectionRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DamageDetectionRemoteDataSource>(mBMobileSDKComponentImpl, 96));
      this.damageDetectionRepositoryImplProvider = new SwitchingProvider<DamageDetectionRepositoryImpl>(mBMobileSDKComponentImpl, 95);
      this.bindDamageDetectionRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) damageDetectionRepositoryImplProvider);
      this.damageDetectionInteractorImplProvider = new SwitchingProvider<DamageDetectionInteractorImpl>(mBMobileSDKComponentImpl, 94);
      this.bindDamageDetectionInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) damageDetectionInteractorImplProvider);
      this.provideTheftWarningRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TheftWarningRemoteDataSource>(mBMobileSDKComponentImpl, 99));
      this.theftWarningRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 98);
      this.bindTheftWarningRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) theftWarningRepositoryImplProvider);
      this.theftWarningInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 97);
      this.bindTheftWarningInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) theftWarningInteractorImplProvider);
      this.provideOffboardGeofenceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OffboardGeofenceRemoteDataSource>(mBMobileSDKComponentImpl, 101));
      this.offboardGeofenceRepositoryImplProvider = new SwitchingProvider<OffboardGeofenceRepositoryImpl>(mBMobileSDKComponentImpl, 100);
      this.bindOffboardGeofenceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) offboardGeofenceRepositoryImplProvider);
      this.commandCapabilitiesRepositoryImplProvider = new SwitchingProvider<CommandCapabilitiesRepositoryImpl>(mBMobileSDKComponentImpl, 102);
      this.bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) commandCapabilitiesRepositoryImplProvider);
      this.provideVehicleStatusProtoMapper$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 106));
      this.provideVehicleStatusSerializer$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 108));
    }


    /**
     * This method follows the same rules as initialize5 and initialize6: each Impl provider is
     * assigned before the DoubleCheck wrapper that reads it.
     */
    private void initialize7(final ApplicationModule applicationModule,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      this.provideVEPUpdatesByVINDataStore$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 107));
      this.vehicleStatusLocalDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 105);
      this.bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleStatusLocalDataSourceImplProvider);
      this.provideCommandCapabilityInterceptorChain$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 104));
      this.commandCapabilitiesInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 103);
      this.bindCommandCapabilitiesInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) commandCapabilitiesInteractorImplProvider);
      this.provideDigitalKeyRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 110));
      this.provideDigitalKeyRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 109));
      this.provideSpeedFenceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 112));
      this.speedFenceRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 111);
      this.bindSpeedFenceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) speedFenceRepositoryImplProvider);
      this.provideValetProtectClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 114));
      this.valetProtectRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 113);
      this.bindValetProtectRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) valetProtectRepositoryImplProvider);
      this.provideMerchantsClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 116));
      this.merchantsRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 115);
      this.bindMerchantsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) merchantsRepositoryImplProvider);
      this.provideVehicleImageClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 118));
      this.vehicleImageRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 117);
      this.bindVehicleImageRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleImageRepositoryImplProvider);
      this.provideSendToCarClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 120));
      this.sendToCarRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 119);
      this.bindSendToCarRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) sendToCarRepositoryImplProvider);
      this.provideSpeedAlertClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 122));
      this.speedAlertRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 121);
    }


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

    // The local data sources with their DAOs, vehicle selection and info, damage detection, theft
    // warning and offboard geofence bindings.
    private void initialize11(final ApplicationModule applicationModuleParam,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModuleParam) {
      bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(sendToCarLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 71));
      provideSendToCarDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 72));
      bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(vehicleCapabilitiesLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 73));
      provideVehicleCapabilitiesDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 74));
      bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(assignmentLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 75));
      provideAssignmentDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 76));
      bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(userManagementLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 77));
      provideUserManagementDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 78));
      bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(vehicleInfoLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 79));
      provideVehicleInfoDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 80));
      bindFleetLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(fleetLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 81));
      provideFleetDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 82));
      provideSelectedVehiclePreference$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 83));
      bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider = DoubleCheck.provider(vehicleInfoRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 85));
      provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 86));
      provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 87));
      bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(vehicleSelectionInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 88));
      provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 90));
      bindDamageDetectionInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(damageDetectionInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 94));
      bindDamageDetectionRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(damageDetectionRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 95));
      provideDamageDetectionRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 96));
      provideTheftWarningRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 99));
      bindOffboardGeofenceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(offboardGeofenceRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 100));
      provideOffboardGeofenceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 101));
      bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(commandCapabilitiesRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 102));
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

      SwitchingProvider(MBMobileSDKComponentImpl mBMobileSDKComponentImpl, int id) {
        this.mBMobileSDKComponentImpl = mBMobileSDKComponentImpl;
        this.id = id;
      }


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

    @Override
    public FleetRepository getFleetRepository() {
      return bindFleetRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public CommandCapabilitiesRepository getCommandCapabilitiesRepository() {
      return bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleSelectionInteractor getVehicleSelectionInteractor() {
      return bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SelectedVehiclePreference getSelectedVehiclePreference() {
      return provideSelectedVehiclePreference$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleStatusRepository getVehicleStatusRepository() {
      return provideVehicleStatusRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleInfoInteractor getVehicleInfoInteractor() {
      return bindVehicleInfoInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleImageRepository getVehicleImageRepository() {
      return bindVehicleImageRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public FamilyAppsLocalDataSource getFamilyAppsLocalDataSource() {
      return bindFamilyAppsLocalDataSourceProvider.get();
    }

    @Override
    public FamilyAppsRemoteDataSource getFamilyAppsRemoteDataSource() {
      return provideFamilyAppsRemoteDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleCapabilitiesLocalDataSource getVehicleCapabilitiesLocalDataSource() {
      return bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public AccountLinkageRepository getAccountLinkageRepository() {
      return bindAccountLinkageRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ProfilePictureLocalDataSource getProfilePictureLocalDataSource() {
      return bindProfilePictureLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public NotificationsRepository getNotificationsRepository() {
      return provideNotificationsRepositoryProvider.get();
    }

    @Override
    public CommandCapabilitiesLocalDataSource getCommandCapabilitiesLocalDataSource() {
      return bindCommandCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public FleetLocalDataSource getFleetLocalDataSource() {
      return bindFleetLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserManagementRepository getUserManagementRepository() {
      return bindUserManagementRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserManagementLocalDataSource getUserManagementLocalDataSource() {
      return bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public DynamicThemeRepository getDynamicThemeRepository() {
      return provideDynamicThemeRepositoryProvider.get();
    }

    @Override
    public VehicleImageLocalDataSource getVehicleImageLocalDataSource() {
      return bindVehicleImageLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleInfoLocalDataSource getVehicleInfoLocalDataSource() {
      return bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public DamageDetectionInteractor getDamageDetectionInteractor() {
      return bindDamageDetectionInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ValetProtectRepository getValetProtectRepository() {
      return bindValetProtectRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public MerchantsRepository getMerchantsRepository() {
      return bindMerchantsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public OffboardGeofenceRepository getOffboardGeofenceRepository() {
      return bindOffboardGeofenceRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SpeedAlertRepository getSpeedAlertRepository() {
      return bindSpeedAlertRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SpeedFenceRepository getSpeedFenceRepository() {
      return bindSpeedFenceRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserIdVerificationRepository getUserIdVerificationRepository() {
      return bindUserIdVerificationRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public CommandVehicleApiService getCommandVehicleApiService() {
      return provideCommandVehicleApiService$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleStatusLocalDataSource getVehicleStatusLocalDataSource() {
      return bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public CommandCapabilitiesInteractor getCommandCapabilitiesInteractor() {
      return bindCommandCapabilitiesInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public TanRepository getTanRepository() {
      return bindTanRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public PinCarVehicleApiCommandRepository getPinCarVehicleApiCommandRepository() {
      return provideCarVehicleApiCommandRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleServiceInteractor getVehicleServiceInteractor() {
      return bindVehicleServiceInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleServiceLocalDataSource getVehicleServiceLocalDataSource() {
      return bindVehicleServiceLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SendToCarRepository getSendToCarRepository() {
      return bindSendToCarRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SendToCarLocalDataSource getSendToCarLocalDataSource() {
      return bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public AssignmentRepository getAssignmentRepository() {
      return bindAssignmentRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public AssignmentLocalDataSource getAssignmentLocalDataSource() {
      return bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public AssignmentPreference getAssignmentPreference() {
      return provideAssignmentPreference$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public DealerLocatorRepository getDealerLocatorRepository() {
      return bindDealersRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ForceUpdateInteractor getForceUpdateInteractor() {
      return provideForceUpdateInteractorProvider.get();
    }

    @Override
    public DeviceLoginInteractor getDeviceLoginInteractor() {
      return bindDeviceLoginInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ConfigRepository getConfigRepository() {
      return provideConfigRepositoryProvider.get();
    }

    @Override
    public SDKInternalTrackingService getSDKInternalTrackingService() {
      return provideSDKInternalTrackingService$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ProfilePictureInteractor getProfilePictureInteractor() {
      return bindProfilePictureInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserPinInteractor getUserPinInteractor() {
      return bindUserPinInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public TheftWarningInteractor getTheftWarningInteractor() {
      return bindTheftWarningInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SyncedDataInteractor getSyncedDataInteractor() {
      return bindSyncedDataInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SyncedDataRepository getSyncedDataRepository() {
      return bindSyncedDataRepositoryProvider.get();
    }

    @Override
    public ETagProvider getETagProvider() {
      return providePreferencesETagProvider$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ProdLoggingInterceptor getProdLoggingInterceptor() {
      return provideProdLoggingInterceptor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserDataRepository getUserDataRepository() {
      return provideUserRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserConfigRepository getUserConfigRepository() {
      return provideUserRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleCapabilitiesInteractor getVehicleCapabilitiesInteractor() {
      return provideVehicleCapabilitiesInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public TransactionsRepository getTransactionsRepository() {
      return provideTransactionsRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ProfileFieldsCache getProfileFieldsCache() {
      return provideProfileFieldsCache$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserPinRepository getUserPinRepository() {
      return provideUserRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public DigitalKeyRepository getDigitalKeyRepository() {
      return provideDigitalKeyRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public CarVehicleApiCommandRepository getCarVehicleApiCommandRepository() {
      return provideCarVehicleApiCommandRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public VehicleServiceRepository getVehicleServiceRepository() {
      return provideVehicleServiceRepository$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public ChargingContractInteractor getChargingContractInteractor() {
      return provideChargingContractInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public SoftUpdateInteractor getSoftUpdateInteractor() {
      return provideSoftUpdateInteractor$mbmobilesdk_releaseProvider.get();
    }

    @Override
    public UserDataInteractor getUserDataInteractor() {
      return provideUserDataInteractor$mbmobilesdk_releaseProvider.get();
    }
  }
}
