/*
 * Like SiriusXmVehicle, but the deactivation date is a java.util.Date.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import java.util.Date

data class SiriusXmVehicleResponse(
    val deviceId: String? = null,
    val audioDeactDate: Date? = null,
    val audioDeactType: String? = null
)
