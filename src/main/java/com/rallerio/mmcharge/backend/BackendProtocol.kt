/*
 * Declares the calls the app makes to the charging backends as RxJava Single results, each
 * emitting one value or one error. They cover charging sessions, points of interest, pricing, user
 * information, pool comments and ratings, and stations the user adds. The interface holds no state
 * and fixes no call order. Several calls name the same charge point by pool, station, EVSE id and
 * content provider type.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.EvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import com.rallerio.mmcharge.common.userInformation.UserInformation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions
import io.reactivex.Single

/**
 * Everything the app asks the charging backends; each call answers once, or fails.
 */
interface BackendProtocol {
    fun fetchChargingSession(): Single<ChargingSession>
    fun fetchChargingSessionActivities(): Single<List<ChargingSessionActivity>>
    /**
     * Pool and station ids may be null, but the CPO EVSE id and content provider type are always
     * required. The result is the session the backend reports.
     */
    fun startChargingSession(
        poolId: PoolId?,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        contentProviderType: ContentProviderType
    ): Single<ChargingSession>
    /**
     * Stopping takes the whole session object rather than an id.
     */
    fun stopChargingSession(chargingSession: ChargingSession): Single<ChargingSession>
    /**
     * Searches an area by bounding box. The filter set may be empty, and both sorting and result
     * size are nullable.
     */
    fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>>
    /**
     * Runs the same search around a single location instead of a box.
     */
    fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOptions: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>>
    /**
     * Finds a single point of interest by its CPO EVSE id, or by pool and content provider in the
     * overload below.
     */
    fun fetchPoi(cpoEvseId: CpoEvseId): Single<Poi>
    fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType): Single<Poi>
    /**
     * Takes a Poi and emits a Poi that carries its details.
     */
    fun fetchPoiDetails(poi: Poi): Single<Poi>
    fun fetchUnpaidBill(): Single<UnpaidBill>
    /**
     * Tariffs and estimated costs name one EVSE the same way. filterOptions decides whether
     * expired tariffs are listed, and it defaults to leaving them out.
     */
    fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ): Single<List<PersonalTariff>>
    /**
     * soc is nullable, so an estimate can be requested without it.
     */
    fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ): Single<EstimatedCosts>
    fun fetchResidualVolumes(contentProviderType: ContentProviderType): Single<List<ResidualVolume>>
    fun fetchUserInformation(): Single<UserInformation>
    /**
     * Comments and ratings belong to one pool within one content provider. Updates and deletes
     * also pass the item's typed id.
     */
    fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Comment>>
    fun createComment(poolId: PoolId, contentProviderType: ContentProviderType, comment: String): Single<Comment>
    fun updateComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId,
        comment: String
    ): Single<Comment>
    fun deleteComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId
    ): Single<DeleteCommentResult>
    fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Rating>>
    /**
     * The rating is a plain Int, and this signature puts no limit on its range.
     */
    fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int): Single<Rating>
    fun updateRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId,
        rating: Int
    ): Single<Rating>
    fun deleteRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId
    ): Single<DeleteRatingResult>
    /**
     * Adding and updating send the same station fields, and the update also names its station by
     * StationId.
     */
    fun addUserSpecificChargingStation(
        address: Address,
        geoLocation: Location,
        name: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation>
    fun fetchUserSpecificChargingStations(): Single<List<UserSpecificChargingStation>>
    fun updateUserSpecificChargingStation(
        chargingStationId: StationId,
        address: Address,
        geoLocation: Location,
        names: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation>
    /**
     * Deletion emits a Boolean instead of a result object.
     */
    fun deleteUserSpecificChargingStation(chargingStationId: StationId): Single<Boolean>
}
