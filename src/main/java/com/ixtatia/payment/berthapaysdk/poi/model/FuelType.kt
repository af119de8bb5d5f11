/*
 * Identifies a fuel by a string id and a display label, with four predefined types.
 * FillingStation.getPrice compares only the id.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

internal data class FuelType(val id: String, val displayName: String) {
    companion object {
        val other = FuelType(id = "other", displayName = "other")
        val e5 = FuelType(id = "e5", displayName = "Super (95) E5")
        val e10 = FuelType(id = "e10", displayName = "Super (95) E10")
        val diesel = FuelType(id = "diesel", displayName = "Diesel")
    }
}
