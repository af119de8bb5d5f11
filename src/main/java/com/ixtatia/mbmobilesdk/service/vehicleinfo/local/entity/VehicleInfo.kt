/*
 * Holds one vehicle's identity, appearance, access and manual-link data as a Kotlin data class, so
 * equality, hashing, toString and copy() are generated from every constructor property.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * finOrVin is the only mutable and only non-null property, so it can be reassigned in place after
 * construction. Every other field is read-only and nullable and defaults to null, so callers can
 * pass just the values they have by name. Changing one of those fields means making a new instance
 * with copy().
 */
data class VehicleInfo(var finOrVin: String = "",
                       val vin: String? = null,
                       val fin: String? = null,
                       val licensePlate: String? = null,
                       val model: String? = null,
                       val assignmentState: String? = null,
                       val trustLevel: Int? = null,
                       val baumuster: String? = null,
                       val carline: String? = null,
                       val vehicleConnectivity: String? = null,
                       val canReceiveVAC: Boolean? = null,
                       val vehicleSegment: String? = null,
                       val isOwner: Boolean? = null,
                       val indicatorImageUrl: String? = null,
                       val temporarilyAccessible: Boolean? = null,
                       val accessibleUntil: Long? = null,
                       val profileSyncSupport: String? = null,
                       val authorizationType: String? = null,
                       val paintCode: String? = null,
                       val paintDescription: String? = null,
                       val upholsteryCode: String? = null,
                       val upholsteryDescription: String? = null,
                       val lineCode: String? = null,
                       val lineDescription: String? = null,
                       val fleetId: Int? = null,
                       val userManualPdfUrl: String? = null,
                       val userManualOomUrl: String? = null)
