/*
 * Converts between the charging-station network models and the app's wallbox domain models, in
 * both directions. Incoming station details, activation responses and update responses each become
 * a Wallbox, and domain request bodies become API requests. Private helpers map nested parts:
 * manufacturer details, connector status, pricing history, model EVSEs and capabilities. The class
 * holds no state, so its methods can be called in any order. Missing optional values get fixed
 * defaults ("--", empty strings, false, UNKNOWN or empty lists) rather than nulls, except where a
 * helper throws on an unknown value.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.mapper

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
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiActivationCapability
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiCapability
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingPrice
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingPriceCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingPriceDetails
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationResponse
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationDetails
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationUpdateResponse
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiConnector
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiConnectorStatus
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiManufacturerDetails
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiModelDetailConnector
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiModelDetailEvse
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiModelDetails
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiRemoteCommand
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Stateless; each call builds new objects only from its argument, apart from the current UTC time
 * read when a price is created.
 */
class WallboxMapperMbcx {

    /**
     * Builds a Wallbox from full station details. An empty station name or a missing identity code
     * shows as "--". Details are set only when the API sends them, and carry the firmware
     * auto-update flag, which defaults to false. Only the first connector of the first EVSE
     * decides the connector status; no EVSE or no connector gives Connector.UNKNOWN.
     */
    fun toWallbox(fromObject: ApiChargingStationDetails): Wallbox = Wallbox(
        mbcxId = fromObject.mbcxStationId,
        cscsId = fromObject.cscsStationId,
        reference = fromObject.chargingStationName.takeIf { it.isNotEmpty() } ?: "--",
        identityCode = fromObject.identityCode ?: "--",
        activationStatus = getActivationStatus(fromObject.activationStatus),
        sharedUser = fromObject.sharedUser ?: false,
        details = fromObject.details?.let { getDetails(it, fromObject.allowUpdateFirmwareAutomatically ?: false) },
        connector = fromObject.evses.firstOrNull()?.connectors?.firstOrNull()?.let { getConnector(it) } ?: Connector.UNKNOWN,
        pricingHistory = getPricingHistoryFromApiChargingPrice(fromObject.pricingDetails),
        assignedChargeLocationName = fromObject.locationName,
    )

    /**
     * An activation response carries no status, details or prices, so the station is marked
     * PENDING with empty pricing. Of the three toWallbox overloads, only this one sets
     * hasRfidCapability, taken from the capabilities the response lists.
     */
    fun toWallbox(fromObject: ApiChargingStationActivationResponse): Wallbox = Wallbox(
        mbcxId = fromObject.mbcxStationId,
        cscsId = fromObject.cscsStationId,
        reference = fromObject.chargingStationName.takeIf { it.isNotEmpty() } ?: "--",
        identityCode = fromObject.identityCode,
        activationStatus = ActivationStatus.PENDING,
        sharedUser = false,
        details = null,
        connector = Connector.UNKNOWN,
        pricingHistory = emptyList(),
        assignedChargeLocationName = fromObject.locationName,
        hasRfidCapability = isRfidCapabilityEnabled(fromObject.capabilities),
    )

    /**
     * Like the activation mapping, the station is forced to PENDING with no details. The pricing
     * history in the update response is kept, though.
     */
    fun toWallbox(fromObject: ApiChargingStationUpdateResponse): Wallbox = Wallbox(
        mbcxId = fromObject.mbcxStationId,
        cscsId = fromObject.cscsStationId,
        reference = fromObject.chargingStationName.takeIf { it.isNotEmpty() } ?: "--",
        identityCode = fromObject.identityCode ?: "--",
        activationStatus = ActivationStatus.PENDING,
        sharedUser = false,
        details = null,
        connector = Connector.UNKNOWN,
        pricingHistory = getPricingHistoryFromApiChargingPrice(fromObject.pricingDetails),
        assignedChargeLocationName = fromObject.locationName,
    )

    /**
     * Field names cross over here: the domain chargingStationName fills locationName and wallboxId
     * fills identityCode. modelId is sent as its string form. The price goes through the overload
     * that stamps a start date.
     */
    fun toApiChargingStationActivationRequest(fromObject: ChargingStationActivationBodyRequest) = ApiChargingStationActivationRequest(
        chargingPrices = toApiChargingPriceDetails(fromObject.chargingPrices),
        locationName = fromObject.chargingStationName,
        modelId = fromObject.modelId.toString(),
        allowUpdateFirmwareAutomatically = fromObject.allowUpdateFirmwareAutomatically,
        identityCode = fromObject.wallboxId,
        password = fromObject.password,
        securityCode = fromObject.securityCode,
    )

    /**
     * The reverse crossover applies here: the domain locationName becomes chargingStationName.
     * maxChargingPowerW is always sent as 11000, whatever the request holds. With no price,
     * chargingPrice is null, and the other toApiChargingPriceDetails overload is picked by
     * argument type.
     */
    fun toApiUpdateChargingStationRequest(fromObject: UpdateChargingStationBodyRequest): ApiChargingStationUpdateRequest =
        ApiChargingStationUpdateRequest(
            chargingStationName = fromObject.locationName,
            maxChargingPowerW = 11000,
            allowUpdateFirmwareAutomatically = fromObject.allowUpdateFirmwareAutomatically,
            chargingPrice = fromObject.price?.let { toApiChargingPriceDetails(it) },
        )

    fun toApiChargingStationCommands(fromObject: ChargingStationCommandsBody) = ApiRemoteCommand(
        accessProtection = fromObject.accessProtection,
        hardReset = fromObject.hardReset,
    )

    /**
     * Matches the API capability name and type to domain enum constants by their exact constant
     * names. If nothing matches, the value becomes UNKNOWN instead of failing.
     */
    fun toWallboxCapabilityStatus(fromObject: ApiCapability): WallboxCapabilityStatus {
        val capabilityType = WallboxCapability.entries.find { it.name == fromObject.name.name } ?: WallboxCapability.UNKNOWN
        val wallboxCapabilityType = WallboxCapabilityType.entries.find { it.name == fromObject.type.name } ?: WallboxCapabilityType.UNKNOWN
        // Only a value reading "true", in any letter case, gives true. Any other text gives false.
        val status = fromObject.value.toBoolean()
        return WallboxCapabilityStatus(capabilityType, wallboxCapabilityType, status)
    }

    /**
     * Null optional fields become empty strings or empty lists. A missing security profile, or one
     * whose value matches no SecurityProfile entry, falls back to PROFILE_1.
     */
    fun toGetModelDetails(fromObject: ApiModelDetails) = GetModelDetails(
        id = fromObject.id,
        vendor = fromObject.vendor,
        model = fromObject.model,
        ocppVersion = fromObject.ocppVersion.value,
        preImported = fromObject.preImported,
        evses = fromObject.evses?.map { getChargingStationModelEvse(it) } ?: emptyList(),
        modelImageUrl = fromObject.modelImageUrl ?: "",
        vendorIconUrl = fromObject.vendorIconUrl ?: "",
        group = fromObject.group ?: "",
        securityProfile = fromObject.securityProfile?.value?.let { value -> SecurityProfile.entries.find { it.value == value } } ?: SecurityProfile.PROFILE_1,
        validationParameter = fromObject.validationParameter ?: "",
        activationInstructions = fromObject.activationInstructions ?: "",
        vendorValidationParameter = fromObject.vendorValidationParameter ?: "",
        modelValidationParameter = fromObject.modelValidationParameter ?: "",
    )

    /**
     * A null connector list gives an empty list, and a null instance gives an empty string.
     */
    private fun getChargingStationModelEvse(detailEvse: ApiModelDetailEvse) = ChargingStationModelEvse(
        id = detailEvse.id,
        instance = detailEvse.instance ?: "",
        connectors = detailEvse.connectors?.map { getChargingStationModelEvseConnectors(it) } ?: emptyList(),
    )

    /**
     * Type.valueOf and Format.valueOf throw IllegalArgumentException when the API value names no
     * constant. The name lookups in toWallboxCapabilityStatus fall back to UNKNOWN instead.
     */
    private fun getChargingStationModelEvseConnectors(detailEvse: ApiModelDetailConnector) = ChargingStationModelEvseConnectors(
        id = detailEvse.id,
        type = Type.valueOf(detailEvse.type.value),
        format = Format.valueOf(detailEvse.format.value),
        instance = detailEvse.instance ?: "",
    )

    /**
     * The when is exhaustive over the API enum with no else branch. A new API status therefore
     * fails to compile until it gets a mapping here.
     */
    private fun getActivationStatus(apiStatus: ApiChargingStationDetails.ActivationStatus): ActivationStatus = when (apiStatus) {
        ApiChargingStationDetails.ActivationStatus.ACTIVE -> ActivationStatus.ACTIVE
        ApiChargingStationDetails.ActivationStatus.INACTIVE -> ActivationStatus.INACTIVE
        ApiChargingStationDetails.ActivationStatus.PENDING -> ActivationStatus.PENDING
    }

    /**
     * The firmware flag is passed in separately because it sits on the station details, not on the
     * manufacturer details. A missing OCPP version stays null.
     */
    private fun getDetails(apiDetails: ApiManufacturerDetails, allowUpdateFirmwareAutomatically: Boolean) = Details(
        articleNumber = apiDetails.articleNumber,
        serialNumber = apiDetails.serialNumber,
        vendor = apiDetails.vendor,
        model = apiDetails.model,
        modelId = apiDetails.modelId,
        ocppVersion = apiDetails.ocppVersion?.value,
        firmwareVersion = apiDetails.firmwareVersion,
        allowUpdateFirmwareAutomatically = allowUpdateFirmwareAutomatically,
        imsi = apiDetails.imsi,
        iccid = apiDetails.iccid,
    )

    /**
     * Exhaustive one-to-one mapping from API connector status to the domain Connector, with no
     * fallback branch.
     */
    private fun getConnector(apiConnector: ApiConnector): Connector = when (apiConnector.status) {
        ApiConnectorStatus.ConnectorStatusAvailable -> Connector.AVAILABLE
        ApiConnectorStatus.ConnectorStatusOccupied -> Connector.OCCUPIED
        ApiConnectorStatus.ConnectorStatusCharging -> Connector.CHARGING
        ApiConnectorStatus.ConnectorStatusReserved -> Connector.RESERVED
        ApiConnectorStatus.ConnectorStatusUnavailable -> Connector.UNAVAILABLE
        ApiConnectorStatus.ConnectorStatusFaulted -> Connector.FAULTED
        ApiConnectorStatus.ConnectorStatusOffline -> Connector.OFFLINE
    }

    /**
     * Maps every API price entry to a PricingHistory, keeping the list order.
     */
    private fun getPricingHistoryFromApiChargingPrice(apiPrices: List<ApiChargingPrice>) = apiPrices.map {
        PricingHistory(
            id = it.id.toLong(),
            startDate = it.startDate,
            endDate = it.endDate ?: it.startDate.plusMinutes(1),
            pricePerKwh = it.pricePerKwh.toDouble(),
            currency = it.currency,
        )
    }

    /**
     * Builds a price-create request that takes effect from the current UTC minute.
     */
    private fun toApiChargingPriceDetails(domainChargingPriceDetails: ChargingPriceDetails): ApiChargingPriceCreateRequest {
        val now = ZonedDateTime.now(ZoneId.of("UTC"))
        // Drops seconds and nanoseconds, so 14:37:52.123 UTC becomes 14:37:00 UTC before it is put
        // into backend format.
        val roundedMinuteZonedDateTime = now.withSecond(0).withNano(0)
        val startDate = roundedMinuteZonedDateTime.toBackendFormat()
        val currency = domainChargingPriceDetails.currency
        val totalPrice = domainChargingPriceDetails.price
        return ApiChargingPriceCreateRequest(
            currency,
            totalPrice,
            null,
            startDate = startDate,
        )
    }

    /**
     * Plain currency and per-kWh price with no start date, used by the update request.
     */
    private fun toApiChargingPriceDetails(domainPrice: Price) = ApiChargingPriceDetails(
        currency = domainPrice.currency,
        pricePerKwh = domainPrice.pricePerKwh,
    )

    /**
     * A null capability list gives false. Otherwise the result is true when any entry maps to
     * RFID_READER.
     */
    private fun isRfidCapabilityEnabled(capabilities: List<ApiActivationCapability>?) =
        capabilities?.map { this.mapToWallboxCapability(it) }?.contains(WallboxCapability.RFID_READER) ?: false

    /**
     * Matches fixed name strings exactly, including letter case. Any other name, including a
     * different case, becomes UNKNOWN.
     */
    private fun mapToWallboxCapability(dto: ApiActivationCapability): WallboxCapability = when (dto.name) {
        "RFID_READER" -> WallboxCapability.RFID_READER
        "CONNECTOR_UNLOCK" -> WallboxCapability.CONNECTOR_UNLOCK
        "ACCESS_PROTECTION" -> WallboxCapability.ACCESS_PROTECTION
        "REMOTE_START_STOP_CAPABLE" -> WallboxCapability.REMOTE_START_STOP_CAPABLE
        "RESET" -> WallboxCapability.RESET
        "RFID_LEARN" -> WallboxCapability.RFID_LEARN
        "AUTO_START" -> WallboxCapability.AUTO_START
        else -> WallboxCapability.UNKNOWN
    }
}
