/*
 * Implements the wallbox repository by passing each request to the OTA, wallbox, RFID, schedule
 * and session managers and turning their `MBResult` responses into the app's wallbox models or its
 * own error types. Every public method first looks up the cached user's ciam id, then makes its
 * call on the injected dispatcher. `getAllWallBoxes` is the only method that combines several
 * sources: the user's wallboxes, all charging sessions, per-wallbox capabilities fetched in
 * parallel, optional model image URLs and the recent start and stop commands. `startCharging` and
 * `stopCharging` write those commands into two shared in-memory lists, and `getAllWallBoxes` reads
 * copies of them, so state flows from the command calls into the next list load.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.ImageUrlResult
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxSchedule
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxAutoUpdateStatus41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxFirmware41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTextDetails41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxToken41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.toCreatePresetJobDetailsBodyList
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.toUpdatePresetJobDetailsBodyList
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.toWallBoxScheduleList
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.wallbox.domain.ota.WallboxOtaManager
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetAllTextsResponse
import com.ixtatia.mycar.wallbox.domain.rfid.WallboxRfidManager
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenCreationRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseActivationStatus
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseType
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenUpdateRequestBody
import com.ixtatia.mycar.wallbox.domain.schedule.WallboxScheduleManager
import com.ixtatia.mycar.wallbox.domain.session.WallboxSessionManager
import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionDetailsResponse
import com.ixtatia.mycar.wallbox.domain.wallbox.WallboxManager
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingPriceDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationActivationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationCommandsBody
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Price
import com.ixtatia.mycar.wallbox.domain.wallbox.model.UpdateChargingStationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getCiamId
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Every manager call runs on `dispatcher`, which defaults to `Dispatchers.IO`, so several methods
 * of one instance can run on different threads at once. This is why the two command lists are only
 * touched inside `synchronized` blocks.
 */
class MyWallBoxesRepositoryImpl(
    private val wallboxOtaManager: WallboxOtaManager,
    private val wallboxManager: WallboxManager,
    private val wallboxRfidManager: WallboxRfidManager,
    private val wallboxScheduleManager: WallboxScheduleManager,
    private val wallboxSessionManager: WallboxSessionManager,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MyWallBoxesRepository {

    /**
     * Each entry pairs a wallbox id with the wall-clock time in milliseconds of a successful start
     * request. Expired entries are removed only when a new start is recorded, so the list can
     * still hold entries older than `PENDING_TIME` until the next `startCharging` succeeds.
     */
    private val runningStartProcesses = mutableListOf<Pair<String, Long>>() // <ID , Time>

    /**
     * Has the same layout and locking as `runningStartProcesses`, but is filled only by successful
     * `stopCharging` calls and pruned only when a new stop is recorded.
     */
    private val runningStopProcesses = mutableListOf<Pair<String, Long>>() // <ID , Time>

    /** Records a command for the wallbox id at the current time, after dropping the expired ones. */
    private fun MutableList<Pair<String, Long>>.record(id: String) = synchronized(this) {
        // The age check uses device wall-clock time, so changing the system clock shifts which
        // entries count as expired.
        val now = Calendar.getInstance().timeInMillis
        // For example, with `PENDING_TIME` of 30000, an entry stored at 10000 is removed when now
        // is 40001, because the difference of 30001 is greater than 30000. At now 40000 the
        // difference is exactly 30000 and the entry is kept.
        removeAll { now - it.second > PENDING_TIME }
        // Adding does not replace an earlier entry for the same id, so one wallbox can appear more
        // than once while its older entries are still inside the window.
        add(id to now)
    }

    /**
     * This is a getter, so the toggle is checked again on every read. `getAllWallBoxes` reads it
     * once per call to decide whether image URLs are fetched.
     */
    private val isChargingExperience: Boolean
        get() = featureVisibilityChecker
            .isFeatureWithAnyOfTogglesVisible(
                FEATURE_RISMYSTAR_LOCATION_BASED_SMART_CHARGING
            )

    /**
     * Returns null instead of an error when the session request fails, so a session failure never
     * stops `getAllWallBoxes`. On success it unwraps the inner `data` list of the response.
     */
    private suspend fun fetchAllCscsSessions(): List<ChargingSessionDetailsResponse?>? = withContext(dispatcher) {
        // A missing cached user or ciam id turns into an empty string, and the request is still
        // sent with that value. The other methods below build `ciamId` the same way.
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val chargingSessionsForUser =
                wallboxSessionManager.getChargingSessions(ciamId = ciamId)
        ) {
            is MBResult.Error -> {
                MyStarLogger.e(
                    "fetchAllCscsSessions for user $ciamId: ",
                    TAG,
                    chargingSessionsForUser.exception
                )
                null
            }
            is MBResult.Success -> {
                chargingSessionsForUser.data.data
            }
        }
    }

    /**
     * Only a failure of the wallbox list request can make the result an error. Failures of
     * sessions, capabilities or images reach `convertTo` as null, error entries or empty lists.
     */
    override suspend fun getAllWallBoxes(): MBResult<List<MyWallBox>> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val wallboxesResult =
                wallboxManager.getWallboxesByCiamId(ciamId = ciamId)
        ) {
            is MBResult.Success -> {

                // This call finishes before any capability or image request starts, so sessions
                // are not fetched in parallel with them.
                val allChargingSessions = fetchAllCscsSessions()

                // For Capabilities
                val deferredCapabilities = wallboxesResult.data.map {
                    // Manager errors come back as `MBResult.Error` elements, not as exceptions, so
                    // a failed capability request for one wallbox does not make `awaitAll` throw.
                    fetchWallBoxCapabilitiesFromBeAsync(
                        this,
                        it.cscsId
                    )
                }

                // Image URLs are fetched only when the feature toggle is visible. Each wallbox
                // triggers its own `getWbModels` request, so three wallboxes lead to three
                // model-list calls.
                val imageUrlResultList = if (isChargingExperience) {
                    wallboxesResult.data.map { wallbox ->
                        fetchImageUrlAsync(
                            this,
                            ciamId,
                            wallbox.details?.modelId
                        )
                    }.awaitAll()
                } else {
                    // When the toggle is off, every wallbox gets an empty image list.
                    emptyList()
                }
                // Awaits after the image block, and by then these requests may already have
                // finished.
                val capabilityList = deferredCapabilities.awaitAll()
                // The list is copied while holding its lock, so a `startCharging` finishing at the
                // same moment cannot change the list while `convertTo` reads it. The copy can
                // include entries older than `PENDING_TIME`.
                val startProcesses = synchronized(runningStartProcesses) { runningStartProcesses.toMutableList() }
                // Uses the same snapshot step for stop commands.
                val stopProcesses = synchronized(runningStopProcesses) { runningStopProcesses.toMutableList() }
                MBResult.Success(
                    data = wallboxesResult.data.map {
                        // Each wallbox receives the full session, capability, command and image
                        // lists for all wallboxes, not lists filtered to itself.
                        it.convertTo(
                            allChargingSessions?.filterNotNull().toMyWallBoxSessionList(),
                            capabilityList,
                            startProcesses,
                            stopProcesses,
                            imageUrlResultList
                        )
                    }
                )
            }

            is MBResult.Error -> {
                // A not-found response counts as the user having no wallboxes. It returns an empty
                // success list and is not logged.
                if (wallboxesResult.exception is BackendError.NotFoundError) {
                    MBResult.Success(emptyList())
                } else {
                    MyStarLogger.e("getAllWallBoxes failed.", TAG, wallboxesResult.exception)
                    // All other errors are logged and returned unchanged, without being mapped to
                    // `MyWallBoxRemoteOperationHttpErrorType`.
                    wallboxesResult
                }
            }
        }
    }

    /**
     * Runs on `dispatcher` inside the caller's scope, so a cancellation of `getAllWallBoxes` also
     * cancels these requests.
     */
    private fun fetchImageUrlAsync(
        scope: CoroutineScope,
        ciamId: String,
        wallboxModelId: String?
    ): Deferred<ImageUrlResult?> =
        scope.async(dispatcher) { getImageUrl(ciamId = ciamId, wallboxId = wallboxModelId) }

    /**
     * Returns null when the model request fails, when no model id equals `wallboxId`, or when
     * `wallboxId` is null.
     */
    private suspend fun getImageUrl(ciamId: String, wallboxId: String?): ImageUrlResult? =
        withContext(dispatcher) {
            when (val result = wallboxManager.getWbModels(ciamId)) {
                is MBResult.Success -> {
                    // A null `wallboxId` can still match a model whose id is null, but the
                    // `wallboxId?.let` below then returns null.
                    result.data.firstOrNull { model ->
                        model.id == wallboxId
                    }?.let { wallBoxModels ->
                        wallboxId?.let {
                            // The result takes its id from the requested model id and its image
                            // URL from the matching model.
                            ImageUrlResult(
                                wallboxId = it,
                                modelImageUrl = wallBoxModels.modelImageUrl
                            )
                        }
                    }
                }
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "getImageUrl failed for ciamId: $ciamId, wallboxId: $wallboxId",
                        TAG,
                        result.exception
                    )
                    null
                }
            }
        }

    /**
     * The manager is called with the raw wallbox `id`.
     */
    override suspend fun startCharging(id: String): MBResult<Unit> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val startChargingResult =
                wallboxSessionManager.startChargingSession(
                    ciamId = ciamId,
                    wallboxId = id
                )
        ) {
            is MBResult.Success -> {
                // The start is recorded only after the backend accepts it. Failed requests leave
                // no entry in the list.
                runningStartProcesses.record(id)
                MBResult.Success(Unit)
            }

            is MBResult.Error -> {
                MyStarLogger.e("startCharging: ", TAG, startChargingResult.exception)
                // The manager's error is returned as is after it is logged.
                startChargingResult
            }
        }
    }

    /**
     * Needs the `sessionId` of the running session as well as the wallbox id.
     */
    override suspend fun stopCharging(id: String, sessionId: String): MBResult<Unit> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val stopChargingResult =
                    wallboxSessionManager.stopChargingSession(
                        ciamId = ciamId,
                        wallboxId = id,
                        sessionId = sessionId
                    )
            ) {
                is MBResult.Success -> {
                    // The stop is recorded only on success, with the same pruning as starts.
                    runningStopProcesses.record(id)
                    MBResult.Success(Unit)
                }

                is MBResult.Error -> {
                    MyStarLogger.e("stopCharging: ", TAG, stopChargingResult.exception)
                    stopChargingResult
                }
            }
        }

    /**
     * Sends the activation request and returns the created wallbox converted with `convertTo`.
     */
    override suspend fun addWallBox(
        id: String,
        name: String,
        securityCode: String,
        price: Float?,
        currency: Currency?
    ): MBResult<MyWallBox> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        // A null `currency` is sent as an empty string and a null `price` as 0f. A wallbox added
        // without pricing therefore reports a price of zero per kWh.
        val chargingStationActivationBodyRequest = ChargingStationActivationBodyRequest(
            wallboxId = id,
            chargingStationName = name,
            securityCode = securityCode,
            chargingPrices = ChargingPriceDetails(
                currency = currency?.name.orEmpty(),
                pricePerKiloWattHour = price ?: 0f
            )
        )
        when (val addChargerRes = wallboxManager.addChargingStation(ciamId, chargingStationActivationBodyRequest)) {
            is MBResult.Error -> {
                // Errors are wrapped in `AddWallBoxError` with their HTTP error type and are not
                // logged here.
                MBResult.Error(
                    MyWallBoxRemoteOperationError.AddWallBoxError(
                        MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(addChargerRes.exception)
                    )
                )
            }
            is MBResult.Success -> {
                MBResult.Success(addChargerRes.data.convertTo())
            }
        }
    }

    /**
     * Sends the wallbox's name, price and auto-update flag in a single edit request.
     */
    override suspend fun updateWallBox(wallBox: MyWallBox): MBResult<MyWallBox> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        // The `mbcxId` value, turned into a string, is used when present, and `cscsId` otherwise.
        // For example, an `mbcxId` of 42 sends "42".
        val chargingStationIdForCalls = wallBox.mbcxId?.toString() ?: wallBox.cscsId

        // Missing price data is filled with defaults: price id 0, price 0.0f and currency EUR. The
        // two nulls inside `Price` and the third body argument are always sent as null.
        when (
            val updateChargeRes =
                wallboxManager.editChargingStation(
                    ciamId,
                    chargingStationIdForCalls,
                    UpdateChargingStationBodyRequest(
                        wallBox.name,
                        Price(
                            wallBox.priceInfo?.priceId?.toLong() ?: 0L,
                            wallBox.priceInfo?.price
                                ?: 0.0f,
                            null,
                            null,
                            (wallBox.priceInfo?.currency
                                ?: Currency.EUR).name
                        ),
                        null,
                        wallBox.autoUpdateToggleStatus
                    )
                )
        ) {
            is MBResult.Error -> {
                // Any failure of this edit is reported as `UpdateWallBoxPriceError`, including a
                // failure caused by the name or auto-update fields.
                MBResult.Error(
                    MyWallBoxRemoteOperationError.UpdateWallBoxPriceError(
                        MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(updateChargeRes.exception)
                    )
                )
            }

            is MBResult.Success -> {
                MBResult.Success(updateChargeRes.data.convertTo())
            }
        }
    }

    /**
     * Returns the manager's result directly, with no logging and no error mapping.
     */
    override suspend fun updateAuthMode(
        id: String,
        isAuthModeOn: Boolean
    ): MBResult<Unit> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        // Sends the access-protection command with only `authenticationMode` set.
        wallboxManager.executeChargingStationCommands(
            ciamId = ciamId,
            wallboxId = id,
            commandType = COMMAND_ACCESS_PROTECTION,
            chargingStationCommandsBody = ChargingStationCommandsBody(
                authenticationMode = isAuthModeOn
            )
        )
    }

    /**
     * Unlike `addWallBox`, the error is returned as the HTTP error type itself and is not wrapped
     * in a `MyWallBoxRemoteOperationError`.
     */
    override suspend fun deregisterWallBox(id: String): MBResult<Unit> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val removalRes =
                wallboxManager.deleteChargingStation(ciamId, id)
        ) {
            is MBResult.Error -> {
                MyStarLogger.e("deregisterWallBox error: ", TAG, removalRes.exception)
                MBResult.Error(
                    MyWallBoxRemoteOperationHttpErrorType
                        .getHttpErrorFromException(removalRes.exception)
                )
            }
            is MBResult.Success -> MBResult.Success(Unit)
        }
    }

    /**
     * Sends the reset command with `hardClean` set to true. The manager's result is returned
     * unchanged.
     */
    override suspend fun resetWallBox(wallboxId: String): MBResult<Unit> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        wallboxManager.executeChargingStationCommands(
            ciamId = ciamId,
            wallboxId = wallboxId,
            commandType = COMMAND_RESET,
            chargingStationCommandsBody = ChargingStationCommandsBody(
                hardClean = true
            )
        )
    }

    /**
     * Maps the inner `data` of the firmware response with `toWallboxFirmware`.
     */
    override suspend fun getWallboxCurrentFirmware(wallboxId: String): MBResult<WallboxFirmware41718> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val getWbFirmwareRes = wallboxOtaManager.getFirmwareDetails(ciamId, wallboxId)
            ) {
                is MBResult.Error -> {
                    // The mapped error is built before logging, and the logger gets the original
                    // exception.
                    val error = MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(getWbFirmwareRes.exception))
                    MyStarLogger.e("getWallboxCurrentFirmware error: ", TAG, getWbFirmwareRes.exception)
                    error
                }
                is MBResult.Success -> MBResult.Success(getWbFirmwareRes.data.data.toWallboxFirmware())
            }
        }

    /**
     * On failure this returns an empty list instead of an error, so callers cannot tell a failed
     * request from a locale that has no texts.
     */
    private suspend fun getReleaseNotesUscs(locale: String, countryCode: String): List<GetAllTextsResponse> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (val getWbBarbelRelNotes = wallboxOtaManager.getReleaseNotes(ciamId, locale, countryCode)) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "getReleaseNotesUscs error for locale: $locale",
                        TAG,
                        getWbBarbelRelNotes.exception
                    )
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(getWbBarbelRelNotes.exception))
                    // This empty list is the value of the error branch.
                    emptyList<GetAllTextsResponse>()
                }
                is MBResult.Success -> getWbBarbelRelNotes.data
            }
        }

    /**
     * Always returns `Success`, because failures of the release-notes request have already been
     * turned into an empty list.
     */
    override suspend fun getWallboxTexts(locale: String, countryCode: String): MBResult<List<WallboxTextDetails41718>> =
        withContext(dispatcher) {
            MBResult.Success(getReleaseNotesUscs(locale, countryCode).toWallboxTextDetailsList())
        }

    /**
     * Follows the same error mapping and logging as `getWallboxCurrentFirmware`, but maps the
     * response with `toWallboxFirmwareList`.
     */
    override suspend fun getWallboxCompatibleFirmwares(wallboxId: String): MBResult<List<WallboxFirmware41718>> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (val getWbFirmwares = wallboxOtaManager.getCompatibleFirmwares(ciamId, wallboxId)) {
                is MBResult.Error -> {
                    val error = MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(getWbFirmwares.exception))
                    MyStarLogger.e("getWallboxCompatibleFirmwares error: ", TAG, getWbFirmwares.exception)
                    error
                }
                is MBResult.Success -> MBResult.Success(getWbFirmwares.data.data.toWallboxFirmwareList())
            }
        }

    /**
     * Reads the auto-update flag from the single-wallbox details, not from an OTA endpoint.
     */
    override suspend fun getAutoUpdateToggleStatus(wallboxId: String): MBResult<WallboxAutoUpdateStatus41718> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val getAutoUpdateHandlerResult =
                    wallboxManager.getWallboxByCiamId(ciamId, wallboxId)
            ) {
                is MBResult.Error -> {
                    MyStarLogger.e("getAutoUpdateToggleStatus error: ", TAG, getAutoUpdateHandlerResult.exception)
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(getAutoUpdateHandlerResult.exception))
                }
                is MBResult.Success -> MBResult.Success(
                    WallboxAutoUpdateStatus41718(
                        allowUpdateFirmwareAutomatically = getAutoUpdateHandlerResult.data.details?.allowUpdateFirmwareAutomatically ?: false,
                        firmwareVersion = getAutoUpdateHandlerResult.data.details?.firmwareVersion
                    )
                )
            }
        }

    /**
     * Reuses the charging station edit request and changes only the auto-update flag.
     */
    override suspend fun setAutoUpdateToggleStatus(
        wallboxId: String,
        enabled: Boolean
    ): MBResult<Unit> =
        withContext(dispatcher) {
            // The raw `wallboxId` is used here, unlike `updateWallBox`, which prefers `mbcxId`.
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val setAutoUpdateHandlerResult =
                    wallboxManager.editChargingStation(
                        ciamId,
                        wallboxId,
                        UpdateChargingStationBodyRequest(
                            "",
                            null,
                            null,
                            enabled
                        )
                    )
            ) {
                is MBResult.Error -> {
                    MyStarLogger.e("setAutoUpdateToggleStatus error: ", TAG, setAutoUpdateHandlerResult.exception)
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(setAutoUpdateHandlerResult.exception))
                }
                is MBResult.Success -> MBResult.Success(Unit)
            }
        }

    /**
     * Starts installing the chosen firmware through the OTA manager. Success carries no data.
     */
    override suspend fun updateWallBoxManuallyWithFirmwareVersion(
        wallboxId: String,
        firmwareId: String
    ): MBResult<Unit> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (val updateWallBoxFirmware = wallboxOtaManager.installFirmware(ciamId, wallboxId, firmwareId)) {
                is MBResult.Error -> {
                    val error = MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(updateWallBoxFirmware.exception))
                    MyStarLogger.e("updateWallBoxManuallyWithFirmwareVersion error for $wallboxId: ", TAG, updateWallBoxFirmware.exception)
                    error
                }
                is MBResult.Success -> MBResult.Success(Unit)
            }
        }

    /**
     * Converts the schedules to create-body objects before sending.
     */
    override suspend fun addChargingSchedules(
        wallboxId: String,
        schedules: List<WallBoxSchedule>
    ): MBResult<Unit> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val addChargingSchedulesResult =
                wallboxScheduleManager.addChargingSchedules(
                    ciamId = ciamId,
                    wallboxId = wallboxId,
                    body = schedules.toCreatePresetJobDetailsBodyList()
                )
        ) {
            is MBResult.Error -> MyStarLogger.e("addChargingSchedules error for wallboxID = $wallboxId ", TAG, addChargingSchedulesResult.exception).run {
                MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(addChargingSchedulesResult.exception))
            }

            is MBResult.Success -> MBResult.Success(Unit)
        }
    }

    /**
     * Maps the response with `toWallBoxScheduleList` and maps failures to the HTTP error type.
     */
    override suspend fun getChargingSchedules(wallboxId: String): MBResult<List<WallBoxSchedule>> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val getChargingSchedulesResult =
                    wallboxScheduleManager.getChargingSchedules(
                        ciamId = ciamId,
                        wallboxId = wallboxId
                    )
            ) {
                is MBResult.Error -> MyStarLogger.e("getChargingSchedules error: ", TAG, getChargingSchedulesResult.exception).run {
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(getChargingSchedulesResult.exception))
                }

                is MBResult.Success -> MBResult.Success(getChargingSchedulesResult.data.toWallBoxScheduleList())
            }
        }

    /**
     * Uses update-body objects, unlike `addChargingSchedules`, which uses create bodies.
     */
    override suspend fun updateChargingSchedules(
        wallboxId: String,
        schedules: List<WallBoxSchedule>
    ): MBResult<Unit> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val updateChargingScheduleResult = wallboxScheduleManager.updateChargingSchedules(
                    ciamId = ciamId,
                    wallboxId = wallboxId,
                    body = schedules.toUpdatePresetJobDetailsBodyList()
                )
            ) {
                is MBResult.Error -> MyStarLogger.e("updateChargingSchedules error for wallboxID = $wallboxId ", TAG, updateChargingScheduleResult.exception).run {
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(updateChargingScheduleResult.exception))
                }
                is MBResult.Success -> MBResult.Success(Unit)
            }
        }

    /**
     * Maps the inner `data` list of the RFID response to wallbox tokens.
     */
    override suspend fun getAllWallboxToken(wallboxId: String): MBResult<List<WallboxToken41718>> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (val getRfidTokensResult = wallboxRfidManager.getRfidTokens(ciamId)) {
                is MBResult.Error -> MyStarLogger.e("getRfidTokens error: ", TAG, getRfidTokensResult.exception).run {
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(getRfidTokensResult.exception))
                }
                is MBResult.Success -> MBResult.Success(getRfidTokensResult.data.data.toWallboxTokenList())
            }
        }

    /**
     * Creates the token with a fixed type, ISO14443, and a fixed status, ACTIVATED. The uid,
     * reference name, visual number and wallbox id come from the caller.
     */
    override suspend fun createToken(
        wallboxId: String,
        referenceName: String,
        visualNumber: String,
        uid: String
    ): MBResult<WallboxToken41718> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val rfidTokenResult = wallboxRfidManager.createRfidToken(
                ciamId,
                body = TokenCreationRequestBody(
                    TokenDetailsResponseType.ISO14443,
                    uid,
                    referenceName,
                    TokenDetailsResponseActivationStatus.ACTIVATED,
                    visualNumber,
                    null,
                    wallboxId
                )
            )
        ) {
            is MBResult.Error -> MyStarLogger.e("createToken RFID error: ", TAG, rfidTokenResult.exception).run {
                MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(rfidTokenResult.exception))
            }
            is MBResult.Success -> MBResult.Success(rfidTokenResult.data.data.toWallboxToken())
        }
    }

    /**
     * Only the reference name can be changed. The wallbox id is sent as `deviceId`.
     */
    override suspend fun updateToken(
        tokenId: String,
        wallboxId: String,
        referenceName: String
    ): MBResult<WallboxToken41718> = withContext(dispatcher) {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val updateTokenResult = wallboxRfidManager.updateRfidToken(
                tokenId = tokenId,
                ciamId = ciamId,
                deviceId = wallboxId,
                body = TokenUpdateRequestBody(
                    referenceName = referenceName
                )
            )
        ) {
            is MBResult.Error -> MyStarLogger.e("updateToken RFID error: ", TAG, updateTokenResult.exception).run {
                MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(updateTokenResult.exception))
            }
            is MBResult.Success -> MBResult.Success(updateTokenResult.data.data.toWallboxToken())
        }
    }

    /**
     * The delete request takes the token id and the ciam id.
     */
    override suspend fun deleteToken(tokenId: String, wallboxId: String): MBResult<Unit> =
        withContext(dispatcher) {
            val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (
                val deleteRfidTokenResult =
                    wallboxRfidManager.deleteRfidToken(tokenId, ciamId)
            ) {
                is MBResult.Error -> MyStarLogger.e("deleteToken RFID error: ", TAG, deleteRfidTokenResult.exception).run {
                    MBResult.Error(MyWallBoxRemoteOperationHttpErrorType.getHttpErrorFromException(deleteRfidTokenResult.exception))
                }
                is MBResult.Success -> MBResult.Success(Unit)
            }
        }

    /**
     * Pairs the wallbox id with its capabilities, so each result still names its wallbox after
     * `awaitAll`. No dispatcher is passed, so it runs on the context of the scope it is given.
     */
    private fun fetchWallBoxCapabilitiesFromBeAsync(
        scope: CoroutineScope,
        wallboxId: String
    ): Deferred<MBResult<Pair<String, List<WallboxCapabilityStatus>>>> = scope.async {
        val ciamId = IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
        when (
            val result = wallboxManager.getWallboxCapabilities(
                ciamId,
                wallboxId
            )
        ) {
            is MBResult.Success -> MBResult.Success(wallboxId to result.data)

            is MBResult.Error -> MyStarLogger.e("fetchWallBoxCapabilities for $wallboxId: ", TAG, result.exception).run { result }
        }
    }

    companion object {
        /**
         * Feature-toggle key checked by `isChargingExperience`.
         */
        private const val FEATURE_RISMYSTAR_LOCATION_BASED_SMART_CHARGING = "ris-mystar-location-based-smart-charging-new-wallbox-onboarding"
        private const val TAG = "MyWallboxesRepository"
        private const val COMMAND_ACCESS_PROTECTION = "ACCESS_PROTECTION"
        private const val COMMAND_RESET = "RESET"
        /**
         * Measured in milliseconds, because `record` compares it with `Calendar.timeInMillis`
         * differences, so 30000 means 30 seconds.
         */
        const val PENDING_TIME = 30000
        const val NO_VALUE = "--"
    }
}
