/*
 * Maps a distance to CLOSE within 0–2000 meters, else FAR.
 */
package com.ixtatia.ris.enterprise.mymap.features.fueling

enum class FuelingZoomLevel {
    CLOSE,
    FAR;

    companion object {
        fun fromDistanceInMeters(distance: Int) = if (distance !in 0..2000) FAR else CLOSE
    }
}
