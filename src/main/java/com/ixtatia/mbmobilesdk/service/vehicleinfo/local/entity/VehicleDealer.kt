package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * [Room] entity class for [VehicleDealer] stores the id of the [VehicleInfo]
 */

@Entity(
    tableName = "vehicle_dealer",
    foreignKeys = arrayOf(
        ForeignKey(
            entity = VehicleInfo::class,
            parentColumns = arrayOf("fin_or_vin"),
            childColumns = arrayOf("fin_or_vin"),
            onDelete = ForeignKey.CASCADE
        )
    ),
    indices= [Index("fin_or_vin"),Index("dealerId")]
)
/**
 * dealerId alone is the primary key, so there is one row per dealer id even when several vehicles
 * share a dealer.
 */
data class VehicleDealer(
    @PrimaryKey
    val dealerId: String,
    val role: String = "",
    val updatedAt: Long? = null,
    val merchantId: String? = "",
    val name: String? = null,
    val legalName: String? = null,
    val statusName: String? = null,
    val nameAddition: String? = null,
    val street: String? = null,
    val addressAddition: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val district: String? = null,
    val countryIsoCode: String? = null,
    val fax: String? = null,
    val email: String? = null,
    val website: String? = null,
    val facebook: String? = null,
    val mobile: String? = null,
    val googlePlus: String? = null,
    val twitter: String? = null,
    val phone: String? = null,
    val region: String? = null,
    val subRegion: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) {
    // Body properties are left out of the data class equals, hashCode and copy, so they must be
    // set after construction. uniqueId is the row's own key, which the opening days refer to. The
    // foreign key checks finOrVin against the vehicle's fin_or_vin, and deleting that vehicle
    // deletes its dealer rows.
    @ColumnInfo(name = "unique_dealer_id")
    var uniqueId: String = ""

    @ColumnInfo(name = "fin_or_vin")
    var finOrVin: String = ""
}
