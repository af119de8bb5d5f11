package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import kotlin.math.roundToInt

/**
 * A helper class to calculate distance between POI coordinate, car coordinate and map center coordinate.
 *
 * @param context [Context] to get string for distance.
 * @param poiCoordinate coordinate of POI.
 * @param carCoordinate coordinate of car, may be null.
 * @param mapCenterCoordinate coordinate of center of map. This value may be passed to calculate POI distance in map centric mode.
 */
data class CategorySearchDistanceService(
    val context: Context,
    val poiCoordinate: GeoCoordinate?,
    val carCoordinate: GeoCoordinate?,
    val mapCenterCoordinate: GeoCoordinate? = null
) {
    companion object {
        /** The default distance in case of no set data. **/
        const val DEFAULT_DISTANCE_ZERO = 0

        /** The default distance name in case of no set data. **/
        const val NO_VALUE = "-"
    }

    /** Gets the distance from the vehicle position to the POI as integer that can be sorted.
     * If it cannot be calculated, the distance from the center of the map is used. */
    val sortDistance: Int by lazy {
        // Falls back to the map-centre distance, then to DEFAULT_DISTANCE_ZERO when the POI or map
        // centre is missing. Entries without positions therefore sort as distance 0.
        getPoiDistanceFromVehicle() ?: getPoiDistanceFromCenterOfMap()
    }

    /** Gets the distance from the car to the POI as text, or a placeholder value if it is not available. */
    val distance: MutableLiveData<String> by lazy {
        // Computed once from the constructor values. The text uses only the car position and never
        // the map centre, unlike sortDistance.
        MutableLiveData(getDistanceStringOrDefault())
    }

    private fun getPoiDistanceFromVehicle(): Int? {
        return if (poiCoordinate != null && carCoordinate != null) {
            // roundToInt rounds half up, e.g. 1234.5 becomes 1235.
            carCoordinate.distanceTo(poiCoordinate).roundToInt()
        } else {
            null
        }
    }

    private fun getPoiDistanceFromCenterOfMap(): Int {
        return mapCenterCoordinate?.let { coordinate ->
            poiCoordinate?.distanceTo(coordinate)?.roundToInt()
        } ?: DEFAULT_DISTANCE_ZERO
    }

    private fun getDistanceStringOrDefault(): String {
        val distance = getPoiDistanceFromVehicle()
        return if (distance != null) {
            getDistanceString(context, distance, UnitProvider.distanceUnit)
        } else {
            // The placeholder keeps the unit label of the current distance setting, with NO_VALUE
            // in place of the number.
            if (UnitProvider.isDistanceKilometer()) {
                context.getString(R.string.mycar_common_value_unit_distance_m, NO_VALUE)
            } else {
                context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
            }
        }
    }
}
