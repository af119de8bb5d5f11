/*
 * Serves vehicle info requests by calling the generated API clients for vehicles, capabilities,
 * consumption, dealers, software updates and custom properties. Methods that return data run
 * through MappableRequestExecutor, whose mapper lambda turns the API model into a domain model.
 * Methods with a Unit result run through EmptyResponseBodyExecutor. Both kinds end in
 * toAsyncResult. Damage detection reset works differently: it first asks a PinProvider for a PIN
 * and suspends until the continuation it handed over is resumed, and ResetDamageDetectionCall
 * reaches the vehicle API through this class's internal vehicleApi.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.CapabilitiesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DealerApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehiclesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilities
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDealerItemArrayWrapper
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLicensePlateRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleDataResponse
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.ConsumptionApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.CustompropertiesApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.DealerApi as NetworkCoreApiDealerApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.SoftwareupdateApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiIndividualConsumptionV3
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNacsToCcsAdapterProperty
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinProvider
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.VehicleSoftwareUpdateInformationMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.VehiclesMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.capabilities.CommandCapabilitiesMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.consumption.ConsumptionMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.domaintoapi.ApiDealerItemMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * vehicleApi is internal rather than private so ResetDamageDetectionCall in this package can call
 * resetDamageDetection on it. pinProvider is nullable at two levels, and a null at either level
 * makes damage reset resume with PinProviderNotSet.
 */
internal class VehicleInfoRemoteDataSourceImpl(
    internal val vehicleApi: VehicleApi,
    private val vehiclesApi: VehiclesApi,
    private val consumptionApi: ConsumptionApi,
    private val dealerApi: DealerApi,
    private val dealerV3Api: NetworkCoreApiDealerApi,
    private val capabilitiesApi: CapabilitiesApi,
    private val softwareUpdateApi: SoftwareupdateApi,
    private val customPropertiesApi: CustompropertiesApi,
    private val pinProvider: Lazy<PinProvider?>?
) : VehicleInfoRemoteDataSource {

    /**
     * Calls vehiclesV2 with no arguments and maps the ApiVehicleDataResponse body through
     * VehiclesMapper into Vehicles. The executor's outcome is then converted with toAsyncResult.
     */
    override suspend fun fetchVehiclesAwait(): AsyncResult<Vehicles, ResponseError<RequestError>> {
        return MappableRequestExecutor(mapper = { it: ApiVehicleDataResponse -> VehiclesMapper.mapToDomain(it) })
            .execute {
                vehiclesApi.vehiclesV2()
            }.toAsyncResult()
    }

    /**
     * Fetches the command capabilities for one vehicle and maps ApiCommandCapabilities to the
     * domain CommandCapabilities through CommandCapabilitiesMapper.
     */
    override suspend fun fetchCommandCapabilitiesAwait(finOrVin: String): AsyncResult<CommandCapabilities, ResponseError<RequestError>> {
        return MappableRequestExecutor(mapper = { it: ApiCommandCapabilities -> CommandCapabilitiesMapper.mapToDomain(it) })
            .execute {
                capabilitiesApi.getCommandCapabilities(
                    finOrVin = finOrVin
                )
            }.toAsyncResult()
    }

    /**
     * Unlike the other methods, this one does not call an API itself. It suspends until the PIN
     * flow started here resumes it, so how long it takes depends on the PinProvider.
     */
    override suspend fun resetDamageDetectionAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>> {
        // Switches to the main dispatcher before touching the provider, so the lazy value is
        // initialized and requestPin is invoked on the main thread.
        return withContext(Dispatchers.Main) {
            // The continuation goes into ResetDamageDetectionPinRequest together with this data
            // source and finOrVin, so the coroutine resumes only when that request resumes it. If
            // the call chain yields null, for example when there is no provider or its lazy value
            // is null, the Elvis branch resumes at once with an error wrapping PinProviderNotSet.
            suspendCoroutine { continuation ->
                pinProvider?.value?.requestPin(ResetDamageDetectionPinRequest(continuation, this@VehicleInfoRemoteDataSourceImpl, finOrVin))
                    ?: continuation.resume(
                        AsyncResult.Error(
                            ResponseError.requestError(PinRequestResult.Error.PinProviderNotSet)
                        )
                    )
            }
        }
    }

    /**
     * Passes countryCode as xMarketCountryCode next to the vehicle id and wraps the plate text in
     * ApiLicensePlateRequest. No response body is mapped, so success carries only Unit.
     */
    override suspend fun updateLicensePlateAwait(countryCode: String, finOrVin: String, licensePlate: String): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor()
            .execute {
                vehicleApi.putLicenseplate(
                    xMarketCountryCode = countryCode,
                    finOrVin = finOrVin,
                    vehicleData = ApiLicensePlateRequest(licensePlate)
                )
            }.toAsyncResult()
    }

    /**
     * Maps every VehicleDealer to its API form and sends the whole list in one putDealers call. An
     * empty list is still sent, as an empty wrapper.
     */
    override suspend fun updateVehicleDealersAwait(
        finOrVin: String,
        vehicleDealers: List<VehicleDealer>
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor()
            .execute {
                dealerApi.putDealers(
                    finOrVin = finOrVin,
                    body = ApiDealerItemArrayWrapper(vehicleDealers.map { ApiDealerItemMapper.mapToApi(it) })
                )
            }.toAsyncResult()
    }

    /**
     * Uses the v3 dealer API, unlike updateVehicleDealersAwait.
     */
    override suspend fun deleteVehicleDealersAwait(finOrVin: String, activity: DealerActivities?): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor()
            .execute {
                dealerV3Api.deleteDealer(
                    finOrVin = finOrVin,
                    activity = activity?.value?.lowercase()
                )
            }.toAsyncResult()
    }

    /**
     * Reads the individual consumption from the v3 consumption API and maps
     * ApiIndividualConsumptionV3 into Consumption with ConsumptionMapper.
     */
    override suspend fun fetchConsumptionAwait(
        finOrVin: String
    ): AsyncResult<Consumption, ResponseError<RequestError>> {
        return MappableRequestExecutor(mapper = { it: ApiIndividualConsumptionV3 -> ConsumptionMapper.mapToDomain(it) }).execute {
            consumptionApi.getIndividualConsumptionV3(
                finOrVin = finOrVin
            )
        }.toAsyncResult()
    }

    /**
     * Calls the V2 software update endpoint and maps its ApiVehicleSoftwareUpdateInformation into
     * the domain model from the vehiclestatus package.
     */
    override suspend fun fetchSoftwareUpdatesAwait(finOrVin: String): AsyncResult<VehicleSoftwareUpdateInformation, ResponseError<RequestError>> {
        return MappableRequestExecutor(mapper = { it: ApiVehicleSoftwareUpdateInformation -> VehicleSoftwareUpdateInformationMapper.mapToDomain(it) })
            .execute {
                softwareUpdateApi.getVehicleSoftwareUpdateV2(
                    finOrVin = finOrVin
                )
            }.toAsyncResult()
    }

    /**
     * Stores whether the vehicle has a NACS to CCS adapter as a custom property, wrapping the flag
     * in ApiNacsToCcsAdapterProperty. Success carries only Unit.
     */
    override suspend fun updateNacsToCcsAdapterAwait(
        finOrVin: String,
        hasAdapter: Boolean
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor()
            .execute {
                customPropertiesApi.setNacsToCcsAdapterProperty(
                    finOrVin = finOrVin,
                    apiNacsToCcsAdapterProperty = ApiNacsToCcsAdapterProperty(hasAdapter)
                )
            }.toAsyncResult()
    }
}
