/*
 * Describes one wallbox with its activation status, connector, optional details and a list of
 * pricing periods. The last three fields default to null, null and false, so callers may omit
 * them.
 */
package com.ixtatia.mycar.wallbox.domain.wallbox.model

data class Wallbox(
    val mbcxId: Int?,
    val cscsId: String,
    val reference: String,
    val identityCode: String,
    val activationStatus: ActivationStatus,
    val sharedUser: Boolean,
    val details: Details?,
    val connector: Connector,
    val pricingHistory: List<PricingHistory>,
    val modelUrl: String? = null,
    val assignedChargeLocationName: String? = null,
    val hasRfidCapability : Boolean = false
)
