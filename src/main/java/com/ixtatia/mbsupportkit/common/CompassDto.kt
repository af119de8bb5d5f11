/*
 * Holds a market and an additional-data flag, plus optional vehicle, app, device, session and user
 * details that default to null.
 */
package com.ixtatia.mbsupportkit.common

data class CompassDto(
    val market: String,
    val additionalDataSentActive: Boolean,
    val vin: String? = null,
    val nameOfApp: String? = null,
    val versionOfApp: String? = null,
    val nameOfDevice: String? = null,
    val os: String? = null,
    val language: String? = null,
    val sessionID: String? = null,
    val clID: String? = null,
    val isMobileLogSent: Boolean? = null,
    val isTestUser: Boolean? = null
)
