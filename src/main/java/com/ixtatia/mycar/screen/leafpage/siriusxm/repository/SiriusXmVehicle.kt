/*
 * Optional device ID plus audio deactivation date, as LocalDateTime, and type.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import java.time.LocalDateTime

data class SiriusXmVehicle(
    val deviceId: String? = null,
    val audioDeactDate: LocalDateTime? = null,
    val audioDeactType: String? = null
)
