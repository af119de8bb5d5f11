/*
 * Lists the RFID card states; RfidCardStatusMapper matches API constants to them by name.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model

enum class RfidCardStatus {
    ACTIVE,
    ORDERED,
    IN_SHIPPING,
    LOCKED,
    TERMINATED,
    ORDER_CLOSED,
    ORDER_CANCELLED,
    ORDER_NOT_DELIVERED,
    UNKNOWN
}
