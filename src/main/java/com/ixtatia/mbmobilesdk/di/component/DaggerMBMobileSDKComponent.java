package com.ixtatia.mbmobilesdk.di.component;

import com.ixtatia.mbmobilesdk.eventbus.EventBus;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor;
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor;
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor;
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractor;
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi;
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
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.AgreementsFileStorageImpl;
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi;
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.assignment.AssignmentRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference;
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepository;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.dealerlocator.DealerLocatorRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSource;
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.OffboardGeofenceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository;
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository;
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.SpeedFenceRepository;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository;
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.login.business.TokenIntegrityAnalysisPreference;
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.merchants.MerchantsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.SendToCarRepository;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSource;
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository;
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepository;
import com.ixtatia.mbmobilesdk.service.tracking.logout.LogoutTrackingRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource;
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository;
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource;
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.ValetProtectRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.CommandCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractorImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository;
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource;
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSource;
import dagger.internal.Provider;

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
  }
}
