package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.ImageUrlResult
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBoxPriceInfo
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBoxSession
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxConnectorStatus41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxContents41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxFirmware41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxPricingHistory41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTextDetails41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTexts41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxToken41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTokenStatus41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTokenType41718
import com.ixtatia.mycar.wallbox.domain.ota.model.FirmwareView
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetAllTextsResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetContent
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetText
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseActivationStatus
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseType
import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionDetailsResponse
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Connector
import com.ixtatia.mycar.wallbox.domain.wallbox.model.PricingHistory
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Wallbox
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapability
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityStatus
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.convertIso3CodeStringToCurrency
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date

/**
 * Merge the given data from various sources and convert it to a my car wall box.
 */
internal fun Wallbox.convertTo(
    wallBoxSessions: List<MyWallBoxSession>? = null,
    capabilitiesFromBe: List<MBResult<out Pair<String, List<WallboxCapabilityStatus>>>> = listOf(),
    runningStartProcesses: MutableList<Pair<String, Long>>? = null,
    runningStopProcesses: MutableList<Pair<String, Long>>? = null,
    modelUrls: List<ImageUrlResult?> = listOf()
): MyWallBox = MyWallBox(
    name = reference,
    cscsId = cscsId,
    mbcxId = mbcxId,
    identityCode = identityCode,
    status = connector.convertTo(cscsId, runningStartProcesses, runningStopProcesses),
    authMode = capabilitiesFromBe.getAuthModeOrFalse(cscsId),
    priceInfo = pricingHistory.firstOrNull()?.create(),
    session = wallBoxSessions?.firstOrNull { it.wallboxId == cscsId },
    imageType = MyWallBoxesRepository.getWallBoxImageType(identityCode),
    autoUpdateToggleStatus = details?.allowUpdateFirmwareAutomatically,
    firmwareVersion = details?.firmwareVersion,
    sharedUser = sharedUser,
    modelUrl = modelUrls.firstOrNull { it?.wallboxId == details?.modelId }?.modelImageUrl,
    supportsRfidCards = capabilitiesFromBe.supportsRfidCards(cscsId),
    assignedChargeLocationName = assignedChargeLocationName
)

fun Connector.convertTo(
    wallboxId: String,
    runningStartProcesses: MutableList<Pair<String, Long>>?,
    runningStopProcesses: MutableList<Pair<String, Long>>?,
): WallBoxStatus {
    // This when is exhaustive without an else branch, so a new Connector constant fails to compile
    // until it is mapped here.
    return when (this) {
        Connector.AVAILABLE -> WallBoxStatus.AVAILABLE
        // While a start command is tracked, an occupied connector shows as pending instead of
        // ready, until the 30-second window ends.
        Connector.OCCUPIED -> getWallboxStatusOrPending(WallBoxStatus.READY, wallboxId, runningStartProcesses)
        // While a stop command is tracked, a charging connector shows as pending. Stop processes
        // are looked up here, not start processes.
        Connector.CHARGING -> getWallboxStatusOrPending(WallBoxStatus.CHARGING, wallboxId, runningStopProcesses)
        Connector.OFFLINE -> WallBoxStatus.OFFLINE
        Connector.RESERVED, Connector.UNAVAILABLE, Connector.FAULTED, Connector.OUT_OF_ORDER, Connector.UNKNOWN -> WallBoxStatus.NOT_AVAILABLE
    }
}

/**
 * Creates the [MyWallBoxPriceInfo]
 */
fun PricingHistory.create(): MyWallBoxPriceInfo = MyWallBoxPriceInfo(
    priceId = this.id.toInt(),
    price = this.pricePerKwh.toFloat(),
    currency = this.currency.convertIso3CodeStringToCurrency(),
)

/**
 * Returns the enabled-status of the access protection capability of a specific wallbox. Returns False
 * if access protection status is not found in list or if data are flawed.
 */
fun List<MBResult<out Pair<String, List<WallboxCapabilityStatus>>>>.getAuthModeOrFalse(
    wallboxId: String
) = filterIsInstance<MBResult.Success<*>>().firstOrNull { (it.data as Pair<*, *>).first == wallboxId }?.let { result ->
    val capabilities = (result.data as Pair<*, *>).second as List<WallboxCapabilityStatus>
    // Failed results are skipped, and only the first success for this wallbox is read. A missing
    // access protection entry gives null, which the elvis operator turns into false.
    capabilities.firstOrNull { it.capability == WallboxCapability.ACCESS_PROTECTION }?.enabled
} ?: false

/**
 * Returns whether the capabilities list for a given wallbox ID supports RFIDs or not.
 */
fun List<MBResult<out Pair<String, List<WallboxCapabilityStatus>>>>.supportsRfidCards(
    wallboxId: String
) = filterIsInstance<MBResult.Success<*>>().firstOrNull { (it.data as Pair<*, *>).first == wallboxId }?.let { result ->
    val capabilities = (result.data as Pair<*, *>).second as List<WallboxCapabilityStatus>
    // Both conditions must hold. An RFID reader entry whose type is not SUPPORTED counts as no
    // RFID support.
    capabilities.any { it.capability == WallboxCapability.RFID_READER && it.type == WallboxCapabilityType.SUPPORTED }
} ?: false

/**
 * This mirrors Connector.convertTo for the other status type. The two mappings must be changed
 * together or the same connector state will display differently.
 */
internal fun WallboxConnectorStatus41718.convertTo(
    wallboxId: String,
    runningStartProcesses: MutableList<Pair<String, Long>>?,
    runningStopProcesses: MutableList<Pair<String, Long>>?,
): WallBoxStatus {
    return when (this) {
        WallboxConnectorStatus41718.Available -> WallBoxStatus.AVAILABLE
        WallboxConnectorStatus41718.Occupied -> getWallboxStatusOrPending(WallBoxStatus.READY, wallboxId, runningStartProcesses)
        WallboxConnectorStatus41718.Charging -> getWallboxStatusOrPending(WallBoxStatus.CHARGING, wallboxId, runningStopProcesses)
        WallboxConnectorStatus41718.Offline -> WallBoxStatus.OFFLINE
        WallboxConnectorStatus41718.Reserved,
        WallboxConnectorStatus41718.Unavailable,
        WallboxConnectorStatus41718.Faulted,
        WallboxConnectorStatus41718.OutOfOrder,
        WallboxConnectorStatus41718.UnknownConnectorStatus -> WallBoxStatus.NOT_AVAILABLE
    }
}

/**
 * Returns the defaultWallboxStatus or checks if there is a state sent to multiple sources and wallBoxState should be  [WallBoxStatus.PENDING]
 *
 * @param defaultWallboxStatus the [WallBoxStatus]
 * @param wallboxId the id of the chosen wallbox
 * @param runningProcesses list of running wallbox processes with wallbox id and timestamp
 *
 * @return wallBoxState - the [WallBoxStatus] mapped from a internal status of a wallbox
 */
fun getWallboxStatusOrPending(
    defaultWallboxStatus: WallBoxStatus,
    wallboxId: String,
    runningProcesses: MutableList<Pair<String, Long>>?,
): WallBoxStatus {
    // A null list means no process is tracked, so the connector status passes through unchanged.
    if (runningProcesses != null) {
        // Only the first entry for this wallbox is checked. A second entry for the same id stays
        // in the list until the first one has been removed.
        val wallbox = runningProcesses.firstOrNull { it.first == wallboxId }

        // The returns inside this block leave the whole function, so the final default return is
        // reached only when no entry matches this wallbox.
        wallbox?.let {
            // A process counts as pending for 30 seconds after it was started
            return if ((Calendar.getInstance().timeInMillis - wallbox.second) <= 30_000L) {
                WallBoxStatus.PENDING
            } else {
                // Status is expired -> remove the status and return the normal status
                runningProcesses.remove(wallbox)
                defaultWallboxStatus
            }
        }
        return defaultWallboxStatus
    }
    return defaultWallboxStatus
}

/**
 * Creates the [MyWallBoxPriceInfo]
 */
fun WallboxPricingHistory41718.create(): MyWallBoxPriceInfo = MyWallBoxPriceInfo(
    priceId = this.priceId,
    price = this.pricePerKwh,
    currency = this.currency,
)

/**
 * Maps a single [ChargingSessionDetailsResponse] to  a [MyWallBoxSession]
 * @param wallboxId - ID related to the charging session
 * @return [MyWallBoxSession]
 */
fun ChargingSessionDetailsResponse.toMyWallBoxSession(wallboxId: String): MyWallBoxSession = MyWallBoxSession(
    wallboxId = wallboxId,
    sessionId = transactionId,
    chargeDuration = chargingDuration,
    energyCharged = energyConsumption,
)

/**
 * Maps a list of [ChargingSessionDetailsResponse] to  a list of [MyWallBoxSession]
 * @return list of [MyWallBoxSession]
 */
fun List<ChargingSessionDetailsResponse>?.toMyWallBoxSessionList(): List<MyWallBoxSession> =
    this?.map { it.toMyWallBoxSession(it.csmsId) } ?: listOf()

/**
 * Maps a list of [FirmwareView] to  a list of [WallboxFirmware41718]
 * @return list of [WallboxFirmware41718]
 */
fun List<FirmwareView>?.toWallboxFirmwareList(): List<WallboxFirmware41718> =
    this?.map { it.toWallboxFirmware() } ?: listOf()

/**
 * Maps a single [FirmwareView] to a [WallboxFirmware41718]
 * @return  [WallboxFirmware41718]
 */
fun FirmwareView.toWallboxFirmware(): WallboxFirmware41718 = WallboxFirmware41718(
    firmwareId = id,
    version = firmwareVersion,
    releaseDate = releaseDate.toSafeDate(),
    isCriticalUpdate = critical,
    description = description,
    externalDescriptionLink = null,
)

/**
 * Maps a string to a nullable date
 * @return  a date or null, if the string has not a valid format
 */
fun String.toSafeDate(): Date? {
    return try {
        // ISO_DATE_TIME accepts an offset, and OffsetDateTime needs one, so a value without an
        // offset such as +01:00 fails to parse and is returned as null.
        Date.from(OffsetDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME).toInstant())
    } catch (e: DateTimeParseException) {
        // Only parse errors are caught and logged here; any other exception reaches the caller.
        MyStarLogger.e(message = "Exception while converting string to Date in Wallbox OTA firmware mapper: ", throwable = e)
        null
    }
}

/**
 * Map a get all text response list to a wallbox text details list
 */
fun List<GetAllTextsResponse>.toWallboxTextDetailsList(): List<WallboxTextDetails41718> {
    return this.map { it.toWallboxTextDetails() }
}

/**
 * Map a get contents response list to a wallbox content details list
 */
private fun List<GetContent>.toWallboxContentsList(): List<WallboxContents41718> {
    return this.map { it.toWallboxContents() }
}

/**
 * Maps single [GetAllTextsResponse] to a [WallboxTextDetails41718]
 * @return  [WallboxTextDetails41718]
 */
fun GetAllTextsResponse.toWallboxTextDetails(): WallboxTextDetails41718 =
    WallboxTextDetails41718(
        id = id,
        category = this.category,
        contents = this.content.toWallboxContentsList(),
        countryCode = this.countryCode,
        default = this.default,
        locale = this.locale,
        textSource = this.textSource,
        type = this.type.name,
    )

/**
 * Maps single [GetContent] to a [WallboxContents41718]
 * @return  [WallboxContents41718]
 */
fun GetContent.toWallboxContents(): WallboxContents41718 =
    WallboxContents41718(
        text = this.texts.toWallboxTexts(),
        version = this.version
    )

/**
 * Maps single [GetText] to a [WallboxTexts41718]
 * @return  [WallboxTexts41718]
 */
fun GetText.toWallboxTexts(): WallboxTexts41718 =
    WallboxTexts41718(
        text = this.text,
        textId = this.textId
    )

/**
 * map [TokenDetailsResponse] to [WallboxToken41718]
 */
fun TokenDetailsResponse.toWallboxToken(): WallboxToken41718 {
    val tokenType: WallboxTokenType41718 = this.type.toWallboxTokenType()
    // An empty visual number is stored as null, so callers see a single "no number" case.
    val visualNumber: String? = this.visualNumber.takeIf { it.isNotEmpty() }
    val tokenStatus: WallboxTokenStatus41718 = this.activationStatus.toWallboxTokenStatus()
    return WallboxToken41718(
        id = this.id,
        reference = this.reference,
        status = tokenStatus,
        type = tokenType,
        uid = this.uid,
        visualNumber = visualNumber
    )
}

/**
 * map List of [TokenDetailsResponse] to list of [WallboxToken41718]
 */
fun List<TokenDetailsResponse>?.toWallboxTokenList(): List<WallboxToken41718> {
    // A null list gives an empty list, so callers never need a null check.
    return this?.map { it.toWallboxToken() } ?: listOf()
}

/**
 * Map [TokenDetailsResponseActivationStatus] to [WallboxTokenStatus41718]
 */
fun TokenDetailsResponseActivationStatus.toWallboxTokenStatus() = when (this) {
    TokenDetailsResponseActivationStatus.INACTIVE -> WallboxTokenStatus41718.INACTIVE
    // ACTIVATED is renamed to ACTIVE, while DEACTIVATED stays distinct from INACTIVE.
    TokenDetailsResponseActivationStatus.ACTIVATED -> WallboxTokenStatus41718.ACTIVE
    TokenDetailsResponseActivationStatus.DEACTIVATED -> WallboxTokenStatus41718.DEACTIVATED
}

/**
 * Map [TokenDetailsResponseType] to [WallboxTokenType41718]
 */
fun TokenDetailsResponseType.toWallboxTokenType(): WallboxTokenType41718 = when (this) {
    // Only ISO14443 tokens count as RFID cards.
    TokenDetailsResponseType.ISO14443 -> WallboxTokenType41718.RFID
    TokenDetailsResponseType.CENTRAL -> WallboxTokenType41718.GENERIC_VIRTUAL
    // Every other physical or virtual token type is grouped under UNKNOWN. Because the when is
    // exhaustive, a new response type must be added to this mapping.
    TokenDetailsResponseType.LOCAL,
    TokenDetailsResponseType.NO_AUTHORIZATION,
    TokenDetailsResponseType.ISO15693,
    TokenDetailsResponseType.KEY_CODE,
    TokenDetailsResponseType.EMAID,
    TokenDetailsResponseType.MAC_ADDRESS -> WallboxTokenType41718.UNKNOWN
}
