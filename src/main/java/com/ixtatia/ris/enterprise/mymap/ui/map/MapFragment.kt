/*
 * Hosts the map screen: once the map manager initialises, its map view goes into this fragment's
 * container, and the fragment subscribes to LiveData from the view model, the navigator and the
 * map. Those subscriptions drive the bottom sheet, fullscreen, the compass, routes, the geofence
 * distance bubble, the parking banner, and the location and vehicle hints. On each resume it
 * requests location permissions first and the map manager's extra permissions after that, and each
 * result is sent back to the helper that asked for it. An external open request runs only when the
 * map is initialised, this fragment is the navigator's map fragment and its view holds the map.
 * Otherwise the request is stored and run during sheet setup, or deferred to the next resume. Both
 * navigators point at this fragment from onViewCreated until onDestroyView.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.mymap.MapInteractor
import com.ixtatia.ris.enterprise.mymap.NavigatorStationType
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.QrCodeHandler
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingDialogNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.persistence.MapTabLocationInfoStateStorage
import com.ixtatia.ris.enterprise.mymap.search.ui.SearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.BottomSlidePanelActions
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenHandler
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.DeviceMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.InitialZoomHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.VehicleMapObjectHandler
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the map side of MapInteractor by turning each open request into a navigator call, and
 * forwards QR scan results to QrCodeHandler.
 */
class MapFragment : Fragment(), OnQrCodeDialogResult, MapInteractor {

    private val mapManager: MapManager by inject()
    private val locationProvider: LocationProvider by inject()
    private val geofencingAreaHelper: GeofencingHelper by inject()
    private val permissionPromptService: PermissionPromptService by inject()
    private val locationInfoStateStorage: MapTabLocationInfoStateStorage by inject()
    /**
     * The permission list is read from mapManager while the fragment is being constructed, so
     * mapManager has to stay declared above this field for its delegate to exist at that point.
     */
    private val additionalPermissionRequestHelper =
        PermissionRequestHelper(this, mapManager.getAdditionalPermissions(), permissionPromptService)
    /**
     * getRelatedPermissionHelper sends a result here only when both of these permission names are
     * in it. Any other result set goes to the additional helper.
     */
    private val locationPermissionRequestHelper = PermissionRequestHelper(
        this, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ), permissionPromptService
    )

    private val screenStateHandler by inject<MapScreenStateHandler>()
    /**
     * Resolved lazily from the Koin scope on first use, which is onViewCreated. It is held as
     * CoreNavigator, so calls that need MapNavigator-only screens cast it back.
     */
    private val navigator: CoreNavigator by lazy { getKoinScope().get<MapNavigator>() as CoreNavigator }
    private val parkingNavigator: ParkingDialogNavigator by lazy { getKoinScope().get<ParkingNavigator>() as ParkingDialogNavigator }
    private val mapViewModel: MapViewModel by viewModel()
    /**
     * Assigned in onCreateView. The back stack listener and every public method that touches views
     * rely on it, so calling them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMapBinding
    /**
     * Created in addVehicleAndDevicePositionToMap during map setup and cleared in onDestroy. Until
     * then they are null, which is why every use goes through a safe call.
     */
    private var vehicleMapObjectHandler: VehicleMapObjectHandler? = null
    private var deviceMapObjectHandler: DeviceMapObjectHandler? = null
    private val qrCodeHandler: QrCodeHandler by inject()
    private val longClickHandler: LongClickHandler by inject()

    /**
     * Set and cleared by the map's route displayed and route removed events. When it is true, the
     * route button expands the sheet instead of opening the route screen.
     */
    private var isRouteDisplayed = false
    /**
     * Set once the map view is in the container and reset in onDestroyView. It gates both map
     * re-initialisation in onResume and whether open requests run now or are stored.
     */
    private var isMapViewInitialized = false

    // executed once the map has been set up
    private var showSpecificPageAfterInit: (() -> Unit)? = null
    /**
     * Single slot filled by doByOnResume when the fragment isn't resumed. A second deferred task
     * replaces the first: if openGeofencing and then openPoiDetail arrive while paused, only the
     * POI detail runs on resume.
     */
    private var doOnceOnResume: (() -> Unit)? = null
    private var noDialogsDisplayed = true
    /**
     * Runs on every child back stack change, so the parking banner is expanded or collapsed again
     * and the sheet is told which child is now on top.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updateParkingNotificationUi()
        binding.bottomSheet.onFragmentChanged()
    }

    /**
     * Is true only when the fragment has no arguments at all. A bundle without the key gives
     * false, because Bundle.getBoolean defaults to false. newInstance always writes the key.
     */
    private val includeNavigationHeight: Boolean by lazy {
        arguments?.getBoolean(BUNDLE_KEY_INCLUDE_NAVIGATION_HEIGHT) ?: true
    }

    /**
     * Supplied from outside. Its top hint view is wired in onViewCreated only if the handler was
     * set before that point.
     */
    var fullscreenHandler: FullscreenHandler? = null

    /**
     * The binding gets the view model and this fragment as lifecycle owner so its data-bound views
     * update. The view model observes the fragment lifecycle, not the view lifecycle, and
     * onDestroyView removes it again, so a recreated view doesn't register it twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        FragmentMapBinding.inflate(inflater, container, false).also {
            it.viewModel = mapViewModel
            it.lifecycleOwner = this
            binding = it
            lifecycle.addObserver(mapViewModel)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both navigators get a reference to this fragment. onDestroyView clears it only if it
        // still points here.
        navigator.mapFragment = this
        parkingNavigator.mapFragment = this

        // The emitted value is subtracted from elapsedRealtime to get the chronometer base. For
        // example, a value of 90,000 with elapsedRealtime at 1,000,000 gives a base of 910,000, so
        // the chronometers start showing 90 seconds and keep counting up.
        mapViewModel.activeParkingBannerFormattedTime.observe(viewLifecycleOwner) { timeInMillis ->
            updateParkingDuration(SystemClock.elapsedRealtime() - timeInMillis)
        }

        // Each new view starts with following turned off, whatever mode the previous view was in.
        mapViewModel.followOnMap.value = FollowOnMap.NONE
        mapViewModel.qrCodeScannerIcon.value = mapManager.getQrCodeScannerIcon()
        fullscreenHandler?.navigationTopHintView = binding.viewNavigationTopHint
    }

    override fun onStart() {
        super.onStart()
        // Before map setup the device handler is null and this does nothing.
        // requestAdditionalPermissions also starts position updates once setup has happened.
        deviceMapObjectHandler?.devicePositionLiveData?.start(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        deviceMapObjectHandler?.devicePositionLiveData?.stop(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // The steps run in this order: refresh features, handle permissions, initialise the map if
        // needed, run the one pending task, then start the parking checker. The pending task is
        // cleared after it runs, so it fires once.
        mapViewModel.updateFeatureSet()
        context?.also { checkPermissions(it) }
        if (!isMapViewInitialized) {
            initMap()
        } else if (binding.mapContainer.childCount == 0) {
            initMap()
        }
        doOnceOnResume?.invoke()
        doOnceOnResume = null
        // Launched in the fragment's lifecycleScope and stopped again in onPause.
        lifecycleScope.launch {
            mapViewModel.startActiveParkingChecker()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static panel reference set in initSheetBehavior, so the manager doesn't keep
        // this fragment's bottom sheet after the fragment is destroyed.
        MapBottomSlidePanelManager.setMapBottomSlidePanelView(null)
        vehicleMapObjectHandler = null
        deviceMapObjectHandler = null
    }

    private fun checkPermissions(context: Context) {
        // The first time through, the location request runs and its callback chains into the
        // additional permissions. On every later resume only the additional permissions are
        // requested.
        if (locationInfoStateStorage.wasDeviceLocationPermissionInfoAlreadyShown() == false) {
            // location permissions are requested first, the additional permissions afterwards
            locationPermissionRequestHelper.requestAll { result, _ ->
                requestAdditionalPermissions(context)
            }
            // Marked as shown as soon as the request starts, not in its callback. A resume while
            // the prompt is still open therefore goes straight to the else branch.
            locationInfoStateStorage.setDeviceLocationPermissionInfoAsShown()
        } else {
            requestAdditionalPermissions(context)
        }
    }

    private fun requestAdditionalPermissions(context: Context) {
        // Starts device position updates again in case the location permission was only just
        // granted. This does nothing while the handler is null.
        deviceMapObjectHandler?.devicePositionLiveData?.start(viewLifecycleOwner)
        additionalPermissionRequestHelper.requestAll { _, _ ->
            checkDeviceLocationAvailable(context, locationProvider.currentLocation.value)

            // wait before checking whether the location service is still deactivated
            binding.mapContainer.postDelayed({
                // After the 500 ms delay, the deactivated-service dialog appears only if at least
                // one location permission is granted, the provider flag is exactly false and the
                // info hasn't been shown. For example, with permission granted, the provider false
                // and no info shown yet, the dialog appears. If the provider value is still null,
                // no dialog appears.
                val permissionRequested = gpsPermissionRequestNeeded(context)
                val locationServiceDeactivated =
                    locationProvider.locationProviderEnabled.value == false
                val infoAlreadyShown =
                    locationInfoStateStorage.wasDeviceLocationServiceInfoAlreadyShown()
                if (!permissionRequested && locationServiceDeactivated && !infoAlreadyShown) {
                    showGpsServiceDeactivatedDialog(context)
                }
            }, WAIT_FOR_LOCATION_SERVICE_ACTIVATION)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed on as Array<String> to whichever helper sent the request, decided by
        // the permission names in the result.
        getRelatedPermissionHelper(permissions).onRequestPermissionsResult(
            requestCode, arrayOf(*permissions), grantResults
        )
    }

    private fun getRelatedPermissionHelper(permissions: Array<out String>): PermissionRequestHelper {
        // Both location names must be present. A result that holds only fine location is sent to
        // the additional helper.
        return if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
            permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            locationPermissionRequestHelper
        } else {
            additionalPermissionRequestHelper
        }
    }

    private fun initMap() {
        // With no context nothing happens. The coroutine runs in the view lifecycle scope, so it
        // is cancelled if the view is destroyed while init is pending.
        context?.also { context ->
            viewLifecycleOwner.lifecycleScope.launch {
                val isInitialised = mapManager.init(context, longClickHandler)
                if (isInitialised) {
                    // On failure only a log is written. isMapViewInitialized stays false, so the
                    // next onResume tries initMap again.
                    setupMap()
                } else {
                    MyStarLogger.e("Map Init OnError", MapFragment::class.simpleName)
                }
            }
        }
    }

    private fun setupMap() {
        // make sure the fragment is still added
        if (!isAdded) return
        // Setup runs in a fixed order: clear the map, bind it to the view lifecycle, reset the
        // action buttons and overlay, attach the view, then subscribe. Subscribing creates the
        // vehicle and device handlers. Sheet setup comes after that and runs any stored page, so
        // that page finds the map and handlers ready. The loading flag is cleared last.
        mapManager.clearMap()
        val myMap = mapManager.myMap
        myMap.handleLifecycle(viewLifecycleOwner)
        setBottomActionButtons(null)
        setMapOverlay(null)
        addMapViewToContainer()
        setupSubscriptions()
        initSheetBehavior()
        initBottomLayout()
        mapViewModel.loadingMap.value = false

        // A long click on the map leaves fullscreen if it is active.
        longClickHandler.longClickEvent.observe(viewLifecycleOwner) {
            fullscreenHandler?.mayCancelFullScreen(binding.bottomSheet, binding.layoutActionbuttons)
        }
    }

    /**
     * The device location counts as available only if all of these hold: any location permission
     * is granted, the provider flag is exactly true, and a fix exists with both latitude and
     * longitude non-zero. A fix at latitude 0.0 therefore counts as unavailable. postValue is used
     * because permission callbacks call this too.
     */
    private fun checkDeviceLocationAvailable(context: Context, location: Location?) {
        mapViewModel.deviceLocationAvailable.postValue(
            AppPermission.LOCATION.systemPermission.any { permission ->
                ContextCompat.checkSelfPermission(
                    context, permission
                ) == PackageManager.PERMISSION_GRANTED
            }
                    && locationProvider.locationProviderEnabled.value == true
                    && location != null && location.latitude != 0.0 && location.longitude != 0.0
        )
    }

    private fun addMapViewToContainer() {
        // The map view is a single shared view from mapManager. The container is emptied first,
        // then the view is detached from any earlier parent, since adding a view that still has a
        // parent throws IllegalStateException.
        binding.mapContainer.removeAllViews()
        mapManager.myMap.mapView.let {
            // Calls removeAllViews on the old parent, so every other child of that parent is
            // removed along with the map view.
            it.parent?.also { bestOfParent ->
                (bestOfParent as? ViewGroup)?.removeAllViews()
            }
            binding.mapContainer.addView(it)
            dispatchMapAdded()
            isMapViewInitialized = true
        }
    }

    private fun dispatchMapAdded() {
        // Posted so the map is notified on a later main-thread pass, after the addView above has
        // been handled.
        binding.mapContainer.post {
            mapManager.myMap.onMapViewAddedToScreen()
        }
    }

    private fun setupSubscriptions() {
        subscribeToEvents()
        subscribeToCompassRotateEvent()
        subscribeToMapClickEvent()
        subscribeToGeofenceCreationVisibility()
        // Without a context, the vehicle and device handlers are never created and the location
        // subscriptions are skipped, so the features that depend on them stay inactive.
        context?.let {
            subscribeToLocationProviderStatus(it)
            addVehicleAndDevicePositionToMap(it)
            subscribeToDeviceInfoEvent(it)
        }
        subscribeToVehicleInfoEvent()
        subscribeToRangeOnMapError()
        subscribeToShowParkingDetail()
        subscribeToMapTransforming()
        subscribeToResetFollowOnMap()
        subscribeToVehicleUpdate()
        subscribeToFetchParkingDetailError()
        subscribeToPaymentsUnavailableErrorForFuelAndPay()
    }

    private fun subscribeToDeviceInfoEvent(context: Context) {
        mapViewModel.deviceNotAvailableInfoEvent.observe(viewLifecycleOwner) {
            // getContentIfNotHandled returns the content once, so each info event shows at most
            // one dialog.
            it.getContentIfNotHandled()?.also { mayShowDeviceLocationInfo(context) }
        }
    }

    private fun mayShowDeviceLocationInfo(context: Context) {
        // Checked in priority order: a missing permission shows the prompt, a deactivated service
        // shows its dialog, and anything else is reported as no GPS signal. Unlike the delayed
        // check in requestAdditionalPermissions, this path ignores whether the info was already
        // shown.
        when {
            gpsPermissionRequestNeeded(context) -> showLocationPermissionDialog()
            locationProvider.locationProviderEnabled.value == false -> showGpsServiceDeactivatedDialog(context)
            else -> showNoGpsSignalDialog(context)
        }
    }

    /**
     * Returns false as soon as any one location permission is granted. It returns true only when
     * none of them are, and also when the list is empty.
     */
    private fun gpsPermissionRequestNeeded(context: Context): Boolean {
        AppPermission.LOCATION.systemPermission.forEach { permission ->
            // return as soon as at least one permission is granted
            if (ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    private fun showLocationPermissionDialog() {
        // Records the permission info as shown, so the first-time request in checkPermissions is
        // skipped on later resumes.
        locationPermissionRequestHelper.showPrompt(this, AppPermission.LOCATION, true, false)
        locationInfoStateStorage.setDeviceLocationPermissionInfoAsShown()
    }

    private fun showGpsServiceDeactivatedDialog(context: Context) {
        // Both this dialog and the no-signal dialog record the service info as shown. After either
        // one, the delayed check in requestAdditionalPermissions no longer opens the
        // deactivated-service dialog.
        buildNoLocationDialog(
            context, getString(R.string.device_position_pop_up_alert),
            getString(R.string.mystar_map_location_services_deactivated_title),
            {
                noDialogsDisplayed = true
            },
        ).show(childFragmentManager, null)
        locationInfoStateStorage.setDeviceLocationServiceInfoAsShown()
    }

    private fun showNoGpsSignalDialog(context: Context) {
        buildNoLocationDialog(
            context, getString(R.string.mystar_map_location_no_gps_signal_msg),
            getString(R.string.mystar_map_location_no_gps_signal_title),
            {
                noDialogsDisplayed = true
            },
        ).show(childFragmentManager, null)
        locationInfoStateStorage.setDeviceLocationServiceInfoAsShown()
    }

    private fun subscribeToVehicleInfoEvent() {
        mapViewModel.noVehiclesAvailableInfoEvent.observe(viewLifecycleOwner) {
            // Requires the host activity to implement HomeTabNavigator, otherwise the cast throws.
            it.getContentIfNotHandled()?.also {
                (activity as HomeTabNavigator).openHomeTab()
            }
        }

        mapViewModel.vehicleNotAvailableInfoEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also {
                // peekContent reads the last vehicle error without consuming it, so the hint can
                // be rebuilt from an error that was already handled elsewhere.
                updateVehiclePositionError(
                    vehicleMapObjectHandler?.vehicleDataProvider?.showVehicleErrorEvent?.value?.peekContent()
                )
            }
        }

        binding.viewNavigationTopHint.run {
            // The value passed to the dismiss callback is stored as the shown vehicle info.
            // subscribeToVehicleErrorEvent compares later errors against it to decide whether to
            // show the hint again.
            dismissCallback {
                locationInfoStateStorage.setVehicleLocationInfoAsShown(it)
            }
        }
    }

    private fun subscribeToVehicleUpdate() {
        mapViewModel.vehicleDataProvider.vehicleStatusUpdateEvent.observe(viewLifecycleOwner) {
            mapViewModel.updateFeatureSet()
        }
    }

    private fun subscribeToLocationProviderStatus(context: Context) {
        // Two observers, so both a provider toggle and a new fix re-evaluate availability. The
        // provider observer reads the latest known fix.
        locationProvider.locationProviderEnabled.observe(viewLifecycleOwner) {
            checkDeviceLocationAvailable(context, locationProvider.currentLocation.value)
        }
        locationProvider.currentLocation.observe(viewLifecycleOwner) { location ->
            checkDeviceLocationAvailable(context, location)
        }
    }

    private fun subscribeToRangeOnMapError() {
        mapViewModel.onRangeOnMapError.observe(viewLifecycleOwner) {
            MyStarLogger.e(getString(R.string.range_on_map_error), MapFragment::class.simpleName)
        }
    }

    private fun subscribeToShowParkingDetail() {
        mapViewModel.showParkingDetail.observe(viewLifecycleOwner) {
            // The content is cast to ParkingPoint, so anything else in the event throws.
            // peekContent doesn't consume it, so the cast runs on every delivery.
            navigator.showStreetParkingDetailFragment(it.peekContent() as ParkingPoint)
        }
    }

    private fun subscribeToFetchParkingDetailError() {
        mapViewModel.fetchParkingSessionDetailError.observe(viewLifecycleOwner) {
            // Reuses the no-location dialog builder as a generic dialog with an OK button and no
            // click handler.
            buildNoLocationDialog(
                requireContext(), getString(R.string.mystar_parking_payment_generic_error),
                getString(R.string.mystar_parking_payment_error_dialog_title)
            )
                .show(childFragmentManager, null)
        }
    }

    private fun subscribeToMapTransforming() {
        // Any gesture by the user collapses the parking banner and turns off following.
        mapManager.myMap.isUserTransformingMap.observe(viewLifecycleOwner) {
            if (it) {
                mapViewModel.collapseParkingNotification()
                mapViewModel.followOnMap.value = FollowOnMap.NONE
            }
        }
    }

    private fun subscribeToResetFollowOnMap() {
        mapManager.myMap.onResetFollowOnMap.observe(viewLifecycleOwner) {
            resetFollowOnMap()
        }
    }

    private fun addVehicleAndDevicePositionToMap(context: Context) {
        // Both handlers share the view model's followOnMap LiveData. Each setupMap run creates new
        // handlers and replaces the earlier ones.
        deviceMapObjectHandler = DeviceMapObjectHandler(
            context, viewLifecycleOwner, mapManager.myMap, mapViewModel.followOnMap
        )
        vehicleMapObjectHandler = VehicleMapObjectHandler(
            context, viewLifecycleOwner, mapManager.myMap, mapViewModel.followOnMap
        ).also {
            subscribeToVehicleErrorEvent(it)
        }
        mapManager.myMap.handleLifecycle(viewLifecycleOwner)

        // The default initial zoom runs 500 ms later, and only if the fragment is still added by
        // then.
        binding.mapContainer.postDelayed({
            if (isAdded) {
                initialZoomToTarget()
            }
        }, WAIT_FOR_CARD_READY)
    }

    /**
     * Builds an InitialZoomHandler from both handlers and the target, and returns it. It returns
     * null and builds nothing if either handler is missing. The default target covers both device
     * and vehicle.
     */
    private fun initialZoomToTarget(
        target: InitialZoomHandler.ZoomToTarget = InitialZoomHandler.ZoomToTarget.DEVICE_AND_VEHICLE
    ) = vehicleMapObjectHandler?.let { vehicle ->
        deviceMapObjectHandler?.let { device ->
            InitialZoomHandler(
                viewLifecycleOwner, device, vehicle, mapManager.myMap, target
            )
        }
    }

    private fun subscribeToVehicleErrorEvent(vehicleMapObjectHandler: VehicleMapObjectHandler) {
        vehicleMapObjectHandler.vehicleDataProvider.showVehicleErrorEvent.observe(
            viewLifecycleOwner
        ) {
            // The stored shown id is cleared and the hint updated when the event was already
            // consumed (null) or carries a different message from the stored one. For example,
            // stored X and new error X means nothing happens. Stored X and new error Y clears the
            // stored id and shows Y.
            val errorType = it.getContentIfNotHandled()
            if (errorType == null ||
                locationInfoStateStorage.wasVehicleLocationInfoAlreadyShown() != errorType.messageResId
            ) {
                locationInfoStateStorage.setVehicleLocationInfoAsShown(null)
                updateVehiclePositionError(errorType)
            }
        }
    }

    /**
     * The hint's button for a vehicle position that needs a service: the vehicle's service activation opens (the
     * button acts only where activation is possible).
     */
    private suspend fun refreshVehiclePositionError(activity: Activity) = openServiceActivationOverview(activity)

    private fun updateVehiclePositionError(vehicleErrorInfo: VehicleDataProvider.VehicleErrorType?) {
        // Temporary users always get the temporary-user message, whatever the error is.
        val messageResId =
            if (mapViewModel.isUserTemporaryUser()) R.string.mystar_vehicle_position_no_display_temp_user
            else vehicleErrorInfo?.messageResId
        // The close button appears only for SERVICE_INACTIVE. The action label falls back to okay.
        // The action works only if the error allows service activation and the user isn't
        // temporary.
        showTopNavigationHint(
            messageResId = messageResId,
            buttonCloseVisible = vehicleErrorInfo == VehicleDataProvider.VehicleErrorType.SERVICE_INACTIVE,
            actionButtonRes = vehicleErrorInfo?.actionButtonResId ?: R.string.okay,
            actionButtonActionPossible = vehicleErrorInfo?.serviceActivationPossible == true &&
                    !mapViewModel.isUserTemporaryUser(),
        ) {
            // Launched in the fragment's lifecycleScope. requireActivity throws if the fragment is
            // detached when the button is tapped.
            lifecycleScope.launch {
                refreshVehiclePositionError(requireActivity())
            }
        }
    }

    /**
     * Public entry point for hints from other screens. The default icon is the filled info icon.
     */
    fun showTopNavigationHint(
        @StringRes messageResId: Int?,
        @StringRes actionButtonRes: Int,
        buttonCloseVisible: Boolean,
        actionButtonActionPossible: Boolean,
        @DrawableRes leftIconRes: Int = R.drawable.ic_info_filled,
        actionButtonCallback: () -> Unit
    ) {
        // in case it is already visible, it is not updated
        if (binding.viewNavigationTopHint.isVisible) return
        binding.viewNavigationTopHint.bind(
            messageRes = messageResId,
            actionButtonRes = actionButtonRes,
            buttonCloseVisible = buttonCloseVisible,
            actionButtonActionPossible = actionButtonActionPossible,
            actionButtonCallback = actionButtonCallback,
            leftIconRes = leftIconRes
        )
    }

    fun removeTopNavigationHint() {
        binding.viewNavigationTopHint.hide()
    }

    private fun subscribeToEvents() {
        subscribeToSettingsClickEvent()
        subscribeToLocalizationClickEvent()
        subscribeToRouteClickEvent()
        subscribeToRouteDisplayedEvent()
        subscribeToRouteRemovedEvent()
        subscribeToCompassClickEvent()
        subscribeToQrReaderClickEvent()
        subscribeToShowChargingViaAppIsUnavailablePopupEvent()
        subscribeToGeofencingTutorialClickEvent()
        subscribeToOnGoingParkingBanner()
    }

    /**
     * Toggles fullscreen when the map is clicked, otherwise cancels fullscreen.
     */
    private fun subscribeToMapClickEvent() {
        // Clicks are ignored while the geofence circle is shown or a tutorial info delegate is
        // set. A true value toggles fullscreen. A false value cancels it, and the else branch then
        // yields false so that false is posted. If fullscreenHandler is null, the toggle gives
        // null and nothing is posted.
        mapManager.myMap.onMapClicked.observe(viewLifecycleOwner) {
            if (navigator.geofenceCircleVisible.value == true) return@observe
            if (navigator.infoButtonDelegate.value != null) return@observe

            if (it) {
                fullscreenHandler?.toggleFullScreen(binding.bottomSheet, binding.layoutActionbuttons)
            } else {
                fullscreenHandler?.mayCancelFullScreen(
                    binding.bottomSheet, binding.layoutActionbuttons
                )
                false
            }?.also { isInFullscreen ->
                mapViewModel.isFullscreen.postValue(isInFullscreen)
            }
        }
    }

    private fun subscribeToGeofenceCreationVisibility() {
        // The runnable re-posts itself with no delay, so while the map is transforming the bubble
        // is refreshed on every pass of the main queue until removeCallbacks or the end of the view
        // that started it stops it.
        val handler = Handler(Looper.getMainLooper())
        // The owner is captured once, so the runnable checks the lifecycle of the view that
        // created it rather than whichever view is current later.
        val owner = viewLifecycleOwner
        val zoomingRunnable = object : Runnable {
            override fun run() {
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
                refreshDistanceBubble()
                handler.post(this)
            }
        }

        navigator.infoButtonDelegate.observe(viewLifecycleOwner) {
            binding.tutorialInfoButton.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        // Each time the circle becomes visible, a new transform observer is attached. Hiding the
        // circle stops the refresh loop.
        navigator.geofenceCircleVisible.observe(viewLifecycleOwner) { visible ->
            binding.geofenceCircle.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                refreshDistanceBubble()

                // while the map is being transformed, the distance bubble has to be updated
                mapManager.myMap.isMapTransforming
                    .observe(viewLifecycleOwner) { mapTransforming ->
                        if (mapTransforming) {
                            handler.post(zoomingRunnable)
                        } else {
                            handler.removeCallbacks(zoomingRunnable)
                        }
                    }
            } else {
                handler.removeCallbacks(zoomingRunnable)
                // removeObservers drops every observer of isMapTransforming registered with this
                // view owner, not only the one added above.
                mapManager.myMap.isMapTransforming.removeObservers(viewLifecycleOwner)
            }
        }
    }

    internal fun refreshDistanceBubble() {
        // The radius is truncated, not rounded: 149.9 becomes 149. Without map coordinates the
        // bubble keeps its distance.
        val radius = geofencingAreaHelper.getCenterPointAndRadius()?.second ?: return
        binding.geofenceCircle.setDistance(radius)
    }

    private fun subscribeToCompassRotateEvent() {
        // Rotation updates only count while the user is moving the map. Only then is the compass
        // shown with the new angle.
        mapManager.myMap.compassLiveData.observe(viewLifecycleOwner) { angle ->
            if (mapManager.myMap.isUserTransformingMap.value == true) {
                mapViewModel.rotationAngle.value = angle
                binding.compassFab.show()
            }
        }
    }

    private fun subscribeToCompassClickEvent() {
        // Resetting the rotation hides the compass again until the next rotation by the user.
        mapViewModel.compassFabClickEvent.observe(viewLifecycleOwner) {
            mapManager.myMap.resetMapRotation()
            binding.compassFab.hide()
        }
    }

    private fun subscribeToSettingsClickEvent() {
        // One Throttle serves every click of this subscription, so taps are measured against each
        // other over the 1,000 ms interval.
        val throttle = Throttle(OPEN_MAP_SETTINGS_THROTTLE_INTERVAL)
        mapViewModel.settingsButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
            throttle.attempt { navigator.showSettingsFragment() }
        })
    }

    private fun subscribeToLocalizationClickEvent() {
        mapViewModel.localizationButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
            // listOfNotNull passes zero, one or two map objects, depending on which handlers
            // exist.
            mapManager.myMap.zoomTo(*listOfNotNull(deviceMapObjectHandler?.mapObject, vehicleMapObjectHandler?.getCurrentMapObject()).toTypedArray())
        })
    }

    private fun subscribeToRouteClickEvent() {
        mapViewModel.routeButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
            // With a route on the map the sheet is expanded. Otherwise the route screen opens,
            // which requires the navigator to be a MapNavigator.
            if (isRouteDisplayed) {
                expandBottomSheet()
            } else {
                (navigator as MapNavigator).showRouteFragment()
            }
        })
    }

    private fun subscribeToRouteDisplayedEvent() {
        mapManager.myMap.onRouteDisplayed.observe(viewLifecycleOwner, LiveEventObserver {
            isRouteDisplayed = true
        })
    }

    private fun subscribeToRouteRemovedEvent() {
        mapManager.myMap.onRouteRemoved.observe(viewLifecycleOwner, LiveEventObserver {
            isRouteDisplayed = false
        })
    }

    private fun subscribeToQrReaderClickEvent() {
        mapViewModel.qrReaderButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
            (navigator as MapNavigator).showQrCodeLeafPage(this)
        })
    }

    private fun subscribeToShowChargingViaAppIsUnavailablePopupEvent() {
        mapViewModel.showChargingViaAppIsUnavailablePopupEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                // Shown in the activity's fragment manager with a fixed tag, not in this
                // fragment's child manager.
                val dialogFragment = MBDialogFragment.Builder().apply {
                    withTitle(getString(R.string.mystar_generic_popup_important_information))
                    withMessage(getString(R.string.mystar_leafpage_charging_unavailable_popup_message))
                    withPositiveButton(getString(R.string.mystar_generic_close))
                }.build()

                dialogFragment.show(requireActivity().supportFragmentManager, "tag.dialog.generic")
            })
    }

    private fun subscribeToGeofencingTutorialClickEvent() {
        mapViewModel.geofencingTutorialClickEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                // Does nothing when no info delegate is set.
                navigator.infoButtonDelegate.value?.invoke()
            })
    }

    private fun initSheetBehavior() {
        mapViewModel.expandParkingNotification()
        // Removing the listener before adding it keeps a single registration when setupMap runs
        // more than once.
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)

        // The landing page goes in first, so a stored page is pushed on top of it.
        initializeLandingPage()

        // show a page that was requested before the map was set up
        showSpecificPageAfterInit?.also {
            MyStarLogger.d("Execute specific Page After Init")
            it.invoke()
            // Cleared after running, so a stored page opens only once.
            showSpecificPageAfterInit = null
        }

        // The sheet is published to the static manager until onDestroy clears it.
        MapBottomSlidePanelManager.setMapBottomSlidePanelView(binding.bottomSheet as BottomSlidePanelActions)

        // The callback receives the floating buttons, banner and sticky container that move with
        // the sheet, plus the geofence and map overlays.
        binding.bottomSheet.callback =
            MapBottomSheetCallback(
                resources = resources,
                mapContainer = binding.mapContainer,
                anchoredFabs = listOf(
                    binding.localizationButton,
                    binding.localizationButton2,
                    binding.routeSearchButton,
                    binding.activeParking.parkingBanner,
                    binding.stickyViewContainer
                ),
                geofenceOverlay = binding.geofenceCircle,
                mapOverlay = binding.mapOverlay
            )
        if (!includeNavigationHeight) {
            binding.bottomSheet.removeNavigationHeight()
        }
    }

    private fun initBottomLayout() {
        // Bottom padding is the navigation bar height when it is included, otherwise zero. Only
        // the bottom edge changes.
        val bottomPadding =
            if (includeNavigationHeight) resources.getDimensionPixelSize(R.dimen.bottom_navigation_height) else 0
        with(binding.bottomLayout) {
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    /**
     * Replaces the content of the sticky view container with [view].
     */
    fun addStickyView(view: View) {
        removeStickyView()
        binding.stickyViewContainer.addView(view)
    }

    /**
     * Removes a sticky view added by [addStickyView].
     */
    fun removeStickyView() {
        binding.stickyViewContainer.removeAllViews()
    }

    private fun updateParkingNotificationUi() {
        // Expands the banner when the navigator reports no current fragment tag, and collapses it
        // otherwise.
        if (navigator.tagForCurrentFragment == null) {
            mapViewModel.expandParkingNotification()
        } else {
            mapViewModel.collapseParkingNotification()
        }
    }

    override fun onQrCodeDialogResult(
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData?
    ) {
        // activity may be null here and is passed through as it is.
        qrCodeHandler.onFinished(activity, foundChargingPoint, scannedEvse, chargingExtraData)
    }

    fun cancelFullScreen(): Boolean {
        // Returns true only if a handler exists and reports that fullscreen was cancelled.
        // isFullscreen is posted false in every case.
        val result = fullscreenHandler?.mayCancelFullScreen(binding.bottomSheet, binding.layoutActionbuttons)
        mapViewModel.isFullscreen.postValue(false)
        return result == true
    }

    private fun initializeLandingPage() {
        // The container's views are removed and the navigator's back stack cleared before the
        // search fragment replaces the content under the tag "SearchFragment".
        // commitAllowingStateLoss keeps the commit from throwing after state has been saved.
        val landingPage = SearchFragment.newInstance()
        binding.bottomSheet.viewBinding.fragmentContainer.removeAllViews()
        navigator.clearBackStack()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, landingPage, "SearchFragment")
            .commitAllowingStateLoss()
        binding.bottomSheet.onFragmentChanged()
    }

    private fun subscribeToOnGoingParkingBanner() {
        mapViewModel.onGoingParkingBannerEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also {
                // if some fragment is opened apart from search fragment
                // then keep parking notification in collapsed state
                if (navigator.tagForCurrentFragment == null) {
                    mapViewModel.expandParkingNotification()
                }
            }
        }
    }

    private fun updateParkingDuration(duration: Long) {
        // The chronometers are rebased and restarted only when the view model reports a changed
        // duration. The tick listeners are set on every call and replace the earlier ones.
        if (!mapViewModel.isParkingDurationSame(duration)) {
            binding.activeParking.parkingTimeDetail.base = duration
            binding.activeParking.parkingTimeDetail.start()

            binding.activeParking.parkingTimeShort.base = duration
            binding.activeParking.parkingTimeShort.start()
        }

        binding.activeParking.parkingTimeDetail.setOnChronometerTickListener {
            val currentDurationInMillis = SystemClock.elapsedRealtime() - it.base
            // The detail chronometer uses the default format. The short one passes false for its
            // compact text.
            binding.activeParking.parkingTimeDetail.text = mapViewModel.getParkingDuration(
                currentDurationInMillis
            )
        }

        binding.activeParking.parkingTimeShort.setOnChronometerTickListener {
            val currentDurationInMillis = SystemClock.elapsedRealtime() - it.base
            binding.activeParking.parkingTimeShort.text = mapViewModel.getParkingDuration(
                currentDurationInMillis,
                false
            )
        }
    }

    private fun subscribeToPaymentsUnavailableErrorForFuelAndPay() {
        navigator.isPaymentsUnavailableErrorForFuelAndPay.observe(viewLifecycleOwner) {
            // Shows the error once, then tells the navigator not to report it again.
            if (it == true) {
                showPaymentsUnavailableForFuelAndPayError()
                navigator.doNotShowPaymentsErrorForFuelAndPayAnymore()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapViewModel.stopActiveParkingChecker()
        // Resets the shared skip flag on every pause, so the next initial zoom isn't skipped.
        InitialZoomHandler.skipInitialZoom = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears a navigator's reference only if it still points at this fragment, so a newer map
        // fragment's registration stays in place.
        if (navigator.mapFragment == this) navigator.mapFragment = null
        if (parkingNavigator.mapFragment == this) parkingNavigator.mapFragment = null

        // With the flag reset, the next resume on a new view runs initMap again. The cached screen
        // state and the map content are cleared as well.
        isMapViewInitialized = false
        mapViewModel.collapseParkingNotification()
        lifecycle.removeObserver(mapViewModel)
        screenStateHandler.clearMapScreenStateCache()
        mapManager.clearMap()
    }

    fun expandBottomSheet() {
        binding.bottomSheet.performExpand()
    }

    fun halfExpandBottomSheet() {
        binding.bottomSheet.performHalfExpand()
    }

    fun collapseBottomSheet() {
        binding.bottomSheet.performCollapse()
    }

    fun setBlockMovementBottomSheet(blockState: Boolean) {
        binding.bottomSheet.setBlockMovement(blockState)
    }

    /**
     * Returns the sheet's own LiveData, so callers can observe and set the state directly.
     */
    fun getBottomSheetState(): MutableLiveData<BottomSheetState> = binding.bottomSheet.state

    fun closeKeyboard() {
        // closes keyboard by getting reference to input method manager
        binding.root.let { view ->
            val imm: InputMethodManager? = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    as InputMethodManager?

            if (imm != null && imm.isAcceptingText) {
                // Hides the keyboard only when the input method reports that it is accepting text.
                imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }

    fun showTopButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        // Posted to the button's queue. Every click is tracked as a "search" map control event
        // before the callback runs.
        binding.topButton.post {
            mapViewModel.topButtonVisibility.value = true
            binding.topButton.setText(textRes)
            binding.topButton.setOnClickListener {
                MapControlEvent.MapControlClicked("search").trackEvent()
                onClick?.invoke()
            }
        }
    }

    fun removeTopButton() {
        // Posted like showTopButton, so a remove queued after a show runs after it. The parking
        // banner is re-evaluated when the button goes away.
        binding.topButton.post {
            updateParkingNotificationUi()
            mapViewModel.topButtonVisibility.value = false
            binding.topButton.text = ""
            binding.topButton.setOnClickListener(null)
        }
    }

    fun showTopSpinner() {
        binding.topSpinner.post {
            mapViewModel.topSpinnerVisibility.value = true
        }
    }

    fun removeTopSpinner() {
        binding.topSpinner.post {
            mapViewModel.topSpinnerVisibility.value = false
        }
    }

    fun setSearchPageVisible(visible: Boolean) {
        // postValue, so it can be called from any thread.
        mapViewModel.isSearchPageVisible.postValue(visible)
    }

    fun getZoomInClickEvent() = mapViewModel.zoomInButtonClickEvent

    override fun openGeofencing(navigateToViolationList: Boolean) {
        // Opens the geofencing screen, and then the violations list when asked.
        val geofencing: () -> Unit = {
            navigator.showGeofencingFragment(true)
            if (navigateToViolationList) navigator.showViolationsListFragment()
        }
        // Runs now only if the map manager is initialised, this fragment is the navigator's map
        // fragment and its view holds the map. Even then it waits for resume. Otherwise the
        // request is stored until sheet setup.
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            doByOnResume {
                geofencing.invoke()
            }
        } else {
            showSpecificPageAfterInit = geofencing
        }
    }

    override fun openVehicleLocation(coordinate: GeoCoordinate?) {
        // Unlike the other open requests, this runs immediately without waiting for resume. The
        // stored variant also sets skipNextZoom, which the immediate path does not.
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            (navigator as MapNavigator).showVehicleAddressFragment(coordinate)
            initialZoomToTarget(InitialZoomHandler.ZoomToTarget.VEHICLE)
        } else {
            showSpecificPageAfterInit = {
                (navigator as MapNavigator).showVehicleAddressFragment(coordinate)
                initialZoomToTarget(InitialZoomHandler.ZoomToTarget.VEHICLE)
                InitialZoomHandler.skipNextZoom = true
            }
        }
    }

    override fun openAppointmentPoiDetail(title: String, coordinate: GeoCoordinate) {
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            doByOnResume {
                (navigator as MapNavigator).showPoiDetailFragment(
                    PoiDetail(null, title, coordinate)
                )
            }
        } else {
            showSpecificPageAfterInit = {
                (navigator as MapNavigator).showPoiDetailFragment(
                    PoiDetail(null, title, coordinate)
                )
            }
        }
    }

    fun openCategorySearch(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double = DEFAULT_CATEGORY_SEARCH_ZOOM_LEVEL
    ) {
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            doByOnResume {
                navigator.showCategorySearchWith(category, aroundPoi, withZoomLevel)
            }
        } else {
            showSpecificPageAfterInit = {
                navigator.showCategorySearchWith(category, aroundPoi, withZoomLevel)
            }
        }
    }

    override fun openPoiDetail(parkingDetailData: ParkingDetailData) {
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            doByOnResume {
                (navigator as MapNavigator).showPoiDetailFragment(
                    PoiDetail(
                        null,
                        parkingDetailData.spotNName ?: resources.getString(R.string.mymap_home_marker_droppedpin_title),
                        parkingDetailData.coordinate
                    )
                )
            }
        } else {
            showSpecificPageAfterInit = {
                (navigator as MapNavigator).showPoiDetailFragment(
                    PoiDetail(
                        null,
                        parkingDetailData.spotNName ?: resources.getString(R.string.mymap_home_marker_droppedpin_title),
                        parkingDetailData.coordinate
                    )
                )
            }
        }
    }

    override fun openStationSearch(
        stationType: NavigatorStationType,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) {
        // Each station type maps to one category. The search always uses the caller's zoom level,
        // not the default.
        val categories = when (stationType) {
            NavigatorStationType.CHARGING -> Categories.CHARGING_STATION
            NavigatorStationType.FUELING -> Categories.FUELING_STATION
            NavigatorStationType.WASHING -> Categories.WASH_STATION
        }
        openCategorySearch(categories, aroundPoi, withZoomLevel)
    }

    override fun openOverSizedNavigationMapSettings(
        overSizedNavigationSettings: OverSizedNavigationSettings?,
        skipMapSettings: Boolean
    ) {
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            doByOnResume {
                (navigator as MapNavigator).showOverSizedNavigationFragment(
                    overSizedNavigationSettings,
                    skipMapSettings
                )
            }
        } else {
            showSpecificPageAfterInit = {
                (navigator as MapNavigator).showOverSizedNavigationFragment(
                    overSizedNavigationSettings,
                    skipMapSettings
                )
            }
        }
    }

    override fun openParkingOnBoarding(types: OnBoardingTypes, showCloseButton: Boolean?) {
        if (mapManager.isInitialized() && this@MapFragment == navigator.mapFragment && isMapViewInitialized) {
            doByOnResume {
                navigateToOnboardingLeafPageBasedOnType(types, showCloseButton)
            }
        } else {
            showSpecificPageAfterInit = {
                navigateToOnboardingLeafPageBasedOnType(types, showCloseButton)
            }
        }
    }

    private fun navigateToOnboardingLeafPageBasedOnType(types: OnBoardingTypes, showCloseButton: Boolean?) {
        // Leaf pages are cleared first, so the onboarding page opens on an empty leaf stack.
        navigator.clearLeafPagesBackStack()
        when (types) {
            OnBoardingTypes.ACCESS_PAY -> {
                (navigator as MapNavigator).showParkingOnboardingAccessPayLeafPage()
            }

            OnBoardingTypes.OFFSTREET_RESERVATION -> {
                (navigator as MapNavigator).showParkingOnboardingOffstreetLeafPage()
            }

            OnBoardingTypes.ONSTREET_PAYMENT -> {
                (navigator as MapNavigator).showParkingOnboardingOnstreetLeafPage(showCloseButton = showCloseButton)
            }
        }
    }

    fun doAfterMapInitialisation(task: () -> Unit) {
        // Only waits for resume: it runs now if resumed, otherwise on the next resume. It doesn't
        // check whether the map is initialised.
        doByOnResume(task)
    }

    fun setBottomActionButtons(actionButtons: View?) {
        // Existing buttons are always removed. Passing null hides the container.
        binding.layoutActionbuttons.removeAllViews()
        if (actionButtons == null) {
            binding.layoutActionbuttons.visibility = View.GONE
        } else {
            binding.layoutActionbuttons.addView(actionButtons)
            binding.layoutActionbuttons.visibility = View.VISIBLE
        }
    }

    fun setMapOverlay(overlay: View?) {
        // A non-null overlay is added without removing earlier ones, so overlays stack until null
        // clears them all.
        if (overlay == null) {
            binding.mapOverlay.removeAllViews()
            binding.mapOverlay.visibility = View.GONE
        } else {
            binding.mapOverlay.addView(overlay)
            binding.mapOverlay.visibility = View.VISIBLE
        }
    }

    fun collapseParkingNotification() {
        mapViewModel.collapseParkingNotification()
    }

    fun expandParkingNotification() {
        mapViewModel.expandParkingNotification()
    }

    fun openKeyboard(view: View) {
        // open keyboard
        context?.also {
            // Showing the keyboard also collapses the parking banner. Nothing happens when the
            // fragment has no context.
            val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            mapViewModel.collapseParkingNotification()
        }
    }

    private fun doByOnResume(task: () -> Unit) {
        // Runs now if resumed. Otherwise the task takes the single pending slot and replaces any
        // task already waiting there.
        if (this@MapFragment.isResumed) task.invoke() else doOnceOnResume = task
    }

    fun getSnackBarContainer(): ViewGroup {
        return binding.snackbarContainer
    }

    fun resetFollowOnMap() {
        // Posted so the reset can be requested from any thread.
        mapViewModel.followOnMap.postValue(FollowOnMap.NONE)
    }

    fun zoomToDevice() {
        // No zoom happens before the device handler exists.
        deviceMapObjectHandler?.let {
            mapManager.myMap.zoomTo(it.mapObject)
        }
    }

    fun zoomToVehicle() {
        vehicleMapObjectHandler?.let {
            // The vehicle's current map object is read when this is called.
            mapManager.myMap.zoomTo(it.getCurrentMapObject())
        }
    }

    fun playSoundHornAnimation() {
        vehicleMapObjectHandler?.playSoundHornAnimation()
    }

    fun playFlashLightsAnimation() {
        vehicleMapObjectHandler?.playFlashLightsAnimation()
    }

    override fun openMapSettings() {
        navigator.showSettingsFragment()
    }

    override fun openMyChargingStations() {
        navigator.showMyChargingStationsFragment()
    }

    override fun continueFuelingFlow() {
        navigator.continueFuelingFlow()
    }

    private fun showPaymentsUnavailableForFuelAndPayError() {
        // Shown in the parent fragment manager with a single neutral OK button.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_fuelstationview_fuel_and_pay_error_isdown))
            .withMessage(getString(R.string.mystar_fuelstationview_fuel_and_pay_error_payinsid))
            .addNeutralButton(getString(R.string.general_ok))
            .build()
            .show(parentFragmentManager, null)
    }

    companion object {
        private const val BUNDLE_KEY_INCLUDE_NAVIGATION_HEIGHT = "include_navigation_height"
        /**
         * Both delays are 500 ms: one for the default initial zoom, one before checking the
         * location service.
         */
        private const val WAIT_FOR_CARD_READY = 500L
        private const val WAIT_FOR_LOCATION_SERVICE_ACTIVATION = 500L
        private const val DEFAULT_CATEGORY_SEARCH_ZOOM_LEVEL = 15.0
        private const val OPEN_MAP_SETTINGS_THROTTLE_INTERVAL = 1_000L

        /**
         * Always writes the navigation-height key, so includeNavigationHeight reflects the
         * caller's value.
         */
        fun newInstance(includeNavigationHeight: Boolean): MapFragment {
            return MapFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(BUNDLE_KEY_INCLUDE_NAVIGATION_HEIGHT, includeNavigationHeight)
                }
            }
        }

        /**
         * Builds a dialog with a message and an OK button. The title is set only when given, and
         * onClick, if given, runs when OK is pressed.
         */
        fun buildNoLocationDialog(
            context: Context,
            alertMessage: String,
            title: String? = null,
            onClick: ((Unit) -> Unit)? = null,
        ): MBDialogFragment {
            return MBDialogFragment.Builder().apply {
                withMessage(alertMessage)
                withPositiveButton(context.getString(R.string.okay), onClick = onClick)
                title?.let { withTitle(it) }
            }.build()
        }
    }
}
