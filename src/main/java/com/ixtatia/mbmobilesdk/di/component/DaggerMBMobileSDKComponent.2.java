package com.ixtatia.mbmobilesdk.di.component;

import com.ixtatia.mbmobilesdk.di.module.ApplicationModule;
import com.ixtatia.mbmobilesdk.di.module.CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory;
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule;
import com.ixtatia.mbmobilesdk.eventbus.EventBus;
import com.ixtatia.mbmobilesdk.eventbus.EventConsumerImpl;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractorImpl;
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.MemoryHeaderService;
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.agreements.custom.CustomAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.LdssoAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper.UserAgreementsMapper;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.AgreementsFileStorageImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi;
import com.ixtatia.mbmobilesdk.service.agreements.toas.ToasAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.useridverification.UserIdVerificationRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.UserManagementRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.valetprotect.ValetProtectRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptor;
import com.ixtatia.mbmobilesdk.service.vehicleimages.VehicleImageRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.VehicleInfoRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSourceImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

/**
 * Holds the object graph behind MBMobileSDKComponent, assembled from an ApplicationModule and an
 * MBMobileSDKConfigurationModule.
 */
public final class DaggerMBMobileSDKComponent {

  private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {
    /**
     * Every SwitchingProvider gets this self reference, so it can reach the component's fields
     * when get() is finally called, not when the provider is created.
     */
    private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;

    Provider<MemoryHeaderService> provideMemoryHeaderService$mbmobilesdk_releaseProvider;

    Provider<EventBus> eventBusProvider;

    Provider<CommandHandshakeMonitor> provideCommandHandshakeMonitor$mbmobilesdk_releaseProvider;

    Provider<CiamRetryInterceptor> provideCiamRetryInterceptor$mbmobilesdk_releaseProvider;

    Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider;

    Provider<AgreementApi> provideAgreementApi$mbmobilesdk_releaseProvider;

    Provider<MBMobileSdkDatabase> provideMBMobileSdkDatabase$mbmobilesdk_releaseProvider;

    Provider<UserAgreementsDao> provideUserAgreementsDao$mbmobilesdk_releaseProvider;

    Provider<UserAgreementsMapper> provideUserAgreementsMapper$mbmobilesdk_releaseProvider;

    Provider<AgreementsFileStorageImpl> provideAgreementsFileWriter$mbmobilesdk_releaseProvider;

    Provider<AgreementsLocalDataSource> bindAgreementsLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<RegionalInformationDao> provideRegionalInformationDao$mbmobilesdk_releaseProvider;

    Provider<RegionalInformationLocalDataSource> bindRegionalInformationLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<RetrofitHelper> provideRetrofitHelper$mbmobilesdk_releaseProvider;

    Provider<AgreementsPdfApi> provideAgreementsApi$mbmobilesdk_releaseProvider;

    Provider<CustomAgreementsRemoteDataSource> bindCustomAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<CustomAgreementsRepository> bindCustomAgreementsRepository$mbmobilesdk_releaseProvider;

    Provider<LdssoAgreementsRemoteDataSource> bindLdssoAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<LdssoAgreementsRepository> bindLdssoAgreementsRepository$mbmobilesdk_releaseProvider;

    Provider<VehicleStatusLocalDataSource> bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<VehicleCapabilitiesRepositoryImpl> provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider;

    Provider<AgreementsLocalDataSourceImpl> agreementsLocalDataSourceImplProvider;

    Provider<CustomAgreementsRemoteDataSourceImpl> customAgreementsRemoteDataSourceImplProvider;

    Provider<CustomAgreementsRepositoryImpl> customAgreementsRepositoryImplProvider;

    Provider<LdssoAgreementsRemoteDataSourceImpl> ldssoAgreementsRemoteDataSourceImplProvider;

    Provider<LdssoAgreementsRepositoryImpl> ldssoAgreementsRepositoryImplProvider;

    Provider<NatconAgreementsRemoteDataSourceImpl> natconAgreementsRemoteDataSourceImplProvider;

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
  }
}
