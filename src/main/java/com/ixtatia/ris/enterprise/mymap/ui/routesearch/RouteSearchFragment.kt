/*
 * Drives the screen where the user picks a location for one waypoint of the current route. The
 * factory puts the waypoint index into the arguments, and onCreate reads it back. onCreateView
 * then hands the index to the view model, binds the layout, and opens the map's bottom sheet
 * fully. After the view exists, the base class feeds sheet state changes to the observer, which
 * keeps the view model's state and back button in step. onViewCreated sets how high the collapsed
 * sheet sits.
 */
package com.ixtatia.ris.enterprise.mymap.ui.routesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchFragment
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * UI for Search fragment which helps to search for available search results and select proper search data
 * also lists previous routed data in history. Also shows currently available location and vehicle location.
 */
class RouteSearchFragment : BaseSearchFragment<RouteSearchViewModel>() {

    companion object {
        /**
         * Bundle key under which the waypoint index travels from newInstance to onCreate.
         */
        private const val ARG_WAY_POINT_INDEX = "arg.wayPointIndex"

        /**
         * Static factory method for [RouteSearchFragment]
         */
        fun newInstance(wayPointInfoIndex: Int) = RouteSearchFragment().apply {
            val bundle = Bundle()
            bundle.putInt(ARG_WAY_POINT_INDEX, wayPointInfoIndex)
            arguments = bundle
        }
    }

    /**
     * -1 means no waypoint was given; the view model then finds no waypoint at that index, so it
     * edits none.
     */
    private var clickedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing bundle or a missing key both fall back to -1.
        clickedIndex = arguments?.getInt(ARG_WAY_POINT_INDEX, -1) ?: -1
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        viewBinding = DefaultSearchViewBinding(binding)

        searchViewModel.apply {
            // Runs each time the view is created, so the view model always knows which waypoint
            // the chosen result replaces.
            wayPointIndex = clickedIndex
            binding.viewModel = this
        }

        binding.lifecycleOwner = viewLifecycleOwner

        // The base class gets the list of suggestion results here.
        resultList = binding.searchSuggestions
        resultList?.itemAnimator = DefaultItemAnimator()

        val root = binding.root

        searchViewModel.currentScreenState = BottomSheetState.EXPANDED
        navigator.expandBottomSheet()
        searchViewModel.isBackVisible.postValue(true)

        root.setBottomSheetExpandState(searchViewModel.currentScreenState)
        // Marks the suggestions list as the sheet's scrolling child, so scrolling the list scrolls
        // its items rather than dragging the sheet.
        root.setBottomSheetScrollableContent(R.id.searchSuggestions)

        return root
    }

    /**
     * The base search fragment observes the map's bottom sheet with this for the view's lifetime;
     * null states are ignored.
     */
    override val bottomSheetStateObserver: Observer<BottomSheetState> = Observer { state ->
        state?.let {
            searchViewModel.currentScreenState = it
            searchViewModel.isBackVisible.postValue(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dimension resource is read in pixels and turned into a Float for the anchor setter.
        val anchor = resources.getDimensionPixelSize(R.dimen.search_bottom_sheet_anchor).toFloat()
        view.setBottomSheetCollapseAnchor(anchor)
    }

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    override fun injectSearchViewModel(): RouteSearchViewModel = getViewModel()
}
