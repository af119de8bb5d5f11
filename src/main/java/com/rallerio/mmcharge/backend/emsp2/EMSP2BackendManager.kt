/*
 * Wraps the charging API for the rest of the library. Each public method turns typed ids and enums
 * into the plain strings the Retrofit interface takes, calls it and converts the answer into a
 * common type. It then ends the chain with mapChargingApiErrors. Pool answers go through
 * EMSP2ReducedPoolWrapper or EMSP2PoolWrapper and asPoi, and sessions go through
 * asChargingSession. No state is kept between calls, because the api property reads backend.api on
 * each use, and the notification manager is only held and exposed.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.rallerio.mmcharge.backend.PersonalTariffsFilterOptions
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.backend.PoiSortingOption
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSession
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSessionActivity
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.EMSP2PoolWrapper
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.EMSP2ReducedPoolWrapper
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.asPoi
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2StartChargingSessionRequest
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManagerProtocol
import com.rallerio.mmcharge.backend.emspshared.mapChargingApiErrors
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
import com.rallerio.mmcharge.common.userInformation.UserInformation
import io.reactivex.Single

/**
 * The calls of the charging API, answered in the library's common types. An error answer that names a
 * charging API error fails with that BackendError.ChargingApi.
 */
class EMSP2BackendManager(
    private val backend: EMSP2Backend,
    val notificationManager: EMSP2NotificationManagerProtocol
) {
    private val api get() = backend.api

    /**
     * The session's recent activity is built from its last state, so it is null if that state is
     * one the app doesn't know.
     */
    fun fetchChargingSession(): Single<ChargingSession> =
        api.fetchChargingSession().map { it.asChargingSession() }.mapChargingApiErrors()

    /**
     * mapNotNull drops every state the app doesn't know, so the list can be shorter than the
     * server's and can be empty.
     */
    fun fetchChargingSessionActivities(): Single<List<ChargingSessionActivity>> =
        api.fetchChargingSessionStates().map { states -> states.mapNotNull { it.asChargingSessionActivity() } }
            .mapChargingApiErrors()

    /**
     * Pool and station ids are optional and go out as null when absent. The content provider is
     * sent as the Kotlin name of its enum constant.
     */
    fun startChargingSession(
        poolId: PoolId?,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        contentProviderType: ContentProviderType
    ): Single<ChargingSession> = api.startChargingSession(
        EMSP2StartChargingSessionRequest(poolId?.id, stationId?.id, cpoEvseId.id, contentProviderType.name)
    ).map { it.asChargingSession() }.mapChargingApiErrors()

    /**
     * Only the session's identifier is sent, and the returned session is the server's updated one,
     * not the argument.
     */
    fun stopChargingSession(chargingSession: ChargingSession): Single<ChargingSession> =
        api.stopChargingSession(chargingSession.identifier.id).map { it.asChargingSession() }.mapChargingApiErrors()

    /**
     * The box's coordinates are flattened into one comma-separated list, each as latitude then
     * longitude. For example, corners (1.0, 2.0) and (3.0, 4.0) give "1.0,2.0,3.0,4.0". near is
     * sent as null.
     */
    fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> = fetchPools(
        boundingBox.coordinates.joinToString(",") { "${it.latitude},${it.longitude}" }, null,
        filterOptions, sortingOption, resultSize
    )

    /**
     * Searches around one point instead: near becomes "latitude,longitude", for example
     * "48.1,11.5", and bbox is null.
     */
    fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOptions: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> = fetchPools(
        null, "${location.coordinate.latitude},${location.coordinate.longitude}", filterOptions, sortingOptions, resultSize
    )

    /**
     * Shared by both fetchPois. Filters and sorting are sent by their enum names, so
     * PoiSortingOption.Rating goes as "Rating". A null sorting or resultSize omits that parameter.
     * Each reduced pool in the answer becomes one Poi, keeping the server's order.
     */
    private fun fetchPools(
        boundingBox: String?,
        near: String?,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> =
        api.fetchPools(boundingBox, near, filterOptions.map { it.name }, sortingOption?.name, resultSize)
            .map { pools -> pools.map { EMSP2ReducedPoolWrapper(it).asPoi() } }
            .mapChargingApiErrors()

    fun fetchPoi(cpoEvseId: CpoEvseId): Single<Poi> =
        api.fetchPoolOfEvse(cpoEvseId.id).map { EMSP2PoolWrapper(it).asPoi() }.mapChargingApiErrors()

    /**
     * Asks for the pool within the given content provider, whose constant name is sent.
     */
    fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType): Single<Poi> =
        api.fetchPool(poolId.id, contentProviderType.name).map { EMSP2PoolWrapper(it).asPoi() }.mapChargingApiErrors()

    /**
     * Uses poi.id as the pool id and sends no contentProvider, so the full pool answer replaces
     * the caller's Poi.
     */
    fun fetchPoiDetails(poi: Poi): Single<Poi> =
        api.fetchPool(poi.id, null).map { EMSP2PoolWrapper(it).asPoi() }.mapChargingApiErrors()

    /**
     * Of the filter options, only includeExpired reaches the request.
     */
    fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ): Single<List<PersonalTariff>> = api.fetchPersonalTariffs(
        poolId.id, stationId.id, evseId.id, contentProviderType.name, filterOptions.includeExpired
    ).mapChargingApiErrors()

    /**
     * A null soc is left out of the request.
     */
    fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ): Single<EstimatedCosts> =
        api.fetchEstimatedCosts(poolId.id, stationId.id, evseId.id, contentProviderType.name, soc).mapChargingApiErrors()

    fun fetchResidualVolumes(contentProviderType: ContentProviderType): Single<List<ResidualVolume>> =
        api.fetchResidualVolumes(contentProviderType.name).mapChargingApiErrors()

    fun fetchUserInformation(): Single<UserInformation> = api.fetchUserInformation().mapChargingApiErrors()

    fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Comment>> =
        api.fetchComments(poolId.id, contentProviderType.name).mapChargingApiErrors()

    /**
     * The text goes in the body as {"comment": text}; it isn't checked or trimmed here.
     */
    fun createComment(poolId: PoolId, contentProviderType: ContentProviderType, comment: String): Single<Comment> =
        api.createComment(poolId.id, contentProviderType.name, mapOf(COMMENT to comment)).mapChargingApiErrors()

    fun updateComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId,
        comment: String
    ): Single<Comment> =
        api.updateComment(poolId.id, commentId.id, contentProviderType.name, mapOf(COMMENT to comment)).mapChargingApiErrors()

    /**
     * The result carries the caller's commentId, not one from the answer. Its flag is true only
     * when the answer's deleted entry is true, so a missing or false entry gives false.
     */
    fun deleteComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId
    ): Single<DeleteCommentResult> = api.deleteComment(poolId.id, commentId.id, contentProviderType.name)
        .map { DeleteCommentResult(commentId, it[DELETED] == true) }.mapChargingApiErrors()

    fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Rating>> =
        api.fetchRatings(poolId.id, contentProviderType.name).mapChargingApiErrors()

    /**
     * The value goes as {"rating": n}, and no range is checked here.
     */
    fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int): Single<Rating> =
        api.createRating(poolId.id, contentProviderType.name, mapOf(RATING to rating)).mapChargingApiErrors()

    fun updateRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId,
        rating: Int
    ): Single<Rating> =
        api.updateRating(poolId.id, ratingId.id, contentProviderType.name, mapOf(RATING to rating)).mapChargingApiErrors()

    /**
     * As with deleteComment, the flag is true only when the answer's deleted entry is true, and
     * the id is the one passed in.
     */
    fun deleteRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId
    ): Single<DeleteRatingResult> = api.deleteRating(poolId.id, ratingId.id, contentProviderType.name)
        .map { DeleteRatingResult(ratingId, it[DELETED] == true) }.mapChargingApiErrors()

    /**
     * These are the keys of the comment and rating request bodies and of the delete answers.
     */
    private companion object {
        const val COMMENT = "comment"
        const val RATING = "rating"
        const val DELETED = "deleted"
    }
}
