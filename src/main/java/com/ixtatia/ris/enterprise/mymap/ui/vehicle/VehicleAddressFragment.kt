package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider.VehicleFinderBlockingType
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressVehicleBinding
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight
import com.ixtatia.ris.enterprise.shared.extension.isLessThan
import com.ixtatia.ris.enterprise.shared.ui.setCompoundDrawablesColor
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandAnimationHelper
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.TimeUnit
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom-sheet page for the vehicle location: address, distance to the car, four action buttons
 * and a command progress indicator. It implements OnRemoveFragmentEvent so the car command
 * observer registered in onCreateView is released when the page is removed.
 */
class VehicleAddressFragment : Fragment(), OnRemoveFragmentEvent {

    companion object {
        private const val ARG_VEHICLE_GEO_COORDINATE = "arg.vehicleGeoCoordinate"
        private const val ARG_OPENED_FROM_SEARCH_SCREEN = "arg.openedFromSearchScreen"
        private const val VEHICLE_LOCATION_POPUP_TAG = "VEHICLE_LOCATION_POPUP_TAG"
        const val DRAWABLE_LEFT_INDEX = 0
        const val COMMAND_PROGRESS_PADDING = 8


        fun newInstance(
            vehicleGeoCoordinate: GeoCoordinate?,
            openedFromSearchScreen: Boolean = false
        ): VehicleAddressFragment {
            return VehicleAddressFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VEHICLE_GEO_COORDINATE, vehicleGeoCoordinate)
                    putBoolean(ARG_OPENED_FROM_SEARCH_SCREEN, openedFromSearchScreen)
                }
            }
        }
    }

    private lateinit var binding: FragmentAddressVehicleBinding
    private val vehicleAddressViewModel by viewModel<VehicleAddressViewModel>()
    private val lastUpdateTimeFormatter by inject<LastUpdateTimeFormatter>()
    private val navigator: MapNavigator by inject()
    private val commandAnimationHelper by inject<CommandAnimationHelper>()
    private var lastKnownVehicleCoordinate: GeoCoordinate? = null
    // Kept in the arguments, so the system can re-create the fragment with it.
    private val openedFromSearchScreen: Boolean by lazy { arguments?.getBoolean(ARG_OPENED_FROM_SEARCH_SCREEN) == true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model follows this fragment's lifecycle (not the view's) and is detached again
        // in onDestroy.
        lifecycle.addObserver(vehicleAddressViewModel)
        lastKnownVehicleCoordinate = arguments?.let {
            // API 33 added the typed getSerializable overload. Older releases only have the
            // untyped one, whose safe cast yields null for any other value type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("arg.geoCoordinate", GeoCoordinate::class.java)
            } else {
                it.getSerializable("arg.geoCoordinate") as? GeoCoordinate
            }
        }
        // Observed with the fragment as owner, so updates keep arriving while the view is being
        // recreated. Every new vehicle position triggers a new address lookup and distance
        // calculation.
        vehicleAddressViewModel.vehicleDataProvider.vehicleData.observe(this) {
            it?.let { vehicleData ->
                vehicleAddressViewModel.requestAddress(vehicleData.coordinate, PoiType.VEHICLE)
                // Must be assigned before the next line, which reads it, so the distance uses the
                // new position.
                lastKnownVehicleCoordinate = vehicleData.coordinate
                vehicleAddressViewModel.calculateVehicleDistanceInMeters(vehiclePosition = lastKnownVehicleCoordinate) //calc distance between vehicle and last known device location
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        vehicleAddressViewModel.setNavigateToCarCallback {
            // first mile navigation only within 5000 meters of the vehicle
            if (vehicleAddressViewModel.distanceToVehicleInMeters.value?.peekContent().isLessThan(
                    5000
                )
            ) {
                navigator.showFirstMileNavigationFragment(vehicleAddressViewModel.vehicleDataProvider.vehicleData.value?.coordinate)
            } else {
                showFirstMileNavigationNotPossiblePopUp()
            }

        }
        // Paired with the unregister call in onRemove.
        vehicleAddressViewModel.myCarProvider.registerForCarCommandObserver(vehicleAddressViewModel)
        // The first lookup uses the coordinate from the arguments, which may be null, before any
        // live vehicle data arrives.
        vehicleAddressViewModel.requestAddress(lastKnownVehicleCoordinate, PoiType.VEHICLE)
        vehicleAddressViewModel.calculateVehicleDistanceInMeters(vehiclePosition = lastKnownVehicleCoordinate) //calc distance between vehicle and last known device location
        vehicleAddressViewModel.onCloseEvent.observe(viewLifecycleOwner) {
            navigator.resetBottomSheet()
        }

        vehicleAddressViewModel.vehicleDataProvider.vehicleStatusUpdateEvent.observe(viewLifecycleOwner) {
            // peekContent so other observers of the same status event still see it.
            val status = it.peekContent()
            vehicleAddressViewModel.onVehicleStatusUpdate(status)
            syncUpdatedAtLabel(lastUpdateTimeFormatter.formatForLocation(status.location))
        }
        vehicleAddressViewModel.vehicleLocationMissing.observe(viewLifecycleOwner) { isLocationMissing ->
            binding.tvDistanceToCar.visibility = if (isLocationMissing) View.GONE else View.VISIBLE
            vehicleAddressViewModel.title.postValue(
                if (isLocationMissing) {
                    getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_statusline)
                } else {
                    getString(R.string.vehicle_location)
                }
            )
        }
        // Default title. It is replaced by the missing-location text whenever
        // vehicleLocationMissing reports true.
        vehicleAddressViewModel.title.postValue(getString(R.string.vehicle_location))
        // A device position change re-evaluates first mile navigation and the distance against the
        // last vehicle position.
        vehicleAddressViewModel.deviceLocation.observe(viewLifecycleOwner) {
            vehicleAddressViewModel.setFirstMileNavigationIfPossible(it)
            vehicleAddressViewModel.calculateVehicleDistanceInMeters(it, lastKnownVehicleCoordinate) //recalc vehicle distance
        }
        vehicleAddressViewModel.blockingState.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Clickable states take the accent colour. Only those open a prompt on tap, in
                // onViewCreated.
                binding.tvVehicleSearchBlocking.setText(getString(it.messageResId))
                binding.tvVehicleSearchBlocking.run {
                    setCompoundDrawablesColor(
                        if (it.clickable) {
                            R.color.fix_accent_primary
                        } else {
                            R.color.contrast_color
                        }
                    )
                }
            }
        }

        vehicleAddressViewModel.distanceToVehicleInMeters.observe(viewLifecycleOwner) {
            // Each distance event updates the label once, so a redelivered event leaves the label
            // unchanged. toInt drops the fraction of a metre, e.g. 1234.9 shows as 1234.
            it?.getContentIfNotHandled()?.let { distanceToCarMeters ->
                binding.tvDistanceToCar.text =
                    String.format(getString(R.string.mystar_leafpage_vehiclefinder_statusline_distancetocar_title),
                        getDistanceString(requireContext(),distanceToCarMeters.toInt(),UnitProvider.distanceUnit))
            }
                ?: getString(R.string.mystar_leafpage_vehiclefinder_locationdetails_unknowndistance_label)
        }

        // The event is consumed once, so the prompt does not reappear when the view is recreated.
        vehicleAddressViewModel.showBlockingStateInfoEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null)
                showBlockingPrompt()
        }

        // Inflated after the observers above are registered. That is fine because LiveData only
        // dispatches once the view lifecycle reaches STARTED, by which time binding is assigned.
        binding = FragmentAddressVehicleBinding.inflate(inflater, container, false).apply {
            viewModel = vehicleAddressViewModel
            lifecycleOwner = this@VehicleAddressFragment
        }

        binding.btnFlash.setLifecycleOwner(this)
        binding.btnWalk.setLifecycleOwner(this)
        binding.btnShare.setLifecycleOwner(this)
        binding.btnHorn.setLifecycleOwner(this)

        binding.categorySearchRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The sheet height follows its content, and the user cannot drag it.
        return binding.root.apply {
            setBottomSheetDynamicContentHeight()
            setBottomSheetDisableDragging()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLearnMore.setOnClickListener {
            showVehicleLocationMissingPrompt()
        }
        binding.tvVehicleSearchBlocking.setOnClickListener {
            if (vehicleAddressViewModel.blockingState.value?.clickable == true) {
                showBlockingPrompt()
            }
        }
        subscribeToEvents()
        // INVISIBLE rather than GONE keeps the button's space, so the header layout stays the same
        // in both cases.
        binding.backBtn.visibility = if (openedFromSearchScreen) View.VISIBLE else View.INVISIBLE
        if (openedFromSearchScreen)
            binding.backBtn.setOnClickListener { activity?.onBackPressed() }

        // Collection runs only while the view is RESUMED. It is cancelled on pause and restarted
        // with a fresh collector on resume.
        viewLifecycleOwner.apply commandProgress@{
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    vehicleAddressViewModel.commandProgressFlow.collect(CommandProgressCollector(this@VehicleAddressFragment))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(vehicleAddressViewModel)
    }

    internal fun updateCommandProgress(
        @StringRes progressMessage: Int,
        progress: CommandProgressViewState?
    ) {
        // R.string.empty_string means "no command running" and hides the indicator instead of
        // showing an empty message.
        if (progressMessage != R.string.empty_string) {
            binding.commandProgressIndicator.visibility = View.VISIBLE
            binding.commandProgressIndicator.displayProgress(
                getString(progressMessage),
                progress,
                null,
                commandAnimationHelper.listener,
                COMMAND_PROGRESS_PADDING
            )
        } else {
            binding.commandProgressIndicator.visibility = View.GONE
        }
    }

    internal fun hideCommandProgress() {
        binding.commandProgressIndicator.visibility = View.GONE
        // Called with its default arguments after hiding, so the indicator starts from a reset
        // state when shown next.
        binding.commandProgressIndicator.displayProgress()
    }

    /**
     * Button order maps as: first to flash, second to horn, third to share, fourth to walk. Flash
     * and horn icons use the inverted contrast colour, while share and walk use the accent colour.
     */
    private fun subscribeToEvents() {
        vehicleAddressViewModel.firstButton.observe(viewLifecycleOwner) { buttonItem ->
            binding.btnFlash.txtActionSecondary.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    buttonItem.icon,
                    0,
                    0,
                    0
                )
                // compoundDrawables is ordered left, top, right, bottom, so index 0 is the icon
                // set above. getOrNull plus ?. skip tinting when no icon is present.
                compoundDrawables.getOrNull(VehicleAddressFragment.DRAWABLE_LEFT_INDEX)?.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.contrast_color_inverted
                    )
                )
            }
        }
        vehicleAddressViewModel.secondButton.observe(viewLifecycleOwner) { buttonItem ->
            binding.btnHorn.txtActionSecondary.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    buttonItem.icon,
                    0,
                    0,
                    0
                )
                compoundDrawables.getOrNull(VehicleAddressFragment.DRAWABLE_LEFT_INDEX)?.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.contrast_color_inverted
                    )
                )
            }
        }
        vehicleAddressViewModel.thirdButton.observe(viewLifecycleOwner) { buttonItem ->
            binding.btnShare.txtActionSecondary.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    buttonItem.icon,
                    0,
                    0,
                    0
                )
                compoundDrawables.getOrNull(VehicleAddressFragment.DRAWABLE_LEFT_INDEX)?.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.accent_primary
                    )
                )
            }
        }
        vehicleAddressViewModel.fourthButton.observe(viewLifecycleOwner) { buttonItem ->
            binding.btnWalk.txtActionSecondary.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    buttonItem.icon,
                    0,
                    0,
                    0
                )
                compoundDrawables.getOrNull(VehicleAddressFragment.DRAWABLE_LEFT_INDEX)?.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.accent_primary
                    )
                )
            }
        }
    }

    /**
     * Undoes the registration from onCreateView.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        vehicleAddressViewModel.myCarProvider.unregisterForCarCommandObserver(vehicleAddressViewModel)
    }

    private fun syncUpdatedAtLabel(updatedAt: Long?) {
        // Skips the update when the fragment is no longer attached to a context.
        context ?: return
        vehicleAddressViewModel.lastUpdatedTime.postValue(
            lastUpdateTimeFormatter.formatToDateAndTime(
                updatedAt,
                TimeUnit.MILLISECONDS
            )
        )
    }

    private fun showFirstMileNavigationNotPossiblePopUp() {
        // All popups here share one tag, so while any of them is showing, another request is
        // ignored. This prevents stacked dialogs on repeated taps.
        parentFragmentManager.findFragmentByTag(VEHICLE_LOCATION_POPUP_TAG)
            ?.let { if (it is DialogFragment) return }
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_poidetails_byfoot_alert_title))
            .withMessage(
                String.format(
                    getString(R.string.mystar_leafpage_poidetails_byfoot_alert_text),
                    getDistanceString(
                        context = requireContext(),
                        meters = 5000,
                        unit = UnitProvider.distanceUnit
                    )
                )
            )
            .withPositiveButton(
                buttonText = getString(R.string.mystar_leafpage_poidetails_byfoot_alert_close_button)
            )
            .build()
            .show(parentFragmentManager, VEHICLE_LOCATION_POPUP_TAG)
    }

    private fun showVehicleLocationMissingPrompt() {
        parentFragmentManager.findFragmentByTag(VEHICLE_LOCATION_POPUP_TAG)
            ?.let { if (it is DialogFragment) return }
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_title))
            .withMessage(getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_message))
            .withPositiveButton(
                buttonText = getString(R.string.mystar_popup_legal_info_close_button)
            )
            .build()
            .show(parentFragmentManager, VEHICLE_LOCATION_POPUP_TAG)
    }

    private fun showVehicleLocationAccessDeniedPrompt() {
        // Nothing is shown when the fragment is detached from its activity.
        activity?.let {
            LocationServiceEvent(true).onEvent(
                parentFragmentManager = parentFragmentManager,
                activity = it,
                config = LocationServiceEvent.LocationServiceDialogConfig(
                    getString(R.string.mystar_leafpage_vehiclefinder_device_location_inactive_alert_title),
                    getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_title),
                    getString(R.string.mystar_leafpage_vehiclefinder_device_location_inactive_alert_message),
                    getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_message),
                    getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_button_activate),
                    getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_button_cancel)
                )
            )
        }
    }

    private fun showBlockingPrompt() {
        parentFragmentManager.findFragmentByTag(VEHICLE_LOCATION_POPUP_TAG)
            ?.let { if (it is DialogFragment) return }

        // Location permission denial or disabled location services get the location settings
        // dialog instead of the generic blocking prompt.
        val deniedLocationTypes = listOf(
            VehicleFinderBlockingType.LOCATION_ACCESS_DENIED,
            VehicleFinderBlockingType.LOCATION_SERVICES_DEACTIVATED
        )

        if (deniedLocationTypes.contains(vehicleAddressViewModel.vehicleDataProvider.locationStateBlockingType)) {
            showVehicleLocationAccessDeniedPrompt()
            return
        }

        val title = vehicleAddressViewModel.getBlockingTitle()
        val message = vehicleAddressViewModel.getBlockingMessage()
        // When the view model has no title or no message for the current state, no dialog is
        // shown.
        if (title != null && message != null) {
            MBDialogFragment.Builder()
                .withTitle(getString(title))
                .withMessage(getString(message))
                .withPositiveButton(
                    buttonText = getString(R.string.mystar_popup_legal_info_close_button)
                )
                .build()
                .show(parentFragmentManager, VEHICLE_LOCATION_POPUP_TAG)
        }
    }
}
