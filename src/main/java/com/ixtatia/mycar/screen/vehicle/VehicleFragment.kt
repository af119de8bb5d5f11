/*
 * Shows vehicle widgets in a two-column RecyclerView grid, with Compose views above it for search,
 * quick filters, a shadow line and recent search results. Each VehicleViewState collected from the
 * view model refreshes the adapter list, the search and shadow visibility, and which panel is
 * visible: the list, the recent results, or an empty-search message. Scrolling reports the widget
 * just below the header to the view model, except while a smooth scroll started by scrollToWidget
 * is running. Header layout changes raise maxHeaderHeight, which sets the list's top padding; a
 * change in search or quick-filter visibility resets it so the header is measured again.
 * Navigation commands go to the leaf-page or home-tab navigator.
 */
package com.ixtatia.mycar.screen.vehicle

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.databinding.FragmentVehicleBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import com.ixtatia.mycar.screen.vehicle.widget.WidgetType
import com.ixtatia.mycar.shared.extension.canScroll
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter.QuickFilter
import com.ixtatia.ris.enterprise.shared.ui.compose.search.SearchWidget
import com.ixtatia.mycar.screen.vehicle.compose.RecentSearchResultWidget
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Keeps view-derived state across callbacks: the tallest header height, the last search and
 * quick-filter visibility, and whether a smooth scroll is running.
 */
@Suppress("ktlint:max-line-length")
class VehicleFragment : Fragment() {

    companion object {

        private const val FULL_ALPHA = 1F
        private const val INVISIBLE_ALPHA = 0F
        private const val TAG = "VehicleFragment"
        /**
         * Span count of the grid; a widget that spans the screen width takes both spans, any other
         * widget takes one.
         */
        private const val MAX_NUMBER_ITEMS_PER_LINE = 2
        private const val SINGLE_COLUM_SPAN_SIZE = 1

        fun newInstance() = VehicleFragment()
    }

    /**
     * Resolved lazily on first use, so the fragment must be attached to an MBAppFamilyActivity by
     * then, or the cast fails.
     */
    private val leafPageNavigator: LeafPageNavigator by inject { parametersOf(activity as MBAppFamilyActivity) }
    private val uiCommandNavigator: UICommandNavigator by inject()
    private lateinit var viewBinding: FragmentVehicleBinding
    /**
     * Tallest header height seen since the last reset; 0 means the header has not been measured,
     * and the header-padding restore is skipped.
     */
    private var maxHeaderHeight: Int = 0
    /**
     * Last quick-filter and search visibility applied, compared in toggleSearchVisibility to
     * detect a change.
     */
    private var quickFilterVisible: Boolean = false
    private var searchVisible: Boolean = false
    private val locationProvider: LocationProvider by inject()
    /**
     * True from the start of a smooth scroll until its onStop, so positions passed during the
     * animation are not reported as the top widget.
     */
    private var executingSmoothScroller = false

    private lateinit var gridLayoutManager: GridLayoutManager

    private val viewModel: VehicleViewModel by viewModel()
    /**
     * Read by the search widget as its expandProgress, starting at 1f.
     */
    private val searchScale = MutableStateFlow(1f)

    /**
     * Created once per fragment instance, so it uses the fragment's lifecycleScope: a view's scope
     * is cancelled with that view.
     */
    private val adapter: WidgetAdapter by lazy {
        WidgetAdapter(
            diffCallback = WidgetDiffCallback(),
            context = requireContext(),
            coroutineScope = lifecycleScope
        ).apply {
            // List clicks report selectionFromRecent = false; clicks in the recent-results panel
            // report true.
            setOnClickListener { widget, position ->
                viewModel.onWidgetSelected(widget, position, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and the location provider receive the fragment's lifecycle events from
        // creation on.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(locationProvider)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Every scroll step recomputes the widget under the header.
            handleQuickFilterAutoScroll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentVehicleBinding.inflate(inflater)

        // Binds the Compose views before the list is set up, so they exist once the binding root
        // is returned.
        createSearchLayout()

        // Subclassed only to hook onLayoutCompleted, which runs after each layout pass.
        gridLayoutManager = object : GridLayoutManager(requireContext(), MAX_NUMBER_ITEMS_PER_LINE) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Feeds state.scrollPossible, which gates whether the quick filters are drawn.
                viewModel.onScrollPossibleChanged(viewBinding.recyclerView.canScroll())
            }
        }

        viewBinding.recyclerView.run {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter's current list, so span sizes follow the last submitted
                    // list; for example, a width-spanning widget at position 0 takes both columns.
                    return if (this@VehicleFragment.adapter.currentList[position].shouldSpanScreenWidth()) {
                        MAX_NUMBER_ITEMS_PER_LINE
                    } else {
                        SINGLE_COLUM_SPAN_SIZE
                    }
                }
            }
            layoutManager = gridLayoutManager
            // The qualified name is needed because inside run the RecyclerView's own adapter
            // property would shadow the fragment's.
            adapter = this@VehicleFragment.adapter

            this.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val itemAdapterPosition = parent.getChildAdapterPosition(view)
                        // getOrNull covers a child with no adapter position (-1, as while it is
                        // being removed), which yields null and skips banner handling.
                        val widget = this@VehicleFragment.adapter.currentList.getOrNull(itemAdapterPosition)
                        val widgetType = widget?.widgetType

                        if (widgetType == WidgetType.BANNER) {
                            // Banners get extra bottom padding on the view itself; outRect stays
                            // unchanged.
                            handleBannerMargins(view)
                        }
                    }
                }
            )
        }

        // Reacts only when the header grows past the recorded height, so repeated layouts at the
        // same height do nothing.
        viewBinding.header.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            if (maxHeaderHeight < view.height) {
                maxHeaderHeight = view.height

                applyHeaderPadding().also {
                    val manager = viewBinding.recyclerView.layoutManager as GridLayoutManager
                    // Drops the laid-out children so the next layout uses the new top padding.
                    manager.removeAllViews()
                    // Waits 100 ms before scrolling back to the first widget; isAdded guards
                    // against the fragment having been removed in the meantime.
                    viewBinding.recyclerView.postDelayed(
                        {
                            if (isAdded) {
                                scrollToWidget(0)
                            }
                        },
                        100
                    )
                }
            }
        }

        return viewBinding.root
    }

    private fun handleBannerMargins(view: View) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            resources.getDimension(R.dimen.mb_unit_x1).toInt()
        )
    }

    override fun onDestroyView() {
        // Removes the scroll listener, whose callback reads viewBinding, before the view is torn
        // down.
        viewBinding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops lifecycle callbacks to the view model once the fragment is destroyed.
        lifecycle.removeObserver(viewModel)
    }

    private fun handleQuickFilterAutoScroll() {
        val recyclerView = viewBinding.recyclerView
        // The probe x is twice the list's start margin, or 0 without margin params; the probe y is
        // the header height, so the child found is the first one just below the header. For
        // example, a 16 px margin gives x = 32.
        val halfRecyclerViewWidth = (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val recyclerViewHalfWidth = halfRecyclerViewWidth * 2F

        val view = recyclerView.findChildViewUnder(recyclerViewHalfWidth, viewBinding.header.height.toFloat())
        val pos = if (view != null) {
            gridLayoutManager.getPosition(view)
        } else {
            -1
        }

        // -1 means no child sits under the probe point, such as over padding or a gap, and nothing
        // is reported.
        if (pos != -1 && !executingSmoothScroller) {
            viewModel.onTopWidgetChanged(pos)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.addOnScrollListener(scrollListener)

        // Collects view state only while the view is at least STARTED; collection restarts each
        // time it comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { processNewState(it) }
            }
        }

        // Scroll commands from the view model are applied only while the view is STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scrollToIndexCommand.collect { scrollToWidget(it) }
            }
        }

        // Each event is handled once via getContentIfNotHandled; a navigation type other than
        // LeafPage or HomeTab throws NotImplementedError.
        viewModel.navigationCommand.observeFilterNotNull(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { contentIfNotHandled ->
                when (contentIfNotHandled) {
                    is Command.Navigation.LeafPage -> leafPageNavigator.navigateToLeafPage(contentIfNotHandled)
                    is Command.Navigation.HomeTab -> uiCommandNavigator.navigate(contentIfNotHandled, this)

                    else -> throw NotImplementedError("Vehicle navigation not implemented for type ${contentIfNotHandled::class}. Please implement navigation for Command.Navigation")
                }
            }
        }
    }

    private fun scrollToWidget(widgetPosition: Int) {
        MyStarLogger.v("Scrolling to $widgetPosition", TAG)
        // 20 dp converted to whole pixels; at density 2.0 that is 40 px.
        val scrollOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics))
        val smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START aligns the target's top with the list's top before the offset is
            // added.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            // Keeps a small gap between the top of the list and the target widget
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + scrollOffset

            override fun onStop() {
                super.onStop()
                // Re-enables top-widget reports once the scroll finishes or is stopped.
                executingSmoothScroller = false
            }
        }
        smoothScroller.targetPosition = widgetPosition
        // Set before starting so scroll callbacks during the animation are already suppressed.
        executingSmoothScroller = true
        viewBinding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun processNewState(newState: VehicleViewState) {
        // The adapter diffs the new list against the current one with WidgetDiffCallback.
        adapter.submitList(newState.widgets)
        // Visibility flags are updated before the panel switch so a changed header resets
        // maxHeaderHeight first.
        toggleSearchVisibility(newState.searchEnabled, newState.quickFiltersState.enabled)
        toggleSearchResultVisibility(newState.searchStatus)
    }

    private fun toggleSearchResultVisibility(searchState: SearchStatus) {
        when (searchState) {
            SearchStatus.NO_SEARCH_ACTIVE -> {
                showSearchOrVehicleTab()
                // Restores the header-based top padding that search results replace.
                if (maxHeaderHeight > 0) {
                    applyHeaderPadding()
                }
            }
            SearchStatus.SEARCH_STARTED_WITH_RECENT -> showSearchStartedWithRecent()
            SearchStatus.SEARCH_STARTED_WITHOUT_RESULTS -> showSearchStartedNoResult()
            SearchStatus.SEARCH_STARTED_WITHOUT_RECENT -> showSearchStartedWithoutRecent()
            // Search results replace the header-based padding with the search view's height plus
            // the default margin; for example, 120 px plus 32 px gives a top padding of 152 px.
            SearchStatus.SEARCH_RESULTS -> {
                showSearchOrVehicleTab()
                viewBinding.recyclerView.setPadding(
                    viewBinding.recyclerView.paddingLeft,
                    viewBinding.searchView.height + resources.getDimension(R.dimen.mb_margin_default).toInt(),
                    viewBinding.recyclerView.paddingRight,
                    viewBinding.recyclerView.paddingBottom
                )
            }
        }
    }

    /**
     * Places the list below the tallest header seen, plus the small margin.
     */
    private fun applyHeaderPadding() {
        // Only the top padding changes; the other sides keep their current values.
        viewBinding.recyclerView.setPadding(
            viewBinding.recyclerView.paddingLeft,
            maxHeaderHeight + resources.getDimension(R.dimen.mb_margin_small).toInt(),
            viewBinding.recyclerView.paddingRight,
            viewBinding.recyclerView.paddingBottom
        )
    }

    /**
     * No-match state: the title, image and description are all shown, with the search icon and the
     * no-match text.
     */
    private fun showSearchStartedNoResult() {
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.recentResults.visibility = View.GONE
        viewBinding.llNoSearchResults.visibility = View.VISIBLE
        viewBinding.tvEmptySearchTitle.visibility = View.VISIBLE
        viewBinding.ivEmptySearch.visibility = View.VISIBLE
        viewBinding.tvEmptySearchDescription.visibility = View.VISIBLE
        viewBinding.ivEmptySearch.setImageResource(R.drawable.ic_search_vector)
        viewBinding.tvEmptySearchDescription.setText(R.string.mystar_vehicle_tab_search_no_match_info)
    }

    /**
     * Empty-query state: the title is hidden and a hint with the list icon is shown instead.
     */
    private fun showSearchStartedWithoutRecent() {
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.recentResults.visibility = View.GONE
        viewBinding.llNoSearchResults.visibility = View.VISIBLE
        viewBinding.tvEmptySearchTitle.visibility = View.GONE
        viewBinding.ivEmptySearch.visibility = View.VISIBLE
        viewBinding.tvEmptySearchDescription.visibility = View.VISIBLE
        viewBinding.ivEmptySearch.setImageResource(R.drawable.ic_search_list_no_bullets)
        viewBinding.tvEmptySearchDescription.setText(R.string.mystar_vehicle_tab_search_hint)
    }

    /**
     * Only the recent-results panel is shown; the empty-state children keep their last visibility.
     */
    private fun showSearchStartedWithRecent() {
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.llNoSearchResults.visibility = View.GONE
        viewBinding.recentResults.visibility = View.VISIBLE
    }

    /**
     * Shared by the no-search and results states: it hides both search panels and shows the list.
     */
    private fun showSearchOrVehicleTab() {
        viewBinding.recentResults.visibility = View.GONE
        viewBinding.llNoSearchResults.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    private fun toggleSearchVisibility(isSearchVisible: Boolean, quickFiltersEnabled: Boolean) = viewBinding.run {
        if (isSearchVisible) {
            searchView.visibility = View.VISIBLE
        } else {
            searchView.visibility = View.GONE
        }

        // The shadow shows when either the search or the quick filters are on, and hides only when
        // both are off.
        searchShadow.visibility = when {
            isSearchVisible -> View.VISIBLE
            quickFiltersEnabled -> View.VISIBLE
            else -> View.GONE
        }

        // When either visibility changes, the recorded height is reset, so the next header layout
        // of any height reapplies padding and scrolls to the top. For example, if the header
        // shrinks from 200 to 120 px without this reset, 120 < 200 would never trigger.
        if (quickFiltersEnabled != quickFilterVisible || isSearchVisible != searchVisible) {
            maxHeaderHeight = 0
            quickFilterVisible = quickFiltersEnabled
            searchVisible = isSearchVisible
        }
    }

    private fun createSearchLayout() {
        viewBinding.searchView.apply {
            // Compositions are disposed with the view tree's lifecycle, so each recreated view
            // gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // collectAsState recomposes this content on every new view state.
                    val state by viewModel.viewState.collectAsState()

                    // The widget reports focus on each composition while focused: a search starts once. Its back
                    // icon (and the search key on an empty field) cancels; clearing reports an empty query.
                    SearchWidget(
                        onTextChange = viewModel::onSearchChanged,
                        onFocus = { if (state.searchStatus == SearchStatus.NO_SEARCH_ACTIVE) viewModel.onSearchStarted() },
                        onSearch = viewModel::onSearchCanceled,
                        isSearchStarted = state.searchStatus != SearchStatus.NO_SEARCH_ACTIVE,
                        expandProgress = searchScale.collectAsState().value
                    )
                }
            }
        }

        viewBinding.quickFiltersView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    val state by viewModel.viewState.collectAsState()

                    // Quick filters are drawn only when enabled, with no search active, and when
                    // the list can scroll, as last reported from onLayoutCompleted.
                    if (state.quickFiltersState.enabled &&
                        state.searchStatus == SearchStatus.NO_SEARCH_ACTIVE &&
                        state.scrollPossible
                    ) {
                        QuickFilter(
                            items = state.quickFiltersState.quickFiltersItems,
                            onItemClick = { index, item ->
                                viewModel.onQuickFilterClicked(index, item)
                            }
                        )
                    }
                }
            }
        }

        viewBinding.searchShadow.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // A 1 dp full-width box whose 4 dp elevation shadow acts as the divider below the
                // header.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .shadow(elevation = 4.dp)
                )
            }
        }

        viewBinding.recentResults.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    val state by viewModel.viewState.collectAsState()

                    // Recent-result clicks go through the same onWidgetSelected as list clicks,
                    // flagged as coming from recent results.
                    RecentSearchResultWidget(
                        recentWidgets = state.recentWidgets,
                        onClear = viewModel::onRecentClearClicked,
                        onRecentClicked = { widget, widgetPosition ->
                            viewModel.onWidgetSelected(
                                widget = widget,
                                position = widgetPosition,
                                selectionFromRecent = true
                            )
                        }
                    )
                }
            }
        }
    }
}
