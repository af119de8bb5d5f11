/*
 * Holds the geofence screen's shared state and does its map math and text formatting. The state is
 * the live fence and violation lists, the selected fence and violation ids, the drawn fences keyed
 * by fence id, the shape being created and the known fence names. The selection getters look the
 * stored ids up in the current lists or the map, so their answers follow whatever those hold when
 * called. The geometry methods turn screen pixels into coordinates through mapManager.myMap, work
 * out bounding boxes for circle and polygon areas, and ask the map to zoom to them. clear() resets
 * every piece of state and also removes the drawn fences from the map.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.ActiveTimes
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Circle
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Shape
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.LinkedList
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class GeofencingHelper(private val context: Context, internal val mapManager: MapManager) {
    /**
     * Id of the selected fence, matched against fencesList and geofenceWithLabelMap by the
     * getters; null means no fence is selected.
     */
    var fenceId: Int? = null
    var violationId: Int? = null

    /**
     * The swipe callback reads this list by adapter position, so its order must match the order
     * the RecyclerView adapter shows.
     */
    val fencesList = MutableLiveData<List<Fence>>()
    val violationsList = MutableLiveData<List<GeofenceViolation>>()
    var newAreaShape: Shape? = null
        private set
    /**
     * Keyed by fence id; removeGeofences removes each area from the map and drops its entry here,
     * and getSelectedGeofenceWithLabel reads it.
     */
    val geofenceWithLabelMap = mutableMapOf<Int, GeofenceWithLabel>()

    /**
     * The names generateDefaultName must avoid; setFencesNames refills it in place.
     */
    var existingFencesNames = arrayListOf<String>()
        private set

    /**
     * The center is the map view's middle pixel turned into a coordinate. The radius is the
     * distance in metres, truncated to Int, from that center to a pixel offset vertically by half
     * the view width times the dimen ratio. Example: a 1000x2000 view with ratio 0.8 has its
     * center at (500,1000), and the radius point is at y 1000 - 500*0.8 = 600.
     */
    fun getCenterPointAndRadius(): Pair<GeoCoordinate?, Int> {
        val widthPixels: Int = mapManager.myMap.mapView.width
        val heightPixels: Int = mapManager.myMap.mapView.height
        val centerPoint: GeoCoordinate = mapManager.myMap.getGeoFromPoint(
            getCenterPoint(widthPixels, heightPixels)
        )
        var radiusPointYRatio: Float =
            context.resources.getFloatFromDimens(R.dimen.geofence_area_ratio)
        // When the center latitude is zero or positive, the ratio is negated, so the radius point
        // lies below the center instead: y 1000 + 400 = 1400 in the example.
        if (!(centerPoint.latitude < 0)) radiusPointYRatio *= INVERTED_RATIO
        val radiusPoint: PointF =
            getRadiusPoint(widthPixels, heightPixels, radiusPointYRatio)
        return Pair(
            first = centerPoint,
            second = centerPoint.distanceTo(mapManager.myMap.getGeoFromPoint(radiusPoint)).toInt()
        )
    }

    /**
     * Acts only when the circle's center latitude, longitude and radius are all present, so
     * polygon fences do nothing. It finds the points one radius away to the north, east, south and
     * west and zooms to the box they span.
     */
    fun centerAndZoomOnFence(fence: Fence) {
        fence.shape.circle?.center?.latitude?.let { latitude ->
            fence.shape.circle?.center?.longitude?.let { longitude ->
                fence.shape.circle?.radius?.toDouble()?.let { radius ->
                    val locationNorth: GeoCoordinate = getTranslatedCoordinate(
                        latitude,
                        longitude,
                        0.0,
                        radius
                    )
                    val locationEast: GeoCoordinate = getTranslatedCoordinate(
                        latitude,
                        longitude,
                        90.0, radius
                    )
                    val locationSouth: GeoCoordinate = getTranslatedCoordinate(
                        latitude,
                        longitude,
                        180.0, radius
                    )
                    val locationWest: GeoCoordinate = getTranslatedCoordinate(
                        latitude,
                        longitude,
                        270.0, radius
                    )
                    // The corners mix the points: north latitude with west longitude, and south
                    // latitude with east longitude.
                    val topLeftGeoCoordinate = GeoCoordinate(
                        locationNorth.latitude,
                        locationWest.longitude
                    )
                    val bottomRightGeoCoordinate = GeoCoordinate(
                        locationSouth.latitude,
                        locationEast.longitude
                    )
                    // The corners are passed by position, top-left first and bottom-right second.
                    mapManager.myMap.zoomToEditArea(topLeftGeoCoordinate, bottomRightGeoCoordinate)
                }
            }
        }
    }

    /**
     * Returns the coordinate reached from the given point by moving the given distance along the given bearing.
     */
    private fun getTranslatedCoordinate(
        latitude: Double,
        longitude: Double,
        bearing: Double,
        distanceInMeters: Double
    ): GeoCoordinate {
        // Uses the great-circle destination formula on a sphere of EARTH_RADIUS_IN_METERS.
        // Example: 1000 m north gives an angle of 1000/6378137 ≈ 0.000157 rad, which adds about
        // 0.00898 degrees of latitude.
        val distanceRatio: Double = distanceInMeters / EARTH_RADIUS_IN_METERS
        val bearingToRad: Double = bearing * Math.PI / 180
        val latitudeToRad: Double = latitude * Math.PI / 180
        val longitudeToRad: Double = longitude * Math.PI / 180
        val destinationCoordinateLatitudeRad: Double = asin(
            sin(latitudeToRad) * cos(distanceRatio) +
                    cos(latitudeToRad) * sin(distanceRatio) * cos(bearingToRad)
        )
        // atan2 gives the signed change in longitude, and it shrinks as latitude moves away from
        // the equator.
        val destinationCoordinateLongitudeRad: Double = longitudeToRad + atan2(
            sin(bearingToRad) * sin(distanceRatio) * cos(latitudeToRad),
            cos(distanceRatio) - sin(latitudeToRad) * sin(destinationCoordinateLatitudeRad)
        )
        val destinationLatitude = (destinationCoordinateLatitudeRad * 180) / Math.PI
        val destinationLongitude = (destinationCoordinateLongitudeRad * 180) / Math.PI

        return GeoCoordinate(destinationLatitude, destinationLongitude)
    }

    /**
     * Replaces any pending shape with a circle-only Shape; the polygon is always null.
     */
    fun setShapeAsCircle(centerPoint: GeoCoordinate, distanceInMeters: Int) {
        newAreaShape = Shape(
            circle = Circle(
                center = GeoCoordinates(centerPoint.latitude, centerPoint.longitude),
                radius = distanceInMeters
            ), polygon = null
        )
    }

    /**
     * The result is not stored in geofenceWithLabelMap, so the caller must put it there for
     * selection and removeGeofences to find it.
     */
    fun createGeofenceWithLabel(
        fence: Fence,
        clicked: (() -> Unit)? = null
    ): GeofenceWithLabel {
        return GeofenceWithLabel(
            context = context,
            myMap = mapManager.myMap,
            fence = fence,
            isFenceClicked = clicked
        )
    }

    /**
     * Returns null when the list is unset or no fence id equals fenceId.
     */
    fun getSelectedFence(): Fence? {
        val selectedFence = fencesList.value?.find { it.id == fenceId }
        return selectedFence
    }

    fun getSelectedViolation(): GeofenceViolation? {
        val violation = violationsList.value?.find { it.id == violationId }
        return violation
    }

    fun getSelectedGeofenceWithLabel(): GeofenceWithLabel? {
        // Returns null when no fence is selected or the selected fence has not been drawn.
        val geofenceWithLabel = fenceId?.let { geofenceWithLabelMap[it] }
        return geofenceWithLabel
    }

    private fun getCenterPoint(imageViewWidth: Int, imageViewHeight: Int): PointF =
        PointF(imageViewWidth / 2f, imageViewHeight / 2f)

    /**
     * The x is the center's x. y moves up by half the width times the ratio, because screen y
     * grows downward, so a negative ratio moves it down.
     */
    private fun getRadiusPoint(
        imageViewWidth: Int,
        imageViewHeight: Int,
        radiusPointYRatio: Float
    ): PointF =
        PointF(
            imageViewWidth / 2f,
            imageViewHeight / 2f - (imageViewWidth / 2f) * radiusPointYRatio
        )

    /**
     * null and any type not listed fall back to the empty-string resource.
     */
    fun getFenceState(violationType: GeofenceViolationType?): String {
        return when (violationType) {
            GeofenceViolationType.ENTER -> context.getString(R.string.mystar_geofencing_areas_list_violation_type_enter)
            GeofenceViolationType.LEAVE -> context.getString(R.string.mystar_geofencing_areas_list_violation_type_leave)
            GeofenceViolationType.LEAVE_AND_ENTER -> context.getString(R.string.mystar_geofencing_areas_list_violation_type_enter_and_leave)
            else -> context.getString(R.string.empty_string)
        }
    }

    /**
     * Returns 0 for null or an unlisted type, which is not a drawable resource id.
     */
    fun getFenceTypeDrawable(violationType: GeofenceViolationType?): Int {
        return when (violationType) {
            GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
            GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
            GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
            else -> 0
        }
    }

    /**
     * Returns the "always" text only for exactly seven days spanning minute 0 to minute 1439
     * (23:59). Otherwise the result is the short day names, a middle dot, then begin-end from
     * TimeUtils. Example: days [1,3] give "Mon, Wed"-style names before the times. With null
     * activeTimes, the day part is empty and both times are formatted from 0.
     */
    fun getFenceTime(activeTimes: ActiveTimes?, is24HourFormat: Boolean): String {
        if (activeTimes?.days?.size == 7 &&
            activeTimes.begin == 0 &&
            activeTimes.end == TIME_23_59_AS_MINUTES
        ) {
            return context.getString(R.string.mystar_geofencing_editor_time_always_text)
        }
        val daysList = activeTimes?.days?.joinToString(separator = ", ") { day ->
            getShortWeekStateText(day)
        }.orEmpty()
        return "$daysList \u00B7 ${
            TimeUtils.MinutesFromMidnight.format(
                context,
                is24HourFormat,
                0,
                activeTimes?.begin ?: 0
            )
        }" + "-${
            TimeUtils.MinutesFromMidnight.format(
                context,
                is24HourFormat,
                0,
                activeTimes?.end ?: 0
            )
        }"
    }

    /**
     * Expects 1 for Monday through 7 for Sunday; any other number also yields Sunday's text.
     */
    private fun getShortWeekStateText(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            DAY_MONDAY -> context.getString(R.string.weekday_short_name_monday)
            DAY_TUESDAY -> context.getString(R.string.weekday_short_name_tuesday)
            DAY_WEDNESDAY -> context.getString(R.string.weekday_short_name_wednesday)
            DAY_THURSDAY -> context.getString(R.string.weekday_short_name_thursday)
            DAY_FRIDAY -> context.getString(R.string.weekday_short_name_friday)
            DAY_SATURDAY -> context.getString(R.string.weekday_short_name_saturday)
            DAY_SUNDAY -> context.getString(R.string.weekday_short_name_sunday)
            else -> context.getString(R.string.weekday_short_name_sunday)
        }
    }

    /**
     * Clears and refills the same list object rather than replacing it.
     */
    fun setFencesNames(nameList: List<String>) {
        existingFencesNames.clear()
        existingFencesNames.addAll(nameList)
    }

    /**
     * Returns the base name when it is free. Otherwise it tries the suffixes #2, #3 and so on.
     * Example: if the base name and "#2" are taken, it returns the base name with " #3".
     */
    fun generateDefaultName(): String {
        val date: String = TimeUtils.Format.date()
        var newName: String = getNewAreaDefaultName(date)

        if (!existingFencesNames.contains(newName)) {
            return newName
        }

        // Append " #2", " #3", ... until the name is unique
        var index: Int = 2
        // The loop ends because the list of names is finite, so some index is always free.
        while (true) {
            val breakingName = "$newName #$index"
            if (!existingFencesNames.contains(breakingName)) {
                newName = breakingName
                break
            } else index++
        }
        return newName
    }

    private fun getNewAreaDefaultName(date: String) =
        context.getString(R.string.mystar_geofencing_editor_prefill_name_format, date)

    /**
     * apply() writes in the background; isTutorialShown reads the same key and defaults to false.
     */
    fun setTutorialShown() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(TUTORIAL_SHOWN_PREFS_KEY, true).apply()
    }

    fun isTutorialShown(): Boolean {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getBoolean(TUTORIAL_SHOWN_PREFS_KEY, false)
    }

    /**
     * Calculate longitude and latitude of top right and bottom left of the bounding rectangle
     *
     * @param fencesList - Input list use to calculate bounding rectangle
     * @return Pair of top right and bottom left coordinates
     */
    fun getBoundingCoordinates(fencesList: List<GeofenceWithLabel>): Pair<GeoCoordinate, GeoCoordinate>? {
        // Areas with neither a circle nor a polygon add no coordinates.
        if (fencesList.isEmpty()) {
            MBLoggerKit.w("List of areas is empty")
            return null
        }
        val distanceInDegreeLatList = LinkedList<Double>()
        val distanceInDegreeLonList = LinkedList<Double>()

        fencesList.forEach { area: GeofenceWithLabel ->
            area.areaMapCircle?.let {
                // Converts the radius to degrees; the constant, about 57.3, turns radians into
                // degrees. Longitude is widened by 1/cos(latitude). Example: 1000 m at latitude 60
                // gives about 0.00898 degrees of latitude and 0.01797 of longitude.
                val distanceInDegreeLat: Double =
                    it.radius / EARTH_RADIUS_IN_METERS * ONE_DEGREE_TO_RADIAN
                val distanceInDegreeLon =
                    it.radius / (EARTH_RADIUS_IN_METERS * cos(
                        (PI * it.coordinate.latitude / 180)
                    )) * ONE_DEGREE_TO_RADIAN
                distanceInDegreeLatList.add(it.coordinate.latitude + distanceInDegreeLat)
                distanceInDegreeLatList.add(it.coordinate.latitude - distanceInDegreeLat)
                distanceInDegreeLonList.add(it.coordinate.longitude - distanceInDegreeLon)
                distanceInDegreeLonList.add(it.coordinate.longitude + distanceInDegreeLon)
            }
            // Polygon vertices go into the lists as they are, with no padding.
            area.areaMapPolygon?.let {
                val polygonPoints = it.coordinateList
                polygonPoints.forEach { point ->
                    distanceInDegreeLatList.add(point.latitude)
                    distanceInDegreeLonList.add(point.longitude)
                }
            }
        }
        // Reached when the list holds only areas that have no circle or polygon.
        if (distanceInDegreeLatList.isEmpty() || distanceInDegreeLonList.isEmpty()) {
            MBLoggerKit.w("List of GeoCoordinate is empty")
            return null
        }
        // The largest latitude with the largest longitude makes the top-right corner; the smallest
        // of each make the bottom-left.
        val topRightGeoCoordinate = ifNotNull(
            distanceInDegreeLatList.maxOrNull(),
            distanceInDegreeLonList.maxOrNull(), ::GeoCoordinate
        )
        val bottomLeftGeoCoordinate = ifNotNull(
            distanceInDegreeLatList.minOrNull(),
            distanceInDegreeLonList.minOrNull(), ::GeoCoordinate
        )

        return ifNotNull(topRightGeoCoordinate, bottomLeftGeoCoordinate) { first, second ->
            Pair(
                first,
                second
            )
        }
    }

    /**
     * Does nothing for an empty box. Otherwise the zoom runs on the main looper 300 ms later, with
     * the corners computed now.
     */
    fun zoomToFences(fencesList: List<GeofenceWithLabel>) {
        getBoundingCoordinates(fencesList)?.let { (topRightGeoCoordinate, bottomLeftGeoCoordinate) ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    mapManager.myMap.zoomToEditArea(
                        topRightGeoCoordinate = topRightGeoCoordinate,
                        bottomLeftGeoCoordinate = bottomLeftGeoCoordinate
                    )
                }, 300L
            )
        }
    }

    /**
     * Items are swiped left to delete. canDragAndSwipe returns false for every holder, even though
     * up and down drag flags are passed.
     */
    fun getSwipeToDeleteCallback(onSwipe: (Int?) -> Unit): SwipeToDeleteCallback {
        return object : SwipeToDeleteCallback(context,
            ItemTouchHelper.LEFT,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN) {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Maps the swiped row's adapter position to the fence in fencesList and hands its
                // id to onSwipe.
                fencesList.value?.get(viewHolder.adapterPosition)?.let {
                    onSwipe.invoke(it.id)
                }
            }

            override fun canDragAndSwipe(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
        }
    }

    /**
     * Removes every drawn fence, or all except the id given as exception. The entries are copied
     * into a new map first, so geofenceWithLabelMap is not changed while its own entries are being
     * iterated.
     */
    fun removeGeofences(exception: Int? = null) {
        val filteredGeofences = geofenceWithLabelMap.entries
            .filter { geofence -> exception == null || geofence.key != exception }
            .associate { it.key to it.value }

        filteredGeofences.forEach { (k, v) ->
            v.removeArea()
            geofenceWithLabelMap.remove(k)
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so clear() must be called there as well.
     */
    fun clear() {
        violationsList.value = listOf()
        fencesList.value = listOf()
        violationId = null
        fenceId = null
        newAreaShape = null
        removeGeofences()
    }

    /**
     * Days are numbered Monday 1 to Sunday 7. Times are minutes from midnight, for example
     * 23*60+59 = 1439. The earth radius is in metres.
     */
    companion object {
        const val DAY_MONDAY = 1
        const val DAY_TUESDAY = 2
        const val DAY_WEDNESDAY = 3
        const val DAY_THURSDAY = 4
        const val DAY_FRIDAY = 5
        const val DAY_SATURDAY = 6
        const val DAY_SUNDAY = 7
        const val TIME_22_00_AS_MINUTES = 1320
        const val TIME_23_59_AS_MINUTES = 1439
        const val EARTH_RADIUS_IN_METERS = 6378137
        const val ONE_DEGREE_TO_RADIAN = 57.29577951308232
        const val TUTORIAL_SHOWN_PREFS_KEY = "IS_GEOFENCING_TUTORIAL_SHOWN"
        const val INVERTED_RATIO = -1f
    }
}
