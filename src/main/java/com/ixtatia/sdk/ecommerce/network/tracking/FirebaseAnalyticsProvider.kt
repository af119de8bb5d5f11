package com.ixtatia.sdk.ecommerce.network.tracking

import java.util.UUID

/**
 * Handed in by the app: the analytics instance the shop's tracking events belong to, and whether
 * the user allows tracking.
 */
interface FirebaseAnalyticsProvider {
    /** Marks every event of one shop visit. */
    val entryEventUUID: UUID

    suspend fun getAppInstanceId(): String

    suspend fun isTrackingEnabled(): Boolean
}
