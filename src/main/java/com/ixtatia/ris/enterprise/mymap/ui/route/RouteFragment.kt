/*
 * Shows the route-planning bottom sheet: a waypoint list the user can reorder by dragging, plus
 * the dialogs that answer route errors and hints emitted by the view model. In onCreate it
 * registers LiveData observers for the fragment's whole lifetime and, if a destination argument is
 * present, starts routing to it. Each time the view is created it binds the layout, sets up the
 * waypoint list and rebuilds or refreshes the route, using the shared
 * CurrentRoute.isNewSourceOrDestination flag to decide which. The drag callback moves rows in the
 * adapter while the finger moves and sends the final order to the view model once, when the drag
 * ends. Map marker clicks and long-press are switched off when the view is created.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.isRangeAssistVisible
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqErrorCodes
import com.ixtatia.ris.enterprise.mymap.navigation.FragmentBackPressHandler
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSelectIntermediateDestinationBinding
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSelectStartBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.route.drag.WaypointDragAdapter
import com.ixtatia.ris.enterprise.mymap.ui.route.drag.WaypointDragListener
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetApplyGesturesToViews
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.tracking.map.RouteEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.SendToCarEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.safeFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment passes itself to WaypointDragAdapter as its WaypointDragListener, so a drag started
 * on a row arrives at onStartDrag and goes on to the shared ItemTouchHelper.
 */
class RouteFragment : Fragment(), OnRemoveFragmentEvent, WaypointDragListener, FragmentBackPressHandler {

    private val routeViewModel by viewModel<RouteViewModel>()
    private val settingsPreferences by inject<SettingsPreferences>()
    private val featureVisibility by inject<FeatureVisibilityCheckerAbstraction>()
    private val navigator by inject<MapNavigator>()
    /**
     * Assigned in onCreateView. The observers registered in onCreate and the scroll listener read
     * it only when they fire, which is after the view exists.
     */
    lateinit var viewBinding: FragmentRouteBinding

    /**
     * Dragging is allowed in all four directions. The swipe flags are 0, so rows cannot be swiped
     * away and onSwiped is not triggered by a swipe.
     */
    private val touchHelper: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {

        // fromPos holds the position where the current drag began and toPos the last target it
        // passed over. Both stay NOT_MOVED until onMove runs, and clearView resets them.
        private var fromPos = NOT_MOVED
        private var toPos = NOT_MOVED

        // ItemTouchHelper calls this once for every row the dragged item crosses. Example:
        // dragging row 0 down to row 2 gives onMove(0→1) and then onMove(1→2), leaving fromPos=0
        // and toPos=2 after two adapter moves.
        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            if (fromPos == NOT_MOVED) {
                fromPos = viewHolder.bindingAdapterPosition
            }

            // Only the adapter is reordered here, for immediate visual feedback. The view model is
            // not told until clearView, so a long drag sends one update instead of one per step.
            // Returning true tells ItemTouchHelper the move was applied.
            toPos = target.bindingAdapterPosition
            (recyclerView.adapter as? WaypointDragAdapter)?.moveWayPoint(
                viewHolder.bindingAdapterPosition,
                target.bindingAdapterPosition
            )

            return true
        }

        // Never reached by a swipe, because the swipe flags are 0.
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        }

        // When a row is lifted for dragging, its delimiter line is hidden. Only start and
        // intermediate-destination rows have one; any other binding type falls through the when
        // unchanged.
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                val binding = viewHolder.itemView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }

                when (binding) {
                    is ItemRouteSelectStartBinding -> {
                        binding.delimiter.visibility = View.GONE
                    }
                    is ItemRouteSelectIntermediateDestinationBinding -> {
                        binding.delimiter.visibility = View.GONE
                    }
                }
            }
        }

        // Runs after the drag and its settle animation finish, and puts back the delimiter hidden
        // in onSelectedChanged.
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView)

            when (binding) {
                is ItemRouteSelectStartBinding -> {
                    binding.delimiter.visibility = View.VISIBLE
                }
                is ItemRouteSelectIntermediateDestinationBinding -> {
                    binding.delimiter.visibility = View.VISIBLE
                }
            }

            // Check if we should post the reorder after drag ended
            val moved = fromPos != NOT_MOVED && toPos != NOT_MOVED
            // The positions are reset before the early return so the next drag starts clean. A
            // press-and-hold with no movement leaves both at NOT_MOVED and sends nothing to the
            // view model.
            fromPos = NOT_MOVED
            toPos = NOT_MOVED
            if (!moved) return
            (recyclerView.adapter as? WaypointDragAdapter)?.let {
                // The new order is rebuilt from the adapter's current list. Entries whose info
                // value is null are dropped by mapNotNull before the list goes to
                // changeRoutePoints.
                routeViewModel.changeRoutePoints(it.currentList.mapNotNull { item -> item.info.value as RouteWaypoint? }.toMutableList())
            }
        }
    }

    /**
     * Lazy, so one helper instance serves both attachToRecyclerView in onViewCreated and startDrag
     * in onStartDrag.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(touchHelper)
    }

    override fun onBackPressed(): Boolean {
        // The decision to consume the back press is left entirely to the view model's result.
        return routeViewModel.handleBackPressed()
    }

    /**
     * The warning suppression covers the getSerializable(String) overload, which is still used
     * below API 33.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to the fragment rather than the view, so they are registered once
        // per fragment instance and survive view recreation.
        subscribeToEvents()
        arguments?.let {
            val destination = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ARG_DESTINATION, PoiDetail::class.java) as? PoiDetail
            } else {
                it.getSerializable(ARG_DESTINATION) as? PoiDetail
            }
            // A missing argument or a value that is not a PoiDetail leaves the route untouched.
            // This includes a null destination from newInstance.
            destination?.let { routeViewModel.startRoutingFromVehicleToDestination(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentRouteBinding.inflate(inflater, container, false)
        binding.viewModel = routeViewModel
        // The view lifecycle owner is used, so bound LiveData stops updating the layout when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding

        viewBinding.wayPointList.apply {
            layoutManager = LinearLayoutManager(this@RouteFragment.context, RecyclerView.VERTICAL, false)
            adapter = WaypointDragAdapter(this@RouteFragment)
        }
        // Runs on every view creation, so returning from a back-stack entry also refreshes the
        // route.
        createOrRefreshRoute()

        binding.root.setScreenTags()
        return binding.root
    }

    /**
     * With EQ charging stations visible and no new source or destination, only the charging
     * stations are reset and the list is kept. Otherwise the list is rebuilt. Example: visible and
     * flag true gives clearEqRoute, then updateRouteList, which sets the flag to false. A later
     * view creation then only calls resetChargingStations.
     */
    private fun createOrRefreshRoute() {
        if (MapFeatureSetup.isEQChargingStationVisible()) {
            if (CurrentRoute.isNewSourceOrDestination) {
                routeViewModel.clearEqRoute()
                updateRouteList()
            } else {
                if (MapFeatureSetup.isEQChargingStationVisible()) {
                    routeViewModel.resetChargingStations()
                }
                return
            }
        } else {
            updateRouteList()
        }
    }

    /**
     * Clearing the shared flag at the end marks the current source and destination as handled, so
     * the next createOrRefreshRoute takes the refresh-only branch.
     */
    private fun updateRouteList() {
        routeViewModel.clearSelectedStation()
        routeViewModel.checkOvnAndUpdateList()
        CurrentRoute.isNewSourceOrDestination = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with removeOnScrollListener in onDestroyView, so a recreated view gets exactly
        // one listener.
        viewBinding.list.addOnScrollListener(onScrollListener)
        itemTouchHelper.attachToRecyclerView(viewBinding.wayPointList)
        // Marker taps and map long-press are disabled while this screen is shown. Nothing in this
        // class turns them back on.
        MapFeatureSetup.apply {
            setDeviceMarkerClickable(clickable = false)
            setVehicleMarkerClickable(clickable = false)
            setLongClickEnabled(enabled = false)
        }
        subscribeToBottomSheetState()
    }

    private fun subscribeToOvnEvents() {
        // onSaveClicked is also observed in subscribeToEqRouteEvents, so one save can trigger
        // updateList from both observers. Here the value is posted back to false once handled,
        // which stops a stored true from firing again later.
        settingsPreferences.onSaveClicked.observe(this) { isSaved ->
            if (isSaved && settingsPreferences.loadBool(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE)) {
                routeViewModel.updateList()
                settingsPreferences.onSaveClicked.postValue(false)
            }
        }

        // The emitted value is ignored. Any emission shows the success dialog, with its message
        // text taken from the view model.
        routeViewModel.ovnSendToCarSuccess.observe(this) {
            MBDialogFragment.Builder()
                .run {
                    withTitle(getString(R.string.mystar_share_sheet_success_alert_title))
                    withMessage(routeViewModel.getOvnSendToCarMessage())
                    withPositiveButton(getString(R.string.mystar_share_sheet_success_alert_close_button))
                    build()
                }.show(childFragmentManager, "tag.dialog.generic")
        }

        routeViewModel.ovnSendToCarError.observe(this) {
            MBDialogFragment.Builder()
                .run {
                    withTitle(getString(R.string.mystar_share_sheet_error_send_to_car_title))
                    withMessage(getString(R.string.mystar_ovn_share_routeid_error_message))
                    withPositiveButton(getString(R.string.mystar_share_sheet_success_alert_close_button))
                    build()
                }.show(childFragmentManager, "tag.dialog.generic")
        }

        // Changes in whether the car can receive routes only make the view model recompute the add
        // button's visibility.
        routeViewModel.sendToCarRepository.canReceiveRoutes.observe(this) {
            routeViewModel.updateAddButtonVisibility()
        }

        routeViewModel.showNoOvnRouteError.observe(this) {
            // The popup appears only when getContentIfNotHandled returns non-null; the content
            // itself is not used.
            if (it.getContentIfNotHandled() == null) return@observe
            showNoOvnRoutePossiblePopup()
        }
    }

    /**
     * Stores the bottom-sheet configuration on the root view. It enables the half-expanded state,
     * restores the view model's last screen state, converts the anchor dimension to float pixels,
     * names the scrollable list, and names the start and destination texts as drag handles.
     */
    private fun View.setScreenTags() {
        setBottomSheetEnableHalfExpandedState(true)
        setBottomSheetExpandState(routeViewModel.currentScreenState)
        setBottomSheetCollapseAnchor(this@RouteFragment.resources.getDimensionPixelSize(R.dimen.route_planning_bottom_sheet_anchor).toFloat())
        setBottomSheetScrollableContent(R.id.list)
        setBottomSheetApplyGesturesToViews(R.id.txt_destination, R.id.txt_start)
    }

    private fun subscribeToEvents() {
        // Every non-null maneuver update from the map is forwarded to the view model; null values
        // are skipped.
        routeViewModel.mapManager.myMap.currentRouteManeuver.observe(this) {
            it?.let { routeInfo ->
                routeViewModel.updateRoute(routeInfo)
            }
        }

        routeViewModel.maneuver.observe(this) {
            // Dispatchers.Main posts the shadow toggle to a later main-thread pass instead of
            // running it inside the observer callback.
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                viewBinding.list.toggleViewByScroll(viewBinding.scrollShadow)
            }
        }

        routeViewModel.isRouteShown.observe(this) {
            if (it) {
                routeViewModel.mapManager.myMap.zoomTo()
            }
        }

        // EQ observers are registered only if the feature is visible when the fragment is created.
        // A later change of visibility does not add or remove them.
        if (featureVisibility.isRangeAssistVisible()) {
            subscribeToEqRouteEvents()
        }

        routeViewModel.showRouteCanDifferPopup.observe(this) {
            // The callback carried by the event runs only when the user acknowledges the
            // disclaimer, not on cancel.
            it.getContentIfNotHandled()?.let { callback ->
                showRouteCanDifferDisclaimerPopup(callback)
            }
        }

        routeViewModel.showMultiPoiEqPopup.observe(this) {
            if (it.getContentIfNotHandled() == null) return@observe
            showRouteMultiPoiEqPopup()
        }

        routeViewModel.showMultiPoiOversizePopup.observe(this) {
            if (it.getContentIfNotHandled() == null) return@observe
            showRouteMultiPoiOversizePopup()
        }

        routeViewModel.showIonityHint.observe(this) {
            if (it.getContentIfNotHandled() == null) return@observe
            showIonityHintPopup()
        }

        subscribeToOvnEvents()
    }

    private fun subscribeToEqRouteEvents() {
        routeViewModel.showNoNetworkAvailableError.observe(this) {
            showEqRouteNetworkErrorPopup(
                R.string.mystar_map_eq_route_no_network_error_title,
                R.string.mystar_rcp_general_error_network_popup_message
            )
        }
        // Unlike the OVN observer, this one leaves onSaveClicked at true after refreshing the
        // list.
        settingsPreferences.onSaveClicked.observe(this) { isSaved ->
            if (isSaved && routeViewModel.isEqToggleOn()) {
                routeViewModel.updateList()
            }
        }

        routeViewModel.showNoEqRoutePossible.observe(this) {
            val showUserInfoDialog = it.getContentIfNotHandled()

            if (showUserInfoDialog != null) {
                showUserInformationDialog()
            }
        }

        routeViewModel.showNoEqRouteError.observe(this) {
            val errorCode = it.getContentIfNotHandled()

            if (errorCode != null) {
                // The error code chooses the popup text. MAX_ROUTE_LENGTH_EXCEEDED alone uses the
                // generic info title. NO_ROUTE_FOUND and every unlisted code share the same title
                // and body.
                when (errorCode) {
                    EqErrorCodes.MAX_ROUTE_LENGTH_EXCEEDED -> {
                        showEqRouteErrorPopup(
                            R.string.mycar_leafpage_general_infopopup_title,
                            R.string.mystar_map_eq_route_max_route_length_error_message
                        )
                    }
                    EqErrorCodes.MAX_CS_LIMIT_EXCEEDED -> {
                        showEqRouteErrorPopup(
                            R.string.mystar_map_eq_route_user_info_error_popup_title,
                            R.string.mystar_map_eq_route_max_charging_station_exceeded_error_message
                        )
                    }
                    EqErrorCodes.ENERGY_INSUFFICIENT -> {
                        showEqRouteErrorPopup(
                            R.string.mystar_map_eq_route_user_info_error_popup_title,
                            R.string.mystar_map_eq_route_charging_level_low_error_message
                        )
                    }
                    EqErrorCodes.NO_ROUTE_FOUND -> {
                        showEqRouteErrorPopup(
                            R.string.mystar_map_eq_route_user_info_error_popup_title,
                            R.string.mystar_map_eq_route_user_info_error_body
                        )
                    }
                    else -> {
                        showEqRouteErrorPopup(
                            R.string.mystar_map_eq_route_user_info_error_popup_title,
                            R.string.mystar_map_eq_route_user_info_error_body
                        )
                    }
                }
            }
        }
    }

    /**
     * The settings button opens the EQ route settings, and the continue button cancels the EQ
     * route check instead.
     */
    private fun showUserInformationDialog() {
        context?.let {
            val dialog = MBDialogFragment.Builder().run {
                withTitle(getString(R.string.mystar_map_eq_route_user_info_title))
                withMessage(getString(R.string.mystar_map_eq_route_user_info_body).safeFormat())
                withPositiveButton(getString(R.string.mystar_map_eq_route_user_info_settings)) {
                    routeViewModel.navigateToEqRouteSettings()
                }
                withNegativeButton(getString(R.string.mystar_map_eq_route_user_info_continue)) {
                    routeViewModel.cancelEqRouteCheck()
                }
                build()
            }
            dialog.show(childFragmentManager, "tag.dialog.generic")
        }
    }

    private fun showNoOvnRoutePossiblePopup() {
        context?.let {
            MBDialogFragment.Builder()
                .run {
                    withTitle(getString(R.string.mystar_generic_popup_important_information))
                    withMessage(getString(R.string.mystar_oversized_vehicle_navigation_route_planning_error_alert_message))
                    withPositiveButton(getString(R.string.mystar_oversized_vehicle_navigation_route_planning_error_alert_ok_button))
                    build()
                }.show(childFragmentManager, null)
        }
    }

    /**
     * OK here calls cancelEqRouteCheck, while the network-error popup below calls cancelEqRoute.
     */
    private fun showEqRouteErrorPopup(@StringRes title: Int, @StringRes message: Int) {
        context?.let {
            val dialog = MBDialogFragment.Builder().run {
                withTitle(getString(title))
                withMessage(getString(message))
                withPositiveButton(getString(R.string.okay)) {
                    routeViewModel.cancelEqRouteCheck()
                }
                build()
            }
            dialog.show(childFragmentManager, null)
        }
    }

    private fun showEqRouteNetworkErrorPopup(@StringRes title: Int, @StringRes message: Int) {
        context?.let {
            val dialog = MBDialogFragment.Builder().run {
                withTitle(getString(title))
                withMessage(getString(message))
                withPositiveButton(getString(R.string.okay)) {
                    routeViewModel.cancelEqRoute()
                }
                build()
            }
            dialog.show(childFragmentManager, null)
        }
    }

    /**
     * Without a context the dialog is skipped and onDisclaimerClosed never runs. Cancel only
     * tracks the event. Continue stores the do-not-show-again choice when it is ticked, tracks the
     * event with the current waypoint count, and then runs the callback.
     */
    private fun showRouteCanDifferDisclaimerPopup(onDisclaimerClosed: () -> Unit) {
        val viewContext = context ?: return

        val dialog = MBCheckboxDialogFragment.Builder().run {
            withTitle(viewContext.getString(R.string.mystar_send_waypoints_to_car_disclaimer_title))
            withMessage(viewContext.getString(R.string.mystar_send_waypoints_to_car_disclaimer_content))
            withCheckboxText(viewContext.getString(R.string.mystar_generic_do_not_show_again))
            withNegativeButton(viewContext.getString(R.string.mystar_generic_cancel)) { _ ->
                SendToCarEvent.SendToCarFlowEvent("cancel", CurrentRoute.waypoints.size).trackEvent()
            }
            withPositiveButton(viewContext.getString(R.string.mystar_send_waypoints_to_car_disclaimer_acknowledgement_button)) { isDisclaimerChecked ->
                if (isDisclaimerChecked) {
                    routeViewModel.setRouteCanDifferDoNotShowAgainRequested()
                }
                SendToCarEvent.SendToCarFlowEvent("continue", CurrentRoute.waypoints.size).trackEvent()
                onDisclaimerClosed.invoke()
            }
            build()
        }
        dialog.show(childFragmentManager, null)
    }

    private fun showRouteMultiPoiEqPopup() {
        val viewContext = context ?: return

        MBDialogFragment.Builder()
            .run {
                withTitle(viewContext.getString(R.string.mystar_generic_popup_important_information))
                withMessage(viewContext.getString(R.string.mystar_map_popup_electric_intelligence_navigation_disabled_description))
                withPositiveButton(viewContext.getString(R.string.mystar_generic_close))
                build()
            }.show(childFragmentManager, null)
    }

    private fun showRouteMultiPoiOversizePopup() {
        val viewContext = context ?: return

        MBDialogFragment.Builder()
            .run {
                withTitle(viewContext.getString(R.string.mystar_generic_popup_important_information))
                withMessage(viewContext.getString(R.string.mystar_map_popup_oversized_vehicle_navigation_disabled_description))
                withPositiveButton(viewContext.getString(R.string.mystar_generic_close))
                build()
            }.show(childFragmentManager, null)
    }

    private fun showIonityHintPopup() {
        val viewContext = context ?: return

        // The hint is tracked as shown as soon as a context exists, before the dialog is built.
        RouteEvent.RouteShowIonityHint().trackEvent()
        val dialog = MBCheckboxDialogFragment.Builder().run {
            withTitle(viewContext.getString(R.string.mystar_leaf_page_routeplanning_electric_intelligence_priotity_charging_stations_infopopup_title))
            withMessage(viewContext.getString(R.string.mystar_leaf_page_routeplanning_electric_intelligence_priotity_charging_stations_infopopup_message))
            withCheckboxText(viewContext.getString(R.string.mystar_leaf_page_routeplanning_electric_intelligence_priotity_charging_stations_infopopup_do_not_show_again_text))
            withPositiveButton(viewContext.getString(R.string.mystar_leaf_page_routeplanning_electric_intelligence_priotity_charging_stations_infopopup_close_button)) { isDoNotShowAgainSelected ->
                if (isDoNotShowAgainSelected) {
                    routeViewModel.setIonityHintDontShowActive()
                }
            }
            build()
        }
        dialog.show(childFragmentManager, null)
    }

    private fun subscribeToBottomSheetState() {
        // If the navigator has no bottom-sheet state, nothing is observed and route-details views
        // are never tracked. Only the EXPANDED state counts as a view.
        navigator.bottomSheetState?.observe(viewLifecycleOwner) {
            if (it == BottomSheetState.EXPANDED) {
                routeViewModel.trackRouteDetailsViewed()
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while viewBinding still refers to the view being
        // destroyed.
        viewBinding.list.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    /**
     * Reads viewBinding at scroll time, so it always targets the shadow of the current view.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.toggleViewByScroll(viewBinding.scrollShadow)
        }
    }

    /**
     * The removal arguments are ignored. Leaving this screen hides EQ charging stations through
     * the global MapFeatureSetup and clears the route.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        MapFeatureSetup.setEQChargingStationVisible(visible = false)
        routeViewModel.clearRoute()
    }

    override fun onStartDrag(viewHolder: ViewHolder) {
        // startDrag works only once the helper is attached to the list, which happens in
        // onViewCreated.
        itemTouchHelper.startDrag(viewHolder)
    }

    companion object {

        /**
         * A sentinel below every valid adapter position, 0 or more, meaning no drag step has been
         * recorded.
         */
        private const val NOT_MOVED = -1
        private const val ARG_DESTINATION = "arg.destination"

        /**
         * A null destination is stored as-is. onCreate then reads null and starts no routing.
         */
        fun newInstance(destination: PoiDetail?): RouteFragment =
            RouteFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DESTINATION, destination)
                }
            }
    }
}
