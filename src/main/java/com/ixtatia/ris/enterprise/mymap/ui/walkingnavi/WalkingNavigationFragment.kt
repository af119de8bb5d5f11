/*
 * Shows walking navigation as a bottom sheet. It passes device and vehicle positions to the view
 * model and drives an expandable list of maneuvers. newInstance packs the route type into the
 * arguments, and onCreate reads it back; for first-mile routes, onCreate also sets the start and
 * destination from the latest known locations. onCreateView inflates the binding and subscribes to
 * location, maneuver and sheet-state LiveData on the view lifecycle. onStart and onStop give the
 * view model a weak reference to this fragment and report visibility, and onRemove clears the
 * route and markers.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentWalkingNavigationBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel.WalkingNaviType
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class WalkingNavigationFragment : Fragment(), OnRemoveFragmentEvent {
    /**
     * Walking Navigation Fragment is started using this Factory,
     * geocoordinates for device and vehicle locations can be set and type of walking route.
     * Using geocoordinates is optional.
     *
     * @param from geocoordinates for the device location
     * @param to geocoordinates for the vehicle location
     * @param type determine type of walking route for Walking Navigation
     * @return new [WalkingNavigationFragment] with given arguments
     */
    internal companion object {
        /**
         * Length of the arrow rotation in milliseconds, the unit ViewPropertyAnimator.setDuration
         * takes.
         */
        private const val ROTATION_DURATION = 100L

        private const val ARROW_DOWN_ROTATION = 0f
        /**
         * The arrow points down at 0 degrees while the sheet is collapsed and is turned 180
         * degrees to point up while it is expanded.
         */
        private const val ARROW_UP_ROTATION = 180f

        /**
         * The type is stored as its ordinal, and onCreate maps it back by position in
         * WalkingNaviType.entries, so reordering that enum changes what existing arguments resolve
         * to.
         */
        fun newInstance(
            from: GeoCoordinate? = null,
            to: GeoCoordinate? = null,
            type: WalkingNaviType = WalkingNaviType.UNKNOWN
        ) = WalkingNavigationFragment().apply {
            arguments = Bundle().apply {
                // putSerializable only accepts Serializable values, so GeoCoordinate must be
                // Serializable; a null coordinate is stored as null.
                putSerializable(ARG_WALKING_NAVI_FROM, from)
                putSerializable(ARG_WALKING_NAVI_TO, to)
                putInt(ARG_WALKING_NAVI_TYPE, type.ordinal)
            }
        }

        private const val ARG_WALKING_NAVI_FROM = "arg.walking.navi.from"
        private const val ARG_WALKING_NAVI_TO = "arg.walking.navi.to"
        private const val ARG_WALKING_NAVI_TYPE = "arg.walking.navi.type"
        private const val LMN_IGN_ON_STOPPED_DIALOG_TAG = "lmn_ign_on_stopped_dialog"
    }

    private val walkingNavigationViewModel by viewModel<WalkingNavigationViewModel>()

    private lateinit var viewBinding: FragmentWalkingNavigationBinding
    /**
     * Tracks whether the sheet is expanded, starting false. toggleManeuversList flips it on taps,
     * and the sheet-state observer overwrites it when the sheet moves for another reason.
     */
    private var expanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Turns the stored ordinal back into a type; an ordinal outside the enum's range would
            // throw here.
            walkingNavigationViewModel.naviType = WalkingNaviType.entries.toTypedArray()[it.getInt(ARG_WALKING_NAVI_TYPE)]
            // Reads the LiveData's current value once, which is null if no fix has arrived yet; in
            // that case no start point is set here, and the observer in subscribeToEvents supplies
            // it later.
            val deviceCoordinate = walkingNavigationViewModel.locationProvider.currentLocation.value?.let { location ->
                GeoCoordinate(location.latitude, location.longitude)
            }
            val vehicleCoordinate =
                walkingNavigationViewModel.vehicleDataProvider.vehicleData.value?.coordinate
            // Only FIRST_MILE sets its endpoints here; every other type waits for the location
            // observers.
            when (walkingNavigationViewModel.naviType) {
                WalkingNaviType.FIRST_MILE -> {
                    startFirstMileNavi(deviceCoordinate, vehicleCoordinate)
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // Binding to viewLifecycleOwner makes data-binding expressions on the view model stop
       // updating when the view is destroyed, even if the fragment lives on.
       viewBinding = FragmentWalkingNavigationBinding.inflate(inflater, container, false).apply {
           viewModel = walkingNavigationViewModel
           lifecycleOwner = viewLifecycleOwner
       }
        val view = viewBinding.root
        // Attaches bottom-sheet settings to the root view before it is returned, using the view
        // model's current screen state and naming the list as the scrollable content.
        setScreenTags(view)
        // viewLifecycleOwner is valid from onCreateView on, so these observers are removed
        // automatically together with the view.
        subscribeToEvents()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with the removal in onDestroyView.
        viewBinding.list.addOnScrollListener(onScrollListener)
        viewBinding.layoutRouteDetails.btnExpand.setOnClickListener { toggleManeuversList() }
        MapFeatureSetup.apply {
            setDeviceMarkerClickable(false)
            setVehicleMarkerClickable(false)
            setLongClickEnabled(false)
        }
        // On a first-mile route the destination is the vehicle, so the vehicle icon is shown; any
        // other type shows the generic waypoint icon.
        viewBinding.destinationIcon.setImageResource(
            if (walkingNavigationViewModel.naviType == WalkingNaviType.FIRST_MILE) {
                R.drawable.ic_vehicle
            } else {
                R.drawable.ic_waypoint_destination
            }
        )
    }

    private fun setScreenTags(view: View) {
        view.setBottomSheetEnableHalfExpandedState(false)
        view.setBottomSheetExpandState(walkingNavigationViewModel.currentScreenState)
        view.setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(R.dimen.walking_navi_bottom_sheet_anchor).toFloat())
        view.setBottomSheetScrollableContent(R.id.list)
    }

    private fun subscribeToEvents() {
        walkingNavigationViewModel.vehicleDataProvider
            .vehicleData
            .observe(viewLifecycleOwner) {
                // Null vehicle data is skipped, so the view model keeps the last known vehicle
                // position.
                it?.let {
                    walkingNavigationViewModel.updateVehicleLocation(it.coordinate)
                }
            }
        walkingNavigationViewModel.locationProvider
            .currentLocation
            .observe(viewLifecycleOwner) {
                it?.let {
                    walkingNavigationViewModel.updateDeviceLocation(GeoCoordinate(it.latitude, it.longitude))
                }
            }

        walkingNavigationViewModel.maneuversList.observe(viewLifecycleOwner) {
            // Re-checks the scroll shadow whenever the maneuver content changes, because new items
            // can change whether the list scrolls without any scroll event firing.
            viewBinding.list.toggleViewByScroll(viewBinding.scrollShadow)
        }

        // If getBottomSheetState returns null, nothing is observed and the arrow follows only
        // button taps.
        walkingNavigationViewModel.getBottomSheetState()?.observe(viewLifecycleOwner) { state ->
            val newState = state == BottomSheetState.EXPANDED
            expanded = newState
            animateManeuversArrow(newState)
        }
    }

    override fun onStart() {
        super.onStart()
        // The weak reference lets the view model reach the fragment without keeping it alive;
        // onStop sets it to null, so the view model holds no reference while the fragment is
        // stopped.
        walkingNavigationViewModel.fragment = WeakReference(this)
        walkingNavigationViewModel.onScreenShown()
    }

    override fun onStop() {
        super.onStop()
        walkingNavigationViewModel.fragment = null
        walkingNavigationViewModel.onScreenHidden()
    }

    override fun onDestroyView() {
        // Resets the shared CurrentRoute; this is skipped if the fragment has no context at this
        // point.
        context?.let { CurrentRoute.reset(it) }
        viewBinding.list.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        // The remove arguments are ignored, so both the route and the destination marker are
        // always cleared.
        walkingNavigationViewModel.clearWalkingRouteAndManeuvers()
        walkingNavigationViewModel.clearDestinationMarker()
    }

    /**
     * expanded flips on button taps. Sheet changes from other sources rotate the arrow
     * through the observer and update this flag to match.
     */
    private fun toggleManeuversList() {
        // Branches on the local flag, not on a fresh query of the sheet, so the flag must be kept
        // in step by the observer.
        if (!expanded) {
            walkingNavigationViewModel.expandBottomSheet()
            expanded = true
        } else {
            walkingNavigationViewModel.collapseBottomSheet()
            expanded = false
        }
        animateManeuversArrow(expanded)
    }

    private fun animateManeuversArrow(expand: Boolean) {
        val rotation = if (expand) ARROW_UP_ROTATION else ARROW_DOWN_ROTATION
        viewBinding.layoutRouteDetails
            .btnExpand
            .animate()
            .rotation(rotation)
            .setDuration(ROTATION_DURATION)
            .start()
    }

    /**
     * Tells the user that the last-mile navigation stopped because the ignition was switched on; closing the dialog
     * closes the walking navigation.
     */
    fun showLmnIgnOnStoppedNaviDialog() {
        // Shown on the parent fragment manager under a fixed tag; tapping the positive button asks
        // the view model to close the walking navigation sheet.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mycar_route_last_mile_ign_on_stopped_title))
            .withMessage(getString(R.string.mycar_route_last_mile_ign_on_stopped_message))
            .withPositiveButton(getString(R.string.mycar_route_last_mile_ign_on_stopped_close)) {
                walkingNavigationViewModel.closeWalkingNaviBottomSheet()
            }
            .build()
            .show(parentFragmentManager, LMN_IGN_ON_STOPPED_DIALOG_TAG)
    }

    /**
     * A null coordinate leaves that endpoint unchanged, so only known positions are sent to the
     * view model.
     */
    private fun startFirstMileNavi(from: GeoCoordinate?, to: GeoCoordinate?) {
        // Set starting point
        from?.let {
            walkingNavigationViewModel.updateDeviceLocation(it)
        }
        // Set destination point
        to?.let {
            walkingNavigationViewModel.updateVehicleLocation(it)
        }
    }

    /**
     * Created when the fragment is constructed, so it exists before onViewCreated adds it; it
     * re-checks the shadow after every scroll step.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.toggleViewByScroll(viewBinding.scrollShadow)
        }
    }
}
