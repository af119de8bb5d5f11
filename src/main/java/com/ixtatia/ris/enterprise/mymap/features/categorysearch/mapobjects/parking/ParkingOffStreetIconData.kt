/*
 * Holds the values that describe an off-street parking marker icon, and folds most of them into
 * one chained hash through getBitmapHash, including the mutable scale and dot-marker flag.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotsType
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * Because scale and isZoomOutToShowDotMarker are var, getBitmapHash can return a different value
 * for the same instance after either changes, so a hash taken earlier may no longer match it.
 */
data class ParkingOffStreetIconData(
    val type: ParkingSpotsType,
    val freeSlots: Int,
    val totalSlots: Int?,
    val surface: String?,
    val autoEnabled: Boolean = false,
    val vacancy: String?,
    val vacancyText: String?,
    val pricePerHour: String?,
    val isAVPSupported: Boolean,
    var scale: Float = 1.0F,
    var isZoomOutToShowDotMarker: Boolean = false
) {
    /**
     * Creates hash for the instance.
     */
    fun getBitmapHash(): Int =
        initHash().addHash(type)
            .addHash(freeSlots)
            .addHash(totalSlots)
            .addHash0(surface)
            .addHash(autoEnabled)
            .addHash0(vacancy)
            .addHash0(pricePerHour)
            .addHash(isAVPSupported)
            .addHash(scale)
            .addHash(isZoomOutToShowDotMarker)
}
