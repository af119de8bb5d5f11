/*
 * Declares the SDK's root Dagger graph: the listed modules supply bindings, and each no-argument
 * method below is a provision method that hands out one bound type to code that cannot be
 * constructor-injected. Dagger generates the implementation at compile time. It checks that every
 * returned type can be reached from those modules or from an @Inject constructor, so a missing or
 * duplicated binding fails the build rather than a call. A caller must build the generated
 * component before calling any getter. All getters then read from that one graph instance, so
 * every scoped object is shared among them.
 */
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

/**
 * Marked internal, so this interface and every getter on it are visible only to code compiled in
 * the same Kotlin module. By Dagger's naming rule, the generated implementation is
 * DaggerMBMobileSDKComponent.
 */
internal interface MBMobileSDKComponent {

    /**
     * Getters take no parameters, which is what makes them provision methods. A method with a
     * parameter would be treated as members injection or rejected, not resolved as a lookup.
     */
    fun getETagProvider(): ETagProvider
    /**
     * Resolved by return type alone. If modules bind MemoryHeaderService more than once without a
     * qualifier, compilation fails.
     */
    fun getHeaderService(): MemoryHeaderService
    fun getEventPublisher(): EventPublisher

    /**
     * The interceptor comes from the same graph as the repositories, so any scoped dependency it
     * holds is the same object other getters return.
     */
    fun getProdLoggingInterceptor(): ProdLoggingInterceptor

    fun getCiamRetryInterceptor(): CiamRetryInterceptor

    //region Repositories
    fun getLoginRepository(): LoginRepository
    /**
     * The Repositories region marker is only a comment, and Dagger ignores it. The methods under
     * it also return interactors, preferences, services and local data sources.
     */
    fun getFleetRepository(): FleetRepository
    fun getUserDataRepository(): UserDataRepository
    fun getUserConfigRepository(): UserConfigRepository
    fun getRegionalInformationRepository(): RegionalInformationRepository
    fun getCommandCapabilitiesRepository(): CommandCapabilitiesRepository
    /**
     * An interactor listed among repositories. Its position in the interface has no effect on how
     * it is provided.
     */
    fun getVehicleSelectionInteractor(): VehicleSelectionInteractor
    /**
     * A preference type is provided the same way as any repository. Dagger applies no special
     * handling by kind.
     */
    fun getSelectedVehiclePreference(): SelectedVehiclePreference
    fun getVehicleStatusRepository(): VehicleStatusRepository
    fun getVehicleCapabilitiesInteractor(): VehicleCapabilitiesInteractor
    fun getVehicleInfoInteractor(): VehicleInfoInteractor
    fun getVehicleImageRepository(): VehicleImageRepository
    fun getTransactionsRepository(): TransactionsRepository
    fun getSoeAgreementsRepository(): SoeAgreementsRepository
    fun getToasAgreementsRepository(): ToasAgreementsRepository
    fun getAgreementsLocalDataSource(): AgreementsLocalDataSource
    fun getFamilyAppsLocalDataSource(): FamilyAppsLocalDataSource
    fun getFamilyAppsRemoteDataSource(): FamilyAppsRemoteDataSource
    fun getVehicleCapabilitiesLocalDataSource(): VehicleCapabilitiesLocalDataSource
    fun getNatconAgreementsRepository(): NatconAgreementsRepository
    fun getOneDoCAgreementsRepository(): OneDoCAgreementsRepository
    fun getCustomAgreementsRepository(): CustomAgreementsRepository
    fun getAccountLinkageRepository(): AccountLinkageRepository
    fun getUserLocalDataSource(): UserLocalDataSource
    fun getProfileFieldsCache(): ProfileFieldsCache
    fun getProfilePictureLocalDataSource(): ProfilePictureLocalDataSource
    fun getNotificationsRepository(): NotificationsRepository
    fun getCommandCapabilitiesLocalDataSource(): CommandCapabilitiesLocalDataSource
    fun getFleetLocalDataSource(): FleetLocalDataSource
    fun getUserManagementRepository(): UserManagementRepository
    fun getUserManagementLocalDataSource(): UserManagementLocalDataSource
    fun getUserPinRepository(): UserPinRepository
    fun getLdssoAgreementsRepository(): LdssoAgreementsRepository
    fun getRegionalInformationLocalDataSource(): RegionalInformationLocalDataSource
    fun getDynamicThemeRepository(): DynamicThemeRepository
    fun getVehicleImageLocalDataSource(): VehicleImageLocalDataSource
    fun getVehicleInfoLocalDataSource(): VehicleInfoLocalDataSource
    fun getDigitalKeyRepository(): DigitalKeyRepository
    fun getDamageDetectionInteractor(): DamageDetectionInteractor
    fun getValetProtectRepository(): ValetProtectRepository
    fun getMerchantsRepository(): MerchantsRepository
    fun getOffboardGeofenceRepository(): OffboardGeofenceRepository
    fun getSpeedAlertRepository(): SpeedAlertRepository
    fun getSpeedFenceRepository(): SpeedFenceRepository
    fun getUserIdVerificationRepository(): UserIdVerificationRepository
    fun getCommandVehicleApiService(): CommandVehicleApiService
    fun getVehicleStatusLocalDataSource(): VehicleStatusLocalDataSource
    /**
     * Fetching a type here and injecting it elsewhere yield the same object only under a scoped
     * binding. This matters for any type that keeps state between calls.
     */
    fun getCommandHandshakeMonitor(): CommandHandshakeMonitor
    fun getCommandCapabilitiesInteractor(): CommandCapabilitiesInteractor
    fun getTanRepository(): TanRepository
    /**
     * Dagger matches return types exactly. PinCarVehicleApiCommandRepository and
     * CarVehicleApiCommandRepository therefore each need their own binding, even if one type
     * extends the other.
     */
    fun getPinCarVehicleApiCommandRepository(): PinCarVehicleApiCommandRepository
    fun getCarVehicleApiCommandRepository(): CarVehicleApiCommandRepository
    fun getVehicleServiceRepository(): VehicleServiceRepository
    fun getVehicleServiceInteractor(): VehicleServiceInteractor
    /**
     * Several features expose both a repository and a local data source, such as vehicle service
     * here. The instance injected into the repository and the one returned by this getter are the
     * same object only when the data-source binding is scoped.
     */
    fun getVehicleServiceLocalDataSource(): VehicleServiceLocalDataSource
    fun getSendToCarRepository(): SendToCarRepository
    fun getSendToCarLocalDataSource(): SendToCarLocalDataSource
    fun getAssignmentRepository(): AssignmentRepository
    fun getAssignmentLocalDataSource(): AssignmentLocalDataSource
    fun getAssignmentPreference(): AssignmentPreference
    fun getChargingContractInteractor(): ChargingContractInteractor
    fun getDealerLocatorRepository(): DealerLocatorRepository
    fun getForceUpdateInteractor(): ForceUpdateInteractor
    fun getSoftUpdateInteractor(): SoftUpdateInteractor
    fun getDeviceLoginInteractor(): DeviceLoginInteractor
    fun getOAuth2Interactor(): OAuth2Interactor
    fun getUserDataInteractor(): UserDataInteractor
    fun getConfigRepository(): ConfigRepository
    fun getLoginDataLocalDataSource(): LoginDataLocalDataSource
    /**
     * A dependency cycle among any of these bindings is reported by Dagger at compile time unless
     * it is broken with Provider or Lazy.
     */
    fun getSDKInternalTrackingService(): SDKInternalTrackingService
    //endregion

    //region Interactors
    fun getProfilePictureInteractor(): ProfilePictureInteractor
    /**
     * The Interactors region follows the same rules as the one above. The grouping changes nothing
     * about resolution, scoping or visibility.
     */
    fun getUserPinInteractor(): UserPinInteractor
    fun getTheftWarningInteractor(): TheftWarningInteractor
    //endregion

    //region Wearable
    fun getSyncedDataInteractor(): SyncedDataInteractor
    /**
     * SyncedDataRepository and SyncedDataInteractor must still resolve from the listed modules. If
     * MBWearableKitModule is their only binding source, removing it breaks the build.
     */
    fun getSyncedDataRepository(): SyncedDataRepository
    //endregion
}
