package com.ixtatia.mbmobilesdk.di.component

import com.ixtatia.mbmobilesdk.di.module.ApplicationModule
import com.ixtatia.mbmobilesdk.di.module.CoroutinesHelperModule
import com.ixtatia.mbmobilesdk.di.module.EventBusModule
import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule
import com.ixtatia.mbmobilesdk.di.module.MBCarKitModule
import com.ixtatia.mbmobilesdk.di.module.MBIngressKitModule
import com.ixtatia.mbmobilesdk.di.module.MBLegalKitModule
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKModule
import com.ixtatia.mbmobilesdk.di.module.MBNetworkKitModule
import com.ixtatia.mbmobilesdk.di.module.MBWearableKitModule
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractor
import com.ixtatia.mbmobilesdk.network.rest.interceptor.MemoryHeaderService
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor
import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSource
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.SpeedFenceRepository
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.SendToCarRepository
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCache
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.ValetProtectRepository
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.VehicleServiceRepository
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
        modules = [ApplicationModule::class,
            MBMobileSDKConfigurationModule::class,
            CoroutinesHelperModule::class,
            EventBusModule::class,
            LocalDataSourceModule::class,
            MBMobileSDKModule::class,
            MBNetworkKitModule::class,
            MBLegalKitModule::class,
            MBIngressKitModule::class,
            MBCarKitModule::class,
            MBWearableKitModule::class
        ]
)

interface MBMobileSDKComponent {

    /**
     * With a scoped binding, every read of these properties returns the same instance; with an
     * unscoped binding, each read builds a new object.
     */
    val eTagProvider: ETagProvider
    val headerService: MemoryHeaderService
    val eventPublisher: EventPublisher

    val prodLoggingInterceptor: ProdLoggingInterceptor

    val ciamRetryInterceptor: CiamRetryInterceptor

    //region Repositories
    val loginRepository: LoginRepository?
    val fleetRepository: FleetRepository?
    val userDataRepository: UserDataRepository?
    val userConfigRepository: UserConfigRepository?
    val regionalInformationRepository: RegionalInformationRepository?
    val commandCapabilitiesRepository: CommandCapabilitiesRepository?
    val vehicleSelectionInteractor: VehicleSelectionInteractor?
    val selectedVehiclePreference: SelectedVehiclePreference?
    val vehicleStatusRepository: VehicleStatusRepository?
    val vehicleCapabilitiesInteractor: VehicleCapabilitiesInteractor?
    val vehicleInfoInteractor: VehicleInfoInteractor?
    val vehicleImageRepository: VehicleImageRepository?
    val transactionsRepository: TransactionsRepository?
    val soeAgreementsRepository: SoeAgreementsRepository?
    val toasAgreementsRepository: ToasAgreementsRepository?
    val agreementsLocalDataSource: AgreementsLocalDataSource?
    val familyAppsLocalDataSource: FamilyAppsLocalDataSource?
    val familyAppsRemoteDataSource: FamilyAppsRemoteDataSource?
    val vehicleCapabilitiesLocalDataSource: VehicleCapabilitiesLocalDataSource?
    val natconAgreementsRepository: NatconAgreementsRepository?
    val oneDoCAgreementsRepository: OneDoCAgreementsRepository?
    val customAgreementsRepository: CustomAgreementsRepository?
    val accountLinkageRepository: AccountLinkageRepository?
    val userLocalDataSource: UserLocalDataSource?
    val profileFieldsCache: ProfileFieldsCache?
    val profilePictureLocalDataSource: ProfilePictureLocalDataSource?
    val notificationsRepository: NotificationsRepository?
    val commandCapabilitiesLocalDataSource: CommandCapabilitiesLocalDataSource?
    val fleetLocalDataSource: FleetLocalDataSource?
    val userManagementRepository: UserManagementRepository?
    val userManagementLocalDataSource: UserManagementLocalDataSource?
    val userPinRepository: UserPinRepository?
    val ldssoAgreementsRepository: LdssoAgreementsRepository?
    val regionalInformationLocalDataSource: RegionalInformationLocalDataSource?
    val dynamicThemeRepository: DynamicThemeRepository?
    val vehicleImageLocalDataSource: VehicleImageLocalDataSource?
    val vehicleInfoLocalDataSource: VehicleInfoLocalDataSource?
    val digitalKeyRepository: DigitalKeyRepository?
    val damageDetectionInteractor: DamageDetectionInteractor
    val valetProtectRepository: ValetProtectRepository?
    val merchantsRepository: MerchantsRepository?
    val offboardGeofenceRepository: OffboardGeofenceRepository?
    val speedAlertRepository: SpeedAlertRepository?
    val speedFenceRepository: SpeedFenceRepository?
    val userIdVerificationRepository: UserIdVerificationRepository?
    val commandVehicleApiService: CommandVehicleApiService?
    val vehicleStatusLocalDataSource: VehicleStatusLocalDataSource?
    val commandHandshakeMonitor: CommandHandshakeMonitor
    /**
     * The non-null commandHandshakeMonitor above sits among nullable neighbours. Its provider must
     * keep matching that nullability, or the build or the first read fails.
     */
    val commandCapabilitiesInteractor: CommandCapabilitiesInteractor?
    val tanRepository: TanRepository?
    val pinCarVehicleApiCommandRepository: PinCarVehicleApiCommandRepository?
    val carVehicleApiCommandRepository: CarVehicleApiCommandRepository?
    val vehicleServiceRepository: VehicleServiceRepository?
    val vehicleServiceInteractor: VehicleServiceInteractor?
    val vehicleServiceLocalDataSource: VehicleServiceLocalDataSource?
    val sendToCarRepository: SendToCarRepository?
    val sendToCarLocalDataSource: SendToCarLocalDataSource?
    val assignmentRepository: AssignmentRepository?
    val assignmentLocalDataSource: AssignmentLocalDataSource?
    val assignmentPreference: AssignmentPreference?
    val chargingContractInteractor: ChargingContractInteractor?
    val dealerLocatorRepository: DealerLocatorRepository
    val forceUpdateInteractor: ForceUpdateInteractor
    val softUpdateInteractor: SoftUpdateInteractor
    val deviceLoginInteractor: DeviceLoginInteractor
    val oAuth2Interactor: OAuth2Interactor
    val userDataInteractor: UserDataInteractor
    val configRepository: ConfigRepository
    val loginDataLocalDataSource: LoginDataLocalDataSource
    val sDKInternalTrackingService: SDKInternalTrackingService
    //endregion

    //region Interactors
    val profilePictureInteractor: ProfilePictureInteractor?
    val userPinInteractor: UserPinInteractor?
    val theftWarningInteractor: TheftWarningInteractor?
    //endregion

    //region Wearable
    val syncedDataInteractor: SyncedDataInteractor?
    val syncedDataRepository: SyncedDataRepository?
    //endregion
}
