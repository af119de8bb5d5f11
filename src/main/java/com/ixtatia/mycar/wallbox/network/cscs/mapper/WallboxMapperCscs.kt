/*
 * Translates between the charging-station service's generated API models and the app's wallbox
 * domain models, in both directions. Responses are read into Wallbox, capability and model-detail
 * objects, with missing fields replaced by placeholders or defaults rather than left null.
 * Requests are built from domain bodies, and each outgoing price gets its start time from the
 * current UTC clock. The class holds no state, so its methods can be called in any order and one
 * instance can be reused.
 */
package com.ixtatia.mycar.wallbox.network.cscs.mapper

import com.ixtatia.mycar.wallbox.domain.wallbox.model.ActivationStatus
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingPriceDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationActivationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationCommandsBody
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationModelEvse
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationModelEvseConnectors
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Connector
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Details
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Format
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.LocationDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Price
import com.ixtatia.mycar.wallbox.domain.wallbox.model.PricingHistory
import com.ixtatia.mycar.wallbox.domain.wallbox.model.SecurityProfile
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Type
import com.ixtatia.mycar.wallbox.domain.wallbox.model.UpdateChargingStationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Wallbox
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapability
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityStatus
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityType
import com.ixtatia.mycar.wallbox.helper.toBackendFormat
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingPriceDetailsV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationActivationRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationActivationResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationCommandsV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationEvseV1ConnectorsInner
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationModelEvseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationModelEvseV1ConnectorsInner
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiCreateChargingPriceResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetCapabilitiesResponse
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingPriceResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingStationDetailsResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetModelDetailsResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiLocationV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiManufacturerDetailsV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdateChargingStationRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdateChargingStationResponseV1
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Has no fields and no constructor arguments, so mapping results depend only on the input and, for
 * outgoing prices, on the current time.
 */
class WallboxMapperCscs {
    /**
     * Builds the full Wallbox from a details response and is the only mapping that reads status,
     * shared-user flag, manufacturer details and connector state from the server.
     */
    fun toWallbox(fromObject: ApiGetChargingStationDetailsResponseV1): Wallbox? {
        // An empty id is treated as no station: callers get null instead of a Wallbox with an
        // empty cscsId.
        if (fromObject.id.isEmpty()) return null
        // The domain id is left null here. The firmware flag defaults to false and is folded into
        // Details, so it is lost when the response has no details. Only the first connector of the
        // first EVSE is read; a missing EVSE list, an empty list or missing connectors all give
        // Connector.UNKNOWN.
        return Wallbox(
            null,
            cscsId = fromObject.id,
            identityCode = fromObject.chargingStationId,
            reference = fromObject.locationName ?: "--",
            activationStatus = getActivationStatus(fromObject.activationStatus),
            sharedUser = fromObject.sharedUser ?: false,
            details = fromObject.details?.let { getDetails(it, fromObject.allowUpdateFirmwareAutomatically ?: false) },
            connector = fromObject.evses?.firstOrNull()?.connectors?.firstOrNull()?.let { getConnector(it) } ?: Connector.UNKNOWN,
            pricingHistory = getPricingHistoryFromGetResponse(fromObject.pricingDetails)
        )
    }

    /**
     * An activation response carries no status, details or prices, so the station is shown as
     * PENDING with no details, an UNKNOWN connector and an empty pricing history until a details
     * response is mapped.
     */
    fun toWallbox(fromObject: ApiChargingStationActivationResponseV1): Wallbox {
        return Wallbox(
            null,
            cscsId = fromObject.id,
            identityCode = fromObject.chargingStationId,
            reference = fromObject.locationName ?: "--",
            activationStatus = ActivationStatus.PENDING,
            sharedUser = false,
            details = null,
            connector = Connector.UNKNOWN,
            pricingHistory = emptyList()
        )
    }

    /**
     * Like the activation mapping, this also reports PENDING and sharedUser false whatever the
     * station's real state. Only the pricing history is read from the response, through the
     * create-price model rather than the get-price model.
     */
    fun toWallbox(fromObject: ApiUpdateChargingStationResponseV1): Wallbox {
        return Wallbox(
            null,
            cscsId = fromObject.id,
            identityCode = fromObject.chargingStationId,
            reference = fromObject.locationName ?: "--",
            activationStatus = ActivationStatus.PENDING,
            sharedUser = false,
            details = null,
            connector = Connector.UNKNOWN,
            pricingHistory = getPricingHistoryFromCreateResponse(fromObject.pricingDetails)
        )
    }

    /**
     * The price list is built from a single ChargingPriceDetails, and location details are always
     * sent as null during activation.
     */
    fun toApiChargingStationActivationRequestV1(fromObject: ChargingStationActivationBodyRequest): ApiChargingStationActivationRequestV1 {
        return ApiChargingStationActivationRequestV1(
            chargingStationId = fromObject.wallboxId,
            password = fromObject.password,
            securityCode = fromObject.securityCode,
            chargingPrices = toApiChargingPriceDetailsV1(fromObject.chargingPrices),
            locationName = fromObject.chargingStationName,
            locationDetails = null,
        )
    }

    /**
     * Price and location are optional. When absent they are passed as null, and the nested mappers
     * are not called.
     */
    fun toApiUpdateChargingStationRequestV1(fromObject: UpdateChargingStationBodyRequest): ApiUpdateChargingStationRequestV1 {
        return ApiUpdateChargingStationRequestV1(
            locationName = fromObject.locationName,
            chargingPrice = fromObject.price?.let { toApiGetChargingPriceResponseV1(it) },
            locationDetails = fromObject.locationDetails?.let { toApiLocationDetailsV1(it) },
            allowUpdateFirmwareAutomatically = fromObject.allowUpdateFirmwareAutomatically,
        )
    }

    /**
     * Copies both command flags unchanged.
     */
    fun toApiChargingStationCommandsV1(fromObject: ChargingStationCommandsBody): ApiChargingStationCommandsV1 {
        return ApiChargingStationCommandsV1(
            accessProtection = fromObject.accessProtection,
            hardReset = fromObject.hardReset,
        )
    }

    /**
     * Matches the API enums to domain enums by constant name, so a name the domain enum lacks maps
     * to UNKNOWN rather than failing. Example: an API name that the domain enum does not define
     * gives WallboxCapability.UNKNOWN. A missing value counts as disabled.
     */
    fun toWallboxCapabilityStatus(fromObject: ApiGetCapabilitiesResponse): WallboxCapabilityStatus {
        return WallboxCapabilityStatus(
            capability = WallboxCapability.entries.find { it.name == (fromObject.name.name) } ?: WallboxCapability.UNKNOWN,
            type = WallboxCapabilityType.entries.find { it.name == (fromObject.type.name) } ?: WallboxCapabilityType.UNKNOWN,
            enabled = fromObject.value?.toBoolean() ?: false,
        )
    }

    /**
     * Missing optional strings become empty strings and missing EVSEs an empty list, so the result
     * has no null strings or lists. The security profile is looked up by its value, not its name,
     * and falls back to PROFILE_1 when the field is absent or no entry matches.
     */
    fun toGetModelDetails(fromObject: ApiGetModelDetailsResponseV1): GetModelDetails {
        return GetModelDetails(
            id = fromObject.id,
            vendor = fromObject.vendor,
            model = fromObject.model,
            ocppVersion = fromObject.ocppVersion?.value ?: "",
            preImported = fromObject.preImported,
            evses = fromObject.evses?.map { getChargingStationModelEvse(it) } ?: emptyList(),
            modelImageUrl = fromObject.modelImageUrl ?: "",
            vendorIconUrl = fromObject.vendorIconUrl ?: "",
            group = fromObject.group ?: "",
            securityProfile = fromObject.securityProfile?.value?.let { value ->
                SecurityProfile.entries.find { it.value == value }
            } ?: SecurityProfile.PROFILE_1,
            validationParameter = fromObject.validationParameter ?: "",
            activationInstructions = fromObject.activationInstructions ?: "",
            vendorValidationParameter = fromObject.vendorValidationParameter ?: "",
            modelValidationParameter = fromObject.modelValidationParameter ?: "",
        )
    }

    /**
     * A missing EVSE id becomes 0, which is indistinguishable from a real id of 0.
     */
    private fun getChargingStationModelEvse(detailEvse: ApiChargingStationModelEvseV1): ChargingStationModelEvse {
        return ChargingStationModelEvse(
            id = detailEvse.id ?: 0,
            instance = detailEvse.instance ?: "",
            connectors = detailEvse.connectors?.map { getChargingStationModelEvseConnectors(it) } ?: emptyList()
        )
    }

    /**
     * Unlike the capability mapping, there is no fallback here: the API's type and format values
     * must equal a domain constant name exactly, or Enum.valueOf throws IllegalArgumentException
     * and the whole model-details mapping fails.
     */
    private fun getChargingStationModelEvseConnectors(detailEvse: ApiChargingStationModelEvseV1ConnectorsInner): ChargingStationModelEvseConnectors {
        return ChargingStationModelEvseConnectors(
            id = detailEvse.id,
            type = Type.valueOf(detailEvse.type.value),
            format = Format.valueOf(detailEvse.format.value),
            instance = detailEvse.instance ?: ""
        )
    }

    /**
     * The when has no else branch, so it must list every API constant. A new constant in the
     * generated enum makes this stop compiling until a mapping is added.
     */
    private fun getActivationStatus(apiStatus: ApiGetChargingStationDetailsResponseV1.ActivationStatus): ActivationStatus {
        return when (apiStatus) {
            ApiGetChargingStationDetailsResponseV1.ActivationStatus.ACTIVE -> ActivationStatus.ACTIVE
            ApiGetChargingStationDetailsResponseV1.ActivationStatus.INACTIVE -> ActivationStatus.INACTIVE
            ApiGetChargingStationDetailsResponseV1.ActivationStatus.PENDING -> ActivationStatus.PENDING
        }
    }

    /**
     * The firmware-update flag comes from the top level of the details response, not from the
     * manufacturer block, so the caller passes it in separately. The OCPP version stays nullable
     * here, unlike in toGetModelDetails.
     */
    private fun getDetails(
        apiDetails: ApiManufacturerDetailsV1,
        allowUpdateFirmwareAutomatically: Boolean
    ): Details {
        return Details(
            articleNumber = apiDetails.articleNumber,
            serialNumber = apiDetails.serialNumber,
            vendor = apiDetails.vendor,
            model = apiDetails.model,
            ocppVersion = apiDetails.ocppVersion?.value,
            firmwareVersion = apiDetails.firmwareVersion,
            modelId = apiDetails.modelId,
            allowUpdateFirmwareAutomatically = allowUpdateFirmwareAutomatically,
            imsi = apiDetails.imsi,
            iccid = apiDetails.iccid
        )
    }

    /**
     * Every known API status maps to the domain constant of the same meaning. Any other value
     * falls through to UNKNOWN.
     */
    private fun getConnector(apiConnector: ApiChargingStationEvseV1ConnectorsInner): Connector {
        return when (apiConnector.status) {
            ApiChargingStationEvseV1ConnectorsInner.Status.AVAILABLE -> Connector.AVAILABLE
            ApiChargingStationEvseV1ConnectorsInner.Status.OCCUPIED -> Connector.OCCUPIED
            ApiChargingStationEvseV1ConnectorsInner.Status.CHARGING -> Connector.CHARGING
            ApiChargingStationEvseV1ConnectorsInner.Status.RESERVED -> Connector.RESERVED
            ApiChargingStationEvseV1ConnectorsInner.Status.UNAVAILABLE -> Connector.UNAVAILABLE
            ApiChargingStationEvseV1ConnectorsInner.Status.FAULTED -> Connector.FAULTED
            ApiChargingStationEvseV1ConnectorsInner.Status.OFFLINE -> Connector.OFFLINE
            else -> Connector.UNKNOWN
        }
    }

    /**
     * A price without an end date gets one minute after its start, so every history entry has an
     * end. Example: a start of 10:00 with no end gives an end of 10:01. The price is converted to
     * Double.
     */
    private fun getPricingHistoryFromGetResponse(apiPrices: List<ApiGetChargingPriceResponseV1>): List<PricingHistory> {
        return apiPrices.map { item ->
            PricingHistory(
                id = item.id,
                startDate = item.startDate,
                endDate = item.endDate ?: item.startDate.plusMinutes(1),
                pricePerKwh = item.pricePerKwh.toDouble(),
                currency = item.currency,
            )
        }
    }

    /**
     * Applies the same one-minute end-date rule as the get-response mapping, but to the
     * create-price model returned by the update call.
     */
    private fun getPricingHistoryFromCreateResponse(apiPrices: List<ApiCreateChargingPriceResponseV1>): List<PricingHistory> {
        return apiPrices.map { item ->
            PricingHistory(
                id = item.id,
                startDate = item.startDate,
                endDate = item.endDate ?: item.startDate.plusMinutes(1),
                pricePerKwh = item.pricePerKwh.toDouble(),
                currency = item.currency,
            )
        }
    }

    /**
     * The start date is the current UTC time cut to the whole minute, e.g. 14:37:52.123 becomes
     * 14:37:00.000, formatted by toBackendFormat. No end date is sent. Each call reads the clock
     * again, so two calls in different minutes produce different start dates.
     */
    private fun toApiChargingPriceDetailsV1(domainChargingPriceDetails: ChargingPriceDetails): ApiChargingPriceDetailsV1 {
        return ApiChargingPriceDetailsV1(
            price = domainChargingPriceDetails.price,
            currency = domainChargingPriceDetails.currency,
            startDate = ZonedDateTime.now(ZoneId.of("UTC")).withSecond(0).withNano(0).toBackendFormat(),
            endDate = null,
        )
    }

    /**
     * Copies every location field one for one, with no checks or defaults.
     */
    private fun toApiLocationDetailsV1(domainLocationDetails: LocationDetails): ApiLocationV1 {
        return ApiLocationV1(
            latitude = domainLocationDetails.latitude,
            longitude = domainLocationDetails.longitude,
            house = domainLocationDetails.house,
            street = domainLocationDetails.street,
            postCode = domainLocationDetails.postCode,
            city = domainLocationDetails.city,
            administrativeArea = domainLocationDetails.administrativeArea,
            countryName = domainLocationDetails.countryName,
            countryCode = domainLocationDetails.countryCode,
        )
    }

    /**
     * Keeps the domain price's id, amount and currency, but ignores any start date the domain
     * price may carry and uses the current UTC minute instead, with no end date.
     */
    private fun toApiGetChargingPriceResponseV1(domainPrice: Price): ApiGetChargingPriceResponseV1 {
        return ApiGetChargingPriceResponseV1(
            id = domainPrice.id,
            startDate = ZonedDateTime.now(ZoneId.of("UTC")).withSecond(0).withNano(0).toBackendFormat(),
            pricePerKwh = domainPrice.pricePerKwh,
            currency = domainPrice.currency,
            endDate = null,
        )
    }
}
