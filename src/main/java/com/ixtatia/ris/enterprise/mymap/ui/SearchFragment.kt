/*
 * Shows the search screen inside a bottom sheet. onViewCreated sets the collapse anchor, starts
 * the observers and applies the expand state held in InitialSearchState. It then resets that
 * shared state to COLLAPSED and sets up map marker and click behaviour. onDestroyView writes the
 * view model's current screen state back into InitialSearchState, so the next view creation
 * restores it. Bottom sheet state changes go to the view model and decide whether the right search
 * bar button shows clear or route.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchFragment
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetApplyGesturesToViews
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchFragment : BaseSearchFragment<SearchViewModel>() {

    companion object {

        /**
         * Each instance created here carries the argument isReset set to true.
         */
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putBoolean("isReset", true)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun injectSearchViewModel(): SearchViewModel = getViewModel()
    /**
     * lazy builds the observer on first access, bound to this fragment.
     */
    override val bottomSheetStateObserver: Observer<BottomSheetState> by lazy { BottomSheetStateObserver(this) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The taller anchor applies when any of the charging, parking or fueling categories is
        // visible, and the plain anchor only when all three are hidden.
        val bottomSheetAnchorHeight = if(searchViewModel.isChargingVisible ||
            searchViewModel.isParkingVisible ||
            searchViewModel.isFuelingVisible) {
            R.dimen.search_bottom_sheet_anchor_with_cat
        } else {
            R.dimen.search_bottom_sheet_anchor
        }
        // getDimensionPixelSize turns the dimension resource into whole pixels before it is passed
        // on as a Float.
        setBottomSheetCollapseAnchor(view, resources.getDimensionPixelSize(bottomSheetAnchorHeight).toFloat())

        subscribeToBottomSheetState()
        subscribeToVehicleUpdate()
        // This must run before the reset below, because it reads the state saved by a previous
        // onDestroyView.
        setBottomSheetExpandState(view, com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState.initialSearchScreenState)
        setBottomSheetScrollableContent(view, R.id.searchSuggestions)
        setBottomSheetApplyGesturesToViews(
            view,
            R.id.category_search_recycler_view,
            R.id.searchView,
            R.id.imageView_clear,
            R.id.search_input
        )

        // This resets the shared default to COLLAPSED once it has been applied, and onDestroyView
        // overwrites it again with the state current at that moment.
        InitialSearchState.initialSearchScreenState = BottomSheetState.COLLAPSED
        com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler.enabled = false

        navigator.removeTopButton()

        MapFeatureSetup.setDeviceMarkerClickable(true)
        MapFeatureSetup.setVehicleMarkerClickable(true)
        MapFeatureSetup.setLongClickEnabled(true)
        MapFeatureSetup.setEQChargingStationVisible(false)
        searchViewModel.refreshHistoryLocations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This saves the current sheet state so that the next onViewCreated restores it.
        com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState.initialSearchScreenState = searchViewModel.currentScreenState

    }

    private fun subscribeToBottomSheetState() {
        // When bottomSheetState is null no observer is registered, and null emissions are ignored.
        navigator.bottomSheetState?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                searchViewModel.setCurrentScreenState(it)
                refreshRightSearchBarButton()
            }
        })

        navigator.resetEvent.observe(viewLifecycleOwner, Observer {
            // reset runs only when contentIfNotHandled yields a value for the event.
            it.contentIfNotHandled?.let {
                searchViewModel.reset()
            }
        })
    }

    private fun subscribeToVehicleUpdate() {
        searchViewModel.vehicleDataProvider.getVehicleStatusUpdateEvent()
            .observe(viewLifecycleOwner, Observer {
                // Every vehicle status event triggers updateFeatureSet, and the event payload is
                // not used.
                searchViewModel.updateFeatureSet()
            })

    }


    /**
     * With text entered, clear is shown and route is hidden. With empty text, clear is hidden and
     * route shows only while the sheet is COLLAPSED. For example, empty text with the sheet
     * EXPANDED hides both buttons. postValue applies these changes asynchronously on the main
     * thread.
     */
    private fun refreshRightSearchBarButton(): SearchViewModel {
        if (searchViewModel.searchText.value.length > 0) {
            searchViewModel.isClearVisible.postValue(true)
            searchViewModel.isRouteVisible.postValue(false)
        } else {
            if (searchViewModel.currentScreenState == BottomSheetState.COLLAPSED) {
                searchViewModel.isRouteVisible.postValue(true)
            } else {
                searchViewModel.isRouteVisible.postValue(false)
            }
            searchViewModel.isClearVisible.postValue(false)
        }
        return searchViewModel
    }

}
