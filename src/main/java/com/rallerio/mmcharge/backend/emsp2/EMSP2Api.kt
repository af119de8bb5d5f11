/*
 * Retrofit declaration of the charging API's endpoints, each answering with an RxJava Single that
 * emits one parsed answer or an error. Paths are relative to the base URL given when the service
 * is created. Ids go into the path through @Path arguments, and content provider, filters and
 * options go as query parameters. EMSP2BackendManager calls these methods: it turns its typed ids
 * and enums into the plain strings taken here and converts the answers into common types.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSessionState
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2StartChargingSessionRequest
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import com.rallerio.mmcharge.common.userInformation.UserInformation
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The charging API: pools, charging sessions, feedback and prices.
 */
interface EMSP2Api {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a caller sends either bbox or
     * near and may omit sort and limit. Each entry of filters becomes its own repeated filter
     * parameter, and an empty list sends none.
     */
    @GET("pools")
    fun fetchPools(
        @Query("bbox") boundingBox: String?,
        @Query("near") near: String?,
        @Query("filter") filters: List<String>,
        @Query("sort") sorting: String?,
        @Query("limit") resultSize: Int?
    ): Single<List<EMSP2ReducedPool>>

    /**
     * A null contentProvider is left out of the URL; fetchPoiDetails relies on this.
     */
    @GET("pools/{poolId}")
    fun fetchPool(@Path("poolId") poolId: String, @Query("contentProvider") contentProvider: String?): Single<EMSP2Pool>

    /**
     * Finds a pool from one of its charge points' CPO EVSE ids instead of from the pool id.
     */
    @GET("evses/{cpoEvseId}/pool")
    fun fetchPoolOfEvse(@Path("cpoEvseId") cpoEvseId: String): Single<EMSP2Pool>

    @GET("charging-sessions/current")
    fun fetchChargingSession(): Single<EMSP2ChargingSession>

    /**
     * Answers with the newly started session as the server reports it.
     */
    @POST("charging-sessions")
    fun startChargingSession(@Body request: EMSP2StartChargingSessionRequest): Single<EMSP2ChargingSession>

    @POST("charging-sessions/{sessionId}/stop")
    fun stopChargingSession(@Path("sessionId") sessionId: String): Single<EMSP2ChargingSession>

    /**
     * Reads the states of the current session; no session id is needed.
     */
    @GET("charging-sessions/current/states")
    fun fetchChargingSessionStates(): Single<List<EMSP2ChargingSessionState>>

    @GET("pools/{poolId}/comments")
    fun fetchComments(@Path("poolId") poolId: String, @Query("contentProvider") contentProvider: String): Single<List<Comment>>

    /**
     * The body is a one-entry map, and EMSP2BackendManager uses the key comment.
     */
    @POST("pools/{poolId}/comments")
    fun createComment(@Path("poolId") poolId: String, @Query("contentProvider") contentProvider: String, @Body comment: Map<String, String>): Single<Comment>

    @PUT("pools/{poolId}/comments/{commentId}")
    fun updateComment(@Path("poolId") poolId: String, @Path("commentId") commentId: String, @Query("contentProvider") contentProvider: String, @Body comment: Map<String, String>): Single<Comment>

    /**
     * The answer is a map whose deleted entry tells whether the comment was removed.
     */
    @DELETE("pools/{poolId}/comments/{commentId}")
    fun deleteComment(@Path("poolId") poolId: String, @Path("commentId") commentId: String, @Query("contentProvider") contentProvider: String): Single<Map<String, Boolean>>

    @GET("pools/{poolId}/ratings")
    fun fetchRatings(@Path("poolId") poolId: String, @Query("contentProvider") contentProvider: String): Single<List<Rating>>

    /**
     * The body is a one-entry map keyed rating holding an integer.
     */
    @POST("pools/{poolId}/ratings")
    fun createRating(@Path("poolId") poolId: String, @Query("contentProvider") contentProvider: String, @Body rating: Map<String, Int>): Single<Rating>

    @PUT("pools/{poolId}/ratings/{ratingId}")
    fun updateRating(@Path("poolId") poolId: String, @Path("ratingId") ratingId: String, @Query("contentProvider") contentProvider: String, @Body rating: Map<String, Int>): Single<Rating>

    @DELETE("pools/{poolId}/ratings/{ratingId}")
    fun deleteRating(@Path("poolId") poolId: String, @Path("ratingId") ratingId: String, @Query("contentProvider") contentProvider: String): Single<Map<String, Boolean>>

    /**
     * includeExpired is always sent, whether true or false.
     */
    @GET("pools/{poolId}/stations/{stationId}/evses/{evseId}/tariffs")
    fun fetchPersonalTariffs(
        @Path("poolId") poolId: String, @Path("stationId") stationId: String, @Path("evseId") evseId: String,
        @Query("contentProvider") contentProvider: String, @Query("includeExpired") includeExpired: Boolean
    ): Single<List<PersonalTariff>>

    /**
     * A null soc is left out of the query.
     */
    @GET("pools/{poolId}/stations/{stationId}/evses/{evseId}/estimated-costs")
    fun fetchEstimatedCosts(
        @Path("poolId") poolId: String, @Path("stationId") stationId: String, @Path("evseId") evseId: String,
        @Query("contentProvider") contentProvider: String, @Query("soc") soc: Int?
    ): Single<EstimatedCosts>

    @GET("residual-volumes")
    fun fetchResidualVolumes(@Query("contentProvider") contentProvider: String): Single<List<ResidualVolume>>

    @GET("user")
    fun fetchUserInformation(): Single<UserInformation>
}
