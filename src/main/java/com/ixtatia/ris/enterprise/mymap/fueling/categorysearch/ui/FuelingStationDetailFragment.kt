/*
 * Shows the detail bottom sheet for one fueling station passed in through the fragment arguments,
 * and turns the view model's one-shot events into navigation, snackbars, a price dialog and
 * tracking. The station is read in onCreate, the event observers are registered while the view is
 * built, and the station reaches the view model only in onViewCreated. Fuel and pay starts the
 * navigator's fueling flow from the device position or, failing that, the vehicle location. While
 * its view exists the fragment is registered with AutoSearchHandler and refreshes fueling markers
 * whenever the map stops transforming.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentFuelingstationDetailBinding
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.ui.fueling.FuelingStationDetailError
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FuelingStationDetailFragment : Fragment(), AutoSearchHandler.AutoSearchListener, OnRemoveFragmentEvent {


    companion object {
        val SCREEN_TAG: String = FuelingStationDetailFragment::class.java.simpleName
        const val FUELING_STATION = "fueling_station"

        /**
         * Stores the station as a Serializable under FUELING_STATION for onCreate to read back; a
         * fragment created without it keeps fuelingStation null, so the view model never gets a
         * station and fuel and pay does nothing.
         */
        fun newInstance(fuelingStation: FuelingStation): FuelingStationDetailFragment {
            val fuelingStationDetailFragment = FuelingStationDetailFragment()
            val args = Bundle().apply {
                putSerializable(FUELING_STATION, fuelingStation)
            }
            fuelingStationDetailFragment.arguments = args
            return fuelingStationDetailFragment
        }
    }

    private val fuelingDetailViewModel: FuelingDetailViewModel by viewModel()
    /**
     * Null until onCreate reads the arguments, and stays null when they are missing or hold
     * another type.
     */
    private var fuelingStation: FuelingStation? = null

    private val navigator: MapNavigator by inject()
    private val devicePositionLiveData: DevicePositionLiveData by inject()
    private val mapManager: MapManager by inject()
    private val fuelingMapManager: FuelingMapManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            fuelingStation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed overload is used; on older releases the untyped value
                    // goes through a safe cast, which yields null if it is not a FuelingStation.
                    args.getSerializable(FUELING_STATION, FuelingStation::class.java)
                } else {
                    args.getSerializable(FUELING_STATION) as? FuelingStation
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again if the view is recreated.
        observeFuelAndPayButtonEvent()
        observeCloseEvent()
        observePriceInformationButtonClickedEvent()
        observeDeviceLocation()

        val binding = FragmentFuelingstationDetailBinding.inflate(inflater, container, false)

        // Pixel size of the collapse anchor, converted to a float for
        // setBottomSheetCollapseAnchor.
        val scrollViewThreshold = resources.getDimensionPixelSize(
            R.dimen.fueling_bottom_sheet_anchor
        ).toFloat()

        binding.apply {
            viewModel = fuelingDetailViewModel
            lifecycleOwner = viewLifecycleOwner
            // The sheet opens half expanded; the anchor sets where it collapses and
            // fueling_detail_container is the child that scrolls.
            root.setBottomSheetExpandState(BottomSheetState.HALF_EXPANDED)

            root.setBottomSheetCollapseAnchor(scrollViewThreshold)
            root.setBottomSheetScrollableContent(R.id.fueling_detail_container)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToMapTransform()

        fuelingStation?.let { station ->
            fuelingDetailViewModel.updateWithFuelingStation(station)
        }
    }

    private fun observeCloseEvent() {
        fuelingDetailViewModel.onCloseEvent.observe(viewLifecycleOwner) {
            // Resets and expands the shared bottom sheet, then clears the selected marker through
            // onRemove.
            navigator.resetBottomSheet()
            navigator.expandBottomSheet()
            onRemove()
        }
    }

    private fun observeFuelAndPayButtonEvent() {
        fuelingDetailViewModel.onFuelAndPayButtonEvent.observe(viewLifecycleOwner) {
            val vehicleLocation = fuelingDetailViewModel.vehicleLocation()
            val devicePosition = devicePositionLiveData.value?.coordinate

            // The device position wins over the vehicle location; for example, with no device fix
            // but a known vehicle location the flow starts from the vehicle, and with neither a
            // snackbar is shown.
            when {
                devicePosition != null -> startFuelingFlow(devicePosition)
                vehicleLocation != null -> startFuelingFlow(vehicleLocation)
                else -> showErrorSnackBar(FuelingStationDetailError.NoVehicleLocationError)
            }

            // Tracked on every click, including the case that only shows the error snackbar.
            FuelAndPayEvents.startFuelAndPay(isB2BUser = fuelingDetailViewModel.b2bEnabled)
        }
    }

    private fun observePriceInformationButtonClickedEvent() {
        fuelingDetailViewModel.onPriceInformationButtonClickedEvent.observe(viewLifecycleOwner) {
            showPriceInformationDialog()
        }
    }

    private fun observeDeviceLocation() {
        devicePositionLiveData.observe(viewLifecycleOwner, DevicePositionObserver())
    }

    /**
     * Ignores removeArguments and only clears the marker selection in the view model.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        fuelingDetailViewModel.resetMarkerSelection()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the favorite state is saved or deleted whenever the screen
        // leaves the foreground.
        fuelingDetailViewModel.saveOrDeleteFavorite()
    }

    /**
     * Only logs each new position; the current value is read from devicePositionLiveData when fuel
     * and pay is clicked.
     */
    inner class DevicePositionObserver : Observer<DevicePosition> {
        override fun onChanged(devicePosition: DevicePosition) {
            MyStarLogger.e("Got device location")
        }
    }

    /**
     * Does nothing if no station was passed in.
     */
    private fun startFuelingFlow(location: GeoCoordinate) {
        fuelingStation?.let { station ->
            navigator.startFuelingFlow(station, location)
        }
    }

    private fun showErrorSnackBar(error: FuelingStationDetailError) {
        when (error) {
            is FuelingStationDetailError.NoVehicleLocationError -> {
                // No snackbar is shown when the navigator has no container.
                navigator.snackBarContainer?.let { container ->
                    MBSnackbar.make(
                        container,
                        R.string.mystar_leafpage_fuel_and_pay_popup_location_unknown_screen_description
                    ).apply {
                        setLayoutType(MBSnackbarLayoutType.SingleLine)
                        show()
                    }
                }
            }
        }
    }

    private fun showPriceInformationDialog() {
        // Without a context, such as after detaching, no dialog is shown.
        val fragmentManager = context?.getSupportFragmentManager()
        fragmentManager?.let { manager ->
            val dialog = MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_leafpage_fuel_and_pay_detail_info_popup_title))
                withMessage(getString(R.string.mystar_leafpage_fuel_and_pay_detail_info_popup_description))
                withPositiveButton(getString(R.string.mystar_generic_cancel))
            }.build()

            dialog.show(manager, "tag.dialog.generic")
        }
    }

    override fun onSearchInThisAreaButtonClicked() {
        // The static flag is set before handleBackPressedForFueling runs, so it is already true
        // during that navigation.
        AutoSearchHandler.requestNewSearch = true
        navigator.handleBackPressedForFueling()
    }

    override fun onAutoPoiSearchTriggered() {
        // do not trigger auto search in detail view
    }

    override fun onUserTransformMap() {
        // nothing to do in the detail view
    }

    /**
     * Pairs with addListener in subscribeToMapTransform, so search callbacks stop once the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clean up
        AutoSearchHandler.removeListener(this)
    }

    private fun subscribeToMapTransform() {
        AutoSearchHandler.addListener(this)

        // Markers are refreshed each time this LiveData emits false, that is when the map stops
        // transforming; emissions of true are ignored.
        val trans = mapManager.myMap.isMapTransforming
        trans.observe(viewLifecycleOwner) {
            if (!it) {
                fuelingMapManager.refreshExistingMarkers()
            }
        }
    }
}
