/*
 * Shows a valet-protect settings dialog: ignition and radius toggles, a three-choice radius
 * selector or a raw radius value, and a map preview with a device marker, a car marker and a
 * dashed circle fence. onViewCreated registers LiveData observers. Each non-null view state
 * reconfigures the controls and, once the dialog has loaded, redraws the map through initMap and
 * updateMap. The map is set up asynchronously by mapManager.init and marked ready only in the
 * onDialogLoaded callback. The device marker, car marker and fence are single objects created once
 * and changed in place on every redraw. The active-protection animation is gated by a flag that
 * tracks whether the map is still moving.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogValetProtectBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.CircleStyle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.shared.extension.addViewSafe
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectViolationType
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.DrawableBitmapHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The view model comes from getViewModel(), and the visual area is bound in onVisualAreaCreated
 * before any observer touches viewBinding.
 */
class ValetProtectDialog : BaseButtonActionDialogFragment<ValetProtectViewModel>() {

    /**
     * Assigned in onVisualAreaCreated. Any access before that, including from onDestroyView,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogValetProtectBinding

    override val titleRes = R.string.mystar_leafpage_valet_protect_title
    override val overlayLegalInfoTitle = null
    override val overlayLegalInfoText = null
    private val mapManager: MapManager by inject()
    /**
     * Set to true only inside the onDialogLoaded map callback. Until then, every initMap call
     * launches mapManager.init again.
     */
    private var isMapViewInitialized = false
    private val drawableBitmapHelper: DrawableBitmapHelper by inject()
    /**
     * Starts false and only becomes true when isLightMapTransforming emits false, so the animation
     * stays hidden until the map has settled once.
     */
    private var canAnimateValetProtectActiveAnimation = false

    /**
     * Resolved on first use, when circleFence is built. It needs an attached context because it
     * calls requireContext.
     */
    private val lineWidth by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.geofence_line_width)
    }

    /**
     * Built once on first use. It is null for the dialog's lifetime if the drawable cannot be
     * turned into a bitmap. The 0.0 coordinates are overwritten by getDeviceMarker before display.
     */
    private val deviceMarker: MapObject? by lazy {
        val bitmap = drawableBitmapHelper.getBitmapFromDrawable(requireContext(), R.drawable.ic_device_marker)
        if (bitmap != null) {
            return@lazy BitmapMapMarker(
                bitmap,
                0.0,
                0.0
            )
        }
        null
    }

    /**
     * One circle is reused for every redraw. Its zero centre and radius are replaced in
     * getCircleFence before it is shown.
     */
    private val circleFence: MapCircle by lazy {
        MapCircle(0.0, 0.0, 0.0, circleStyle = CircleStyle.DASH_PATTERN, lineWidth = lineWidth)
    }

    /**
     * Stays null until a car location with both latitude and longitude arrives. After that,
     * getCarMarker updates this same instance.
     */
    private var carMarker: BitmapMapMarker? = null

    override fun getLayoutRes(): Int = R.layout.dialog_valet_protect

    override fun createViewModel(): ValetProtectViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogValetProtectBinding.bind(visualArea)
    }

    /**
     * Observers are registered before the privacy popup check, so view-state updates are not
     * missed while the popup is open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseButtonActionDialogFragment>.onViewCreated(view, savedInstanceState)
        updateDevicePosition()
        setupNotificationDisabledEvent()
        setupValetProtectArea()
        showPrivacyDialogIfNeeded()
    }

    override fun onDestroyView() {
        // Detaches the map view from this fragment's container before the view hierarchy goes
        // away.
        viewBinding.mapContainer.removeAllViews()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change made in the system settings while the app was paused
        // reaches the view model.
        val areNotificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewModel.osNotificationEnabled = areNotificationEnabled
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // Runs only after the map is ready: clears it, marks it initialized, starts watching map
        // movement, then draws the latest view state if one exists.
        initMap {
            mapManager.myMap.clearLightMapView()
            isMapViewInitialized = true
            setupMapTransforming()
            viewModel.viewState.value?.let { updateMap(it.valetProtectItemViewState) }
        }
    }

    private fun setupValetProtectArea() {
        // Runs for each non-null view state and reapplies every control from it.
        viewModel.viewState.observeFilterNotNull(this) {
            with(it.valetProtectItemViewState) {
                viewBinding.valetprotectIgnitionOnToggle.setup(ignitionOnConfig)
                viewBinding.valetprotectIgnitionOffToggle.setup(ignitionOffConfig)
                viewBinding.valetprotectRadiusToggle.setup(vehicleRadiusConfig)
                initRadioButtons(radioButtonValues)
                // The listener is installed before check(), so a changed selection from the state
                // is also passed back through setRadiusByRadioButtonId.
                viewBinding.layoutRadiusSelector.radioGroupRadius.setOnCheckedChangeListener { _, checkedId ->
                    viewModel.setRadiusByRadioButtonId(checkedId)
                }
                viewBinding.layoutRadiusSelector.radioGroupRadius.check(valetProtectRadius.toRadioButtonId())
                // Radius choice is allowed only when a location exists, FENCE is among the view
                // model's violation types, and protection is not active. For example, with FENCE
                // present but protection active, the buttons are disabled.
                val mapAndLocationReady = !it.valetProtectLocationState.vehicleOrDeviceLocationMissing()
                setRadiusButtonsEnabled(
                    mapAndLocationReady
                        && viewModel.violationTypes.contains(ValetProtectViolationType.FENCE)
                        && !isValidProtectActive()
                )

                // In raw mode the selector is hidden and the raw value row is shown. Otherwise the
                // selector is shown and the raw row is reset with null.
                if (showRawRadius) {
                    viewBinding.valetprotectRadiusRawValue.setup(rawRadiusValueConfig)
                    viewBinding.layoutRadiusSelector.radiusSelectorLayout.visibility = View.GONE
                } else {
                    viewBinding.layoutRadiusSelector.radiusSelectorLayout.visibility = View.VISIBLE
                    viewBinding.valetprotectRadiusRawValue.setup(null)
                }

                // Before the dialog has loaded, drawing is skipped here. onDialogLoaded later
                // draws from viewState.value.
                if (isDialogLoaded) {
                    initMap {
                        setupMapTransforming()
                        updateMap(this)
                    }
                }
            }
        }
    }

    private fun setupNotificationDisabledEvent() {
        // Every non-null emission opens a new modal with the notifications-disabled message.
        viewModel.disabledNotificationEvent.observeFilterNotNull(this) {
            val modalDialogFragment = MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_leafpage_general_notification_disabled_popup_title))
                withMessage(getString(R.string.mystar_leafpage_general_notification_disabled_popup_android_message))
                withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
            }.build()

            modalDialogFragment.show(parentFragmentManager, null)
        }
    }

    private fun setupMapTransforming() {
        // Old observers are removed first. This method runs from onDialogLoaded and from each
        // view-state redraw, and repeated calls would otherwise stack observers.
        mapManager.myMap.isLightMapTransforming.let { it.removeObservers(this) }
        mapManager.myMap.isLightMapTransforming.observeFilterNotNull(this) {
            // The animation is allowed only while the map is not transforming, and it is
            // re-evaluated on every emission.
            canAnimateValetProtectActiveAnimation = !it
            viewModel.viewState.value?.valetProtectItemViewState?.let { viewState ->
                showCircleAnimation(viewState.isValidProtectActive)
            }
        }
    }

    /**
     * Both the three buttons and their group are switched, so no radius can be picked while
     * disabled.
     */
    private fun setRadiusButtonsEnabled(enabled: Boolean) {
        viewBinding.layoutRadiusSelector.radioRadiusFirst.isEnabled = enabled
        viewBinding.layoutRadiusSelector.radioRadiusSecond.isEnabled = enabled
        viewBinding.layoutRadiusSelector.radioRadiusThird.isEnabled = enabled
        viewBinding.layoutRadiusSelector.radioGroupRadius.isEnabled = enabled
    }

    /**
     * A missing view state counts as inactive.
     */
    private fun isValidProtectActive() = viewModel.valetProtectItemViewState?.isValidProtectActive == true

    private fun updateDevicePosition() {
        // This observer only logs positions and does not affect the map.
        viewModel.devicePositionLiveData.observe(viewLifecycleOwner, DevicePositionObserver())
        // The error event may be null, in which case nothing is observed. getContentIfNotHandled
        // yields each event's content once.
        viewModel.locationErrorEvent?.let {
            it.observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let { event -> handleLocationServiceEvent(event) }
            }
        }
        viewModel.vehicleLocationMissingEvent.let {
            // Each emission shows the vehicle-location-missing popup. The emitted value itself is
            // not used.
            it.observe(viewLifecycleOwner) {
                val modalDialogFragment = MBDialogFragment.Builder().apply {
                    withTitle(getString(R.string.mystar_leafpage_valet_protect_info_popup_vehicle_location_message_title))
                    withMessage(getString(R.string.mystar_leafpage_valet_protect_info_popup_vehicle_location_message_text))
                    withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                }.build()

                modalDialogFragment.show(parentFragmentManager, null)
            }
        }
    }

    private fun handleLocationServiceEvent(event: LocationServiceEvent) {
        // Skips handling when the fragment has no activity, since the event needs one.
        val activity = this.activity ?: return
        event.onEvent(
            parentFragmentManager,
            activity,
            config = viewModel.getLocationServiceDialogConfig()
        )
    }

    private fun showPrivacyDialogIfNeeded() {
        // If the user ticks the checkbox and closes the popup, the repository stores false so
        // later openings skip it. Unticked, it shows again next time.
        if(viewModel.valetProtectRepository.shouldShowPrivacyPopup()){
            val privacyDialog = MBCheckboxDialogFragment.Builder().apply {
                withTitle(title = getString(R.string.mystar_leafpage_valet_protect_privacy_popup_title))
                withMessage(message = getString(R.string.mystar_leafpage_valet_protect_privacy_popup_message))
                withCheckboxText(checkboxText = getString(R.string.mystar_leafpage_valet_protect_privacy_popup_dont_show_again))
                withPositiveButton(
                    title = getString(R.string.mystar_leafpage_valet_protect_privacy_popup_close),
                    clickAction = { dontShowAgain ->
                        if(dontShowAgain){
                            viewModel.valetProtectRepository.setShowPrivacyPopup(showPrivacyPopup = false)
                        }
                    })
            }.build()
            privacyDialog.saveShow(parentFragmentManager, null)
        }
    }

    private fun initRadioButtons(radioButtonValues: Triple<ValueWithUnit,ValueWithUnit,ValueWithUnit>?) {
        // A null triple leaves the previous labels in place. Only each value's text is shown, not
        // its unit.
        radioButtonValues?.let {vwu ->
            with(viewBinding.layoutRadiusSelector) {
                radioRadiusFirst.text = vwu.first.value
                radioRadiusSecond.text = vwu.second.value
                radioRadiusThird.text = vwu.third.value
            }
        }
    }

    private fun initMap(onMapInitialized: (() -> Unit)? = null) {
        // Does nothing when the fragment is detached or has no context.
        if (!isAdded) return
        val ctx = context ?: return
        if (!isMapViewInitialized) {
            // mapManager.init runs in the lifecycle scope. The callback is invoked only when init
            // reports success; on failure a long toast is shown and the callback is dropped. The
            // initialized flag is not set here.
            lifecycleScope.launch {
                val myMap = mapManager.init(ctx, getKoinScope().get<LongClickHandler>())
                if (!myMap) {
                    Toast.makeText(ctx, "Map Init OnError", Toast.LENGTH_LONG).show()
                } else {
                    onMapInitialized?.invoke()
                }
            }
            return
        }
        // With the map already initialized, the callback runs synchronously.
        onMapInitialized?.invoke()
    }

    private fun updateMap(viewState: ValetProtectItemViewState) {
        if (!isAdded) return
        // This evaluates to true only when the state's showRealMap is set, the chosen radius is
        // non-null and greater than zero, and both centre coordinates exist. In that case
        // ifNotNull returns Unit, so the comparison with null is true. For example, a raw radius
        // of 0.0 fails the check and the placeholder is shown.
        val showRealMap = with(viewState){
            // Whether FENCE is among the selected types decides the fence's active or inactive
            // colours.
            val contains = viewState.selectedViolationTypes.contains(ValetProtectViolationType.FENCE)
            // In raw mode the raw value is used; otherwise the selected radius option is converted
            // into radiusUnit.
            val selectedRadius =
                if (showRawRadius) rawRadius else valetProtectRadius.getRadius(radiusUnit)
            return@with showRealMap
                && selectedRadius != null
                && selectedRadius > 0.0
                && ifNotNull(
                centerLocation?.latitude,
                centerLocation?.longitude
            ) { centerLatitude, centerLongitude ->
                val myMap = mapManager.myMap
                val deviceMarker = getDeviceMarker(centerLatitude, centerLongitude)

                val carMarker = getCarMarker(viewState.carLocation, viewState.carHeading, viewState.isDriving)
                val circleFence = getCircleFence(
                    selectedRadius,
                    centerLatitude,
                    centerLongitude,
                    radiusUnit,
                    contains
                )
                // The map view is attached before markers are displayed, so the display works on a
                // view that is in the layout.
                viewBinding.mapContainer.addViewSafe(myMap.lightMapView)
                myMap.displayMarkersWithOptionalGeofence(
                    deviceMarker = deviceMarker,
                    vehicleMarker = carMarker,
                    circleObject = circleFence,
                    owner = viewLifecycleOwner
                )
                // Active status here is read from the view model's current state rather than from
                // the viewState parameter.
                displayMapState(true, isValidProtectActive())
                Unit
            } != null
        }
        // With no usable centre or radius, the placeholder and the unknown-location marker replace
        // the map.
        if (!showRealMap) {
            displayMapState(show = false, viewState.isValidProtectActive)
        }
        // The spinner is hidden on both paths, so it disappears even when no map is shown.
        viewBinding.mapLoadingSpinner.visibility = View.GONE
    }

    /**
     * Moves the shared marker to the given point. It returns null when the bitmap could not be
     * created. If the marker has no coordinate object, the position is not changed.
     */
    private fun getDeviceMarker(latitude: Double, longitude: Double): MapObject? {
        deviceMarker?.coordinate?.latitude = latitude
        deviceMarker?.coordinate?.longitude = longitude
        return deviceMarker
    }

    private fun getCircleFence(
        radius: Double?,
        latitude: Double,
        longitude: Double,
        radiusUnit: ValetProtectDistanceUnit,
        radiusToggleActive: Boolean
    ): MapCircle? {
        // A null, zero, negative or NaN radius gives no circle. The comparison !(radius > 0.0) is
        // also true for NaN.
        return when {
            radius == null || !(radius > 0.0) -> null
            else -> {
                val circleFence = circleFence
                circleFence.coordinate?.latitude = latitude
                circleFence.coordinate?.longitude = longitude
                // The radius is converted from radiusUnit into meters through DistanceUtils before
                // it is set on the circle.
                circleFence.radius = DistanceUtils().getValueInMeter(radius, radiusUnit)
                // Colours are stored as resource ids. Whether the colour is active or inactive
                // follows whether FENCE is selected.
                circleFence.fillColor = if (radiusToggleActive) R.color.fence_active_fill else R.color.fence_inactive_fill
                circleFence.lineColor = if (radiusToggleActive) R.color.fence_active_border else R.color.fence_inactive_border
                circleFence
            }
        }
    }

    private fun getCarMarker(carLocation: GeoCoordinates?, heading: Double?, isDriving: Boolean): MapObject? {
        // Without both car coordinates nothing changes, and the previous marker, or null, is
        // returned as is.
        ifNotNull(carLocation?.latitude, carLocation?.longitude) { latitude, longitude ->
            carMarker.let {
                if(it == null){
                    // While driving, the anchor is centred (0.5) and the marker rotates to the
                    // heading. When parked, it is bottom-anchored (1) with no rotation.
                    carMarker = BitmapMapMarker(
                        getCarBitmap(isDriving),
                        latitude,
                        longitude,
                        relativeYAnchor = if(isDriving) .5f else 1f,
                        rotation = if(isDriving) heading?.toFloat() else 0f
                    )
                } else {
                    // An existing marker gets a new bitmap, position, anchor and rotation on every
                    // redraw, so a switch between driving and parked is reflected.
                    it.bitmap = getCarBitmap(isDriving)
                    it.coordinate?.latitude = latitude
                    it.coordinate?.longitude = longitude
                    it.relativeYAnchor = if(isDriving) .5f else 1f
                    it.rotateBitmap(if(isDriving) heading?.toFloat() else 0f)
                }
            }
        }
        return carMarker
    }

    private fun getCarBitmap(isDriving: Boolean): Bitmap {
        // The moving icon falls back to the parked pin if its drawable cannot be converted. The
        // parked icon is always the decoded pin.
        return if(isDriving){
            drawableBitmapHelper.getBitmapFromDrawable(requireContext(), R.drawable.ic_vehicle_location_moving)
                ?: BitmapFactory.decodeResource(resources, R.drawable.pin_car_shadowed)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.pin_car_shadowed)
        }
    }

    private fun displayMapState(show: Boolean, validProtectActive: Boolean) {
        // The map container and the placeholder are always shown in opposite states. The
        // unknown-location marker follows the placeholder.
        viewBinding.mapContainer.visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.mapPlaceholder.visibility = if (show) View.GONE else View.VISIBLE
        viewBinding.mapUnknownLocationMarker.visibility = if (show) View.GONE else View.VISIBLE
        showCircleAnimation(validProtectActive)
    }

    private fun showCircleAnimation(validProtectActive: Boolean) {
        // The animation runs only when protection is active and the map is not moving. In every
        // other case it is hidden and paused.
        if (validProtectActive && canAnimateValetProtectActiveAnimation) {
            viewBinding.valetProtectActiveAnimation.visibility = View.VISIBLE
            viewBinding.valetProtectActiveAnimation.playAnimation()
        } else {
            viewBinding.valetProtectActiveAnimation.visibility = View.GONE
            viewBinding.valetProtectActiveAnimation.pauseAnimation()
        }
    }

    private class DevicePositionObserver : Observer<DevicePosition> {
        /**
         * Only writes the new coordinate to the debug log.
         */
        override fun onChanged(devicePosition: DevicePosition) {
            MyStarLogger.d("New DevicePosition : ${devicePosition.coordinate}")
        }
    }
}
