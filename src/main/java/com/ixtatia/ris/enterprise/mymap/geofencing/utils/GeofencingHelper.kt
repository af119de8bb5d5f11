/*
 * Supports a map-based geofence editor. It derives a default circular area from the visible map,
 * zooms the map onto one fence or a set of fences, and formats a fence's trigger type, icon,
 * active times and default name for display. Selection is held only as ids (fenceId, violationId),
 * which the selected getters look up in the LiveData lists and the view map on every read. Label
 * views are kept in geofenceWithLabelMap, keyed by fence id, until removeGeofences or clear takes
 * them off the map. Distances and offsets treat the earth as a sphere of radius
 * EARTH_RADIUS_IN_METERS.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.utils

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.geofencing.map.GeofenceWithLabelCustomView
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.getFloatFromDimens
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Circle
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Shape
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.ActiveTimes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.LinkedList
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The context supplies strings, dimens and default shared preferences; the handler is only used to
 * delay the zoom in zoomToFences.
 */
class GeofencingHelper(
    private val context: Context,
    private val mapManager: MapManager,
    private val handler: Handler
) {
    val fencesList: MutableLiveData<List<Fence>> = MutableLiveData()
    val violationsList: MutableLiveData<List<GeofenceViolation>> = MutableLiveData()
    /**
     * Keyed by fence id, the same id space as fenceId, so selectedGeofenceWithLabel is null until
     * a view for the selected id has been put here.
     */
    val geofenceWithLabelMap = mutableMapOf<Int, GeofenceWithLabelCustomView>()
    /**
     * Written only by setShapeAsCircle and reset to null by clear.
     */
    var newAreaShape: Shape? = null
        private set
    var fenceId: Int? = null
    var violationId: Int? = null
    /**
     * generateDefaultName checks candidate names against this list, so it must be filled through
     * setFencesNames before a name is generated.
     */
    val existingFencesNames = ArrayList<String>()

    /**
     * get center point of map, based on display height and width.
     *
     * @return a pair combining geo coordinate of center point of display with a distance [Int](meters) to a
     * point above or below the center, scaled by the geofence area ratio. It is used as the radius of the geofence area.
     * Null while the map cannot turn either screen point into a coordinate.
     */
    fun getCenterPointAndRadius(): Pair<GeoCoordinate, Int>? {
        // Works in view pixels: the centre of the map view and a second point straight above or
        // below it are turned into coordinates, and the metre distance between them becomes the
        // radius.
        val mapView = mapManager.myMap.mapView
        val screenWidth = mapView.width
        val screenHeight = mapView.height

        val centerPoint = getCenterPoint(screenWidth, screenHeight)
        val centerPointCoordinates = mapManager.myMap.getGeoFromPoint(centerPoint) ?: return null

        var ratio =
            context.resources.getFloatFromDimens(R.dimen.geofence_area_ratio)
        // For latitude 0 or north the ratio is negated, so the radius point lies below the centre;
        // south of the equator it lies above. Example: width 1000, height 2000, a dimen ratio of
        // 0.4 and a northern centre give the point (500, 1200), 200 px below the centre.
        if (!(centerPointCoordinates.latitude < 0)) {
            ratio *= INVERTED_RATIO
        }

        val radiusPoint = getRadiusPoint(screenWidth, screenHeight, ratio)

        val radiusPointCoordinates = mapManager.myMap.getGeoFromPoint(radiusPoint) ?: return null

        // radius
        val distanceToRadiusPoint =
            centerPointCoordinates.distanceTo(radiusPointCoordinates).toInt()

        return Pair(centerPointCoordinates, distanceToRadiusPoint)
    }

    /**
     * center and focus the view on a geofencing area.
     *
     * @param fence Fence with a circle shape to be focused on.
     *
     */
    fun centerAndZoomOnFence(fence: Fence) {
        // Fences without a circle, or with any part of it null, return without zooming.
        val latitude = fence.shape.circle?.center?.latitude?.toDouble() ?: return
        val longitude = fence.shape.circle?.center?.longitude?.toDouble() ?: return

        val radius = fence.shape.circle?.radius?.toDouble() ?: return
        // Points one radius away at bearings 0, 90, 180 and 270 degrees give the edges of the box
        // that encloses the circle.
        val northPoint = getTranslatedCoordinate(latitude, longitude, 0.0, radius)

        val eastPoint = getTranslatedCoordinate(latitude, longitude, 90.0, radius)

        val southPoint = getTranslatedCoordinate(latitude, longitude, 180.0, radius)

        val westPoint = getTranslatedCoordinate(latitude, longitude, 270.0, radius)

        // Opposite corners of that box take the north latitude with the west longitude, and the
        // south latitude with the east longitude.
        val northWest = GeoCoordinate(northPoint.latitude, westPoint.longitude)
        val southEast = GeoCoordinate(southPoint.latitude, eastPoint.longitude)

        mapManager.myMap.zoomToEditArea(northWest, southEast)
    }

    /**
     * set the shape of geofencing area as circle.
     *
     * @param centerPoint [GeoCoordinate] to be set center of geofencing area.
     *
     * @param distanceInMeters [Int] distance from center point (radius).
     *
     */
    fun setShapeAsCircle(centerPoint: GeoCoordinate, distanceInMeters: Int) {
        // A new area is always a circle; the second Shape argument, which is not a circle, is left
        // null.
        newAreaShape = Shape(
            Circle(
                GeoCoordinates(
                    centerPoint.latitude,
                    centerPoint.longitude
                ),
                distanceInMeters.toDouble()
            ), null
        )
    }

    /**
     * create a custom view containing geofencing area and name.
     *
     * @param fence [Fence] to create the area based on.
     *
     * @return [GeofenceWithLabelCustomView]
     *
     */
    fun createGeofenceWithLabel(
        context: Context,
        fence: Fence,
        clicked: (() -> Unit)? = null
    ): GeofenceWithLabelCustomView {
        // Built with the context passed to this method, not the helper's own context.
        return GeofenceWithLabelCustomView(
            context,
            mapManager.myMap,
            fence,
            clicked
        )
    }

    /**
     * gets the fence data model, which is selected by user.
     *
     * @return [Fence]?
     *
     */
    val selectedFence: Fence?
        get() = fencesList.value?.find { it.id == fenceId }

    /**
     * gets the violation data model, which is selected by user.
     *
     * @return [GeofenceViolation]?
     *
     */
    val selectedViolation: GeofenceViolation?
        get() = violationsList.value?.find { it.id == violationId }

    /**
     * gets the custom view which contains geofencing area and its name, selected by user.
     *
     * @return [GeofenceWithLabelCustomView]?
     *
     */
    val selectedGeofenceWithLabel: GeofenceWithLabelCustomView?
        get() = geofenceWithLabelMap[fenceId]

    /**
     * method to clear the geofencing area and custom views and live data.
     *
     */
    fun clear() {
        // Every id and list is reset before removeGeofences, which has no exception here and so
        // drops every label view.
        violationsList.value = emptyList()
        fencesList.value = emptyList()
        fenceId = null
        violationId = null
        newAreaShape = null
        removeGeofences()
    }


    private fun getCenterPoint(width: Int, height: Int): PointF {
        return PointF(
            width / 2f,
            height / 2f
        )
    }

    /**
     * x stays at the centre. y moves by ratio times half the width, so the radius follows the
     * view's width. Screen y grows downward, so a positive ratio moves the point up.
     */
    private fun getRadiusPoint(width: Int, height: Int, ratio: Float): PointF {
        return PointF(
            width / 2f,
            height / 2f - ratio * (width / 2f)
        )
    }

    /**
     * A null or any other type gives the empty-string resource. showB2BText only picks between two
     * texts for the same type.
     */
    fun getFenceState(showB2BText: Boolean, type: GeofenceViolationType?) =
        when (type) {
            GeofenceViolationType.ENTER -> context.getString(
                if (showB2BText) R.string.mystar_geofencing_areas_list_violation_type_enter_b2b
                else R.string.mystar_geofencing_areas_list_violation_type_enter
            )
            GeofenceViolationType.LEAVE -> context.getString(
                if (showB2BText) R.string.mystar_geofencing_areas_list_violation_type_leave_b2b
                else R.string.mystar_geofencing_areas_list_violation_type_leave
            )
            GeofenceViolationType.LEAVE_AND_ENTER -> context.getString(
                if (showB2BText) R.string.mystar_geofencing_areas_list_violation_type_enter_and_leave_b2b
                else R.string.mystar_geofencing_areas_list_violation_type_enter_and_leave
            )
            else -> context.getString(R.string.empty_string)
        }

    /**
     * 0 stands for "no drawable" for a null or unmatched type, so callers need to handle it before
     * using it as a resource id.
     */
    fun getFenceTypeDrawable(type: GeofenceViolationType?) =
        when (type) {
            GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
            GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
            GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
            else -> 0
        }

    /**
     * The "always" text is used only when exactly seven days are listed, begin is 0 and end is
     * 23:59 as minutes. Otherwise the result is the short day names joined by the comma separator,
     * then " · ", then begin-end. A null activeTimes gives no days and two formatted 0-minute
     * times.
     */
    fun getFenceTime(activeTimes: ActiveTimes?, is24HourFormat: Boolean) =
        if (activeTimes != null &&
            activeTimes.days?.size == 7 &&
                    activeTimes.begin == 0 &&
                    activeTimes.end == TIME_23_59_AS_MINUTES
        ) context.getString(R.string.mystar_geofencing_editor_time_always_text)
        else StringBuilder().append(
            activeTimes?.days?.joinToString(context.getString(R.string.mystar_generic_comma_separator_with_space)) { getShortWeekStateText(it.toInt()) }.orEmpty()
        ).append(" · ")
            .append(TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, 0, activeTimes?.begin ?: 0))
            .append("-")
            .append(TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, 0, activeTimes?.end ?: 0))
            .toString()

    /**
     * Any value outside 1 to 6, including 7 and out-of-range numbers, shows as Sunday.
     */
    private fun getShortWeekStateText(day: Int) =
        when (day) {
            DAY_MONDAY -> context.getString(R.string.weekday_short_name_monday)
            DAY_TUESDAY -> context.getString(R.string.weekday_short_name_tuesday)
            DAY_WEDNESDAY -> context.getString(R.string.weekday_short_name_wednesday)
            DAY_THURSDAY -> context.getString(R.string.weekday_short_name_thursday)
            DAY_FRIDAY -> context.getString(R.string.weekday_short_name_friday)
            DAY_SATURDAY -> context.getString(R.string.weekday_short_name_saturday)
            else -> context.getString(R.string.weekday_short_name_sunday)
        }

    fun setFencesNames(nameList: List<String>) {
        val tempList = nameList
        // The contents are replaced rather than the list instance, so any other holder of
        // existingFencesNames sees the new names.
        existingFencesNames.clear()
        existingFencesNames.addAll(tempList)
    }

    /**
     * The base name holds today's formatted date in the format for the given type. If it is taken,
     * suffixes " #2", " #3", … are tried until one is free. Example: with "X" and "X #2" already
     * present, the result is "X #3".
     */
    fun generateDefaultName(geofencingType: GeofencingType): String {
        val today = TimeUtils.Format.date()
        val newAreaName =
            if (geofencingType == GeofencingType.OFFBOARD) {
                getNewAreaDefaultNameOffboard(today)
            } else {
                getNewAreaDefaultNameOnboard(today)
            }

        return if (!existingFencesNames.contains(newAreaName)) {
            newAreaName
        } else {
            var index = 2
            while (existingFencesNames.contains("$newAreaName #$index")) {
                index += 1
            }
            "$newAreaName #$index"
        }
    }

    private fun getNewAreaDefaultNameOffboard(date: String) =
        context.getString(R.string.mystar_geofencing_editor_prefill_name_format, date)

    private fun getNewAreaDefaultNameOnboard(date: String) =
        context.getString(R.string.mystar_leafpage_onboard_geofence_editor_prefill_name_format, date)

    fun setTutorialShown() {
        // Writes the same key that isTutorialShown reads; apply stores it asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(TUTORIAL_SHOWN_PREFS_KEY, true)
            .apply()
    }

    /**
     * Defaults to false until setTutorialShown has run.
     */
    fun isTutorialShown(): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(TUTORIAL_SHOWN_PREFS_KEY, false)

    /**
     * Returns null for an empty list, and also when no view had a circle or a polygon. A view with
     * both adds both sets of points.
     */
    fun getBoundingCoordinates(fencesList: List<GeofenceWithLabelCustomView>): List<GeoCoordinate>? {
        if (fencesList.isEmpty()) {
            MyStarLogger.w("List of areas is empty")
            return null
        }
        val boundingCoordinates = LinkedList<GeoCoordinate>()
        for (fence in fencesList) {
            fence.areaMapCircle?.run {
                // The radius is turned into degrees: metres over the earth radius gives radians,
                // and multiplying by 180/π gives degrees. Longitude is widened by 1/cos(latitude).
                // Example: 1000 m at latitude 60 gives about 0.00898° of latitude and 0.01797° of
                // longitude.
                val latitudeDelta = radius / EARTH_RADIUS_IN_METERS * ONE_DEGREE_TO_RADIAN
                val longitudeDelta =
                    radius / (EARTH_RADIUS_IN_METERS * cos(coordinate.latitude * Math.PI / 180)) * ONE_DEGREE_TO_RADIAN

                // The four corners of the box around the circle.
                boundingCoordinates.add(
                    GeoCoordinate(
                        coordinate.latitude + latitudeDelta,
                        coordinate.longitude + longitudeDelta
                    )
                )
                boundingCoordinates.add(
                    GeoCoordinate(
                        coordinate.latitude + latitudeDelta,
                        coordinate.longitude - longitudeDelta
                    )
                )
                boundingCoordinates.add(
                    GeoCoordinate(
                        coordinate.latitude - latitudeDelta,
                        coordinate.longitude + longitudeDelta
                    )
                )
                boundingCoordinates.add(
                    GeoCoordinate(
                        coordinate.latitude - latitudeDelta,
                        coordinate.longitude - longitudeDelta
                    )
                )
            }
            // Polygon vertices are added as they are.
            fence.areaMapPolygon?.let { polygon ->
                for (coordinate in polygon.shape) {
                    boundingCoordinates.add(coordinate)
                }
            }
        }

        if (boundingCoordinates.isEmpty()) {
            MyStarLogger.w("List of GeoCoordinate is empty")
            return null
        }

        return boundingCoordinates
    }

    fun zoomToFences(fencesList: List<GeofenceWithLabelCustomView>) {
        // A null bounding list means no zoom is posted at all.
        getBoundingCoordinates(fencesList)?.let {
            // zoom is posted with a delay of 300 ms
            handler.postDelayed(
                {
                    mapManager.myMap.zoomToArea(
                        true,
                        *it.toTypedArray()
                    )
                }, 300
            )
        }
    }

    fun getSwipeToDeleteCallback(onSwipe: (index: Int?) -> Unit): SwipeToDeleteCallback {
        return object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter position is passed on unchanged. RecyclerView reports NO_POSITION
                // (-1) when the holder has no position, so onSwipe never gets null from here.
                onSwipe(viewHolder.adapterPosition)
            }
        }
    }

    /**
     *
     * A helper function to remove geofences from the map.
     *
     * @param exception a geofence id matching a [geofenceWithLabelMap] entry which is kept on the map
     */
    fun removeGeofences(exception: Int? = null) {
        // filter to exclude exception id
        geofenceWithLabelMap.filter { exception == null || it.key != exception }
            .onEach {
                // filter builds a new map first, so removing entries from geofenceWithLabelMap
                // during onEach does not change the map being iterated. Each view is taken off the
                // map before its entry is dropped.
                it.value.removeArea()
                geofenceWithLabelMap.remove(it.key)
            }
    }

    companion object {
        const val TIME_22_00_AS_MINUTES = 22 /*hours*/ * 60 /*minutes*/
        /**
         * 1439 minutes. With begin 0 and all seven days, getFenceTime shows this end as "always".
         */
        const val TIME_23_59_AS_MINUTES = 23 /*hours*/ * 60 + 59 /*minutes*/

        /**
         * Days are numbered 1 to 7 starting on Monday, matching what getShortWeekStateText reads
         * from ActiveTimes.days.
         */
        const val DAY_MONDAY = 1
        const val DAY_TUESDAY = 2
        const val DAY_WEDNESDAY = 3
        const val DAY_THURSDAY = 4
        const val DAY_FRIDAY = 5
        const val DAY_SATURDAY = 6
        const val DAY_SUNDAY = 7

        const val TUTORIAL_SHOWN_PREFS_KEY = "IS_GEOFENCING_TUTORIAL_SHOWN"

        /**
         * The WGS 84 equatorial radius, used here as the radius of a sphere.
         */
        const val EARTH_RADIUS_IN_METERS = 6378137
        /**
         * 180/π ≈ 57.2958 degrees per radian; multiplying radians by it gives degrees.
         */
        const val ONE_DEGREE_TO_RADIAN = 180 / Math.PI

        /**
         * Negates the geofence area ratio in getCenterPointAndRadius.
         */
        const val INVERTED_RATIO = -1f
    }

    /**
     * Finds the point reached from a start point along a great circle for a given bearing in
     * degrees and distance in metres. The angular distance is distance over the earth radius. The
     * result longitude is not wrapped to ±180. Example: (0, 0), bearing 0, 1000 m gives about
     * (0.008983, 0).
     */
    private fun getTranslatedCoordinate(
        latitude: Double,
        longitude: Double,
        bearing: Double,
        distance: Double
    ): GeoCoordinate {
        val bearingRad = bearing * Math.PI / 180
        val latRad = latitude * Math.PI / 180
        val lonRad = longitude * Math.PI / 180

        val newLatRad =
            asin(
                sin(latRad) * cos(distance / EARTH_RADIUS_IN_METERS) +
                        cos(latRad) * sin(distance / EARTH_RADIUS_IN_METERS) * cos(bearingRad)
            )
        val newLonRad = lonRad + atan2(
            sin(bearingRad) * sin(distance / EARTH_RADIUS_IN_METERS) * cos(latRad),
            cos(distance / EARTH_RADIUS_IN_METERS) - sin(latRad) * sin(newLatRad)
        )

        return GeoCoordinate(newLatRad * 180 / Math.PI, newLonRad * 180 / Math.PI)
    }

    /**
     * Chooses which prefill name format generateDefaultName uses.
     */
    enum class GeofencingType{
        OFFBOARD,
        ONBOARD
    }
}
