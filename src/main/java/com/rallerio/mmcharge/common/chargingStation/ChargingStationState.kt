/*
 * Whether a charging station can be used now, or Unknown.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class ChargingStationState {
    Available,
    NotAvailable,
    Unknown
}
