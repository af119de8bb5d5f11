package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg.Amg

/**
 * Only finOrVin is required; every other section falls back to its no-argument constructor.
 * Timestamp defaults to 0, not null. Because it is a var in the primary constructor, changing it
 * alters equals and hashCode of an existing instance.
 */
data class VehicleStatus(

    // Overall timestamp of vehicle status response
    var timestamp: Long? = 0,

    // Vehicle identification number
    val finOrVin: String,

    // Current auxiliary heating/ventilation status
    val auxheat: Auxheat = Auxheat(),

    // Current status of the vehicles doors
    val doors: Doors = Doors(),

    // Current status of the efficient driving score
    val ecoScore: EcoScore = EcoScore(),

    // Current head unit status
    val hu: HeadUnit = HeadUnit(),

    // Current location
    val location: Location = Location(),

    // Current statistics
    val statistics: Statistics = Statistics(),

    // Current oil status
    val oil: Oil = Oil(),

    // Current tank status
    val tank: Tank = Tank(),

    // Current tire status
    val tires: Tires = Tires(),

    // Generic vehicle specific data
    val vehicle: VehicleData = VehicleData(),

    // Current warning status of the vehicle
    val warnings: VehicleWarnings = VehicleWarnings(),

    // Current status of the vehicles windows
    val windows: Windows = Windows(),

    // Current status of the theft alarm system
    val theft: Theft = Theft(),

    // Current status of the engine
    val engine: Engine = Engine(),

    // Current zero emission vehicle status
    val zev: Zev = Zev(),

    // Current status of the driving modes
    val drivingModes: DrivingModes = DrivingModes(),

    // Current AMG data
    val amg: Amg = Amg()

    ) {
    companion object {
        /**
         * Gives timestamp 0 and every section its default, so two initial states with the same
         * finOrVin compare equal.
         */
        fun initialState(finOrVin : String) : VehicleStatus {
            return VehicleStatus(finOrVin = finOrVin)
        }
    }

}
