/*
 * Adapts a MapManager-backed map to the MBSdkMapProvider interface and hosts the map view inside a
 * Compose AndroidView. Marker add and remove calls, clipping and camera calls go through
 * initSafeAction. That helper runs them at once when the map manager is initialized; otherwise it
 * queues them in postInitActions, which the MapView setup coroutine drains after the map is
 * attached. Markers are tracked by id in markerMapper, so later removes and updates reach the same
 * BitmapMapMarker instance. The map's two transformation flags are folded into one Movement state
 * exposed as mapMovementEvents, and device position updates drive three user-location markers.
 */
package com.ixtatia.ris.enterprise.mymap.sdkmapprovider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.mapproviderapi.R
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.domain.update
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.DeviceVehiclePositionMarkerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.mapprovider.model.BoundingBox
import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.common.mapprovider.model.Movement
import mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider

/**
 * SDK Map Provider implementation
 */
class SDKMapProviderImpl(
        context: Context,
        private val mapManager: MapManager,
        private val devicePositionLiveData: DevicePositionLiveData
): MBSdkMapProvider {

    /**
     * Holds STOP until observeMapMovement starts emitting; as a StateFlow it gives new collectors
     * the latest value and drops repeated equal values.
     */
    private val movementFlow = MutableStateFlow(Movement.STOP)
    /**
     * Maps Marker.id to the one BitmapMapMarker created for it, kept until removeMarker or
     * clearAllMarkers drops it; adding an id already present reuses the stored object.
     */
    private val markerMapper = hashMapOf<String, BitmapMapMarker>()

    /**
     * Actions queued by initSafeAction before the map manager is initialized; they are run in
     * insertion order and the list is cleared at the end of the MapView setup coroutine.
     */
    internal val postInitActions:MutableList<() -> Unit> = mutableListOf()
    /**
     * Pixel height cut from the bottom of every clip rect applied in setVisibleClipping.
     */
    private val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.common_dimension_68dp)

    override val mapMovementEvents: Flow<Movement> = movementFlow
    override val defaultBoundingBox: BoundingBox? = null

    /**
     * Lazy, so every AndroidView factory call gets this same FrameLayout; the setup coroutine
     * empties it before adding the map view, so repeated setups don't stack map views.
     */
    internal val mapContainerView: FrameLayout by lazy {
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    override fun MapView() {
        // This owner drives both the map's lifecycle handling and the device position observation
        // below.
        val owner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        AndroidView(
            factory = { context ->
                mapContainerView.also {
                    // Runs in the composition's scope, so this setup and the movement collection
                    // started from it are cancelled when MapView leaves composition.
                    coroutineScope.launch {
                        // The map is set up as the map tab sets up its own (MapFragment.setupMap): on this screen's
                        // lifecycle, its view in the container.
                        mapManager.init(context, object : MapManager.MapLongClickListener {
                            // Long-click coordinates reported by the map manager are ignored.
                            override fun onLongClickEvent(coordinate: com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate?) = Unit
                        })
                        mapManager.myMap.handleLifecycle(owner)
                        mapContainerView.removeAllViews()
                        mapContainerView.addView(mapManager.myMap.mapView)
                        // Installed after the map view is added, so long presses on the container
                        // itself are consumed.
                        mapContainerView.setOnLongClickListener(dummyLongClickListener)
                        handleUserLocationMarker(owner, context)
                        observeMapMovement(coroutineScope)
                        // Runs last, after init, view attachment and observers, so marker and
                        // camera calls made before the map existed reach the initialized map in
                        // the order they were requested.
                        postInitActions.forEach { action -> action() }
                        postInitActions.clear()
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * The BitmapMapMarker is created inside the action, so markerMapper gains the entry only when
     * the action actually runs.
     */
    override fun addMarker(marker: Marker) {
        initSafeAction {
            mapManager.myMap.addToCluster(getOrCreateBitMapMarker(marker))
        }
    }

    override fun addMarkers(markers: List<Marker>) {
        initSafeAction {
            mapManager.myMap.addToCluster(
                *(markers.map { marker -> getOrCreateBitMapMarker(marker) }.toTypedArray())
            )
        }
    }

    /**
     * The lookup happens inside the action, so a queued remove sees markers added by earlier
     * queued actions; unknown ids are ignored.
     */
    override fun removeMarker(marker: Marker) {
        initSafeAction {
            val bitMapMarker = markerMapper[marker.id]
            if (bitMapMarker != null) {
                mapManager.myMap.removeFromCluster(bitMapMarker)
                markerMapper.remove(marker.id)
            }
        }
    }

    /**
     * Removes every tracked marker in one call, then forgets them, so later adds with the same ids
     * create fresh BitmapMapMarker objects.
     */
    override fun clearAllMarkers() {
        initSafeAction {
            mapManager.myMap.removeFromCluster(
                *markerMapper.values.toTypedArray()
            )
            markerMapper.clear()
        }
    }

    /**
     * Not deferred: reads the map directly and copies the result into the SDK coordinate type.
     */
    override fun getCurrentCenter(): GeoCoordinate {
        val center = mapManager.myMap.currentCenter
        return GeoCoordinate(
            latitude = center.latitude,
            longitude = center.longitude
        )
    }

    /**
     * Returns null while no position has been published or the published value has no coordinate.
     */
    override fun getUserPosition(): GeoCoordinate? =
        devicePositionLiveData.value?.coordinate?.let { coordinate ->
            GeoCoordinate(
                latitude = coordinate.latitude,
                longitude = coordinate.longitude
            )
        }

    /**
     * Top-left of the map's box becomes northWest and bottom-right becomes southEast.
     */
    override fun getVisibleArea(): BoundingBox {
        val boundingBox = mapManager.myMap.getCurrentBoundingBox()
        return BoundingBox(
            northWest = GeoCoordinate(
                latitude = boundingBox.topLeft.latitude,
                longitude = boundingBox.topLeft.longitude
            ),
            southEast = GeoCoordinate(
                latitude = boundingBox.bottomRight.latitude,
                longitude = boundingBox.bottomRight.longitude
            )
        )
    }

    /**
     * Last rect passed to setVisibleClipping, stored without the bottom padding.
     */
    private var currentRect: Rect? = null
    override fun setVisibleClipping(rect: Rect) {
        initSafeAction {
            // For example, with rect (0, 0, 1080, 2000) and a bottomPadding of 204 px, the clip
            // becomes (0, 0, 1080, 1796).
            mapManager.myMap.setClipRect(
                android.graphics.Rect(
                    rect.left ,
                    rect.top ,
                    rect.right ,
                    rect.bottom - bottomPadding ))
            currentRect = rect
        }
    }

    /**
     * Not deferred and only touches ids already in markerMapper; markers whose add is still
     * queued, or was never made, are skipped rather than created.
     */
    override fun updateMarkers(markers: List<Marker>) {
        markers.forEach { marker ->
            val bitMapMarker = markerMapper[marker.id]
            if (bitMapMarker != null) {
                bitMapMarker.bitmap = marker.bitmap
                // The stored coordinate object is mutated in place rather than replaced.
                bitMapMarker.coordinate.latitude = marker.position.latitude
                bitMapMarker.coordinate.longitude = marker.position.longitude
                bitMapMarker.relativeXAnchor = marker.relativeXAnchor
                bitMapMarker.relativeYAnchor = marker.relativeYAnchor
                mapManager.myMap.update(bitMapMarker)
            }
        }
    }

    override fun zoomTo(coordinate: GeoCoordinate, zoomLevel: Double, animated: Boolean) {
        initSafeAction {
            // Converts the SDK coordinate into the map manager's own GeoCoordinate type before
            // centring.
            mapManager.myMap.center(
                com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate(latitude = coordinate.latitude, longitude = coordinate.longitude),
                zoomLevel = zoomLevel,
                hasAnimation = animated
            )
        }
    }

    override fun zoomToArea(boundingBox: BoundingBox, animated: Boolean) {
        initSafeAction {
            // The box is passed as its two corner coordinates; the map fits the view to both
            // points.
            mapManager.myMap.zoomToArea(
                hasAnimation = animated,
                geoCoordinate = *arrayOf(
                    com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate(
                        longitude = boundingBox.northWest.longitude,
                        latitude = boundingBox.northWest.latitude
                    ),
                    com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate(
                        longitude = boundingBox.southEast.longitude,
                        latitude = boundingBox.southEast.latitude
                    )
                )
            )
        }
    }

    /**
     * An existing entry is returned unchanged, so a second add with new bitmap or position data
     * for the same id does not refresh it; updateMarkers does that.
     */
    private fun getOrCreateBitMapMarker(marker: Marker): BitmapMapMarker =
        markerMapper[marker.id] ?: BitmapMapMarker(
            bitmap = marker.bitmap,
            latitude = marker.position.latitude,
            longitude = marker.position.longitude,
            relativeXAnchor = marker.relativeXAnchor,
            relativeYAnchor = marker.relativeYAnchor,
            clicked = { marker.onClick?.invoke() },
        ).also {
            markerMapper[marker.id] = it
        }

    // Swallows long presses on the map container
    internal val dummyLongClickListener = object : View.OnLongClickListener {
        // Returning true reports the long press as consumed, so no further long-click handling
        // runs.
        override fun onLongClick(view: View): Boolean = true
    }

    internal fun handleUserLocationMarker(
        owner: LifecycleOwner,
        context: Context,
    ) {
        // The three parts of the returned device marker are each refreshed and pushed to the map
        // on every position emission.
        val userMarkers = DeviceVehiclePositionMarkerView.getDeviceMarker(context, onDeviceClicked = {})
        // The LiveData observation is bound to owner and stops delivering when that lifecycle is
        // destroyed.
        devicePositionLiveData
            .observe(owner) {
                userMarkers.first.update(it)
                userMarkers.second.update(it)
                userMarkers.third.update(it)
                mapManager.myMap.update(userMarkers.first)
                mapManager.myMap.update(userMarkers.second)
                mapManager.myMap.update(userMarkers.third)
            }
        // Starts the position source on onStart and stops it on onStop, so updates are produced
        // only while owner is started.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                devicePositionLiveData.start(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                devicePositionLiveData.stop(owner)
            }
        })
    }

    private fun initSafeAction(action: () -> Unit) {
        // Checked when the call is made; a queued lambda captures its arguments and runs them
        // later unchanged.
        if (mapManager.isInitialized()) {
            action()
        } else {
            postInitActions.add(action)
        }
    }

    /**
     * combine emits only after both LiveData flows have produced a value. User transformation
     * wins: both true gives MOVING_BY_USER, and only isMapTransforming true gives
     * MOVING_BY_ANIMATION. distinctUntilChanged drops consecutive repeats of the same state.
     */
    internal fun observeMapMovement(coroutineScope: CoroutineScope) {
        combine(
            mapManager.myMap.isMapTransforming.asFlow(),
            mapManager.myMap.isUserTransformingMap.asFlow(),
        ) { isMapTransforming, isUserTransformingMap ->
            when {
                isUserTransformingMap -> Movement.MOVING_BY_USER
                isMapTransforming -> Movement.MOVING_BY_ANIMATION
                else -> Movement.STOP
            }
        }.distinctUntilChanged()
            .onEach { movementFlow.emit(it) }
            .launchIn(coroutineScope)
    }

}
