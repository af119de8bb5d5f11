/*
 * Models one route stop as a data-binding observable whose title, address and icon fields carry
 * Bindable. Coordinate and fetchAddressId decide readiness, and equality and hashing cover all
 * five constructor fields.
 */
package com.ixtatia.mycar.mapproviderapi.route

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ixtatia.mycar.mapproviderapi.R
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

data class RouteWaypoint(
    @field:Bindable
    var title: String,
    @field:Bindable
    var address: String? = null,
    var coordinate: GeoCoordinate,
    @field:Bindable
    var icon: Int = R.drawable.ic_waypoint_destination,
    var fetchAddressId: String? = null
) : BaseObservable() {

    override fun toString(): String {
        // Prints only title and coordinate and leaves out address, icon and fetchAddressId.
        return "RouteWayPoint(title='$title', coordinate=$coordinate)"
    }

    fun isReady(): Boolean {
        // Returns false only when the coordinate isOrigin and no fetchAddressId is set; an origin
        // coordinate with fetchAddressId "a1" counts as ready.
        return !coordinate.isOrigin() || fetchAddressId != null
    }

    /**
     * Two waypoints are equal only if all five fields match; nothing from BaseObservable is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteWaypoint) return false

        if (title != other.title) return false
        if (address != other.address) return false
        if (coordinate != other.coordinate) return false
        if (icon != other.icon) return false
        if (fetchAddressId != other.fetchAddressId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Null fields add 0. Because every field is var, reassigning one changes the hash.
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + coordinate.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (fetchAddressId?.hashCode() ?: 0)
        return result
    }
}
