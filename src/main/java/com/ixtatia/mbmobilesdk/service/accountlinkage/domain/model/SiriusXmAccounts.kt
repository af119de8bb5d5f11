/*
 * Plain data for a vehicle's radio account: one subscription number with lists of subscriptions
 * and devices, all fields nullable as the backend may omit them.
 */
package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

import java.time.OffsetDateTime

/** The radio subscriptions and the radio devices of a vehicle. */
data class SiriusXmAccounts(
    val subscriptionNumber: String?,
    val subscriptions: List<SiriusXmSubscription>,
    val vehicles: List<SiriusXmVehicle>
)

/**
 * One subscribed package with its optional start and end time stamps.
 */
data class SiriusXmSubscription(
    val subscriptionName: String?,
    val packageId: String?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?
)

data class SiriusXmVehicle(
    val deviceId: String?,
    val audioDeactDate: OffsetDateTime?,
    val audioDeactType: String?
)
