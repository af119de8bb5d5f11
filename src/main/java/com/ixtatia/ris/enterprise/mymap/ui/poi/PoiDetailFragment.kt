/*
 * Shows a point of interest in a bottom sheet and mirrors it as a pin marker on the shared map.
 * newInstance builds the arguments bundle that holds the PoiDetail. The fragment passes that
 * detail to the view model in onCreateView and uses its coordinate for the marker. The marker is
 * placed after a transition delay only when fetchAddressId is null, and in every case a
 * coordinateEvent moves and re-zooms it. hideMarkerEvent, a displayed route or onRemove takes the
 * marker off the map, and onRemove also detaches the forever observer and may collapse the initial
 * search screen.
 */
package com.ixtatia.ris.enterprise.mymap.ui.poi

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBinding
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Fragment to show details of POI result.
 */
class PoiDetailFragment : Fragment(), OnRemoveFragmentEvent {
    /**
     * Throws IllegalArgumentException on first access if the arguments are missing or hold no
     * PoiDetail. On API 33 and above it uses the typed getSerializable overload; older versions
     * fall back to a safe cast.
     */
    private val poiDetail: PoiDetail by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_POI_DETAIL, PoiDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_POI_DETAIL) as? PoiDetail
            }
        }
            ?: throw IllegalArgumentException("pass PoiDetail to PoiDetailFragment over newInstance")
    }

    private val poiDetailViewModel by viewModel<PoiDetailViewModel>()
    private val mapManager by inject<MapManager>()
    private val settingsPreferences by inject<SettingsPreferences>()
    /**
     * Only the close event sets this, and onRemove reads it to choose whether the initial search
     * screen starts collapsed.
     */
    private var shouldCollapseBottomSheetOnRemove = false
    /**
     * Set in onRemove so that a removal during the transition delay stops the pending placement
     * from adding the marker back.
     */
    private var isPoiMarkerRemoved = false
    /**
     * Built once from the POI coordinate. This same instance is passed to every update, zoom and
     * remove call, and clicking it zooms the map to it.
     */
    private val poiMapMarker: MapMarker by lazy {
        DrawableMapMarker(
            latitude = poiDetail.coordinate.latitude,
            longitude = poiDetail.coordinate.longitude,
            resource = R.drawable.ic_location_pin,
            relativeYAnchor = 1.0f,
        ) {
            onPoiMarkerClicked()
        }
    }

    /**
     * Shared by hideMarkerEvent, which is bound to the view lifecycle, and by onRouteDisplayed,
     * which is observed forever. onRemove must detach it from the latter, or it stays registered
     * and keeps this fragment reachable.
     */
    private val poiRemoveMarkerObserver = Observer<LiveEvent<Unit>> {
        mapManager.myMap.remove(poiMapMarker)
    }

    private val navigator by inject<MapNavigator>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        poiDetailViewModel.updateAddress(poiDetail)
        // Records that onRemove should collapse the search screen, then collapses and resets the
        // sheet.
        poiDetailViewModel.onCloseEvent.observe(viewLifecycleOwner) {
            shouldCollapseBottomSheetOnRemove = true
            navigator.collapseBottomSheet()
            navigator.resetBottomSheet()
        }

        return FragmentAddressPoiBinding.inflate(inflater, container, false).also {
            it.viewModel = poiDetailViewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.categorySearchRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.root.setBottomSheetDynamicContentHeight()
            it.root.setBottomSheetDisableDragging()
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument defaults to false, which hides the back button.
        poiDetailViewModel.isBackVisible.postValue(
            arguments?.getBoolean(
                ARG_SHOW_BACK_BUTTON,
                false,
            ),
        )

        // Cleared for each new view so that a recreated view can place the marker again.
        isPoiMarkerRemoved = false
        if (poiDetail.fetchAddressId == null) {
            // Runs STD_FRAGMENT_TRANSITION_TIME (600 ms) later and does nothing if onRemove has
            // run in the meantime.
            view.postDelayed({
                if (isPoiMarkerRemoved) return@postDelayed
                val myMap = mapManager.myMap
                myMap.update(poiMapMarker)
                myMap.zoomTo(poiMapMarker.coordinate, poiDetail.zoomLevelByPoi)
            }, STD_FRAGMENT_TRANSITION_TIME)
        }
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        poiDetailViewModel.startRoutingToDestinationEvent.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields the destination at most once, so a redelivered event
            // does not open the route screen twice.
            it.getContentIfNotHandled()?.let { destination ->
                settingsPreferences.onSaveClicked.postValue(false)
                navigator.showRouteFragment(
                    destination = destination,
                )
            }
        }
        poiDetailViewModel.hideMarkerEvent.observe(viewLifecycleOwner, poiRemoveMarkerObserver)
        // Routing gets drawn = the address will be not longer found on the map
        mapManager.myMap.onRouteDisplayed.observeForever(poiRemoveMarkerObserver)

        // Updates the marker's own coordinate in place, then sends the marker to the map again and
        // zooms to it.
        poiDetailViewModel.coordinateEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { coordinate ->
                poiMapMarker.coordinate.update(coordinate)
                mapManager.myMap.run {
                    update(poiMapMarker)
                    zoomTo(poiMapMarker.coordinate, poiDetail.zoomLevelByPoi)
                }
            }
        }
    }

    /**
     * Detaches the forever observer first, then raises the flag that cancels a pending delayed
     * placement, then removes the marker.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        if (shouldCollapseBottomSheetOnRemove) {
            InitialSearchState.setInitialSearchScreenState(BottomSheetState.COLLAPSED)
        }

        mapManager.myMap.onRouteDisplayed.removeObserver(poiRemoveMarkerObserver)
        isPoiMarkerRemoved = true
        mapManager.myMap.remove(poiMapMarker)
    }

    private fun onPoiMarkerClicked() {
        mapManager.myMap.zoomTo(poiMapMarker)
    }

    companion object {
        internal const val ARG_POI_DETAIL = "arg.poiDetail"
        internal const val ARG_SHOW_BACK_BUTTON = "arg.showBackButton"
        /**
         * Delay in milliseconds before the first marker placement.
         */
        internal const val STD_FRAGMENT_TRANSITION_TIME = 600L

        /**
         * Supplies the arguments that poiDetail and the back button read, and poiDetail throws if
         * they are absent.
         */
        fun newInstance(poiDetail: PoiDetail, showBackButton: Boolean) =
            PoiDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_POI_DETAIL, poiDetail)
                    putBoolean(ARG_SHOW_BACK_BUTTON, showBackButton)
                }
            }
    }
}
