/*
 * Pairs each parking amenity's key string with the drawable shown for it, so a key can be turned
 * into an icon by matching it against type.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Parking infrastructure property types with their icons
 */
enum class ParkingInfrastructure(val type: String, val icon:Int) {
    /**
     * Each type is lowercase with its words run together, e.g. handicappedparkingspaces, and no
     * two entries share a type.
     */
    FAMILY_FRIENDLY("familyfriendly", R.drawable.ic_parking_familyfriendly),
    REST_ROOM("restroomavailable", R.drawable.ic_parking_restroom),
    SECURE_PARKING("secureparking", R.drawable.ic_parking_secured),
    ELECTRICAL_CHARGING("electricalchargingpoints", R.drawable.ic_parking_charging_station),
    ELEVATORS("elevators", R.drawable.ic_parking_elevators),
    ESCALATORS("escalators", R.drawable.ic_parking_escalators),
    HANDICAPPED_ACCESSIBLE("handicappedaccessible", R.drawable.ic_parking_handicapped_accessible),
    HANDICAPPED_PARKING("handicappedparkingspaces", R.drawable.ic_parking_handicapped_parkingspaces),
    WOMEN_PARKING("womenparkingspaces", R.drawable.ic_pakring_women_parkingspaces),
    SANITATION_FACILITIES("sanitationfacilities", R.drawable.ic_parking_sanitation_facilities),
    SECURITY_MANNED("securitymanned", R.drawable.ic_parking_security_manned),
    MOTORCYCLE_PARKING("motorcycleparkingspaces", R.drawable.ic_parking_motorcycle_parkingspace),
    /**
     * Ordinals follow this declaration order, so inserting an entry shifts the ordinals of all
     * entries after it.
     */
    LIGHT("light", R.drawable.ic_parking_light)
}
