/*
 * Shows a vehicle finder dialog that places the vehicle and the device on a map and offers buttons
 * to sound the horn and flash the lights. View model LiveData (view state, distance text, blocking
 * state) drives the UI through updateUi, which draws nothing until the MapManager reports it is
 * initialized. The latest view state is therefore cached so the map-init callback can draw it once
 * the map is ready. Location provider LiveData feeds the view model's location error status line,
 * and provider events can open a location service dialog or a missing-vehicle popup. The map is
 * set up when the dialog finishes loading, rebuilt on resume and emptied on pause, and the horn
 * and flash success animations run on the views created by the most recent map draw.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.addViewSafe
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VehicleFinderDialog : BaseDialogFragment<VehicleFinderViewModel>() {

    companion object {
        /**
         * Passed as anchorY for the vehicle marker overlay.
         */
        private const val VEHICLE_MARKER_ANCHOR = 1.0f
        /**
         * Passed as anchorY for the horn feedback circle overlay, which sits at the same
         * coordinate as the vehicle marker.
         */
        private const val SOUND_HORN_CIRCLE_RELATIVE_Y_ANCHOR = 0.75f
        /**
         * The horn circle's scaleTo target; a 36 dp circle scaled by 5 corresponds to 180 dp.
         */
        private const val SOUND_HORN_ANIM_SCALE_MAX = 5f
        private const val SOUND_HORN_ANIM_DURATION = 500L
        /**
         * Width and height of the horn circle before any scaling, converted to pixels with dpToPx.
         */
        private const val SOUND_HORN_CIRCLE_INITIAL_SIZE_DP = 36
        /**
         * The marker fades out over 100 ms and then back in over 300 ms, so one flash takes 400 ms
         * in total.
         */
        private const val FLASH_LIGHTS_ANIM_FIRST_CYCLE_DURATION = 100L
        private const val FLASH_LIGHTS_ANIM_SECOND_CYCLE_DURATION = 300L

        /**
         * Used both to show the missing-vehicle popup and to check whether that popup is already
         * on screen.
         */
        private const val VEHICLE_LOCATION_POPUP_TAG = "VEHICLE_LOCATION_POPUP_TAG"
    }

    private val mapManager: MapManager by inject()
    private val addressRepository: AddressRepository by inject()
    private val devicePositionLiveData: DevicePositionLiveData by inject()
    private val locationProvider: LocationProvider by inject()

    /**
     * Null until the first view state arrives; it lets the map-init callback in initMap redraw
     * once the map becomes ready, since updateUi skips everything while the map is uninitialized.
     */
    private var cachedViewStateForUpdatingUiOnly: VehicleFinderViewState? = null

    override val titleRes: Int = R.string.mystar_leafpage_vehiclefinder_title

    /**
     * Each field holds the view created by the most recent updateMap and is replaced on every
     * redraw, so an animation always targets the overlay currently on the map.
     */
    private var animatedVehicleMarker: ImageView? = null
    private var animatedHornSoundCircleOverlay: ImageView? = null

    override fun createViewModel(): VehicleFinderViewModel {
        return getViewModel()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_finder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()

        viewModel.distanceToVehicleText.observeFilterNotNull(this) {
            this@VehicleFinderDialog.view?.findViewById<TextView>(R.id.tv_distance_to_vehicle)?.apply {
                text = it
            }
        }

        // The state is cached before updateUi runs, so a redraw triggered later from initMap sees
        // the same state even when this call returned early.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            cachedViewStateForUpdatingUiOnly = viewState
            updateUi(viewState)
        }

        // While the view model reports a blocking state, both action buttons are disabled.
        viewModel.blockingStateLiveData.observeFilterNotNull(this) {
            setButtonsState(!it)
        }

        locationProvider.locationProviderEventLiveData.observeFilterNotNull(viewLifecycleOwner) {
            // getContentIfNotHandled yields the event content only the first time, so a
            // redelivered event does not open the dialog again.
            it.getContentIfNotHandled()?.also {
                viewModel.locationState?.apply {
                    // A missing permission or disabled device location takes precedence, so the
                    // vehicle-missing popup appears only when device location works.
                    if (permissionMissing || deviceLocationDisabled) {
                        activity?.also { activity ->
                            it.onEvent(
                                parentFragmentManager,
                                activity,
                                dialogConfig = viewModel.locationServiceDialogConfig
                            )
                        }
                    } else if (vehicleLocationMissing) {
                        showVehicleLocationMissingPrompt()
                    }
                }
            }
        }

        // Seeds the status line with the current values, which may still be null, before either
        // observer below has fired.
        viewModel.updateLocationErrorStatusLine(
            locationProvider.locationProviderEnabled.value,
            locationProvider.hasLocationPermission.value
        )

        // Each of these two observers passes its own new value and reads the other source's
        // current value, so a change in either one recomputes the line from both.
        locationProvider.hasLocationPermission.observeFilterNotNull(viewLifecycleOwner) {
            viewModel.updateLocationErrorStatusLine(locationProvider.locationProviderEnabled.value, it)
        }

        locationProvider.locationProviderEnabled.observeFilterNotNull(viewLifecycleOwner) {
            viewModel.updateLocationErrorStatusLine(it, locationProvider.hasLocationPermission.value)
        }

    }

    private fun showVehicleLocationMissingPrompt() {
        // Avoids stacking a second popup when several events arrive while the first popup is still
        // open.
        if (parentFragmentManager.findFragmentByTag(VEHICLE_LOCATION_POPUP_TAG) is DialogFragment) {
            // already presented...
            return
        }

        val dialogBuilder = MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_title))
            withMessage(getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_message))
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
        }

        dialogBuilder.build().show(parentFragmentManager, VEHICLE_LOCATION_POPUP_TAG)
    }

    override fun onPause() {
        super.onPause()
        // The map view is removed on pause; onResume re-adds it through initMap or the
        // re-dispatched view state, which ends up in updateMap.
        requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // the map is only initialized here once the dialog has been loaded (see onDialogLoaded);
        // updateUi is then called async when the map manager has finished initializing
        if (isDialogLoaded()) {
            initMap()
        }
        // re-trigger the view state in the viewModel
        viewModel.viewState.dispatch()
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // This is the first map setup; later setups happen in onResume, which checks
        // isDialogLoaded first.
        initMap()
        // Starts device position tracking only once the dialog has loaded, not on every resume.
        startListeningForDeviceLocationUpdates()
    }

    private fun initButtons() {
        requireView().findViewById<MBPrimaryButton>(R.id.btn_sound_horn).setOnClickListener {
            // onLoading toggles the spinner and the enabled state of both buttons; onSuccess
            // animates the horn circle on the map.
            viewModel.soundHorn(
                onLoading = { updateHornButton(it) },
                onSuccess = { startOnSoundHornSuccessAnimation() }
            )
        }
        requireView().findViewById<MBPrimaryButton>(R.id.btn_flash_lights).setOnClickListener {
            // Follows the same pattern as the horn button, with a fade animation on the vehicle
            // marker on success.
            viewModel.flashLights(
                onLoading = { updateFlashLightsButton(it) },
                onSuccess = { startOnFlashLightsSuccessAnimation() }
            )
        }
    }

    private fun initMap() {
        // Initialization runs at most once per MapManager; on later calls the redraw comes only
        // from the dispatched view state.
        if (!mapManager.isInitialized) {
            context?.also {
                mapManager.init(it, MapManager.MapLongClickListener { }) { success: Boolean ->
                    if (!isAdded) return@init
                    if (success) {
                        cachedViewStateForUpdatingUiOnly?.also { updateUi(it) }
                    } else MBLoggerKit.e("VehicleFinder map init failed...")
                }
            }
        }
    }

    private fun updateUi(viewState: VehicleFinderViewState) {
        // Returns early until the map is ready; the cached state covers the redraw afterwards.
        if (!mapManager.isInitialized) return

        updateMap(
            deviceLocation = viewState.deviceLocation,
            vehicleLocation = viewState.vehicleLocation,
            calculateRoute = viewState.calculateRoute,
            isVehicleRunning = viewState.isVehicleDriving
        )
        updateVehicleAddress(viewState.vehicleLocation)
        updateNavigateToMapTabButton(viewState.vehicleLocation)
        view?.findViewById<MBPrimaryButton>(R.id.btn_sound_horn)?.isVisible = viewState.displayHornButton
        view?.findViewById<MBPrimaryButton>(R.id.btn_flash_lights)?.isVisible = viewState.displayFlashButton
    }

    private fun updateMap(
        deviceLocation: GeoCoordinate?,
        vehicleLocation: GeoCoordinate?,
        calculateRoute: Boolean,
        isVehicleRunning: Boolean
    ) {
        if (!isAdded) return

        mapManager.myMap.apply {
            // Clears the map and removes the container's children before re-adding lightMapView,
            // so repeated redraws do not stack views or overlays.
            clearLightMapView()
            view?.findViewById<FrameLayout>(R.id.mapContainer)?.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.mapContainer)?.also { mapContainer ->
                mapContainer.addViewSafe(lightMapView)

                // Without a device location no source marker exists, and only the vehicle side is
                // displayed.
                val deviceMapMarker: DrawableMapMarker? = deviceLocation?.let {
                    DrawableMapMarker(it.latitude, it.longitude, R.drawable.ic_device_location_marker)
                }

                val vehicleMapOverlayMarker: MapOverlay? =
                    (vehicleLocation?.let { getAnimationCompatibleVehicleMarker(it, isVehicleRunning) })

                vehicleLocation?.also {
                    // The horn circle starts with alpha 0, so it stays invisible on the map until
                    // startOnSoundHornSuccessAnimation makes it opaque.
                    getAnimationCompatibleSoundHornFeedbackOverlay(it)?.also {
                        addToLightMap(it)
                    }
                }

                displayMarkersWithOptionalWalkingRoute(
                    source = deviceMapMarker,
                    destination = vehicleMapOverlayMarker,
                    padding = 5000,
                    calculateWalkingRoute = calculateRoute,
                    displayRouteInfo = { routeInfo ->
                        viewModel.updateDistanceToVehicle(routeInfo)
                    },
                    hideDeviceLocationIfRouteHasBeenCalculated = false,
                    viewLifecycleOwner = this@VehicleFinderDialog.viewLifecycleOwner
                )
            }

        }

        // The spinner is hidden only after a map draw, so it stays visible as long as the map is
        // uninitialized or no state has arrived.
        requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator).visibility = View.GONE
    }

    private fun updateVehicleAddress(vehiclePosition: GeoCoordinate?) {
        if (vehiclePosition != null) {

            // The address is fetched asynchronously; the callback finds the view through a
            // null-safe lookup because the view may already be gone.
            addressRepository.getAddress(vehiclePosition) { address ->
                view?.findViewById<TextView>(R.id.tv_address_of_vehicle)?.text =
                    viewModel.viewMapper.mapToVehicleAddress(address, vehiclePosition)
            }
        } else {
            view?.findViewById<TextView>(R.id.tv_address_of_vehicle)?.apply {
                text = viewModel.viewMapper.mapToUnknownLocation()
            }
        }
    }

    private fun updateNavigateToMapTabButton(vehicleLocation: GeoCoordinate?) {
        // With a known location the row opens the map tab; otherwise its click listener is cleared
        // and the chevron hidden, so a stale location cannot be opened.
        if (vehicleLocation != null) {
            view?.findViewById<View>(R.id.btn_open_vehicle_location_on_map_tab)
                ?.setOnClickListener { viewModel.openVehicleLocationOnMapTab(vehicleLocation) }
            view?.findViewById<ImageView>(R.id.icon_next)?.isVisible = true
        } else {
            view?.findViewById<View>(R.id.btn_open_vehicle_location_on_map_tab)?.setOnClickListener(null)
            view?.findViewById<ImageView>(R.id.icon_next)?.isVisible = false
        }
    }

    private fun startListeningForDeviceLocationUpdates() {
        // Each non-null device position is handed to the view model.
        devicePositionLiveData.observeFilterNotNull(this) {
            viewModel.updateDeviceLocation(it)
        }
    }

    /**
     * While a horn request is loading its spinner shows and both buttons are disabled, so the two
     * actions cannot overlap.
     */
    private fun updateHornButton(isLoading: Boolean) {
        requireView().findViewById<MBLoadingSpinner>(R.id.progress_sound_horn).visibility =
            if (isLoading) View.VISIBLE else View.GONE
        this.setButtonsState(!isLoading)
    }

    private fun updateFlashLightsButton(isLoading: Boolean) {
        requireView().findViewById<MBLoadingSpinner>(R.id.progress_flash_lights).visibility =
            if (isLoading) View.VISIBLE else View.GONE
        this.setButtonsState(!isLoading)
    }

    /**
     * Uses requireView, so it must only run while the fragment's view exists.
     */
    private fun setButtonsState(isEnabled: Boolean) {
        requireView().findViewById<MBPrimaryButton>(R.id.btn_sound_horn).isEnabled = isEnabled
        requireView().findViewById<MBPrimaryButton>(R.id.btn_flash_lights).isEnabled = isEnabled
    }

    /**
     * A moving vehicle gets the moving drawable and a parked one the position drawable, for
     * example isVehicleRunning = true selects ic_vehicle_location_moving.
     */
    private fun getAnimationCompatibleVehicleMarker(vehicleLocation: GeoCoordinate, isVehicleRunning: Boolean): MapOverlay {
        val vehicleMarker = ImageView(context).apply {
            setImageResource(
                if (isVehicleRunning) R.drawable.ic_vehicle_location_moving else R.drawable.ic_vehicle_position
            )
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Kept so the flash-lights animation can fade this exact marker.
        animatedVehicleMarker = vehicleMarker
        return MapOverlay(vehicleMarker, vehicleLocation.latitude, vehicleLocation.longitude, false, anchorY = VEHICLE_MARKER_ANCHOR)
    }

    private fun getAnimationCompatibleSoundHornFeedbackOverlay(vehicleLocation: GeoCoordinate): MapOverlay? {
        // Sized explicitly from the dp constant rather than wrap_content, because the view has
        // only a background and no image to measure.
        val iv = ImageView(context).apply {
            setBackgroundResource(R.drawable.bg_sound_horn_feedback)
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(
                dpToPx(this@VehicleFinderDialog.resources, SOUND_HORN_CIRCLE_INITIAL_SIZE_DP),
                dpToPx(this@VehicleFinderDialog.resources, SOUND_HORN_CIRCLE_INITIAL_SIZE_DP)
            )
            alpha = 0.0f
        }
        animatedHornSoundCircleOverlay = iv
        return MapOverlay(iv, vehicleLocation.latitude, vehicleLocation.longitude, false, anchorY = SOUND_HORN_CIRCLE_RELATIVE_Y_ANCHOR)
    }

    /**
     * Fades the marker from 1 to 0.1 in 100 ms, then the end action fades it back to 1 in 300 ms;
     * with no marker drawn yet, nothing happens.
     */
    private fun startOnFlashLightsSuccessAnimation() =
        animatedVehicleMarker?.run {
            AnimationUtils.animateAlpha(
                this, 1f, .1f, FLASH_LIGHTS_ANIM_FIRST_CYCLE_DURATION,
                endAction = {
                    // fade the marker back in
                    AnimationUtils.animateAlpha(this, .1f, 1f, FLASH_LIGHTS_ANIM_SECOND_CYCLE_DURATION)
                }
            )
        }

    private fun startOnSoundHornSuccessAnimation() =
        animatedHornSoundCircleOverlay?.run {
            alpha = 1.0f
            AnimationUtils.scaleAndFade(
                this,
                1.0f, .1f,
                scaleTo = SOUND_HORN_ANIM_SCALE_MAX, duration = SOUND_HORN_ANIM_DURATION
            )
        }
}
