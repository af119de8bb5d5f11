/*
 * Routes every BackendProtocol call to one of three backend managers built from the same
 * environment and credentials. Charging sessions, POIs, tariffs, costs, residual volumes, user
 * information, comments and ratings go to the EMSP2 manager. The unpaid bill goes to the EMSP1
 * manager, and user-specific charging stations go to the MIC manager. The managers are created
 * once, when the facade is constructed. Each forwarding method reads the current property at call
 * time and returns that manager's result unchanged.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.emsp1.EMSP1Backend
import com.rallerio.mmcharge.backend.emsp1.EMSP1BackendManager
import com.rallerio.mmcharge.backend.emsp2.EMSP2Backend
import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendManager
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManager
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManagerProtocol
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTClientWrapper
import com.rallerio.mmcharge.backend.emsp2.polling.EMSP2PollingNotificationManager
import com.rallerio.mmcharge.backend.emsp2mic.MicBackend
import com.rallerio.mmcharge.backend.emsp2mic.MicBackendManager
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP2BackendStage
import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.EvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions

class EMSP2BackendManagerFacade(private val environment: BackendEnvironment.EMSP2, private val credentials: Credentials) : BackendProtocol {
    /**
     * Initializers run in declaration order after the constructor properties are set, so
     * environment and credentials are available here. The three vars can be reassigned later, and
     * every call after that uses the new manager.
     */
    var emsp2BackendManager: EMSP2BackendManager = createEMSP2BackendManager()
    var emsp1BackendManager: EMSP1BackendManager = createEMSP1BackendManager()
    var micBackendManager: MicBackendManager = createMicBackendManager()

    private fun createEMSP1BackendManager(): EMSP1BackendManager {
        return EMSP1BackendManager(
            EMSP1Backend(
                "https://backend-proxy$stageIdentifier.example/",
                credentials.asEMSP1BackendCredentials()
            )
        )
    }

    // Host suffix for the configured backend stage
    private val stageIdentifier
        get() = when (environment.stage) {
            // The when has no else branch, so it compiles only while these branches cover every
            // stage; a new stage needs a branch here before the facade builds.
            EMSP2BackendStage.NonProd -> "-int"
            EMSP2BackendStage.Prod -> ""
        }

    /**
     * Unlike the EMSP1 URL, the MIC base URL is taken directly from the environment, and no stage
     * suffix is applied here.
     */
    private fun createMicBackendManager(): MicBackendManager {
        return MicBackendManager(
            MicBackend(
                environment.baseMicUrlString,
                credentials.asMICBackendCredentials()
            )
        )
    }

    /**
     * The notification strategy is chosen once, when the manager is built, from the MQTT support
     * flag. Changing the flag later does not affect an existing manager unless emsp2BackendManager
     * is recreated.
     */
    private fun createEMSP2BackendManager(): EMSP2BackendManager {
        val emsp2Backend = EMSP2Backend(environment.baseUrlString, credentials.asEMSP2BackendCredentials())
        val notificationManager: EMSP2NotificationManagerProtocol = if (EQBackendManagerFactory.mqttSupport.supportsMQTT) {
            // The MQTT path builds its own client from the environment's MQTT configuration and
            // converts the credentials again. It does not use emsp2Backend.
            EMSP2NotificationManager(MQTTClientWrapper(environment.mqttConfig), credentials.asEMSP2BackendCredentials())
        } else {
            // The polling path shares the same emsp2Backend instance that the manager uses for
            // regular requests.
            EMSP2PollingNotificationManager(emsp2Backend)
        }
        return EMSP2BackendManager(emsp2Backend, notificationManager)
    }

    override fun fetchChargingSession() =
        emsp2BackendManager.fetchChargingSession()

    override fun fetchChargingSessionActivities() =
        emsp2BackendManager.fetchChargingSessionActivities()

    override fun startChargingSession(
        poolId: PoolId?,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        contentProviderType: ContentProviderType
    ) = emsp2BackendManager.startChargingSession(poolId, stationId, cpoEvseId, contentProviderType)

    override fun stopChargingSession(chargingSession: ChargingSession) =
        emsp2BackendManager.stopChargingSession(chargingSession)

    /**
     * Both fetchPois overloads pass the filter set, the optional sorting and the optional result
     * size through unchanged. This overload takes a BoundingBox, and the next one takes a
     * Location.
     */
    override fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ) =
        emsp2BackendManager.fetchPois(boundingBox, filterOptions, sortingOption, resultSize)

    override fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOptions: PoiSortingOption?,
        resultSize: Int?
    ) =
        emsp2BackendManager.fetchPois(location, filterOptions, sortingOptions, resultSize)

    /**
     * One fetchPoi overload looks up by CpoEvseId alone, and the other by pool id together with
     * the content provider type.
     */
    override fun fetchPoi(cpoEvseId: CpoEvseId) =
        emsp2BackendManager.fetchPoi(cpoEvseId)

    override fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType) =
        emsp2BackendManager.fetchPoi(poolId, contentProviderType)

    override fun fetchPoiDetails(poi: Poi) =
        emsp2BackendManager.fetchPoiDetails(poi)

    /**
     * This is the only call routed to the EMSP1 manager, so it is the only use of the
     * stage-suffixed proxy URL.
     */
    override fun fetchUnpaidBill() =
        emsp1BackendManager.fetchUnpaidBill()

    override fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ) =
        emsp2BackendManager.fetchPersonalTariffs(poolId, stationId, evseId, contentProviderType, filterOptions)

    /**
     * soc is nullable and is forwarded as is; handling of a null value is left to the EMSP2
     * manager.
     */
    override fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ) = emsp2BackendManager.fetchEstimatedCosts(poolId, stationId, evseId, contentProviderType, soc)

    override fun fetchResidualVolumes(contentProviderType: ContentProviderType) =
        emsp2BackendManager.fetchResidualVolumes(contentProviderType)

    override fun fetchUserInformation() =
        emsp2BackendManager.fetchUserInformation()

    override fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType) =
        emsp2BackendManager.fetchComments(poolId, contentProviderType)

    /**
     * Comments and ratings are addressed per pool and content provider type. Update and delete
     * also need the id of the existing comment or rating.
     */
    override fun createComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        comment: String
    ) = emsp2BackendManager.createComment(poolId, contentProviderType, comment)

    override fun updateComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId,
        comment: String
    ) = emsp2BackendManager.updateComment(poolId, contentProviderType, commentId, comment)

    override fun deleteComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId
    ) = emsp2BackendManager.deleteComment(poolId, contentProviderType, commentId)

    override fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType) =
        emsp2BackendManager.fetchRatings(poolId, contentProviderType)

    override fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int) =
        emsp2BackendManager.createRating(poolId, contentProviderType, rating)

    override fun updateRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId,
        rating: Int
    ) = emsp2BackendManager.updateRating(poolId, contentProviderType, ratingId, rating)

    override fun deleteRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId
    ) = emsp2BackendManager.deleteRating(poolId, contentProviderType, ratingId)

    /**
     * Calls from here to the end go to the MIC manager. The name maps are passed unchanged, and
     * update and delete identify the station by its StationId.
     */
    override fun addUserSpecificChargingStation(
        address: Address,
        geoLocation: Location,
        name: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ) = micBackendManager.addUserSpecificChargingStation(address, geoLocation, name, connector, visibility)

    override fun fetchUserSpecificChargingStations() =
        micBackendManager.fetchUserSpecificChargingStations()

    override fun updateUserSpecificChargingStation(
        chargingStationId: StationId,
        address: Address,
        geoLocation: Location,
        names: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ) = micBackendManager.updateUserSpecificChargingStation(chargingStationId, address, geoLocation, names, connector, visibility)

    override fun deleteUserSpecificChargingStation(chargingStationId: StationId) =
        micBackendManager.deleteUserSpecificChargingStation(chargingStationId)
}
