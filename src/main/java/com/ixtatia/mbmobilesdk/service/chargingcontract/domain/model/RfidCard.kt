/*
 * Describes an RFID card whose status defaults to UNKNOWN and whose number defaults to null.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model

data class RfidCard(
    val status: RfidCardStatus = RfidCardStatus.UNKNOWN,
    val cardNumber: String? = null,
)
