/*
 * Shows map search inside a bottom sheet. onViewCreated first wires LiveData observers: category
 * visibility sets the sheet's collapse anchor, navigator sheet state feeds the view model and the
 * right-hand search bar button, reset events clear the view model, and vehicle events refresh
 * features. It then sets up the sheet and global map flags, refreshes history, and attaches the
 * view model to the lifecycle. The sheet's starting state is taken from InitialSearchState and
 * saved back in onDestroyView, so a recreated view reopens where the last one stopped. A lazily
 * built observer shows or hides the keyboard and back button as the sheet expands or leaves that
 * state.
 */
package com.ixtatia.ris.enterprise.mymap.search.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchFragment
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetApplyGesturesToViews
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import mercedesbenz.feature.common.utils.extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchFragment : BaseSearchFragment<SearchViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToCategoryVisibilityState()
        subscribeToBottomSheetState()
        subscribeToVehicleUpdate()
        subscribeToReservationStateUpdate()
        // The stored state is used once and then reset to COLLAPSED further down; onDestroyView
        // writes the live state back.
        view.setBottomSheetExpandState(InitialSearchState.initialSearchScreenState)
        view.setBottomSheetScrollableContent(R.id.searchSuggestions)
        view.setBottomSheetApplyGesturesToViews(
            R.id.category_search_recycler_view,
            R.id.searchView,
            R.id.imageView_clear,
            R.id.search_input
        )
        InitialSearchState.initialSearchScreenState = BottomSheetState.COLLAPSED

        // AutoSearchHandler.isEnabled is a global flag, switched off every time this view is
        // created.
        AutoSearchHandler.isEnabled = false
        navigator.removeTopSpinner()
        navigator.removeTopButton()

        navigator.setSearchPageVisible(true)
        MapFeatureSetup.setDeviceMarkerClickable(true)
        MapFeatureSetup.setVehicleMarkerClickable(true)
        MapFeatureSetup.setLongClickEnabled(true)
        MapFeatureSetup.setEQChargingStationVisible(visible = false)

        searchViewModel.refreshHistoryLocations()
        // The history refresh runs before the view model is attached. Re-adding the same observer
        // to a Lifecycle is ignored, so recreating the view does not register it twice.
        lifecycle.addObserver(searchViewModel)
    }

    private fun subscribeToCategoryVisibilityState() {
        searchViewModel.isCategoryListVisible
            .observe(viewLifecycleOwner, Observer {
                view?.apply {
                    setBottomSheetCollapseAnchor(
                        resources.getDimensionPixelSize(
                            if (searchViewModel.isCategoryListVisible.value == true &&
                                searchViewModel.isCategoryListVisibleWithTitles.value == true
                            ) {
                                R.dimen.search_bottom_sheet_anchor_with_cat_and_titles
                            } else if (searchViewModel.isCategoryListVisible.value == true &&
                                searchViewModel.isCategoryListVisibleWithTitles.value == false
                            ) {
                                R.dimen.search_bottom_sheet_anchor_with_cat
                            } else {
                                R.dimen.search_bottom_sheet_anchor
                            }
                        ).toFloat()
                    )
                }
            })
    }

    private fun subscribeToReservationStateUpdate() {
        searchViewModel.subscribeToReservationStateUpdate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        InitialSearchState.initialSearchScreenState = searchViewModel.currentScreenState
    }

    private fun subscribeToBottomSheetState() {
        // If bottomSheetState is null, nothing is observed, and null emissions are skipped by
        // it?.apply.
        navigator.bottomSheetState?.observe(viewLifecycleOwner, Observer {
            it?.apply {
                // The state is kept in the view model so refreshRightSearchBarButton and
                // onDestroyView read the latest value.
                searchViewModel.currentScreenState = this
                refreshRightSearchBarButton()
            }
        })
        navigator.resetEvent.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled returns content only on first delivery, so a reset event is
            // acted on once even if it is redelivered.
            if (it.getContentIfNotHandled() != null) {
                searchViewModel.reset()
            }
        })
    }

    private fun subscribeToVehicleUpdate() {
        // Every vehicle status event recomputes the feature set; its payload is not used.
        searchViewModel.vehicleDataProvider.vehicleStatusUpdateEvent.observe(viewLifecycleOwner, Observer {
            searchViewModel.updateFeatureSet()
        })
    }

    /**
     * lazy makes bottomSheetStateObserver return the same Observer instance on every read.
     */
    private val bottomSheetStateObserverDelegate = lazy {
        Observer<BottomSheetState> { bottomSheetState ->
            if (isResumed) {
                when (bottomSheetState) {
                    BottomSheetState.EXPANDED -> {
                        searchView?.apply {
                            if (hasFocus() && isResumed) {
                                showKeyboard()
                                searchViewModel.hasFocus.value = true
                            }
                        }
                        // postValue applies later on the main thread, while hasFocus is set right
                        // away.
                        searchViewModel.isBackVisible.postValue(true)
                    }
                    else -> {
                        hideKeyboard()
                        searchViewModel.hasFocus.value = false
                        // A null search text counts as not empty here, so the back button keeps
                        // its current visibility.
                        if (searchViewModel.searchText.value?.isEmpty() == true) {
                            searchViewModel.isBackVisible.postValue(false)
                        }
                    }
                }
            }
        }
    }

    override val bottomSheetStateObserver: Observer<BottomSheetState>
        get() = bottomSheetStateObserverDelegate.value

    private fun refreshRightSearchBarButton() {
        // With text "abc", clear is shown, route is hidden, and the early return skips the final
        // clear=false. With empty or null text and a COLLAPSED sheet, route is shown and clear is
        // hidden. In any other state both are hidden.
        when {
            searchViewModel.searchText.value?.isNotEmpty() == true ->{
                searchViewModel.isClearVisible.postValue(true)
                searchViewModel.isRouteVisible.postValue(false)
                return
            }
            searchViewModel.currentScreenState == BottomSheetState.COLLAPSED -> {
                searchViewModel.isRouteVisible.postValue(true)
            }
            else -> searchViewModel.isRouteVisible.postValue(false)
        }
        searchViewModel.isClearVisible.postValue(false)
    }

    /**
     * Koin's getViewModel resolves the view model scoped to this fragment.
     */
    override fun injectSearchViewModel(): SearchViewModel = getViewModel()

    companion object {

        const val TAG = "SearchFragment"

        // Arguments carry isReset=true here; getContentFragment instead uses the bare constructor,
        // which sets no arguments.
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            args.putBoolean("isReset", true)
            fragment.arguments = args
            return fragment
        }
    }
}
