/*
 * Wires the vehicle-facing part of the SDK into a Dagger graph: two Retrofit instances are built
 * from the configured vehicle and widget base URLs, and each remote data source is built from
 * proxies of the generated API interfaces on one of them. Those data sources feed repositories and
 * interactors, either through the providers in the companion object or through the abstract @Binds
 * methods that expose an Impl as its interface. Where storage depends on the sign-in flow, the
 * injected InternalAuthStrategy picks the preference implementation. A Proto DataStore persists
 * vehicle status, and a monitor-backed command repository sends vehicle commands. The graph must
 * supply Context, MBMobileSDKConfiguration, InternalAuthStrategy, EventConsumer, CoroutineScope,
 * HeaderService, ProdLoggingInterceptor and a RetrofitHelper named "retrofitHelper".
 */
package com.ixtatia.mbmobilesdk.di.module

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractorImpl
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AccountlinkageApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AssignmentApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.B2bApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.CapabilitiesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DealerApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DigitalKeyApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.GeofencingApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.GeofencingV2Api
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.MonitoringImageApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.PictureTransmissionApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.RouteApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ServiceApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.SpeedalertApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.SpeedfencesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.TransactionsApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.UsermanagementApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ValetprotectApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleImagesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehiclesApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.ChargingApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.CommandsApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.ConsumptionApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.CustompropertiesApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.DealersApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.SoftwareupdateApi
import com.ixtatia.mbmobilesdk.network.generated.widget.apis.DefaultApi
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor
import com.ixtatia.mbmobilesdk.persistence.datastore.DataStoreFactoryHelper
import com.ixtatia.mbmobilesdk.security.Crypto
import com.ixtatia.mbmobilesdk.service.accountlinkage.AccountLinkageRepositoryImpl
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.AccountLinkageRemoteDataSource
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.AccountLinkageRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.assignment.AssignmentRepositoryImpl
import com.ixtatia.mbmobilesdk.service.assignment.business.PendingVehicleProxy
import com.ixtatia.mbmobilesdk.service.assignment.business.PendingVehicleProxyImpl
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference
import com.ixtatia.mbmobilesdk.service.assignment.localData.PrivateAssignmentPreference
import com.ixtatia.mbmobilesdk.service.assignment.localData.PrivateWebAssignmentPreference
import com.ixtatia.mbmobilesdk.service.assignment.localData.SharedAssignmentPreference
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.chargingcontract.ChargingContractInteractorImpl
import com.ixtatia.mbmobilesdk.service.chargingcontract.ChargingContractRepositoryImpl
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractRepository
import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.ChargingContractRemoteDataSource
import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.ChargingContractRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepositoryImpl
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.DamageDetectionRemoteDataSource
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.DamageDetectionRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.dealerlocator.DealerLocatorRepositoryImpl
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.DealerLocatorRemoteDataSource
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.DealerLocatorRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.digitalKey.DigitalKeyRepositoryImpl
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.DigitalKeyRemoteDataSource
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.DigitalKeyRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.OffboardGeofenceRepositoryImpl
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.OffboardGeofenceRemoteDataSource
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.OffboardGeofenceRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.fence.speedalert.SpeedAlertRepositoryImpl
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository
import com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.SpeedAlertRemoteDataSource
import com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.SpeedAlertRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.fence.speedfence.SpeedFenceRepositoryImpl
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.SpeedFenceRepository
import com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata.SpeedFenceRemoteDataSource
import com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata.SpeedFenceRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepositoryImpl
import com.ixtatia.mbmobilesdk.service.fleet.remoteData.FleetRemoteDataSource
import com.ixtatia.mbmobilesdk.service.fleet.remoteData.FleetRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.merchants.MerchantsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.MerchantsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.MerchantsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.sendtocar.SendToCarRepositoryImpl
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.SendToCarRepository
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.SendToCarRemoteDataSource
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.SendToCarRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepository
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepositoryImpl
import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.TheftWarningRemoteDataSource
import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.TheftWarningRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingServiceImpl
import com.ixtatia.mbmobilesdk.service.transactions.TransactionsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.usermanagement.UserManagementRepositoryImpl
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.UserManagementRemoteDataSource
import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.UserManagementRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.valetprotect.ValetProtectRepositoryImpl
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.ValetProtectRepository
import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.ValetProtectRemoteDataSource
import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.ValetProtectRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryImpl
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryInternal
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.CommandCapabilitiesRepositoryImpl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandTimeoutMonitor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractorImpl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.ChargingConfigureInterceptorImpl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptorChain
import com.ixtatia.mbmobilesdk.service.vehicleimages.VehicleImageRepositoryImpl
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository
import com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata.VehicleImageRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata.VehicleImageRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.VehicleInfoRepositoryImpl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import com.ixtatia.mbmobilesdk.service.vehicleselector.persistence.PrivateSelectedVehiclePreference
import com.ixtatia.mbmobilesdk.service.vehicleselector.persistence.PrivateWebSelectedVehiclePreference
import com.ixtatia.mbmobilesdk.service.vehicleselector.persistence.SharedSelectedVehiclePreference
import com.ixtatia.mbmobilesdk.service.vehicleservice.VehicleServiceRepositoryImpl
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.VehicleServiceRepository
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.VehicleServiceRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.VehicleServiceRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehiclestatus.VehicleStatusRepositoryImpl
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.CarMessageNotificator
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusSerializer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.VehicleStatusProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoSet

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

/**
 * Module for providing dependencies within the MBCarKit scope.
 */
@Suppress("MaxLineLength")
@DisableInstallInCheck
@Module
abstract class MBCarKitModule {

    companion object {
        /**
         * Provides the selected vehicle preference based on the auth flow used with a shared user id.
         */
        @Provides
        @Singleton
        internal fun provideSelectedVehiclePreference(
            context: Context,
            config: MBMobileSDKConfiguration,
            authStrategy: InternalAuthStrategy,
        ): SelectedVehiclePreference {
            // The when is used as an expression and has no else branch, so it must cover every
            // InternalAuthStrategy value. Adding a strategy stops this from compiling until a
            // branch is added here and in provideAssignmentPreference, which makes the same split.
            return when (authStrategy) {
                // Both SSO strategies map to the shared preference keyed by config.sharedUserId,
                // so a temporary SSO session reads and writes the same selected-vehicle storage as
                // a regular SSO session.
                InternalAuthStrategy.SSO_NATIVE, InternalAuthStrategy.TEMPORARY_SSO_NATIVE -> SharedSelectedVehiclePreference(
                    context,
                    config.sharedUserId,
                )
                // The private strategies take only the context and never see config.sharedUserId,
                // so their selection is stored separately from the shared SSO storage.
                InternalAuthStrategy.PRIVATE_NATIVE -> PrivateSelectedVehiclePreference(context)
                // PRIVATE_WEB gets its own preference class rather than reusing the private native
                // one, so the two private flows keep separate selected-vehicle storage.
                InternalAuthStrategy.PRIVATE_WEB -> PrivateWebSelectedVehiclePreference(context)
            }
        }

        /**
         * Provides the remote data source for retrieving vehicle information.
         */
        @Provides
        @Singleton
        internal fun provideVehicleInfoRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
            config: MBMobileSDKConfiguration,
        ): VehicleInfoRemoteDataSource {
            // Every API here comes from the same Retrofit qualified as
            // mbCarKitRetrofitWithTokenInjection, so all of them share config.vehicleUrl and the
            // interceptor list set up in provideMBCarKitRetrofitWithTokenInjection. Each
            // retrofit.create call returns a new proxy that implements the interface.
            val vehicleApi = retrofit.create(VehicleApi::class.java)
            val vehiclesApi = retrofit.create(VehiclesApi::class.java)
            val consumptionApi = retrofit.create(ConsumptionApi::class.java)
            val dealerApi = retrofit.create(DealerApi::class.java)
            // Written fully qualified because the bff DealerApi is imported under the same simple
            // name. This is the bffv3 variant, and both variants are passed on side by side.
            val dealerApiV3 = retrofit.create(com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.DealerApi::class.java)
            // CapabilitiesApi is also created in provideSendToCarClient and
            // provideVehicleCapabilitiesRemoteDataSource. Each of those calls makes its own proxy
            // over the same Retrofit, so no API object is shared between the data sources.
            val capabilitiesApi = retrofit.create(CapabilitiesApi::class.java)
            val softwareupdateApi = retrofit.create(SoftwareupdateApi::class.java)
            val custompropertiesApi = retrofit.create(CustompropertiesApi::class.java)
            // The arguments are positional, so reordering the vals or the constructor parameters
            // can silently swap two APIs of compatible type. config.pinProvider is the only
            // argument taken from the configuration.
            return VehicleInfoRemoteDataSourceImpl(
                vehicleApi,
                vehiclesApi,
                consumptionApi,
                dealerApi,
                dealerApiV3,
                capabilitiesApi,
                softwareupdateApi,
                custompropertiesApi,
                config.pinProvider,
            )
        }

        /**
         * Provides the remote data source for digital key operations.
         */
        @Provides
        @Singleton
        internal fun provideDigitalKeyRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): DigitalKeyRemoteDataSource {
            // DigitalKeyApi runs on the vehicleUrl Retrofit like every remote data source except
            // vehicle status.
            val digitalKeyApi = retrofit.create(DigitalKeyApi::class.java)
            return DigitalKeyRemoteDataSourceImpl(digitalKeyApi)
        }

        /**
         * Provides the repository for digital key operations.
         */
        @Provides
        @Singleton
        internal fun provideDigitalKeyRepository(
            digitalKeyRemoteDataSource: DigitalKeyRemoteDataSource,
        ): DigitalKeyRepository {
            // The repository is returned directly as the DigitalKeyRepository interface, so no
            // @Binds method is needed for it, unlike most repositories further down.
            return DigitalKeyRepositoryImpl(digitalKeyRemoteDataSource)
        }

        /**
         * Provides the remote data source for offboard geofence operations.
         */
        @Provides
        @Singleton
        internal fun provideOffboardGeofenceClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): OffboardGeofenceRemoteDataSource {
            // The v1 and v2 geofencing interfaces are both created and handed to one data source.
            // That data source can therefore reach both API generations through the same base URL.
            val geofencingApi = retrofit.create(GeofencingApi::class.java)
            val geofencingV2Api = retrofit.create(GeofencingV2Api::class.java)
            return OffboardGeofenceRemoteDataSourceImpl(geofencingApi, geofencingV2Api)
        }

        /**
         * Provides the remote data source for speed fence operations.
         */
        @Provides
        @Singleton
        internal fun provideSpeedFenceClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): SpeedFenceRemoteDataSource {
            // Built the same way as the other single-API clients: one proxy over the vehicleUrl
            // Retrofit.
            val speedfencesApi = retrofit.create(SpeedfencesApi::class.java)
            return SpeedFenceRemoteDataSourceImpl(speedfencesApi)
        }

        /**
         * Provides the remote data source for valet protect operations.
         */
        @Provides
        @Singleton
        internal fun provideValetProtectClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): ValetProtectRemoteDataSource {
            // The proxy is handed to the data source, and ValetProtectRepositoryImpl is bound to
            // its interface at bindValetProtectRepository.
            val valetprotectApi = retrofit.create(ValetprotectApi::class.java)
            return ValetProtectRemoteDataSourceImpl(valetprotectApi)
        }

        /**
         * Provides the remote data source for merchant operations.
         */
        @Provides
        @Singleton
        internal fun provideMerchantsClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): MerchantsRemoteDataSource {
            // Merchants use the bff DealerApi, the same interface the vehicle info data source
            // receives as dealerApi, but through a separate proxy.
            val dealerApi = retrofit.create(DealerApi::class.java)
            return MerchantsRemoteDataSourceImpl(dealerApi)
        }

        /**
         * Provides the remote data source for dealer operations.
         */
        @Provides
        @Singleton
        internal fun provideDealersClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): DealerLocatorRemoteDataSource {
            // Dealer locator uses the bffv3 DealersApi, not the bff DealerApi that merchants use.
            // Swapping them would compile only if both interfaces happen to be accepted by the
            // constructor.
            val dealersApi = retrofit.create(DealersApi::class.java)
            return DealerLocatorRemoteDataSourceImpl(dealersApi)
        }

        /**
         * Provides the remote data source for vehicle image operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleImageClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): VehicleImageRemoteDataSource {
            // FileDownloadApi is the hand-written REST interface rather than a generated one, yet
            // it is created on the same Retrofit, so it shares the vehicleUrl base and its
            // interceptors.
            val fileDownloadApi = retrofit.create(FileDownloadApi::class.java)
            val vehicleImagesApi = retrofit.create(VehicleImagesApi::class.java)
            return VehicleImageRemoteDataSourceImpl(fileDownloadApi, vehicleImagesApi)
        }

        /**
         * Provides the remote data source for send to car operations.
         */
        @Provides
        @Singleton
        internal fun provideSendToCarClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): SendToCarRemoteDataSource {
            // Send-to-car gets a route API and its own capabilities proxy. That lets the data
            // source query capabilities without depending on VehicleCapabilitiesRemoteDataSource.
            val routeApi = retrofit.create(RouteApi::class.java)
            val capabilitiesApi = retrofit.create(CapabilitiesApi::class.java)
            return SendToCarRemoteDataSourceImpl(routeApi, capabilitiesApi)
        }

        /**
         * Provides the remote data source for speed alert operations.
         */
        @Provides
        @Singleton
        internal fun provideSpeedAlertClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): SpeedAlertRemoteDataSource {
            // One SpeedalertApi proxy is handed to the data source, and SpeedAlertRepositoryImpl
            // consumes it through bindSpeedAlertRepository.
            val speedalertApi = retrofit.create(SpeedalertApi::class.java)
            return SpeedAlertRemoteDataSourceImpl(speedalertApi)
        }

        /**
         * Provides the remote data source for vehicle service operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleServiceClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
            headerService: HeaderService,
        ): VehicleServiceRemoteDataSource {
            // Of the remote data sources in this module, this is the only one that also receives
            // the graph's HeaderService next to its API proxy.
            val serviceApi = retrofit.create(ServiceApi::class.java)
            return VehicleServiceRemoteDataSourceImpl(serviceApi, headerService)
        }

        /**
         * Provides the repository for vehicle service operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleServiceRepository(
            config: MBMobileSDKConfiguration,
            vehicleServiceRemoteDataSource: VehicleServiceRemoteDataSource,
            vehicleServiceLocalDataSource: VehicleServiceLocalDataSource,
            vehicleSelectionInteractor: VehicleSelectionInteractor,
            userDataInteractor: UserDataInteractor,
            eventConsumer: EventConsumer,
        ): VehicleServiceRepositoryImpl {
            // Returns the concrete VehicleServiceRepositoryImpl instead of the interface.
            // bindVehicleServiceRepository then exposes this same singleton as
            // VehicleServiceRepository, so the interface and the Impl type resolve to one object.
            // config.observerManager is passed in from the configuration rather than from the
            // graph.
            return VehicleServiceRepositoryImpl(
                vehicleServiceRemoteDataSource,
                vehicleServiceLocalDataSource,
                vehicleSelectionInteractor,
                userDataInteractor,
                config.observerManager,
                eventConsumer,
            )
        }

        /**
         * Provides the Retrofit instance for the "mbCarKit" with token injection.
         * @param retrofitHelper The [RetrofitHelper] to create the Retrofit instance.
         * @param prodLoggingInterceptor The [ProdLoggingInterceptor] to log HTTP requests and responses.
         * @param config The [MBMobileSDKConfiguration] containing the base URL.
         * @return Retrofit instance for the "mbCarKit".
         */
        @Provides
        @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION)
        @Singleton
        internal fun provideMBCarKitRetrofitWithTokenInjection(
            @Named(RETROFIT_HELPER) retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration,
        ): Retrofit {
            // Base URL is config.vehicleUrl, and prodLoggingInterceptor is the only interceptor
            // passed explicitly; anything else depends on RetrofitHelper.createRetrofit. Every
            // @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) Retrofit parameter in this module
            // resolves to this one instance.
            return retrofitHelper.createRetrofit(config.vehicleUrl, interceptors = listOf(prodLoggingInterceptor))
        }

        /**
         * Provides the Retrofit instance for the "mbWidget" with token injection.
         * @param retrofitHelper The [RetrofitHelper] to create the Retrofit instance.
         * @param prodLoggingInterceptor The [ProdLoggingInterceptor] to log HTTP requests and responses.
         * @param config The [MBMobileSDKConfiguration] containing the base URL.
         * @return Retrofit instance for the "mbWidget".
         */
        @Provides
        @Named(MB_WIDGET_RETROFIT_WITH_TOKEN_INJECTION)
        @Singleton
        internal fun provideMBWidgetRetrofitWithTokenInjection(
            @Named(RETROFIT_HELPER) retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration,
        ): Retrofit {
            // Same helper and interceptor as the car-kit Retrofit, but the base URL is
            // config.widgetUrl. In this module only the vehicle status remote data source asks for
            // this qualifier.
            return retrofitHelper.createRetrofit(config.widgetUrl, interceptors = listOf(prodLoggingInterceptor))
        }

        /**
         * Provides the remote data source for vehicle status operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleStatusRemoteDataSourceImpl(
            @Named(MB_WIDGET_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): VehicleStatusRemoteDataSource {
            // DefaultApi comes from the widget generated package. It must be created on the widget
            // Retrofit, because creating it on the vehicleUrl one would send its calls to the
            // wrong host.
            val defaultApi = retrofit.create(DefaultApi::class.java)
            return VehicleStatusRemoteDataSourceImpl(defaultApi)
        }

        /**
         * Provides the remote data source for user management operations.
         */
        @Provides
        @Singleton
        internal fun provideUserManagementRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): UserManagementRemoteDataSource {
            // User management uses a single proxy on the vehicleUrl Retrofit, and
            // UserManagementRepositoryImpl consumes it through its binding.
            val usermanagementApi = retrofit.create(UsermanagementApi::class.java)
            return UserManagementRemoteDataSourceImpl(usermanagementApi)
        }

        /**
         * Provides the remote data source for account linkage operations.
         */
        @Provides
        @Singleton
        internal fun provideAccountLinkageRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): AccountLinkageRemoteDataSource {
            // The account linkage data source gets one proxy. AccountLinkageRepositoryImpl is
            // bound to its interface at bindAccountLinkageRepository.
            val accountlinkageApi = retrofit.create(AccountlinkageApi::class.java)
            return AccountLinkageRemoteDataSourceImpl(accountlinkageApi)
        }

        /**
         * Provides the remote data source for vehicle capabilities operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleCapabilitiesRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): VehicleCapabilitiesRemoteDataSource {
            // A third, independent CapabilitiesApi proxy; the other two live in the vehicle info
            // and send-to-car providers.
            val capabilitiesApi = retrofit.create(CapabilitiesApi::class.java)
            return VehicleCapabilitiesRemoteDataSourceImpl(capabilitiesApi)
        }

        /**
         * Provides the repository for vehicle capabilities operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleCapabilitiesRepository(
            vehicleCapabilitiesRemoteDataSource: VehicleCapabilitiesRemoteDataSource,
            vehicleCapabilitiesLocalDataSource: VehicleCapabilitiesLocalDataSource,
            eventConsumer: EventConsumer,
            vehicleSelectionInteractor: VehicleSelectionInteractor,
        ): VehicleCapabilitiesRepositoryImpl {
            // Returns the concrete Impl. bindVehicleCapabilitiesRepositoryInternal exposes this
            // same instance as VehicleCapabilitiesRepositoryInternal, which is what
            // provideChargingConfigureInterceptor requests. The local data source is not provided
            // in this module, so it must come from elsewhere in the graph.
            return VehicleCapabilitiesRepositoryImpl(
                vehicleCapabilitiesRemoteDataSource,
                vehicleCapabilitiesLocalDataSource,
                eventConsumer,
                vehicleSelectionInteractor,
            )
        }

        /**
         * Provides the interactor for vehicle capabilities operations.
         */
        @Provides
        @Singleton
        internal fun provideVehicleCapabilitiesInteractor(
            vehicleCapabilitiesRepository: VehicleCapabilitiesRepositoryImpl,
            vehicleSelectionInteractor: VehicleSelectionInteractor,
        ): VehicleCapabilitiesInteractorImpl {
            // The interactor depends on the concrete VehicleCapabilitiesRepositoryImpl rather than
            // an interface, so it receives exactly the singleton built above. It is bound to
            // VehicleCapabilitiesInteractor at bindVehicleCapabilitiesInteractor.
            return VehicleCapabilitiesInteractorImpl(
                vehicleCapabilitiesRepository,
                vehicleSelectionInteractor,
            )
        }

        /**
         * Provides the remote data source for assignment operations.
         */
        @Provides
        @Singleton
        internal fun provideAssignmentRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): AssignmentRemoteDataSource {
            // The assignment data source gets one proxy on the vehicleUrl Retrofit.
            // AssignmentRepositoryImpl consumes it through bindAssignmentRepository.
            val assignmentApi = retrofit.create(AssignmentApi::class.java)
            return AssignmentRemoteDataSourceImpl(assignmentApi)
        }

        /**
         * Provides the proxy for pending vehicle operations.
         */
        @Provides
        @Singleton
        internal fun providePendingVehicleProxy(
            vehicleSelectionInteractor: VehicleSelectionInteractor,
            vehicleInfoLocalDataSource: VehicleInfoLocalDataSource,
        ): PendingVehicleProxy {
            // Combines vehicle selection with VehicleInfoLocalDataSource, which this module does
            // not provide, so the graph must bind it.
            return PendingVehicleProxyImpl(vehicleSelectionInteractor, vehicleInfoLocalDataSource)
        }

        /**
         * Provides the assignment preference based on the auth flow used with a shared user id.
         */
        @Provides
        @Singleton
        internal fun provideAssignmentPreference(
            context: Context,
            config: MBMobileSDKConfiguration,
            authStrategy: InternalAuthStrategy,
        ): AssignmentPreference {
            // Same strategy split as provideSelectedVehiclePreference. Keeping the two in step
            // keeps the assignment storage and the selected-vehicle storage in the same scope
            // (shared or private) for a given auth flow.
            return when (authStrategy) {
                // Both SSO flows share storage keyed by config.sharedUserId.
                InternalAuthStrategy.SSO_NATIVE, InternalAuthStrategy.TEMPORARY_SSO_NATIVE -> SharedAssignmentPreference(
                    context,
                    config.sharedUserId,
                )
                // The private native flow stores assignments under the context only, without the
                // shared user id.
                InternalAuthStrategy.PRIVATE_NATIVE -> PrivateAssignmentPreference(context)
                // The private web flow has its own assignment storage, separate from the private
                // native one.
                InternalAuthStrategy.PRIVATE_WEB -> PrivateWebAssignmentPreference(context)
            }
        }

        /**
         * Provides a new instance of [CommandVehicleApiService].
         */
        @Provides
        @Singleton
        internal fun provideCommandVehicleApiService(): CommandVehicleApiService {
            // Built with no arguments. The @Singleton scope means
            // PinCarVehicleApiCommandRepository and any other consumer in the component share one
            // service instance.
            return CommandVehicleApiService()
        }

        /**
         * Provides a singleton instance of [PinCarVehicleApiCommandRepository].
         *
         * @param config The SDK configuration containing the PIN provider and status callback.
         * @param commandService The service used to send vehicle commands.
         * @param eventConsumer The SDK event consumer.
         * @param scope The coroutine scope handed to the repository.
         */
        @Provides
        @Singleton
        internal fun provideCarVehicleApiCommandRepository(
            config: MBMobileSDKConfiguration,
            commandService: CommandVehicleApiService,
            eventConsumer: EventConsumer,
            commandTimeoutMonitor: CommandTimeoutMonitor,
            commandHandshakeMonitor: CommandHandshakeMonitor,
            scope: CoroutineScope,
        ): PinCarVehicleApiCommandRepository {
            // Positional wiring: the PIN provider and the status callback come from the
            // configuration, while the two monitors and the scope come from the graph. The
            // repository, the timeout monitor and the handshake monitor all receive the same
            // injected CoroutineScope, so any work they launch in it shares that scope's lifetime.
            // bindCarVehicleApiCommandRepository exposes this instance under its interface.
            return PinCarVehicleApiCommandRepository(
                commandService,
                config.pinProvider,
                config.pinCommandVehicleApiStatusCallback,
                eventConsumer,
                commandTimeoutMonitor,
                commandHandshakeMonitor,
                scope,
            )
        }

        /**
         * There is one timeout monitor per component, and it is the instance passed to the command
         * repository above.
         */
        @Provides
        @Singleton
        internal fun provideCommandTimeoutMonitor(
            scope: CoroutineScope,
        ): CommandTimeoutMonitor {
            // The scope is passed by name; it is the same unqualified CoroutineScope that the
            // repository and the handshake monitor receive.
            return CommandTimeoutMonitor(scope = scope)
        }

        /**
         * There is one handshake monitor per component, and it is shared with the command
         * repository.
         */
        @Provides
        @Singleton
        internal fun provideCommandHandshakeMonitor(
            scope: CoroutineScope,
        ): CommandHandshakeMonitor {
            // The monitor is constructed on the same injected scope as the timeout monitor.
            return CommandHandshakeMonitor(scope = scope)
        }

        /**
         * Provides the [CommandCapabilityInterceptorChain] by collecting all registered interceptors.
         */
        @Provides
        @Singleton
        internal fun provideCommandCapabilityInterceptorChain(
            interceptors: Set<@JvmSuppressWildcards CommandCapabilityInterceptor>,
        ): CommandCapabilityInterceptorChain {
            // The Kotlin Set type needs @JvmSuppressWildcards. Without it the Java signature
            // becomes Set<? extends CommandCapabilityInterceptor>, which does not match the key
            // Dagger builds for @IntoSet contributions. toList() passes the interceptors on in the
            // set's iteration order. Only one contribution is shown here, so with no others the
            // chain holds one element.
            return CommandCapabilityInterceptorChain(interceptors.toList())
        }

        @Provides
        @IntoSet
        internal fun provideChargingConfigureInterceptor(
            vehicleCapabilitiesRepository: VehicleCapabilitiesRepositoryInternal,
            vehicleStatusLocalDataSource: VehicleStatusLocalDataSource,
        ): CommandCapabilityInterceptor {
            // Receives the capabilities repository through its Internal interface, which
            // bindVehicleCapabilitiesRepositoryInternal points at the singleton Impl. It also
            // receives the vehicle status local data source bound at
            // bindVehicleStatusLocalDataSource, so it sees the same state those instances hold.
            return ChargingConfigureInterceptorImpl(vehicleCapabilitiesRepository, vehicleStatusLocalDataSource)
        }

        /**
         * Provides the remote data source for transactions operations.
         */
        @Provides
        @Singleton
        internal fun provideTransactionsRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): TransactionsRemoteDataSource {
            // The transactions data source gets one proxy on the vehicleUrl Retrofit.
            val transactionsApi = retrofit.create(TransactionsApi::class.java)
            return TransactionsRemoteDataSourceImpl(transactionsApi)
        }

        @Provides
        @Singleton
        internal fun provideTransactionsRepository(
            remoteDataSource: TransactionsRemoteDataSource,
        ): TransactionsRepository {
            // The repository wraps the singleton transactions remote data source provided just
            // above.
            return TransactionsRepositoryImpl(remoteDataSource)
        }

        /**
         * Provides the remote data source for fleet operations.
         */
        @Provides
        @Singleton
        internal fun provideFleetClient(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): FleetRemoteDataSource {
            // Fleet data comes from B2bApi. FleetRepositoryImpl reaches this data source through
            // bindFleetRepository.
            val b2bApi = retrofit.create(B2bApi::class.java)
            return FleetRemoteDataSourceImpl(b2bApi)
        }

        /**
         * Provides the mapper for vehicle status Protobuf types.
         * @return The [VehicleStatusProtoMapper] instance.
         */
        @Provides
        @Singleton
        internal fun provideVehicleStatusProtoMapper(): VehicleStatusProtoMapper {
            // A single mapper instance per component. It is not used by any provider in this
            // module, so it exists for types that inject it elsewhere in the graph.
            return VehicleStatusProtoMapper()
        }

        /**
         * Provides a Jetpack [Serializer] for the [VEPUpdatesByVIN] Protobuf message,
         * backed by a [Crypto] instance.
         *
         * @return A configured [Serializer]
         */
        @Provides
        @Singleton
        internal fun provideVehicleStatusSerializer(): Serializer<VEPUpdatesByVIN> {
            // A new Crypto is created here rather than injected. Since the provider is @Singleton,
            // exactly one Crypto backs the one serializer that provideVEPUpdatesByVINDataStore
            // receives.
            return VehicleStatusSerializer(crypto = Crypto())
        }

        /**
         * Provides a Proto [DataStore] instance for the vehicle status.
         *
         * @param context The application context.
         * @param vehicleStatusSerializer The serializer for this specific store.
         * @return A singleton [DataStore] containing the typed [VEPUpdatesByVIN] object.
         */
        @Provides @Singleton
        internal fun provideVEPUpdatesByVINDataStore(
            context: Context,
            vehicleStatusSerializer: Serializer<VEPUpdatesByVIN>,
        ): DataStore<VEPUpdatesByVIN> =
            DataStoreFactoryHelper.create(
                context = context,
                serializer = vehicleStatusSerializer,
                fileName = DATA_STORE_FILE_NAME,
            )

        /**
         * Provided directly as the VehicleStatusRepository interface. The local data source is the
         * Impl bound at bindVehicleStatusLocalDataSource, and the remote one is the widget-backed
         * data source.
         */
        @Provides
        @Singleton
        internal fun provideVehicleStatusRepository(
            config: MBMobileSDKConfiguration,
            vehicleStatusLocalDataSource: VehicleStatusLocalDataSource,
            vehicleSelectionInteractor: VehicleSelectionInteractor,
            vehicleStatusRemoteDataSourceImpl: VehicleStatusRemoteDataSource,
            eventConsumer: EventConsumer,
            scope: CoroutineScope,
        ): VehicleStatusRepository {
            // config.observerManager is used twice: it is passed directly, and it is wrapped in a
            // CarMessageNotificator created here rather than taken from the graph. The repository
            // shares the injected CoroutineScope with the command monitors.
            return VehicleStatusRepositoryImpl(
                vehicleStatusLocalDataSource,
                vehicleSelectionInteractor,
                vehicleStatusRemoteDataSourceImpl,
                config.observerManager,
                CarMessageNotificator(config.observerManager),
                eventConsumer,
                scope,
            )
        }

        /**
         * Provides the remote data source for damage detection operations.
         */
        @Provides
        @Singleton
        internal fun provideDamageDetectionRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
            config: MBMobileSDKConfiguration,
        ): DamageDetectionRemoteDataSource {
            // Damage detection mixes bff APIs (VehicleApi, PictureTransmissionApi,
            // MonitoringImageApi) with the bffv3 CommandsApi. All four are created on the same
            // vehicleUrl Retrofit, so both generated families must be served from that base URL.
            val vehicleApi = retrofit.create(VehicleApi::class.java)
            val pictureTransmissionApi = retrofit.create(PictureTransmissionApi::class.java)
            val monitoringImageApi = retrofit.create(MonitoringImageApi::class.java)
            val commandsApi = retrofit.create(CommandsApi::class.java)
            // The argument order must match the constructor. config.pinProvider is the same
            // provider handed to the vehicle info, theft warning and command components.
            return DamageDetectionRemoteDataSourceImpl(
                vehicleApi,
                pictureTransmissionApi,
                monitoringImageApi,
                commandsApi,
                config.pinProvider,
            )
        }

        /**
         * Provides the remote data source for theft warning operations.
         */
        @Provides
        @Singleton
        internal fun provideTheftWarningRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
            config: MBMobileSDKConfiguration,
        ): TheftWarningRemoteDataSource {
            // Theft warning creates its own VehicleApi proxy, separate from the ones in vehicle
            // info and damage detection, and pairs it with the configured PIN provider.
            val vehicleApi = retrofit.create(VehicleApi::class.java)
            return TheftWarningRemoteDataSourceImpl(vehicleApi, config.pinProvider)
        }

        /**
         * The tracking service depends on VehicleInfoInteractor, which bindVehicleInfoInteractor
         * resolves to VehicleInfoInteractorImpl, plus the app identifier from the configuration.
         */
        @Provides
        @Singleton
        internal fun provideSDKInternalTrackingService(
            vehicleInfoInteractor: VehicleInfoInteractor,
            config: MBMobileSDKConfiguration,
        ): SDKInternalTrackingService = SDKInternalTrackingServiceImpl(vehicleInfoInteractor, config.appIdentifier)

        /**
         * Provides the remote data source for charging contract operations.
         */
        @Provides
        @Singleton
        internal fun provideChargingContractRemoteDataSource(
            @Named(MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): ChargingContractRemoteDataSource {
            // Charging contracts use the bffv3 ChargingApi on the vehicleUrl Retrofit.
            val chargingApi = retrofit.create(ChargingApi::class.java)
            return ChargingContractRemoteDataSourceImpl(chargingApi)
        }

        /**
         * Provides the repository for charging contract operations.
         */
        @Provides
        @Singleton
        internal fun provideChargingContractRepository(
            chargingContractRemoteDataSource: ChargingContractRemoteDataSource,
        ): ChargingContractRepository {
            // The middle link of the chain from data source to repository to interactor; each link
            // is a @Singleton and is exposed as its interface.
            return ChargingContractRepositoryImpl(chargingContractRemoteDataSource)
        }

        /**
         * Provides the interactor for charging contract operations.
         */
        @Provides
        @Singleton
        internal fun provideChargingContractInteractor(
            chargingContractRepository: ChargingContractRepository,
        ): ChargingContractInteractor {
            // The end of the charging contract chain. Consumers that inject
            // ChargingContractInteractor get this one instance.
            return ChargingContractInteractorImpl(chargingContractRepository)
        }

        private const val DATA_STORE_FILE_NAME = "vehicle_status.pb"
        /**
         * This is the qualifier string for the vehicleUrl Retrofit. The constant is private, so
         * any other module that needs this Retrofit must repeat the literal exactly, or Dagger
         * treats it as a different key.
         */
        private const val MB_CAR_KIT_RETROFIT_WITH_TOKEN_INJECTION = "mbCarKitRetrofitWithTokenInjection"
        /**
         * This is the qualifier string for the widgetUrl Retrofit; only
         * provideVehicleStatusRemoteDataSourceImpl consumes it here.
         */
        private const val MB_WIDGET_RETROFIT_WITH_TOKEN_INJECTION = "mbWidgetRetrofitWithTokenInjection"
        /**
         * The qualifier for the RetrofitHelper both Retrofit providers need; a binding with this
         * exact name must exist in the graph.
         */
        private const val RETROFIT_HELPER = "retrofitHelper"
    }

    /**
     * The Impl is not provided in this module, so Dagger must be able to construct
     * VehicleStatusLocalDataSourceImpl itself. The same bound instance reaches both the vehicle
     * status repository and the charging configure interceptor.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleStatusLocalDataSource(
        vehicleStatusLocalDataSourceImpl: VehicleStatusLocalDataSourceImpl,
    ): VehicleStatusLocalDataSource

    /**
     * Points the interface at the Impl that provideVehicleServiceRepository returns, so both keys
     * resolve to one object.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleServiceRepository(
        vehicleServiceRepositoryImpl: VehicleServiceRepositoryImpl,
    ): VehicleServiceRepository

    /**
     * The interactor Impl must be constructible by Dagger, because no provider for it appears in
     * this module.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleServiceInteractor(
        vehicleServiceInteractorImpl: VehicleServiceInteractorImpl,
    ): VehicleServiceInteractor

    @Singleton
    @Binds
    internal abstract fun bindVehicleSelectionInteractor(
        vehicleSelectionInteractorImpl: VehicleSelectionInteractorImpl,
    ): VehicleSelectionInteractor

    /**
     * Binds the Impl to VehicleInfoRepository. VehicleInfoRepositoryImpl is not provided here, so
     * Dagger must construct it.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleInfoRepositoryInternal(
        vehicleInfoRepositoryImpl: VehicleInfoRepositoryImpl,
    ): VehicleInfoRepository

    /**
     * This binding supplies the VehicleInfoInteractor consumed by
     * provideSDKInternalTrackingService.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleInfoInteractor(
        vehicleInfoInteractorImpl: VehicleInfoInteractorImpl,
    ): VehicleInfoInteractor

    /**
     * Exposes the Impl singleton from provideVehicleCapabilitiesRepository under the Internal
     * interface, for consumers such as the charging configure interceptor.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleCapabilitiesRepositoryInternal(
        vehicleCapabilitiesRepositoryImpl: VehicleCapabilitiesRepositoryImpl,
    ): VehicleCapabilitiesRepositoryInternal

    /**
     * Exposes the Impl singleton from provideVehicleCapabilitiesInteractor under the public
     * interactor interface.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleCapabilitiesInteractor(
        vehicleCapabilitiesInteractorImpl: VehicleCapabilitiesInteractorImpl,
    ): VehicleCapabilitiesInteractor

    /**
     * OffboardGeofenceRepositoryImpl has no provider in this module and must be constructible by
     * Dagger. The remote data source it needs comes from provideOffboardGeofenceClient.
     */
    @Singleton
    @Binds
    internal abstract fun bindOffboardGeofenceRepository(
        offboardGeofenceRepositoryImpl: OffboardGeofenceRepositoryImpl,
    ): OffboardGeofenceRepository

    /**
     * The speed fence repository Impl is built by Dagger and receives the data source from
     * provideSpeedFenceClient.
     */
    @Singleton
    @Binds
    internal abstract fun bindSpeedFenceRepository(
        speedFenceRepositoryImpl: SpeedFenceRepositoryImpl,
    ): SpeedFenceRepository

    /**
     * The valet protect Impl is built by Dagger, backed by the data source from
     * provideValetProtectClient.
     */
    @Singleton
    @Binds
    internal abstract fun bindValetProtectRepository(
        valetProtectRepositoryImpl: ValetProtectRepositoryImpl,
    ): ValetProtectRepository

    /**
     * The merchants Impl is built by Dagger and is the consumer of the bff DealerApi data source.
     */
    @Singleton
    @Binds
    internal abstract fun bindMerchantsRepository(
        merchantsRepositoryImpl: MerchantsRepositoryImpl,
    ): MerchantsRepository

    /**
     * The dealer locator Impl is built by Dagger and is backed by the bffv3 DealersApi data
     * source.
     */
    @Singleton
    @Binds
    internal abstract fun bindDealersRepository(
        dealerLocatorRepositoryImpl: DealerLocatorRepositoryImpl,
    ): DealerLocatorRepository

    /**
     * The vehicle image Impl is built by Dagger and depends on the data source that holds the file
     * download and vehicle image APIs.
     */
    @Singleton
    @Binds
    internal abstract fun bindVehicleImageRepository(
        vehicleImageRepositoryImpl: VehicleImageRepositoryImpl,
    ): VehicleImageRepository

    /**
     * The send-to-car Impl is built by Dagger and uses the route and capabilities data source.
     */
    @Singleton
    @Binds
    internal abstract fun bindSendToCarRepository(
        sendToCarRepositoryImpl: SendToCarRepositoryImpl,
    ): SendToCarRepository

    /**
     * The speed alert Impl is built by Dagger and uses the data source from
     * provideSpeedAlertClient.
     */
    @Singleton
    @Binds
    internal abstract fun bindSpeedAlertRepository(
        speedAlertRepositoryImpl: SpeedAlertRepositoryImpl,
    ): SpeedAlertRepository

    /**
     * The user management Impl is built by Dagger and uses the data source from
     * provideUserManagementRemoteDataSource.
     */
    @Singleton
    @Binds
    internal abstract fun bindUserManagementRepository(
        userManagementRepositoryImpl: UserManagementRepositoryImpl,
    ): UserManagementRepository

    /**
     * The account linkage Impl is built by Dagger and uses the data source from
     * provideAccountLinkageRemoteDataSource.
     */
    @Singleton
    @Binds
    internal abstract fun bindAccountLinkageRepository(
        accountLinkageRepositoryImpl: AccountLinkageRepositoryImpl,
    ): AccountLinkageRepository

    /**
     * The assignment Impl is built by Dagger. The assignment remote data source, the
     * AssignmentPreference chosen per auth strategy and the pending vehicle proxy are all
     * available to it from this module.
     */
    @Singleton
    @Binds
    internal abstract fun bindAssignmentRepository(
        assignmentRepositoryImpl: AssignmentRepositoryImpl,
    ): AssignmentRepository

    /**
     * Exposes the PinCarVehicleApiCommandRepository singleton from
     * provideCarVehicleApiCommandRepository under the command repository interface, so both types
     * share its monitors and scope.
     */
    @Singleton
    @Binds
    internal abstract fun bindCarVehicleApiCommandRepository(
        impl: PinCarVehicleApiCommandRepository,
    ): CarVehicleApiCommandRepository

    /**
     * CommandCapabilitiesRepositoryImpl must be constructible by Dagger; no provider for it
     * appears here.
     */
    @Singleton
    @Binds
    internal abstract fun bindCommandCapabilitiesRepository(
        impl: CommandCapabilitiesRepositoryImpl,
    ): CommandCapabilitiesRepository

    /**
     * The command capabilities interactor Impl is built by Dagger and bound to its interface.
     */
    @Singleton
    @Binds
    internal abstract fun bindCommandCapabilitiesInteractor(
        impl: CommandCapabilitiesInteractorImpl,
    ): CommandCapabilitiesInteractor

    /**
     * The return type is written fully qualified. The bound key is
     * com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepository.
     */
    @Singleton
    @Binds
    internal abstract fun bindDamageDetectionRepository(
        impl: DamageDetectionRepositoryImpl,
    ): com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepository

    /**
     * The damage detection interactor Impl is built by Dagger, alongside the repository bound just
     * above.
     */
    @Singleton
    @Binds
    internal abstract fun bindDamageDetectionInteractor(
        impl: DamageDetectionInteractorImpl,
    ): DamageDetectionInteractor

    /**
     * The theft warning repository Impl is built by Dagger and uses the VehicleApi and
     * PIN-provider data source.
     */
    @Singleton
    @Binds
    internal abstract fun bindTheftWarningRepository(theftWarningRepositoryImpl: TheftWarningRepositoryImpl): TheftWarningRepository

    /**
     * The theft warning interactor Impl is built by Dagger and bound to its interface.
     */
    @Singleton
    @Binds
    internal abstract fun bindTheftWarningInteractor(theftWarningInteractorImpl: TheftWarningInteractorImpl): TheftWarningInteractor

    /**
     * The fleet repository Impl is built by Dagger and uses the B2bApi data source from
     * provideFleetClient.
     */
    @Singleton
    @Binds
    internal abstract fun bindFleetRepository(
        impl: FleetRepositoryImpl,
    ): FleetRepository
}
