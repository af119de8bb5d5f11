/*
 * Shows one fueling station's details in a bottom sheet and offers a button that starts fueling
 * from a chosen origin. newInstance puts the station into the arguments bundle. onCreate reads it
 * back, and onViewCreated hands it to the view model. onCreateView registers the close and
 * device-position observers, binds the layout to the view model and sets up the sheet and its
 * action button. A close event makes the navigator reset and expand the sheet, then clears the
 * marker selection through onRemove.
 */
package com.ixtatia.ris.enterprise.mymap.ui.fueling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentFuelingstationDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetActionButton
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FuelingStationDetailFragment : Fragment(), OnRemoveFragmentEvent {

    private val fuelingDetailViewModel: FuelingDetailViewModel by viewModel()

    private val navigator: MapNavigator by inject()

    private val devicePositionLiveData: DevicePositionLiveData by inject()

    /**
     * Set only when arguments exist, so the checks at view creation and fueling start skip work
     * for a fragment built without arguments.
     */
    private lateinit var fuelingStation: FuelingStation

    companion object {
        val SCREEN_TAG: String = FuelingStationDetailFragment::class.java.simpleName

        /**
         * Stores the station in the arguments bundle rather than a field, because Android restores
         * that bundle when it re-creates the fragment. FuelingStation must therefore be
         * Serializable.
         */
        fun newInstance(fuelingStation: FuelingStation): FuelingStationDetailFragment {
            val fragment = FuelingStationDetailFragment()
            val args = Bundle()
            args.putSerializable(FUELING_STATION, fuelingStation)
            fragment.arguments = args
            return fragment
        }

        const val FUELING_STATION = "fueling_station"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the bundle exists but lacks this key, the cast of null to a non-null type throws.
            fuelingStation = it.getSerializable(FUELING_STATION) as FuelingStation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are registered again each time a view is created.
        observeCloseEvent()
        observeDeviceLocation()
        val binding: FragmentFuelingstationDetailBinding =
            FragmentFuelingstationDetailBinding.inflate(inflater, container, false)
        val toolbarHeight: Float =
            resources.getDimensionPixelSize(R.dimen.fueling_bottom_sheet_anchor).toFloat()

        with(binding) {
            viewModel = fuelingDetailViewModel
            // Data binding needs a lifecycle owner to observe LiveData exposed by the view model.
            lifecycleOwner = this@FuelingStationDetailFragment
        }

        with(binding.root) {
            setBottomSheetExpandState(BottomSheetState.HALF_EXPANDED)
            setBottomSheetCollapseAnchor(toolbarHeight)
            setBottomSheetScrollableContent(R.id.fueling_detail_container)
            setStartFuelingActionButton(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::fuelingStation.isInitialized) {
            fuelingDetailViewModel.updateWithFuelingStation(fuelingStation)
        }
    }

    private fun observeCloseEvent() {
        fuelingDetailViewModel.onCloseEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Resets, then expands the sheet, and only afterwards clears the selected marker.
                navigator.resetBottomSheet()
                navigator.expandBottomSheet()
                onRemove()
            })
    }

    private fun observeDeviceLocation() {
        devicePositionLiveData.observe(viewLifecycleOwner, DevicePositionObserver())
    }

    /**
     * The arguments are ignored; removal always just resets the marker selection.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        fuelingDetailViewModel.resetMarkerSelection()
    }

    private fun setStartFuelingActionButton(
        view: View
    ) {
        // The lambda runs on each button press, so it reads the current vehicle and device
        // positions at that moment.
        val config: SimpleActionButtonConfig =
            SimpleActionButtonConfig(R.string.mystar_leafpage_fuel_and_pay_startfueling_button) {
                // Prefer the vehicle location and fall back to the device location
                val vehicleLocation: GeoCoordinate? = fuelingDetailViewModel.vehicleLocation()
                val devicePosition: DevicePosition? = devicePositionLiveData.value
                val deviceLocation: GeoCoordinate? = devicePosition?.coordinate
                // Example: if the vehicle location is null but the device position holds a
                // coordinate, that coordinate is used. If both are null, the snackbar appears
                // instead.
                vehicleLocation?.let {
                    startFuelingFlow(it)
                } ?: run {
                    deviceLocation?.let {
                        startFuelingFlow(it)
                    } ?: run {
                        showErrorSnackBar(FuelingStationDetailError.NoVehicleLocationError)
                    }
                }
            }
        view.setBottomSheetActionButton(config, navigator, viewLifecycleOwner)
    }

    private fun startFuelingFlow(originLocation: GeoCoordinate) {
        // With no station set, a press that found a location does nothing.
        if (::fuelingStation.isInitialized) {
            navigator.startFuelingFlow(fuelingStation, originLocation)
        }
    }

    private fun showErrorSnackBar(error: FuelingStationDetailError) {
        // As an expression with no else branch, this when must cover every error subtype, so a new
        // error type needs its own string here.
        val description: Int = when (error) {
            is FuelingStationDetailError.NoVehicleLocationError -> {
                R.string.mystar_leafpage_fuel_and_pay_popup_location_unknown_screen_description
            }
        }
        val container: ViewGroup? = navigator.getSnackBarContainer()
        // If the navigator has no container, the error is dropped without feedback.
        container?.let {
            MBSnackbar.make(it, description).apply {
                setLayoutType(MBSnackbarLayoutType.SingleLine)
                show()
            }
        }
    }

    /**
     * Only logs each update; the click handler reads the LiveData's latest value directly rather
     * than anything this observer keeps.
     */
    inner class DevicePositionObserver :
        Observer<DevicePosition> {

        override fun onChanged(t: DevicePosition) {
            MBLoggerKit.e("Got device location")
        }

    }

}
