package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import java.io.Serializable

/**
 * Java serialization of this class succeeds only if every property value is serializable too. The
 * var properties count in equals and hashCode, so changing one alters the hash of a point kept in
 * a hash-based collection.
 */
data class ParkingPoint(
    val type: ParkingSpotsType,
    val name: String? = null,
    val identifier: String?,
    val providerData: String? = null,
    val coordinate: GeoCoordinate,
    val address: Address?,
    val availableParkingSpots: Int,
    val totalParkingSpots: Int?,
    val merchantTocURL: String? = null,
    val paymentProvider: String? = null,
    val paymentMethods: List<ParkingMethodTypes>? = null,
    val parkingCostText: List<String>? = null,
    val offStreetPoint: ParkingOffStreetPoint? = null,
    val onStreetPoint: ParkingOnStreetPoint? = null,
    val realTimeParkingPoint: RealTimeParkingPoint? = null,
    var paymentDuration: String? = null,
    var stopPayment: Boolean = false,
    var startPayment: Boolean = false,
    var imageUrls: List<PoiDetailImageUrl>? = null
) : Serializable
