/*
 * A vehicle is either known, with its model, segment and identifier, or Unknown.
 */
package com.ixtatia.payment.berthapaysdk.di

sealed interface VehicleInfo {
    data class Vehicle(val model: String, val segment: String, val finOrVin: String) :
        VehicleInfo

    data object Unknown : VehicleInfo
}
