/*
 * Pool rating calls and the user's contract info. Unlike the other network interfaces here, this
 * one is public.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.UserChargingContractInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.UserRating
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The calls of UserFeedbackApi that the charging station service offers; UserFeedbackApiImpl makes them.
 */
interface UserFeedbackApi {
    suspend fun fetchRatings(poolId: String, contentProviderType: ContentProviderType): MBResult<List<UserRating>>

    /**
     * The rating is an Int here but a BigDecimal in the rating request models.
     */
    suspend fun createRating(poolId: String, contentProviderType: ContentProviderType, rating: Int): MBResult<UserRating>

    /**
     * update and delete name the rating by ratingId as well as by its pool and provider.
     */
    suspend fun updateRating(poolId: String, contentProviderType: ContentProviderType, ratingId: String, rating: Int): MBResult<UserRating>

    suspend fun deleteRating(poolId: String, contentProviderType: ContentProviderType, ratingId: String): MBResult<Unit>

    /**
     * getUserInfo takes no arguments.
     */
    suspend fun getUserInfo(): MBResult<UserChargingContractInfo>
}
