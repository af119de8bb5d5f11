package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.os.Handler
import android.os.Looper
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingEvent
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * A real-time parking markers wrapper and decorator.
 */
class RealTimeMapObjectHandler(
    var parkingPoint: ParkingPoint,
    private val myMap: MyMap,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager
) {
    private var isTimeout: Boolean = false
    private var isSelected: Boolean = false
    private var timer: Timer? = null

    companion object {
        private const val DEFAULT_ELAPSED_TIME: Long = 0
        private const val THREE_QUARTER: Float = 0.75f
        private const val HALF: Float = 0.5f
        private const val QUARTER: Float = 0.25f
    }

    /**
     * Built on first access from the coordinate at that moment; update() later replaces
     * parkingPoint but never moves this marker.
     */
    val realTimeMarker: DrawableMapMarker by lazy {
        DrawableMapMarker(
            parkingPoint.coordinate.latitude,
            parkingPoint.coordinate.longitude,
            R.drawable.ic_realtime_parking_no_time_elapsed,
            clicked = {
                onMarkerClicked()
                ParkingEvent.MapCategorySearchParkingDetailTapped.trackEvent()
            }
        )
    }

    val garageID: String?
        get() = parkingPoint.identifier

    fun update(parkingPoint: ParkingPoint) {
        this.parkingPoint = parkingPoint
    }

    private fun onMarkerClicked() {
        // Repeated taps do nothing until reset() clears isSelected.
        if (!isSelected) {
            isSelected = true
            parkingMapManager.resetSelectedMarkers(false)
            parkingMapManager.currentRealTimeSelectedMarker = this
            navigator.showRealTimeParkingDetailFragment(parkingPoint)
            myMap.center(realTimeMarker)
            parkingMapManager.updateAllParkingPolylinesForZoomOut()
            parkingMapManager.updateAllParkingMarkerForZoomOut()
        }
    }

    /**
     * Schedules icon changes at a quarter, half and three quarters of the degrading time.
     * When it has fully elapsed, the marker is removed from the map, or marked as timed out if selected.
     */
    fun updateIconBasedOnTimer() {
        // Delays are fixed when this runs, from the current clock. Example: if the last degrading
        // time is 480000 ms away, icons change at 120000, 240000 and 360000 ms, and the hide runs
        // at 480000 ms. With no degrading time, or one already past, every delay is 0 and all
        // tasks run at once.
        val iconTimer = timer ?: Timer().also { timer = it }
        iconTimer.schedule(iconChangeTime(QUARTER)) {
            updateIcon(R.drawable.ic_realtime_parking_quarter_time_elapsed)
        }
        iconTimer.schedule(iconChangeTime(HALF)) {
            updateIcon(R.drawable.ic_realtime_parking_half_time_elapsed)
        }
        iconTimer.schedule(iconChangeTime(THREE_QUARTER)) {
            updateIcon(R.drawable.ic_realtime_parking_three_quarter_time_elapsed)
        }
        iconTimer.schedule(iconHideTime()) {
            // A selected marker stays visible; isTimeout lets reset() remove it once it is
            // deselected. Posted to the main thread, where reset() runs and the shared point set is changed.
            Handler(Looper.getMainLooper()).post {
                if (isSelected) {
                    isTimeout = true
                    updateIcon(R.drawable.ic_realtime_parking_full_time_elapsed)
                } else {
                    myMap.remove(realTimeMarker)
                    parkingMapManager.onMapRealTimeParkingPointSet.remove(parkingPoint)
                }
            }
        }
    }

    private fun updateIcon(icon: Int) {
        myMap.update(
            realTimeMarker.apply {
                setResource(icon)
            }
        )
    }

    /**
     * Returns the milliseconds left until the last degrading time, or 0 if there is none.
     */
    private fun getDegradingTime() = (parkingPoint.realTimeParkingPoint?.degradingTime?.lastOrNull()?.time
        ?: System.currentTimeMillis()) - System.currentTimeMillis()

    /**
     * Calculates and returns the next icon change time for real-time parking spot.
     */
    private fun iconChangeTime(section: Float): Long {
        // The remaining time is scaled by section and truncated, e.g. 480000 * 0.25 = 120000 ms. A
        // negative result is clamped to 0.
        return (getDegradingTime().times(section)).toLong().getElapsedTime()
    }

    /**
     * Calculates and returns the icon hide time for real-time parking spot.
     */
    private fun iconHideTime(): Long {
        return getDegradingTime().getElapsedTime()
    }

    /**
     * Clamps a negative time to [DEFAULT_ELAPSED_TIME].
     */
    private fun Long.getElapsedTime(): Long {
        return if (this < DEFAULT_ELAPSED_TIME) DEFAULT_ELAPSED_TIME else this
    }

    fun reset() {
        // Removes the marker only if the hide task already fired while selected; otherwise a
        // pending hide task removes it later.
        if (isTimeout) {
            myMap.remove(realTimeMarker)
            parkingMapManager.onMapRealTimeParkingPointSet.remove(parkingPoint)
        }
        parkingMapManager.currentRealTimeSelectedMarker = null
        isSelected = false
    }

    fun onDestroy() {
        // Cancelling stops only tasks that have not started yet.
        timer?.cancel()
        timer = null
    }
}
